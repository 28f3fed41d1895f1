// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A query on one model class. Each equalTo adds a condition on a field, read from the stored
 * objects by its name; findAll and findFirst run the query on the data stored at that moment.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value, Integer.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value, Boolean.class);
    }

    /** Every stored object that matches all conditions, in store order. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.store(), find(false));
    }

    /** The first stored object that matches all conditions, or null when none does. */
    public E findFirst() {
        List<E> found = find(true);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<E> find(boolean firstOnly) {
        List<E> result = new ArrayList<>();
        for (E object : realm.store().all(clazz)) {
            if (matches(object)) {
                result.add(object);
                if (firstOnly) {
                    break;
                }
            }
        }
        return result;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Object stored = RealmStore.read(fields.get(i), object);
            Object value = values.get(i);
            boolean equal;
            if (stored instanceof Number && value instanceof Number) {
                equal = ((Number) stored).longValue() == ((Number) value).longValue();
            } else {
                equal = Objects.equals(stored, value);
            }
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value, Class<?> kind) {
        realm.checkIfValid();
        Field field = RealmStore.field(clazz, fieldName);
        if (!fieldHoldsKind(field.getType(), kind)) {
            throw new IllegalArgumentException(String.format(
                    "Invalid query: field '%s' in class '%s' is of type '%s', not '%s'.",
                    fieldName, clazz.getSimpleName(), field.getType().getSimpleName(),
                    kind.getSimpleName()));
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    private static boolean fieldHoldsKind(Class<?> type, Class<?> kind) {
        if (kind == Integer.class) {
            return type == int.class || type == Integer.class || type == long.class
                    || type == Long.class || type == short.class || type == Short.class
                    || type == byte.class || type == Byte.class;
        }
        if (kind == Boolean.class) {
            return type == boolean.class || type == Boolean.class;
        }
        return type == kind;
    }
}
