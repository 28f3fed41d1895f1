// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * A connection to one Realm file's in-memory store. Like the library, a thread gets the same
 * instance each time it opens the same file, counted by open calls, and close releases one
 * count; the last close closes the instance. Writes (copyToRealm, delete, deleteFromRealm,
 * deleteAllFromRealm and changes to stored objects) belong inside beginTransaction and
 * commitTransaction; one thread at a time can be in a write transaction on a file, and
 * cancelTransaction puts the data back as it was when the transaction began.
 */
public class Realm implements Closeable {

    private static final ThreadLocal<Map<String, Realm>> OPEN_ON_THREAD =
            ThreadLocal.withInitial(HashMap::new);
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private int openCount = 1;
    private boolean closed;
    /** The data as it was when the current write transaction began, or null outside one. */
    private RealmStore.Snapshot transaction;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * Must run before anything else; sets a default configuration (default.realm in the
     * context's files directory). Each call takes the new context, so a new application gets
     * its own files directory and so its own store.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context appContext = context.getApplicationContext();
        applicationContext = appContext != null ? appContext : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized Context applicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException(
                    "Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = OPEN_ON_THREAD.get();
        Realm realm = open.get(configuration.getPath());
        if (realm != null && !realm.closed) {
            realm.openCount++;
            return realm;
        }
        realm = new Realm(configuration, RealmStore.open(configuration));
        open.put(configuration.getPath(), realm);
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (transaction != null) {
            throw new IllegalStateException(
                    "The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        try {
            transaction = store.snapshot();
        } catch (RuntimeException e) {
            store.writeLock.unlock();
            throw e;
        }
    }

    public void commitTransaction() {
        checkIfValid();
        checkInTransaction();
        transaction = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return transaction != null;
    }

    public void cancelTransaction() {
        checkIfValid();
        checkInTransaction();
        try {
            store.restore(transaction);
        } finally {
            transaction = null;
            store.writeLock.unlock();
        }
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.removeAll(clazz);
    }

    /**
     * Stores a copy of the object and of the objects it links to, and returns the stored copy.
     * An object already stored in this Realm is returned as it is. Refuses an object whose
     * @PrimaryKey value is stored already.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return store.copyToStore(object, false);
    }

    /**
     * Like copyToRealm, but an object whose @PrimaryKey value is stored already is written over
     * the stored object, which stays the same instance. Linked objects with a primary key are
     * updated the same way; linked objects without one are stored as new objects. The object's
     * class must have a primary key.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (object != null && !RealmStore.hasPrimaryKey(object.getClass())) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return store.copyToStore(object, true);
    }

    /**
     * Releases one open count; the last one closes the instance, cancelling a write transaction
     * still open. Closing a closed Realm does nothing.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        openCount--;
        if (openCount > 0) {
            return;
        }
        if (transaction != null) {
            cancelTransaction();
        }
        closed = true;
        Map<String, Realm> open = OPEN_ON_THREAD.get();
        if (open.get(configuration.getPath()) == this) {
            open.remove(configuration.getPath());
        }
    }

    RealmStore store() {
        return store;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (transaction == null) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }
}
