// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One class of a DynamicRealm: its fields, its primary key and its objects. Every change to the
 * fields is applied to the objects too, as the library does to the stored rows.
 */
public class RealmObjectSchema {

    /** Changes one object; see transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private static final class FieldInfo {
        final Class<?> type;
        boolean nullable;

        FieldInfo(Class<?> type, boolean nullable) {
            this.type = type;
            this.nullable = nullable;
        }
    }

    final String className;
    final List<DynamicRealmObject> objects = new ArrayList<>();
    private final Map<String, FieldInfo> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Adds a field; existing objects get null, or the type's default (0, false, "") when the
     * field can't hold null: primitives, and REQUIRED fields. PRIMARY_KEY makes it the key.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType,
            FieldAttribute... attributes) {
        checkNewFieldName(fieldName);
        List<FieldAttribute> attributeList = Arrays.asList(attributes);
        boolean primaryKeyField = attributeList.contains(FieldAttribute.PRIMARY_KEY);
        if (primaryKeyField && primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        boolean nullable = !fieldType.isPrimitive()
                && !attributeList.contains(FieldAttribute.REQUIRED);
        fields.put(fieldName, new FieldInfo(fieldType, nullable));
        Object initial = nullable ? null : defaultValue(fieldType);
        for (DynamicRealmObject object : objects) {
            object.values.put(fieldName, initial);
        }
        if (primaryKeyField) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    /** Adds a link to an object of the other class; existing objects link to nothing. */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        Objects.requireNonNull(objectSchema, "A non-null RealmObjectSchema must be provided");
        checkNewFieldName(fieldName);
        fields.put(fieldName, new FieldInfo(DynamicRealmObject.class, true));
        for (DynamicRealmObject object : objects) {
            object.values.put(fieldName, null);
        }
        return this;
    }

    /** Adds a list of objects of the other class; existing objects get an empty list. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        Objects.requireNonNull(objectSchema, "A non-null RealmObjectSchema must be provided");
        checkNewFieldName(fieldName);
        fields.put(fieldName, new FieldInfo(RealmList.class, false));
        for (DynamicRealmObject object : objects) {
            object.values.put(fieldName, new RealmList<DynamicRealmObject>());
        }
        return this;
    }

    /** Removes a field and its values; removing the primary key field removes the key. */
    public RealmObjectSchema removeField(String fieldName) {
        checkFieldExists(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject object : objects) {
            object.values.remove(fieldName);
        }
        return this;
    }

    /** Renames a field, keeping its place, its values and its primary key role. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkFieldExists(currentFieldName);
        checkNewFieldName(newFieldName);
        Map<String, FieldInfo> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, FieldInfo> entry : fields.entrySet()) {
            String name = entry.getKey().equals(currentFieldName) ? newFieldName : entry.getKey();
            renamed.put(name, entry.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (DynamicRealmObject object : objects) {
            object.values.put(newFieldName, object.values.remove(currentFieldName));
        }
        return this;
    }

    /** Makes the field the primary key; its values must be unique among the objects. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkFieldExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        Set<Object> seen = new HashSet<>();
        for (DynamicRealmObject object : objects) {
            Object value = object.values.get(fieldName);
            if (!seen.add(value)) {
                throw new IllegalArgumentException("Field \"" + fieldName + "\" cannot be a primary"
                        + " key, it already contains duplicate values: " + value);
            }
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    /**
     * Lets the field hold null or not; when it no longer may, null values become the type's
     * default. A field that already is as asked is refused, as the library does.
     */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        checkFieldExists(fieldName);
        FieldInfo field = fields.get(fieldName);
        if (field.type.isPrimitive() || field.type == RealmList.class
                || field.type == DynamicRealmObject.class) {
            throw new IllegalArgumentException(
                    "Field '" + fieldName + "' of type " + field.type.getSimpleName()
                            + " can't change whether it holds null.");
        }
        if (field.nullable == nullable) {
            throw new IllegalStateException(
                    "Field is already " + (nullable ? "nullable" : "required") + ": " + fieldName);
        }
        field.nullable = nullable;
        if (!nullable) {
            for (DynamicRealmObject object : objects) {
                if (object.values.get(fieldName) == null) {
                    object.values.put(fieldName, defaultValue(field.type));
                }
            }
        }
        return this;
    }

    /** Runs the function on every object of the class. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (DynamicRealmObject object : new ArrayList<>(objects)) {
                function.apply(object);
            }
        }
        return this;
    }

    void checkFieldExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException(
                    "Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    public boolean isNullable(String fieldName) {
        return fields.get(fieldName).nullable;
    }

    private void checkNewFieldName(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException(
                    "Field already exists in '" + className + "': " + fieldName);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return 0;
        }
        if (type == long.class || type == Long.class) {
            return 0L;
        }
        if (type == short.class || type == Short.class) {
            return (short) 0;
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) 0;
        }
        if (type == float.class || type == Float.class) {
            return 0f;
        }
        if (type == double.class || type == Double.class) {
            return 0d;
        }
        if (type == boolean.class || type == Boolean.class) {
            return false;
        }
        if (type == String.class) {
            return "";
        }
        if (type == byte[].class) {
            return new byte[0];
        }
        if (type == java.util.Date.class) {
            return new java.util.Date(0);
        }
        return null;
    }
}
