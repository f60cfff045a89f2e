/*
 * Looks up a string stored under the given key in this app's own manifest meta-data. It returns
 * null whenever the context, key, package info, meta-data bundle or value is absent.
 */
package com.evlevia.hlystaff.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BaiduUtils {

    /**
     * 
     * 通过key获取meta-data中的value
     * 
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        // ApplicationInfo.metaData is only filled in when GET_META_DATA is passed. A
        // NameNotFoundException leaves the result null.
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }

}
