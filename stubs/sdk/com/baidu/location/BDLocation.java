// Stand-in for the map/location SDK's fix: made by LocationClient from an Android location.
package com.baidu.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    private final Location location;
    private final List<Poi> poiList = new ArrayList<Poi>();

    public BDLocation(Location location, String address) {
        this.location = location;
        if (address != null) {
            poiList.add(new Poi(address));
        }
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getDirection() {
        return location.getBearing();
    }

    /**
     * Holds at most one entry, the geocoded address, unlike the SDK's list of nearby points of
     * interest.
     */
    public List<Poi> getPoiList() {
        return poiList;
    }
}
