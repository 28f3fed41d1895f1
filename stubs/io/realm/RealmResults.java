// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query found, in store order. The list is read-only; deleteAllFromRealm removes
 * its objects from the Realm.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> objects;

    RealmResults(RealmStore store, List<E> objects) {
        this.store = store;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Removes every object of these results from the Realm and empties the results. Must run
     * inside a write transaction. Returns false when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            RealmObject realmObject = (RealmObject) object;
            if (!realmObject.realmDeleted) {
                store.remove(realmObject);
            }
        }
        objects.clear();
        return true;
    }
}
