// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * Field accessors of ExerciseEquipmentEntity, as the Realm annotation processor generates them.
 */
public interface pl_lanvovio_dietandtraining_data_database_realm_ExerciseEquipmentEntityRealmProxyInterface {
    String realmGet$icon();

    void realmSet$icon(String value);

    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);
}
