// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm.internal;

/**
 * Implemented by the managed proxies of model classes. This stand-in stores the model objects
 * themselves, so no proxy class exists and the entities' instanceof checks are always false.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
