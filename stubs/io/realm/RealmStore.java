// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one Realm file, kept in memory: one table (a list in insertion order) of stored
 * objects per model class. Every Realm instance opened with a configuration of the same path
 * shares it. Stored objects are the managed objects: queries hand them out, so a change made to
 * one inside a write transaction is what later reads see.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Held by the thread whose Realm instance is in a write transaction. */
    final ReentrantLock writeLock = new ReentrantLock();
    /** The plain schema a DynamicRealm on this file works on during a migration. */
    final RealmSchema dynamicSchema = new RealmSchema();
    final String path;
    long schemaVersion;

    private Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

    private RealmStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    /**
     * Opens the store of the configuration's file. The stored schema version only rises; there
     * is no older file in memory, so nothing needs migrating when it does.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        String path = configuration.getPath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(path, configuration.getSchemaVersion());
            STORES.put(path, store);
        } else if (configuration.getSchemaVersion() < store.schemaVersion) {
            throw new IllegalArgumentException(String.format(
                    "Provided schema version %d is less than last set version %d.",
                    configuration.getSchemaVersion(), store.schemaVersion));
        } else {
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return store;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- reading

    /** The objects of one class, in insertion order, as a copy the caller may keep. */
    synchronized <E> List<E> all(Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        List<E> result = new ArrayList<>();
        if (table != null) {
            for (RealmObject object : table) {
                result.add(clazz.cast(object));
            }
        }
        return result;
    }

    /** The persisted field of a model class with the given name. */
    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException(String.format(
                "Invalid query: field '%s' not found in class '%s'.",
                fieldName, clazz.getSimpleName()));
    }

    static Object read(Field field, Object object) {
        return get(field, object);
    }

    /** The persisted fields: every non-static, non-transient field below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        FIELDS.put(clazz, result);
        return result;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static boolean hasPrimaryKey(Class<?> clazz) {
        return primaryKey(clazz) != null;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- writing

    /**
     * Stores a copy of the object and of every object it links to, directly or through lists,
     * and returns the stored copy. An object of a class with a @PrimaryKey field whose key is
     * stored already is written over the stored one when update is true, and refused otherwise.
     * Objects stored here already are linked as they are. One unmanaged object reached twice is
     * stored once.
     */
    synchronized <E> E copyToStore(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        @SuppressWarnings("unchecked")
        E stored = (E) copyObject((RealmObject) object, update,
                new IdentityHashMap<RealmObject, RealmObject>());
        return stored;
    }

    private RealmObject copyObject(RealmObject source, boolean update,
            Map<RealmObject, RealmObject> copies) {
        if (source.realmStore == this && !source.realmDeleted) {
            return source;
        }
        RealmObject copy = copies.get(source);
        if (copy != null) {
            return copy;
        }
        Class<? extends RealmObject> clazz = source.getClass();
        Field key = primaryKey(clazz);
        RealmObject target = null;
        if (key != null) {
            Object keyValue = get(key, source);
            for (RealmObject existing : table(clazz)) {
                if (Objects.equals(get(key, existing), keyValue)) {
                    if (!update) {
                        throw new IllegalArgumentException(String.format(
                                "Primary key value already exists: %s in '%s'.",
                                keyValue, clazz.getSimpleName()));
                    }
                    target = existing;
                    break;
                }
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        copies.put(source, target);
        for (Field field : fields(clazz)) {
            set(field, target, copyValue(get(field, source), update, copies));
        }
        if (isNew) {
            target.realmStore = this;
            target.realmDeleted = false;
            table(clazz).add(target);
        }
        return target;
    }

    private Object copyValue(Object value, boolean update, Map<RealmObject, RealmObject> copies) {
        if (value instanceof RealmObject) {
            return copyObject((RealmObject) value, update, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, update, copies));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    private static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            java.lang.reflect.Constructor<? extends RealmObject> constructor =
                    clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(
                    "A model class needs a constructor without arguments: " + clazz.getName(), e);
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /** Removes one stored object; links to it elsewhere are left as they are. */
    synchronized void remove(RealmObject object) {
        checkInTransaction();
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        object.realmDeleted = true;
    }

    /** Removes every stored object of the class. */
    synchronized void removeAll(Class<?> clazz) {
        checkInTransaction();
        List<RealmObject> table = tables.remove(clazz);
        if (table != null) {
            for (RealmObject object : table) {
                object.realmDeleted = true;
            }
        }
    }

    // ---- transactions

    /**
     * The state at the start of a write transaction: the tables and every stored object's field
     * values, lists with their contents.
     */
    static final class Snapshot {
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
    }

    private static final class ListState {
        final RealmList<Object> list;
        final List<Object> contents;

        ListState(RealmList<Object> list) {
            this.list = list;
            this.contents = new ArrayList<>(list);
        }
    }

    synchronized Snapshot snapshot() {
        Snapshot snapshot = new Snapshot();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            snapshot.tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (RealmObject object : entry.getValue()) {
                List<Field> fields = fields(object.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = get(fields.get(i), object);
                    if (value instanceof RealmList) {
                        @SuppressWarnings("unchecked")
                        RealmList<Object> list = (RealmList<Object>) value;
                        value = new ListState(list);
                    }
                    values[i] = value;
                }
                snapshot.values.put(object, values);
            }
        }
        return snapshot;
    }

    /**
     * Puts the tables and the stored objects back as they were in the snapshot. Objects stored
     * since then become invalid; objects removed since then are stored again.
     */
    synchronized void restore(Snapshot snapshot) {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                if (!snapshot.values.containsKey(object)) {
                    object.realmDeleted = true;
                }
            }
        }
        tables = snapshot.tables;
        for (Map.Entry<RealmObject, Object[]> entry : snapshot.values.entrySet()) {
            RealmObject object = entry.getKey();
            List<Field> fields = fields(object.getClass());
            Object[] values = entry.getValue();
            for (int i = 0; i < values.length; i++) {
                Object value = values[i];
                if (value instanceof ListState) {
                    ListState state = (ListState) value;
                    state.list.clear();
                    state.list.addAll(state.contents);
                    value = state.list;
                }
                set(fields.get(i), object, value);
            }
            object.realmStore = this;
            object.realmDeleted = false;
        }
    }
}
