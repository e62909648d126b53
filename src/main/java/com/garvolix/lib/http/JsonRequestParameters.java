package com.garvolix.lib.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of a JSON post: HttpJsonPostCmd sends the map, serialized with Gson, as the body.
 */
public class JsonRequestParameters {
    private Map<String, Object> params = new HashMap<String, Object>();

    /**
     * A repeated key replaces the earlier value. HashMap keeps no order, so body field order is
     * not fixed.
     */
    public void put(String key, Object value) {
        params.put(key, value);
    }

    /**
     * Gives back the live map itself, so changes made by callers show up in this object.
     */
    public Map<String, Object> getParamsMap() {
        return params;
    }
}
