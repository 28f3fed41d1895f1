/*
 * Turns a TrainingDay or a SingleWorkoutDetails into a Realm-stored workout record, and merges a
 * new record with the one already stored for the same workout and date. The Mapper copies the
 * plain fields, sums exercise durations and collects the distinct equipment, and hands the groups,
 * audio, completion files and teaser to the matching entity mappers. The Mapper never sets the
 * date, so a caller must call setDate, which rebuilds uniqueId, before the record can be told
 * apart from another date. Updater.safeUpdate then carries download progress and completion data
 * over from the stored copy, so local file paths and statuses survive a fresh mapping.
 */
package pl.lanvovio.dietandtraining.data.database.realm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.training2.SingleWorkoutDetails;
import app.training2.TrainingDay;
import training2.TrainingExercise;
import training2.TrainingExerciseEquipment;
import training2.TrainingExerciseGroup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkoutDetailsEntity extends RealmObject {

    public static class Mapper {

        /**
         * Builds an unmanaged entity field by field; the result has no date yet, so its uniqueId
         * reads like "Id:42Date:null" until setDate is called.
         */
        public static WorkoutDetailsEntity from(TrainingDay workout) {
            WorkoutDetailsEntity workoutDetailsEntity = new WorkoutDetailsEntity();

            workoutDetailsEntity.setTitle(workout.getName());
            workoutDetailsEntity.setProgramId(workout.getProgramId());
            workoutDetailsEntity.setWorkoutId(workout.getTrainingId());
            workoutDetailsEntity.setProgramName(workout.getProgramName());
            workoutDetailsEntity.setImageUrl(workout.getImage());
            workoutDetailsEntity.setWorkoutDoneAt(workout.getWorkoutDoneAt());
            workoutDetailsEntity.setExercisesSkipped(workout.getExercisesSkipped());

            // Both fields start from the same sum of the planned exercise durations; realDuration
            // holds that value until a caller changes it.
            workoutDetailsEntity.setDuration(getTrainingDuration(workout));
            workoutDetailsEntity.setRealDuration(getTrainingDuration(workout));

            workoutDetailsEntity.setRequiredEquipment(
                    ExerciseEquipmentEntity.Mapper.from(getEquipments(workout))
            );
            workoutDetailsEntity.setDescription(workout.getDescription());
            workoutDetailsEntity.setExerciseGroups(
                    ExerciseGroupEntity.Mapper.from(workout.getTrainingId(), workout.getExerciseGroups())
            );

            workoutDetailsEntity.setAudio(AudioEntity.Mapper.fromUrl(workout.getInitialAudio()));

            workoutDetailsEntity.setEndingAudio(TrainingCompletionFileEntity.Mapper.INSTANCE.
                    from(workout.getAudio()));
            workoutDetailsEntity.setEndingVideo(TrainingCompletionFileEntity.Mapper.INSTANCE.
                    from(workout.getVideo()));
            workoutDetailsEntity.setEndingPhotos(TrainingCompletionFileEntity.Mapper.INSTANCE.
                    from(workout.getImages()));

            // Assigned to the field directly because the class has no teaser setter; the training
            // id is passed along with the teaser.
            workoutDetailsEntity.teaser = TeaserFileEntity.Mapper.INSTANCE.from(
                    workout.getTeaser(), workout.getTrainingId()
            );

            return workoutDetailsEntity;
        }

        /**
         * Gathers equipment across every exercise in every group, letting the HashSet drop repeats
         * by equals/hashCode, so an item used by three exercises appears once; the list order
         * follows the set's iteration order, not the workout order.
         */
        private static List<TrainingExerciseEquipment> getEquipments(TrainingDay workout) {
            Set<TrainingExerciseEquipment> equipment = new HashSet<>();

            for (TrainingExerciseGroup exerciseGroup : workout.getExerciseGroups()) {
                for (TrainingExercise trainingExercise : exerciseGroup.getExercises()) {
                    equipment.addAll(trainingExercise.getEquipment());
                }
            }

            return new ArrayList<>(equipment);
        }

        /**
         * Adds up each exercise duration across all groups; for example groups holding exercises
         * of 30 and 45, and one of 60, give 135. A workout with no groups or no exercises gives 0.
         */
        private static int getTrainingDuration(TrainingDay workout) {
            int duration = 0;
            for (TrainingExerciseGroup exerciseGroup : workout.getExerciseGroups()) {
                for (TrainingExercise trainingExercise : exerciseGroup.getExercises()) {
                    duration += trainingExercise.getDuration();
                }
            }
            return duration;
        }

        /**
         * Same summation as the TrainingDay overload, for the SingleWorkoutDetails source type.
         */
        private static int getTrainingDuration(SingleWorkoutDetails workout) {
            int duration = 0;
            for (TrainingExerciseGroup exerciseGroup : workout.getExerciseGroups()) {
                for (TrainingExercise trainingExercise : exerciseGroup.getExercises()) {
                    duration += trainingExercise.getDuration();
                }
            }
            return duration;
        }

        /**
         * Same de-duplicating equipment collection as the TrainingDay overload, for the
         * SingleWorkoutDetails source type.
         */
        private static List<TrainingExerciseEquipment> getEquipments(SingleWorkoutDetails workout) {
            Set<TrainingExerciseEquipment> equipment = new HashSet<>();

            for (TrainingExerciseGroup exerciseGroup : workout.getExerciseGroups()) {
                for (TrainingExercise trainingExercise : exerciseGroup.getExercises()) {
                    equipment.addAll(trainingExercise.getEquipment());
                }
            }

            return new ArrayList<>(equipment);
        }

        /**
         * Maps each training day in order; a null input returns null rather than an empty list,
         * while an empty input gives an empty RealmList.
         */
        public static RealmList<WorkoutDetailsEntity> from(List<TrainingDay> trainingDays) {
            if (trainingDays == null) return null;
            RealmList<WorkoutDetailsEntity> detailsList = new RealmList<>();
            for (TrainingDay trainingDay : trainingDays) {
                detailsList.add(from(trainingDay));
            }
            return detailsList;
        }

        /**
         * Mirrors the TrainingDay mapping except for the program id.
         */
        public static WorkoutDetailsEntity from(SingleWorkoutDetails workout) {
            WorkoutDetailsEntity workoutDetailsEntity = new WorkoutDetailsEntity();

            workoutDetailsEntity.setTitle(workout.getName());
            // Uses a fixed -1 instead of reading a program id from the source.
            workoutDetailsEntity.setProgramId(-1);
            workoutDetailsEntity.setWorkoutId(workout.getTrainingId());
            workoutDetailsEntity.setProgramName(workout.getProgramName());
            workoutDetailsEntity.setImageUrl(workout.getImage());
            workoutDetailsEntity.setWorkoutDoneAt(workout.getWorkoutDoneAt());
            workoutDetailsEntity.setExercisesSkipped(workout.getExercisesSkipped());

            workoutDetailsEntity.setDuration(getTrainingDuration(workout));
            workoutDetailsEntity.setRealDuration(getTrainingDuration(workout));

            workoutDetailsEntity.setRequiredEquipment(
                    ExerciseEquipmentEntity.Mapper.from(getEquipments(workout))
            );
            workoutDetailsEntity.setDescription(workout.getDescription());
            workoutDetailsEntity.setExerciseGroups(
                    ExerciseGroupEntity.Mapper.from(workout.getTrainingId(), workout.getExerciseGroups())
            );

            workoutDetailsEntity.setAudio(AudioEntity.Mapper.fromUrl(workout.getInitialAudio()));

            workoutDetailsEntity.setEndingAudio(TrainingCompletionFileEntity.Mapper.INSTANCE.
                    from(workout.getAudio()));
            workoutDetailsEntity.setEndingVideo(TrainingCompletionFileEntity.Mapper.INSTANCE.
                    from(workout.getVideo()));
            workoutDetailsEntity.setEndingPhotos(TrainingCompletionFileEntity.Mapper.INSTANCE.
                    from(workout.getImages()));

            workoutDetailsEntity.teaser = TeaserFileEntity.Mapper.INSTANCE.from(
                    workout.getTeaser(),
                    workout.getTrainingId()
            );

            return workoutDetailsEntity;
        }

    }

    public static class Updater {

        /**
         * Opens the default Realm, reads the stored state it needs, copies that state onto the
         * passed-in entity, closes the Realm and returns the same entity; it does not write
         * anything itself.
         */
        public static WorkoutDetailsEntity safeUpdate(WorkoutDetailsEntity workout) {
            Realm realm = Realm.getDefaultInstance();

            // The match uses the incoming workout's workoutId and date, so a record built by the
            // Mapper without a date only matches a stored record whose date is also null.
            WorkoutDetailsEntity existingWorkout = realm.where(WorkoutDetailsEntity.class)
                    .equalTo("workoutId", workout.getWorkoutId())
                    .equalTo("date", workout.getDate())
                    .findFirst();

            if (existingWorkout != null) {
                // The download flag always comes from the stored copy, so mapping a fresh entity
                // never resets a download in progress.
                workout.setStartedDownloading(existingWorkout.isStartedDownloading());
                // Rewrites the date through its setter, which also rebuilds uniqueId from the
                // workout id and date.
                workout.setDate(existingWorkout.getDate());

                // Skipped exercises and completion time are taken from the stored copy only when
                // the new entity has none, so fresher values from the source win.
                if (workout.exercisesSkipped == null) {
                    workout.exercisesSkipped = existingWorkout.exercisesSkipped;
                }

                if (workout.getWorkoutDoneAt() == null) {
                    workout.setWorkoutDoneAt(existingWorkout.getWorkoutDoneAt());
                }
            }

            // Loads every stored FileEntity once and keys it by id, so each file below is matched
            // with a map lookup instead of a separate query.
            Map<String, FileEntity> existingFiles = mapListToMap(
                    realm.where(FileEntity.class).findAll()
            );

            // Walks every file the new entity references (exercise videos and audios, the opening
            // audio, the three completion lists and the teaser) and copies local path and status
            // from the stored file with the same id.
            for (ExerciseGroupEntity exerciseGroupEntity : workout.getExerciseGroups()) {
                for (ExerciseDetailsEntity exerciseDetailsEntity :
                        exerciseGroupEntity.getExercises()) {
                    for (VideoEntity videoEntity : exerciseDetailsEntity.getVideos()) {
                        for (FileEntity fileEntity : videoEntity.getFileEntities()) {
                            updateFileEntity(fileEntity, existingFiles.get(fileEntity.getId()));
                        }
                    }

                    for (AudioEntity audioEntity : exerciseDetailsEntity.getAudios()) {
                        updateFileEntity(
                                audioEntity.getFileEntities(),
                                existingFiles.get(audioEntity.getFileEntities().getId())
                        );
                    }
                }
            }

            // The opening audio is optional, so it is checked for null before its file is matched.
            if (workout.getAudio() != null) {
                updateFileEntity(
                        workout.getAudio().getFileEntities(),
                        existingFiles.get(workout.getAudio().getFileEntities().getId())
                );
            }

            if (workout.getEndingAudio() != null) {
                for (TrainingCompletionFileEntity fileEntity : workout.getEndingAudio()) {
                    updateFileEntity(
                            fileEntity.getFileEntity(),
                            existingFiles.get(fileEntity.getFileEntity().getId())
                    );
                }
            }

            if (workout.getEndingVideo() != null) {
                for (TrainingCompletionFileEntity fileEntity : workout.getEndingVideo()) {
                    updateFileEntity(
                            fileEntity.getFileEntity(),
                            existingFiles.get(fileEntity.getFileEntity().getId())
                    );
                }
            }

            if (workout.getEndingPhotos() != null) {
                for (TrainingCompletionFileEntity fileEntity : workout.getEndingPhotos()) {
                    updateFileEntity(
                            fileEntity.getFileEntity(),
                            existingFiles.get(fileEntity.getFileEntity().getId())
                    );
                }
            }

            // The teaser and its file may each be null, so both are checked before the lookup.
            if (workout.getTeaser() != null && workout.getTeaser().getFileEntity() != null) {
                updateFileEntity(
                        workout.getTeaser().getFileEntity(),
                        existingFiles.get(workout.getTeaser().getFileEntity().getId())
                );
            }

            // Closing comes after all copying, because objects read from this Realm become invalid
            // once it is closed.
            realm.close();

            return workout;
        }

        /**
         * Builds an id-to-file map; if two files share an id, the one iterated later replaces the
         * earlier entry.
         */
        private static Map<String, FileEntity> mapListToMap(List<FileEntity> files) {
            Map<String, FileEntity> filesMap = new HashMap<>();
            for (FileEntity file : files) {
                filesMap.put(file.getId(), file);
            }
            return filesMap;
        }

        /**
         * When no stored file has the same id, the new file keeps its own path and status;
         * otherwise both are overwritten with the stored values.
         */
        private static void updateFileEntity(FileEntity newFile, FileEntity existingFileEntity) {
            if (existingFileEntity != null) {
                newFile.setLocalPath(existingFileEntity.getLocalPath());
                newFile.setStatus(existingFileEntity.getStatus());
            }
        }
    }

    /**
     * Must never be null; refreshUniqueId always produces a non-null string even when date is
     * null.
     */
    @PrimaryKey
    @Required
    private String uniqueId; // workout id + date

    private String title;

    private String description;

    private String imageUrl;

    private String programName;

    private int programId;

    private int workoutId;

    private String date;

    private int duration;

    private int realDuration;

    private boolean isOnlyDate;

    private RealmList<ExerciseEquipmentEntity> requiredEquipment;

    private AudioEntity audioEntity;

    private RealmList<ExerciseGroupEntity> exerciseGroups;

    private RealmList<TrainingCompletionFileEntity> endingAudio;

    private RealmList<TrainingCompletionFileEntity> endingVideo;

    private RealmList<TrainingCompletionFileEntity> endingPhotos;

    /**
     * Set only by callers or carried over in safeUpdate; the constructor starts it as false.
     */
    private boolean startedDownloading;

    private TeaserFileEntity teaser;

    private Date workoutDoneAt;

    /**
     * Holds the skipped exercise names as a JSON array string, since the list is stored as a
     * single text field.
     */
    private String exercisesSkipped;

    /**
     * Starts every list as an empty RealmList so a freshly built entity can be iterated, as
     * safeUpdate does, without null checks until a setter replaces a list.
     */
    public WorkoutDetailsEntity() {
        requiredEquipment = new RealmList<>();
        exerciseGroups = new RealmList<>();
        endingAudio = new RealmList<>();
        endingVideo = new RealmList<>();
        endingPhotos = new RealmList<>();
        startedDownloading = false;
        isOnlyDate = false;
    }

    /**
     * Parses the stored JSON back into an ArrayList of strings; returns null when nothing was ever
     * stored.
     */
    private List<String> getExercisesSkipped() {
        if (exercisesSkipped != null) {
            Type listType = new TypeToken<ArrayList<String>>() {}.getType();
            return new Gson().fromJson(exercisesSkipped, listType);
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the primary key on every change so uniqueId stays consistent with workoutId and
     * date.
     */
    public void setDate(String date) {
        this.date = date;
        refreshUniqueId();
    }

    /**
     * Also rebuilds the primary key, so the order of setWorkoutId and setDate does not matter for
     * the final uniqueId.
     */
    public void setWorkoutId(int workoutId) {
        this.workoutId = workoutId;
        refreshUniqueId();
    }

    /**
     * Concatenates the two parts with labels, for example workoutId 42 and date "X" give
     * "Id:42Date:X"; a null date is written as the text "null".
     */
    private void refreshUniqueId() {
        this.uniqueId = "Id:" + workoutId + "Date:" + date;
    }

    /**
     * Returns the opening audio entity, which safeUpdate checks for null before reading its file.
     */
    public AudioEntity getAudio() {
        return audioEntity;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public RealmList<TrainingCompletionFileEntity> getEndingAudio() {
        return endingAudio;
    }

    public RealmList<TrainingCompletionFileEntity> getEndingPhotos() {
        return endingPhotos;
    }

    public RealmList<TrainingCompletionFileEntity> getEndingVideo() {
        return endingVideo;
    }

    public RealmList<ExerciseGroupEntity> getExerciseGroups() {
        return exerciseGroups;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public int getRealDuration() {
        return realDuration;
    }

    public RealmList<ExerciseEquipmentEntity> getRequiredEquipment() {
        return requiredEquipment;
    }

    public TeaserFileEntity getTeaser() {
        return teaser;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Date getWorkoutDoneAt() {
        return workoutDoneAt;
    }

    public int getWorkoutId() {
        return workoutId;
    }

    public boolean isOnlyDate() {
        return isOnlyDate;
    }

    public boolean isStartedDownloading() {
        return startedDownloading;
    }

    public void setAudio(AudioEntity audio) {
        this.audioEntity = audio;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The three completion-file setters accept any list, including null; safeUpdate checks each
     * list for null before iterating it.
     */
    public void setEndingAudio(RealmList<TrainingCompletionFileEntity> endingAudio) {
        this.endingAudio = endingAudio;
    }

    public void setEndingPhotos(RealmList<TrainingCompletionFileEntity> endingPhotos) {
        this.endingPhotos = endingPhotos;
    }

    public void setEndingVideo(RealmList<TrainingCompletionFileEntity> endingVideo) {
        this.endingVideo = endingVideo;
    }

    /**
     * Replaces the whole list; safeUpdate iterates this list without a null check, so callers
     * should pass a non-null list.
     */
    public void setExerciseGroups(RealmList<ExerciseGroupEntity> exerciseGroups) {
        this.exerciseGroups = exerciseGroups;
    }

    /**
     * Serializes the list with Gson; a null argument leaves the stored value unchanged rather than
     * clearing it, which safeUpdate relies on when it fills a missing value from the stored copy.
     */
    public void setExercisesSkipped(List<String> exercisesSkipped) {
        if (exercisesSkipped != null) {
            this.exercisesSkipped = new Gson().toJson(exercisesSkipped);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Only changes the flag; it has no effect on uniqueId or any other field.
     */
    public void setOnlyDate(boolean onlyDate) {
        isOnlyDate = onlyDate;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setRealDuration(int realDuration) {
        this.realDuration = realDuration;
    }

    public void setRequiredEquipment(RealmList<ExerciseEquipmentEntity> requiredEquipment) {
        this.requiredEquipment = requiredEquipment;
    }

    public void setStartedDownloading(boolean startedDownloading) {
        this.startedDownloading = startedDownloading;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the key directly, bypassing refreshUniqueId, so the value can disagree with workoutId
     * and date until either of their setters is called.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * A null value here lets safeUpdate fill in the completion time from the stored copy.
     */
    public void setWorkoutDoneAt(Date workoutDoneAt) {
        this.workoutDoneAt = workoutDoneAt;
    }
}
