/*
 * Keeps string values by key in a HashMap; getValue returns null for a key that was never set, and
 * setValue replaces any earlier value.
 */
package com.garvolix.lib.http;

import java.util.HashMap;
import java.util.Map;

public class MapStringResult {
    Map<String, String> mMap = new HashMap<String, String>();
    
    public String getValue(String keyname) {
        return mMap.get(keyname);
    }
    
    public void setValue(String keyname, String value) {
        mMap.put(keyname, value);
    }
    
}
