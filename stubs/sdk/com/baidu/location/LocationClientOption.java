// Stand-in for the map/location SDK's options, as LocationClient reads them.
package com.baidu.location;

public class LocationClientOption {

    boolean onceLocation;
    int scanSpan;
    String coorType;
    boolean openGps;
    boolean needPoiList;

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        // Ignored here, unlike the SDK, which converts fixes to this coordinate type.
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }
}
