// Stand-in for the map/location SDK's listener: LocationClient hands each fix to onReceiveLocation.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
