// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * Field accessors of ExerciseDetailsEntity, as the Realm annotation processor generates them.
 */
public interface pl_lanvovio_dietandtraining_data_database_realm_ExerciseDetailsEntityRealmProxyInterface {
    RealmList realmGet$audios();

    void realmSet$audios(RealmList value);

    String realmGet$description();

    void realmSet$description(String value);

    int realmGet$duration();

    void realmSet$duration(int value);

    int realmGet$durationWithPreview();

    void realmSet$durationWithPreview(int value);

    int realmGet$energyExpenditure();

    void realmSet$energyExpenditure(int value);

    RealmList realmGet$equipment();

    void realmSet$equipment(RealmList value);

    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$imageUrl();

    void realmSet$imageUrl(String value);

    String realmGet$title();

    void realmSet$title(String value);

    int realmGet$type();

    void realmSet$type(int value);

    String realmGet$typeSlug();

    void realmSet$typeSlug(String value);

    RealmList realmGet$videos();

    void realmSet$videos(RealmList value);
}
