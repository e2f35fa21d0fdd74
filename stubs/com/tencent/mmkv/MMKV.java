// Replacement for MMKV (its native library cannot load on a JVM): one default key-value store, in memory.
package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final MMKV sDefault = new MMKV();
    private final Map<String, Object> mValues = new ConcurrentHashMap<>();

    /**
     * This works without an MMKV.initialize call, while the real defaultMMKV throws until the
     * library is initialized.
     */
    public static MMKV defaultMMKV() {
        return sDefault;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public boolean encode(String key, boolean value) {
        mValues.put(key, value);
        return true;
    }

    public boolean encode(String key, int value) {
        mValues.put(key, value);
        return true;
    }
}
