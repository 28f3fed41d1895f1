// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * Upgrades a stored schema from oldVersion to newVersion through a DynamicRealm.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
