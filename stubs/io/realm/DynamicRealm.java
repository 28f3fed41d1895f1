// In-memory stand-in for Realm (realm-android-library 10.x), whose native library can't run off Android.
package io.realm;

/**
 * A Realm addressed by class and field names, as a migration sees it. Here it works on a plain
 * in-memory schema kept with the file's store: the classes and fields the migrations create,
 * and their objects.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    private DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    /**
     * Opens the file of the configuration by class and field names. There is no older stored
     * file, so its schema starts empty and holds what a migration run on it creates.
     */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(RealmStore.open(configuration).dynamicSchema);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Removes every object of the class. */
    public void delete(String className) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException(
                    "The class " + className + " doesn't exist in this Realm.");
        }
        objectSchema.objects.clear();
    }
}
