/*
 * Stand-in for the handheld's built-in scanner (a device of its own): it scans nothing, so no
 * code reaches the handler.
 */
package com.obm.mylibrary;

import android.content.Context;
import android.os.Handler;

public class ScanConnect {

    public ScanConnect(Context context, Handler handler) {
    }

    public void scan() {
    }
}
