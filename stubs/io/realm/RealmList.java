// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model. Stored objects keep their lists, so a list read from a stored object
 * is the stored list itself.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
