// Stand-in for the map/location SDK's point of interest: here the address found for a fix.
package com.baidu.location;

public class Poi {

    private final String addr;

    public Poi(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }

    @Override
    public String toString() {
        return addr;
    }
}
