/*
 * Turns picture sources into usable forms: getSmallBitmap decodes a file down-sampled by a power
 * of two, and getImageAbsolutePath maps a picked Uri to a file path, asking the content resolver
 * through getDataColumn when the Uri does not hold one.
 */
package com.evlevia.hlystaff.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Pictures: the URLs the photo pager shows, down-sampled decoding, and paths of picked images.
 */
public class ImageUtil {

    // the pictures ActivityPhoto pages through, filled by the chat screens
    public static ArrayList<String> imgUrls = new ArrayList<String>();

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // the picture at path, halved until it fits MAX_WIDTH x MAX_HEIGHT; null if it cannot be read
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: no pixels are allocated, and only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while one more halving still leaves a side at or above its limit. A
        // 3000x4000 picture: 1500>=480 gives 2, 750>=480 gives 4, then 375 and 500 are both below,
        // so it decodes at 4, about 750x1000.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    // the file path of a picked picture (file, media or document Uri), or null
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Tested before the plain content scheme, since document Uris are content Uris too; their
        // id has the form prefix:rest and is split on ':'.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // An id x:DCIM/a.jpg gives getSDPath() + "/DCIM/a.jpg".
                return getSDPath() + "/" + split[1];
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                String id = DocumentsContract.getDocumentId(uri);
                // A downloads id may hold the path itself after raw:; otherwise its last ':' piece
                // must be a numeric row id in the public downloads table, or null is returned.
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                try {
                    Uri content = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(split[split.length - 1]));
                    return getDataColumn(context, content, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * DATA of the first matching row, or null when there is no cursor or no row; the cursor is
     * closed on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }
}
