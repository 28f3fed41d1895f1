// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import java.util.Map;

/**
 * One object of a DynamicRealm: its field values by name.
 */
public class DynamicRealmObject {

    private final RealmObjectSchema schema;
    final Map<String, Object> values;

    DynamicRealmObject(RealmObjectSchema schema, Map<String, Object> values) {
        this.schema = schema;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        schema.checkFieldExists(fieldName);
        return (E) values.get(fieldName);
    }

    public int getInt(String fieldName) {
        Object value = get(fieldName);
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(
                    "Field '" + fieldName + "' does not hold an integer: " + value);
        }
        return ((Number) value).intValue();
    }

    /**
     * Stores the value whatever the field's declared type, unlike Realm, which throws
     * IllegalArgumentException when the value's type does not match.
     */
    public void set(String fieldName, Object value) {
        schema.checkFieldExists(fieldName);
        if (value == null && !schema.isNullable(fieldName)) {
            throw new IllegalArgumentException(
                    "Trying to set non-nullable field '" + fieldName + "' to null.");
        }
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }
}
