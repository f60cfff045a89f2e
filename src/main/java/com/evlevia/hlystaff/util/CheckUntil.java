/*
 * Returns 1 from the person check for any context and password.
 */
package com.evlevia.hlystaff.util;

import android.content.Context;

public class CheckUntil {
    public static int checkPerson (Context context, String password){
        return 1;
    }
}
