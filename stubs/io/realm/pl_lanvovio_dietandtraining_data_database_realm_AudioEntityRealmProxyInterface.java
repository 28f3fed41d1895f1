// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

import pl.lanvovio.dietandtraining.data.database.realm.FileEntity;

/**
 * Field accessors of AudioEntity, as the Realm annotation processor generates them.
 */
public interface pl_lanvovio_dietandtraining_data_database_realm_AudioEntityRealmProxyInterface {
    FileEntity realmGet$fileEntities();

    void realmSet$fileEntities(FileEntity value);

    int realmGet$start();

    void realmSet$start(int value);

    int realmGet$type();

    void realmSet$type(int value);

    String realmGet$typeSlug();

    void realmSet$typeSlug(String value);
}
