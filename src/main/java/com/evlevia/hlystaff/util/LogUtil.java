/*
 * Writes an exception to the error log, message plus stack trace.
 */
package com.evlevia.hlystaff.util;

import android.util.Log;

public class LogUtil {

    public static void logError(String tag, Exception e) {
        Log.e(tag, e.toString(), e);
    }
}
