// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * Extra attributes of a field added through RealmObjectSchema.addField.
 */
public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
