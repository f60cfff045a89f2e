package com.evlevia.hlystaff.util;

import android.os.Environment;

import java.io.File;

/**
 * Files named by their full path.
 */
public class FileUtils {

    // the external storage root, with a trailing "/"
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/";

    public static boolean isFileExist_fullpath(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delFile_fullpath(String path) {
        return path != null && new File(path).delete();
    }

    public static long getFileSize(File file) {
        return file.length();
    }
}
