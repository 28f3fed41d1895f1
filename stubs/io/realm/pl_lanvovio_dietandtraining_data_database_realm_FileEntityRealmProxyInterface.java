// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * Field accessors of FileEntity, as the Realm annotation processor generates them.
 */
public interface pl_lanvovio_dietandtraining_data_database_realm_FileEntityRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$localPath();

    void realmSet$localPath(String value);

    String realmGet$status();

    void realmSet$status(String value);

    String realmGet$url();

    void realmSet$url(String value);
}
