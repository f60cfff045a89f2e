package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a map so that it can travel in a Bundle.
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
