/*
 * Persists one timed audio cue for a training exercise as a Realm object, pairing a start offset
 * and a type with a FileEntity that holds the audio's URL. The public getters and setters go
 * through the realmGet$/realmSet$ accessors from the proxy interface, so a Realm-managed proxy
 * subclass can override those accessors and read or write the database, while an unmanaged
 * instance just uses the fields. The nested Mapper builds unmanaged entities from a single
 * TrainingAudio, from a list of them, or from a bare URL.
 */
package pl.lanvovio.dietandtraining.data.database.realm;

import app.training2.TrainingAudio;

import app.workouts.store.WorkoutStore;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_lanvovio_dietandtraining_data_database_realm_AudioEntityRealmProxyInterface;

import java.util.List;

public class AudioEntity extends RealmObject implements pl_lanvovio_dietandtraining_data_database_realm_AudioEntityRealmProxyInterface {

    /**
     * Despite the plural name this holds a single FileEntity; the mappers set its url and derive
     * its id from that URL with WorkoutStore.encodeBase64.
     */
    private FileEntity fileEntities;
    private int start;
    /**
     * Both mappers leave this at 0, so the kind of audio is carried only by typeSlug, as an enum
     * constant name.
     */
    private int type;
    private String typeSlug;

    @SuppressWarnings("unused")
    public AudioEntity() {
        // A Realm-generated proxy needs its object context injected before any accessor runs,
        // while a plain unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public FileEntity getFileEntities() {
        return realmGet$fileEntities();
    }

    public void setFileEntities(FileEntity fileEntities) {
        realmSet$fileEntities(fileEntities);
    }

    public int getStart() {
        return realmGet$start();
    }

    public void setStart(int start) {
        realmSet$start(start);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getTypeSlug() {
        return realmGet$typeSlug();
    }

    public void setTypeSlug(String typeSlug) {
        realmSet$typeSlug(typeSlug);
    }

    @Override
    public FileEntity realmGet$fileEntities() {
        return fileEntities;
    }

    @Override
    public int realmGet$start() {
        return start;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$typeSlug() {
        return typeSlug;
    }

    public void realmSet$fileEntities(FileEntity fileEntities) {
        this.fileEntities = fileEntities;
    }

    public void realmSet$start(int start) {
        this.start = start;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$typeSlug(String typeSlug) {
        this.typeSlug = typeSlug;
    }

    public static class Mapper {

        /**
         * A null audio returns null before any field is read; otherwise getType() must not be
         * null, or the name() call below throws.
         */
        public static AudioEntity from(TrainingAudio audio) {
            if (audio == null) {
                return null;
            }
            AudioEntity audioEntity = new AudioEntity();

            audioEntity.setStart(audio.getStartTime());
            audioEntity.setType(0);
            audioEntity.setTypeSlug(audio.getType().name());

            FileEntity fileEntity = new FileEntity();
            fileEntity.setUrl(audio.getUrl());
            fileEntity.setId(WorkoutStore.encodeBase64(audio.getUrl()));
            audioEntity.setFileEntities(fileEntity);

            return audioEntity;
        }

        /**
         * Builds an entry for callers that hold only a URL: start is 0, type stays at its default
         * 0 and typeSlug stays null.
         */
        public static AudioEntity fromUrl(String url) {
            if (url == null) {
                return null;
            }
            AudioEntity audioEntity = new AudioEntity();

            audioEntity.setStart(0);
            FileEntity fileEntity = new FileEntity();
            fileEntity.setUrl(url);
            fileEntity.setId(WorkoutStore.encodeBase64(url));
            audioEntity.setFileEntities(fileEntity);

            return audioEntity;
        }

        /**
         * Keeps the input order and size; a null element maps to a null entry, and a null list
         * gives null rather than an empty RealmList.
         */
        public static RealmList<AudioEntity> from(List<TrainingAudio> from) {
            if (from == null) {
                return null;
            }

            RealmList<AudioEntity> audios = new RealmList<>();
            for (TrainingAudio audio : from) {
                audios.add(from(audio));
            }

            return audios;
        }
    }
}
