// Stand-in for the map/location SDK's start-up: no map is drawn here, so there is nothing to set up,
// and locations are reported as Android gives them whatever coordinate type is set.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
