// Stand-in for the map/location SDK's coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
