// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * Base class of the model classes. An object is managed once a Realm has stored it; objects
 * created with new stay unmanaged until copied in.
 */
public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null while it is unmanaged. */
    transient RealmStore realmStore;
    /** Set when the object was removed from its store. */
    transient boolean realmDeleted;

    /**
     * Removes this managed object from its Realm. Must run inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException(
                    "Object not managed by Realm, so it cannot be removed.");
        }
        if (realmDeleted) {
            throw new IllegalStateException(
                    "Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realmStore.remove(this);
    }
}
