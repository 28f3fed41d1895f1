/*
 * Describes one remote file as a Realm object: its source URL, an id, a local path and a download
 * status string. The audio and video mappers create these with the URL set and the id built from
 * it by WorkoutStore.encodeBase64. The four string constants are the intended status values, and
 * the constructor starts each new instance at INITIALIZED.
 */
package pl.lanvovio.dietandtraining.data.database.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_lanvovio_dietandtraining_data_database_realm_FileEntityRealmProxyInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FileEntity extends RealmObject implements pl_lanvovio_dietandtraining_data_database_realm_FileEntityRealmProxyInterface {

    // Constants
    public static final String INITIALIZED = "initialized";
    /**
     * The status values are stored as plain strings in the status field, and comparisons against
     * them must use string equality.
     */
    public static final String DOWNLOADING = "downloading";
    public static final String COMPLETED   = "completed";
    public static final String FAILED      = "failed";

    private String id;
    private String localPath;
    /**
     * The FileStatus marker flags that this field should hold one of the four constants above.
     */
    @FileStatus
    private String status;
    private String url;

    public FileEntity() {
        // A Realm proxy needs its object context injected before setStatus below goes through its
        // accessor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Gives each newly constructed instance INITIALIZED instead of a null status.
        setStatus(INITIALIZED);   // Default status
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getLocalPath() {
        return realmGet$localPath();
    }

    public void setLocalPath(String localPath) {
        realmSet$localPath(localPath);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(@FileStatus String status) {
        realmSet$status(status);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$localPath() {
        return localPath;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$localPath(String localPath) {
        this.localPath = localPath;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }

    /**
     * The annotation is kept only in source and has no members, so it marks intent for readers and
     * tools but has no effect at run time.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    @Retention(RetentionPolicy.SOURCE)
    @interface FileStatus {

    }
}
