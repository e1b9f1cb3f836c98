// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database, not served): a copy of
// the value at a path when it was read: null, String, Boolean, Long, Double, a Map of children, or a List for children
// keyed 0..n. getValue(Class) maps it onto the given type with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), valueType);
    }

    public boolean exists() {
        return value != null;
    }

    /** The snapshot of a child path ("a/b"); a missing child gives a snapshot that does not exist. */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : MemoryTree.split(path)) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(key);
            } else if (node instanceof List && key.matches("\\d{1,9}")) {
                List<?> list = (List<?>) node;
                int index = Integer.parseInt(key);
                node = index < list.size() ? list.get(index) : null;
            } else {
                node = null;
            }
        }
        return new DataSnapshot(node);
    }
}
