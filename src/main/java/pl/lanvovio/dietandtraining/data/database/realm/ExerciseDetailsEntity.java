/*
 * Stores the full details of one training exercise or break as a Realm object: text, image,
 * timing, energy, a type slug, and lists of audio cues, videos and equipment built by the sibling
 * entity mappers. Getters and setters pass through the realmGet$/realmSet$ accessors, so a managed
 * proxy can send them to the database. The constructor starts all three lists empty, and
 * Mapper.from then replaces each list with the result of the matching child mapper.
 * getExerciseType turns the stored slug back into an enum value, and isBreak builds on it.
 */
package pl.lanvovio.dietandtraining.data.database.realm;

import training2.ExerciseItemType;
import training2.TrainingExercise;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_lanvovio_dietandtraining_data_database_realm_ExerciseDetailsEntityRealmProxyInterface;

import java.util.List;

public class ExerciseDetailsEntity extends RealmObject implements pl_lanvovio_dietandtraining_data_database_realm_ExerciseDetailsEntityRealmProxyInterface {

    private RealmList<AudioEntity> audios;
    private RealmList<VideoEntity> videos;
    private String description;
    private int duration;
    private int durationWithPreview;
    private int energyExpenditure;
    private RealmList<ExerciseEquipmentEntity> equipment;
    private String id;
    private String imageUrl;
    private String title;
    /**
     * The mapper sets this to 0; code that needs the kind of item reads typeSlug through
     * getExerciseType instead.
     */
    private int type;
    private String typeSlug;

    @SuppressWarnings("unused")
    public ExerciseDetailsEntity() {
        // A Realm-generated proxy needs its object context injected before the setters below run;
        // an unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Fresh lists keep the list getters from returning null on a new unmanaged entity; a later
        // setter can still replace them, including with null.
        setVideos(new RealmList<VideoEntity>());
        setAudios(new RealmList<AudioEntity>());
        setEquipment(new RealmList<ExerciseEquipmentEntity>());
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getDurationWithPreview() {
        return realmGet$durationWithPreview();
    }

    public void setDurationWithPreview(int durationWithPreview) {
        realmSet$durationWithPreview(durationWithPreview);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public int getEnergyExpenditure() {
        return realmGet$energyExpenditure();
    }

    public void setEnergyExpenditure(int energyExpenditure) {
        realmSet$energyExpenditure(energyExpenditure);
    }

    public RealmList<AudioEntity> getAudios() {
        return realmGet$audios();
    }

    public void setAudios(RealmList<AudioEntity> audios) {
        realmSet$audios(audios);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public RealmList<VideoEntity> getVideos() {
        return realmGet$videos();
    }

    public void setVideos(RealmList<VideoEntity> videos) {
        realmSet$videos(videos);
    }

    public RealmList<ExerciseEquipmentEntity> getEquipment() {
        return realmGet$equipment();
    }

    public void setEquipment(RealmList<ExerciseEquipmentEntity> equipment) {
        realmSet$equipment(equipment);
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

    /**
     * Looks up the stored slug by exact constant name, so "BREAK" gives ExerciseItemType.BREAK,
     * while a slug that names no constant, such as a lowercase "break", falls back to EXERCISE.
     * Only IllegalArgumentException is caught here.
     */
    public ExerciseItemType getExerciseType() {
        try {
            return ExerciseItemType.valueOf(realmGet$typeSlug());
        } catch (IllegalArgumentException ignore) {
            return ExerciseItemType.EXERCISE;
        }
    }

    /**
     * Returns true only when the slug resolves to BREAK; an unknown slug resolves to EXERCISE, so
     * this returns false for it.
     */
    public boolean isBreak() {
        return getExerciseType() == ExerciseItemType.BREAK;
    }

    /**
     * These accessors are the storage hooks that a managed proxy overrides, so other code should
     * use the public getters and setters rather than the fields. They use the raw RealmList type
     * for the list fields.
     */
    @Override
    public RealmList realmGet$audios() {
        return audios;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$durationWithPreview() {
        return durationWithPreview;
    }

    @Override
    public int realmGet$energyExpenditure() {
        return energyExpenditure;
    }

    @Override
    public RealmList realmGet$equipment() {
        return equipment;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$typeSlug() {
        return typeSlug;
    }

    @Override
    public RealmList realmGet$videos() {
        return videos;
    }

    public void realmSet$audios(RealmList audios) {
        this.audios = audios;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    public void realmSet$durationWithPreview(int durationWithPreview) {
        this.durationWithPreview = durationWithPreview;
    }

    public void realmSet$energyExpenditure(int energyExpenditure) {
        this.energyExpenditure = energyExpenditure;
    }

    public void realmSet$equipment(RealmList equipment) {
        this.equipment = equipment;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$typeSlug(String typeSlug) {
        this.typeSlug = typeSlug;
    }

    public void realmSet$videos(RealmList videos) {
        this.videos = videos;
    }

    public static class Mapper {

        /**
         * Returns null for null input. The list setters replace the constructor's empty lists, so
         * a null source list leaves that field null rather than empty. The type is fixed at 0 and
         * typeSlug holds getType().name(), which must not be null. durationWithPreview takes the
         * total duration and duration takes the plain duration.
         */
        public static ExerciseDetailsEntity from(TrainingExercise exercise) {
            if (exercise == null) {
                return null;
            }
            ExerciseDetailsEntity details = new ExerciseDetailsEntity();
            details.setTitle(exercise.getName());
            details.setImageUrl(exercise.getIcon());
            // The child mappers run at once and return unmanaged entities; a null audio or video
            // element in the source becomes a null entry in the list.
            details.setAudios(AudioEntity.Mapper.from(exercise.getAudios()));
            details.setVideos(VideoEntity.Mapper.from(exercise.getVideos()));
            // The id is copied straight from getUniqueId(); nothing here checks it for null or
            // duplicates.
            details.setId(exercise.getUniqueId());
            details.setDuration(exercise.getDuration());
            details.setDurationWithPreview(exercise.getTotalDuration());
            details.setEnergyExpenditure(exercise.getEnergyExpenditure());
            details.setDescription(exercise.getDescription());
            details.setType(0);
            details.setTypeSlug(exercise.getType().name());
            details.setEquipment(ExerciseEquipmentEntity.Mapper.from(exercise.getEquipment()));

            return details;
        }

        /**
         * Maps the exercises in order, one entry for each source exercise. A null list returns
         * null, not an empty RealmList, and a null element maps to a null entry.
         */
        public static RealmList<ExerciseDetailsEntity> from(List<TrainingExercise> from) {
            if (from == null) {
                return null;
            }

            RealmList<ExerciseDetailsEntity> exerciseDetails = new RealmList<>();
            for (TrainingExercise exercise : from) {
                exerciseDetails.add(from(exercise));
            }

            return exerciseDetails;
        }
    }
}
