// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * Field accessors of VideoEntity, as the Realm annotation processor generates them.
 */
public interface pl_lanvovio_dietandtraining_data_database_realm_VideoEntityRealmProxyInterface {
    RealmList realmGet$fileEntities();

    void realmSet$fileEntities(RealmList value);

    int realmGet$repeat();

    void realmSet$repeat(int value);
}
