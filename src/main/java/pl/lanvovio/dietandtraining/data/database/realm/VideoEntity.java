/*
 * Persists one exercise video as a Realm object: a repeat count and an ordered list of FileEntity
 * records, one for each URL the video offers. Accessors go through realmGet$/realmSet$, so a
 * Realm-managed proxy can redirect them. The constructor creates the empty file list that
 * Mapper.from appends to, so the mapper depends on that list already existing.
 */
package pl.lanvovio.dietandtraining.data.database.realm;

import app.workouts.store.WorkoutStore;

import app.training2.TrainingVideo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.pl_lanvovio_dietandtraining_data_database_realm_VideoEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class VideoEntity extends RealmObject implements pl_lanvovio_dietandtraining_data_database_realm_VideoEntityRealmProxyInterface {

    private RealmList<FileEntity> fileEntities;
    /**
     * Holds -1 when the source gives no repeat count; otherwise it holds the count as given.
     */
    private int repeat;

    @SuppressWarnings("unused")
    public VideoEntity() {
        // A Realm proxy needs its object context injected before setFileEntities below goes
        // through its accessor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The mapper adds files through getFileEntities(), so this list has to exist before from()
        // fills it.
        setFileEntities(new RealmList<FileEntity>());
    }

    public RealmList<FileEntity> getFileEntities() {
        return realmGet$fileEntities();
    }

    public void setFileEntities(RealmList<FileEntity> fileEntities) {
        realmSet$fileEntities(fileEntities);
    }

    public int getRepeat() {
        return realmGet$repeat();
    }

    public void setRepeat(int repeat) {
        realmSet$repeat(repeat);
    }

    @Override
    public RealmList realmGet$fileEntities() {
        return fileEntities;
    }

    @Override
    public int realmGet$repeat() {
        return repeat;
    }

    public void realmSet$fileEntities(RealmList fileEntities) {
        this.fileEntities = fileEntities;
    }

    public void realmSet$repeat(int repeat) {
        this.repeat = repeat;
    }

    public static class Mapper {

        public static VideoEntity from(TrainingVideo video) {
            if (video == null) {
                return null;
            }
            VideoEntity videoEntity = new VideoEntity();
            // getRepeatCount() returns an object that may be null and is unboxed only after this
            // check. For example, a count of 3 stores 3, and null stores -1.
            if (video.getRepeatCount() != null) {
                videoEntity.setRepeat(video.getRepeatCount());
            } else {
                videoEntity.setRepeat(-1);
            }

            // getUrls() must not be null. Each URL becomes its own FileEntity, in order, with the
            // id built from the URL, so two identical URLs yield two entries.
            for (String url : video.getUrls()) {
                FileEntity fileEntity = new FileEntity();
                fileEntity.setUrl(url);
                fileEntity.setId(WorkoutStore.encodeBase64(url));
                videoEntity.getFileEntities().add(fileEntity);
            }

            return videoEntity;
        }

        /**
         * Keeps the source order, one entry for each video. A null list returns null and a null
         * video maps to a null entry.
         */
        public static RealmList<VideoEntity> from(List<TrainingVideo> from) {
            if (from == null) {
                return null;
            }

            RealmList<VideoEntity> videos = new RealmList<>();
            for (TrainingVideo video : from) {
                videos.add(from(video));
            }

            return videos;
        }
    }
}
