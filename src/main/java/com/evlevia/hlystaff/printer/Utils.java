package com.evlevia.hlystaff.printer;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    /** Shows a short toast; called on the main thread. */
    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
