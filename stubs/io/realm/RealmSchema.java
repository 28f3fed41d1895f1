// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes of a DynamicRealm by name.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    /** The class with this name, or null when there is none. */
    public RealmObjectSchema get(String className) {
        synchronized (classes) {
            return classes.get(className);
        }
    }

    /** Adds a class without fields. */
    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        synchronized (classes) {
            if (classes.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema objectSchema = new RealmObjectSchema(className);
            classes.put(className, objectSchema);
            return objectSchema;
        }
    }

    public boolean contains(String className) {
        synchronized (classes) {
            return classes.containsKey(className);
        }
    }
}
