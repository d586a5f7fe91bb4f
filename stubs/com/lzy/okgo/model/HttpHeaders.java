// Stand-in for com.lzy.okgo.model.HttpHeaders (OkGo HTTP library): ordered request headers; null values are skipped.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {
    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        map.putAll(headers.map);
    }

    public String get(String key) {
        return map.get(key);
    }

    public Set<String> getNames() {
        return map.keySet();
    }
}
