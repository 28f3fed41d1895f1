/*
 * Stores workouts in a Realm database, tracks each exercise's progress and reports the download
 * state of their media files. Workouts are found by date, with an optional workout id. Completions
 * and skips are kept as separate records keyed by workout id, date and exercise id, and the
 * counting methods make one such lookup per exercise. The file-state methods take the FileEntity
 * list built by collectFiles and reduce it to one-value RxJava streams by comparing status
 * strings. Each write begins and commits its own transaction on the shared realm, so none of them
 * can be called while another transaction is open on it.
 */
package app.workouts.store;

import android.content.Context;
import android.util.Base64;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import io.reactivex.Observable;

import pl.lanvovio.dietandtraining.data.database.FilesService;
import pl.lanvovio.dietandtraining.data.database.realm.AudioEntity;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseCompletionEntity;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseEquipmentEntity;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseSkippedEntity;
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity;
import pl.lanvovio.dietandtraining.data.database.realm.TrainingCompletionFileEntity;
import pl.lanvovio.dietandtraining.data.database.realm.VideoEntity;
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity;

public class WorkoutStore {

    /**
     * Shared by every query and write here. Realm instances are tied to the thread that opened
     * them, so this class has to be used on that thread.
     */
    private final Realm realm;
    /**
     * Used only to find the app's files directory in clearAllData and to start FilesService in
     * deleteFiles.
     */
    private final Context context;


    public WorkoutStore(Context context, Realm realm) {
        this.context = context;
        this.realm = realm;
    }

    /**
     * Loads every workout and emits one list holding one date per workout, so a date that has
     * several workouts shows up several times.
     */
    public Observable<List<String>> listDates() {
        return Observable.fromIterable(realm.where(WorkoutDetailsEntity.class).findAll())
                .map(WorkoutDetailsEntity::getDate)
                .toList()
                .toObservable();
    }

    /**
     * A null id matches the first workout stored for the date. If no workout matches, collectFiles
     * returns an empty list.
     */
    public List<FileEntity> getFiles(Integer id, String date) {
        return collectFiles(queryWorkout(id, date).findFirst());
    }

    /**
     * Looks only at exercise video and audio files. The workout audio, ending media and teaser
     * that collectFiles also gathers are left out. For example, with status "failed", the list
     * holds every exercise file whose status equals "failed". The result is empty when no workout
     * matches.
     */
    public List<FileEntity> findFilesWithStatus(Integer workoutId, String date, String status) {
        List<FileEntity> fileEntityList = new ArrayList<>();
        WorkoutDetailsEntity workoutDetailsEntity = queryWorkout(workoutId, date).findFirst();
        if (workoutDetailsEntity == null) return fileEntityList;
        for (ExerciseGroupEntity exerciseGroupEntity : workoutDetailsEntity.getExerciseGroups()) {
            for (ExerciseDetailsEntity exerciseDetailsEntity : exerciseGroupEntity.getExercises()) {
                for (VideoEntity videoEntity : exerciseDetailsEntity.getVideos()) {
                    for (FileEntity fileEntity : videoEntity.getFileEntities()) {
                        if (fileEntity.getStatus().equals(status)) {
                            fileEntityList.add(fileEntity);
                        }
                    }
                }
                for (AudioEntity audioEntity : exerciseDetailsEntity.getAudios()) {
                    if (audioEntity.getFileEntities().getStatus().equals(status)) {
                        fileEntityList.add(audioEntity.getFileEntities());
                    }
                }
            }
        }
        return fileEntityList;
    }

    /**
     * Adds getDurationWithPreview for each exercise that has a completion record under the
     * workout's own id and date. Skipped exercises add nothing.
     */
    public int sumCompletedDuration(WorkoutDetailsEntity workout) {
        int total = 0;
        int workoutId = workout.getWorkoutId();
        String date = workout.getDate();

        for (ExerciseGroupEntity groupEntity : workout.getExerciseGroups()) {
            for (ExerciseDetailsEntity exerciseEntity : groupEntity.getExercises()) {
                if (isExerciseCompleted(workoutId, date, exerciseEntity.getId())) {
                    total += exerciseEntity.getDurationWithPreview();
                }
            }
        }

        return total;
    }

    /**
     * Runs the query once, when this is called rather than at subscription, and emits a single
     * value. It emits false when no workout matches or when startedDownloading is unset.
     */
    public Observable<Boolean> observeStarted(Integer workoutId, String date) {
        return Observable.just(
                Optional.ofNullable(queryWorkout(workoutId, date).findFirst())
                        .filter(WorkoutDetailsEntity::isStartedDownloading)
                        .isPresent()
        );
    }

    /**
     * Deletes every row of the seven listed entity classes in one transaction. The skip and
     * completion records are not in that list. The return value comes only from deleting the files
     * directory, not from the database step.
     */
    public boolean clearAllData() {
        realm.beginTransaction();
        realm.delete(AudioEntity.class);
        realm.delete(ExerciseDetailsEntity.class);
        realm.delete(ExerciseEquipmentEntity.class);
        realm.delete(ExerciseGroupEntity.class);
        realm.delete(FileEntity.class);
        realm.delete(VideoEntity.class);
        realm.delete(WorkoutDetailsEntity.class);
        realm.commitTransaction();
        return deleteRecursively(new File(context.getFilesDir().getAbsolutePath() + "/files"));
    }

    /**
     * Returns false when no workout matches, so a missing workout and one with no progress look
     * the same to the caller.
     */
    public boolean hasProgress(Integer workoutId, String date) {
        return Optional.ofNullable(getWorkout(workoutId, date))
                .map(this::hasAnyProgress)
                .orElse(false);
    }

    public boolean isFinished(WorkoutDetailsEntity workoutDetailsEntity) {
        boolean result = false;
        if (!workoutDetailsEntity.getExerciseGroups().isEmpty()) {
            int countAllExercises = workoutDetailsEntity.getExerciseGroups()
                    .stream()
                    .mapToInt(g -> g.getExercises().size())
                    .sum();
            int workoutId = workoutDetailsEntity.getWorkoutId();
            String date = workoutDetailsEntity.getDate();
            int doneExercises = (int) workoutDetailsEntity.getExerciseGroups()
                    .stream()
                    .flatMap(g -> g.getExercises().stream())
                    .filter(e -> isExerciseCompleted(workoutId, date, e.getId())
                            || isExerciseSkipped(workoutId, date, e.getId()))
                    .count();
            // Each exercise counts once, whether completed, skipped or both. With 5 exercises,
            // 3 completed and 2 skipped, 5 <= 5 is finished. A
            // workout with no groups is never finished.
            result = countAllExercises <= doneExercises;
        }
        return result;
    }

    /**
     * RxJava's all() emits true for an empty source, so this emits true when no workouts are
     * stored at all.
     */
    public Observable<Boolean> observeWorkoutsDone() {
        return Observable.fromIterable(realm.where(WorkoutDetailsEntity.class).findAll())
                .all(WorkoutStore::hasDoneAt)
                .toObservable();
    }

    /**
     * A null id clears progress for every workout on the date. The null exercise id removes the
     * filter, so every exercise's completion and skip records are deleted in the same transaction.
     */
    public void removeProgress(Integer id, String date) {
        if (id == null && date == null) return;
        realm.beginTransaction();
        queryExerciseCompletions(id, date, null).findAll().deleteAllFromRealm();
        queryExerciseSkipped(id, date, null).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public WorkoutDetailsEntity getWorkout(Integer id, String date) {
        return queryWorkout(id, date).findFirst();
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. The children's
     * results are ignored, and only the top-level delete decides the return value, which is false
     * if the path does not exist.
     */
    private boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }
        return file.delete();
    }

    /**
     * The date filter is always applied, and the id filter only when an id is given.
     */
    private RealmQuery<WorkoutDetailsEntity> queryWorkout(Integer id, String date) {
        RealmQuery<WorkoutDetailsEntity> query = realm.where(WorkoutDetailsEntity.class).equalTo("date", date);
        if (id != null) {
            query = query.equalTo("workoutId", id);
        }
        return query;
    }

    /**
     * Static and database-free, so it can be run on a workout object directly. A null workout
     * gives an empty list. Files are added in order: workout audio, ending audio, ending photos,
     * ending video, each exercise's videos then audios, and finally the teaser.
     */
    public static List<FileEntity> collectFiles(WorkoutDetailsEntity workout) {
        List<FileEntity> files = new ArrayList<>();

        if (workout != null) {
            if (workout.getAudio() != null && workout.getAudio().getFileEntities() != null) {
                files.add(workout.getAudio().getFileEntities());
            }

            if (workout.getEndingAudio() != null) {
                for (TrainingCompletionFileEntity e : workout.getEndingAudio()) {
                    files.add(e.getFileEntity());
                }
            }
            if (workout.getEndingPhotos() != null) {
                for (TrainingCompletionFileEntity e : workout.getEndingPhotos()) {
                    files.add(e.getFileEntity());
                }
            }
            if (workout.getEndingVideo() != null) {
                for (TrainingCompletionFileEntity e : workout.getEndingVideo()) {
                    files.add(e.getFileEntity());
                }
            }

            for (ExerciseGroupEntity group : workout.getExerciseGroups()) {
                for (ExerciseDetailsEntity exercise : group.getExercises()) {
                    for (VideoEntity video : exercise.getVideos()) {
                        files.addAll(video.getFileEntities());
                    }
                    for (AudioEntity audio : exercise.getAudios()) {
                        files.add(audio.getFileEntities());
                    }
                }
            }

            if (workout.getTeaser() != null && workout.getTeaser().getFileEntity() != null) {
                files.add(workout.getTeaser().getFileEntity());
            }
        }

        return files;
    }

    /**
     * The transaction is committed even when no workout matches, and in that case nothing changes.
     */
    public void setStartedDownloading(Integer workoutId, String date, boolean startedDownloading) {
        realm.beginTransaction();
        WorkoutDetailsEntity workout = queryWorkout(workoutId, date).findFirst();
        if (workout != null) {
            workout.setStartedDownloading(startedDownloading);
        }
        realm.commitTransaction();
    }

    /**
     * Each null argument after the date drops its filter. This lets one builder serve the
     * single-exercise lookups and the bulk delete in removeProgress.
     */
    private RealmQuery<ExerciseCompletionEntity> queryExerciseCompletions(Integer id, String date, String exerciseUid) {
        RealmQuery<ExerciseCompletionEntity> query = realm
                .where(ExerciseCompletionEntity.class)
                .equalTo("date", date);
        if (id != null) {
            query = query.equalTo("workoutId", id);
        }
        if (exerciseUid != null) {
            query = query.equalTo("exerciseId", exerciseUid);
        }
        return query;
    }

    /**
     * Deletes only the first matching record. markExerciseSkipped refuses to add a second record
     * for the same key, so one record is normally all there is.
     */
    public void removeSkipped(int id, String date, String exerciseUid) {
        realm.beginTransaction();
        ExerciseSkippedEntity recordToDelete = queryExerciseSkipped(id, date, exerciseUid).findFirst();
        if (recordToDelete != null) {
            recordToDelete.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    private RealmQuery<ExerciseSkippedEntity> queryExerciseSkipped(Integer id, String date, String exerciseUid) {
        RealmQuery<ExerciseSkippedEntity> query = realm
                .where(ExerciseSkippedEntity.class)
                .equalTo("date", date);
        if (id != null) {
            query = query.equalTo("workoutId", id);
        }
        if (exerciseUid != null) {
            query = query.equalTo("exerciseId", exerciseUid);
        }
        return query;
    }

    /**
     * Makes one completion query per exercise. For example, a workout with 2 groups of 3
     * exercises, 4 of them completed, returns 4.
     */
    public int countCompleted(WorkoutDetailsEntity workout) {
        int id = workout.getWorkoutId();
        String date = workout.getDate();
        int completedCount = 0;
        for (ExerciseGroupEntity groupEntity : workout.getExerciseGroups()) {
            for (ExerciseDetailsEntity exerciseEntity : groupEntity.getExercises()) {
                if (isExerciseCompleted(id, date, exerciseEntity.getId())) {
                    completedCount++;
                }
            }
        }
        return completedCount;
    }

    /**
     * Counts skip records only. An exercise that is both completed and skipped counts here and in
     * countCompleted.
     */
    public int countSkipped(WorkoutDetailsEntity workout) {
        int id = workout.getWorkoutId();
        int completedCount = 0;
        for (ExerciseGroupEntity groupEntity : workout.getExerciseGroups()) {
            for (ExerciseDetailsEntity exerciseEntity : groupEntity.getExercises()) {
                String uid = exerciseEntity.getId();
                if (isExerciseSkipped(id, workout.getDate(), uid)) {
                    completedCount++;
                }
            }
        }
        return completedCount;
    }

    /**
     * The entity must already be managed by this realm, because its setters run inside the
     * transaction opened here.
     */
    public void saveWorkoutDone(WorkoutDetailsEntity workoutDetailsEntity, Date time, List<String> skippedExercises) {
        realm.beginTransaction();
        workoutDetailsEntity.setWorkoutDoneAt(time);
        workoutDetailsEntity.setExercisesSkipped(skippedExercises);
        realm.commitTransaction();
    }

    /**
     * Returns false both when no workout matches and when the stored workout is only a date
     * placeholder, as marked by isOnlyDate.
     */
    public boolean hasDetails(Integer workoutId, String date) {
        return Optional.ofNullable(queryWorkout(workoutId, date).findFirst())
                .map(w -> !w.isOnlyDate())
                .orElse(false);
    }

    /**
     * Uses the same per-exercise completion check and getDurationWithPreview sum as
     * sumCompletedDuration, so the two give the same total for the same workout.
     */
    public int sumPreviewDuration(WorkoutDetailsEntity workout) {
        int id = workout.getWorkoutId();
        String date = workout.getDate();
        int totalDuration = 0;
        for (ExerciseGroupEntity groupEntity : workout.getExerciseGroups()) {
            for (ExerciseDetailsEntity exerciseEntity : groupEntity.getExercises()) {
                if (isExerciseCompleted(id, date, exerciseEntity.getId())) {
                    totalDuration += exerciseEntity.getDurationWithPreview();
                }
            }
        }
        return totalDuration;
    }

    /**
     * Adds getEnergyExpenditure for completed exercises only. For example, completed exercises
     * worth 40 and 60 give 100 no matter how many others were skipped.
     */
    public int sumCompletedEnergy(WorkoutDetailsEntity workout) {
        int id = workout.getWorkoutId();
        String date = workout.getDate();
        int totalEnergy = 0;
        for (ExerciseGroupEntity groupEntity : workout.getExerciseGroups()) {
            for (ExerciseDetailsEntity exerciseEntity : groupEntity.getExercises()) {
                if (isExerciseCompleted(id, date, exerciseEntity.getId())) {
                    totalEnergy += exerciseEntity.getEnergyExpenditure();
                }
            }
        }
        return totalEnergy;
    }

    public int getCompletionPercent(Integer id, String date) {
        List<FileEntity> allFiles = getFiles(id, date);
        // Truncates toward zero. With 3 completed of 12 files, (3f / 12) * 100 = 25. With no
        // files, 0f / 0 is NaN and the int cast gives 0. Numerator and denominator both cover
        // everything collectFiles returns.
        return (int) ((float) allFiles.stream().filter(f -> f.getStatus().equals("completed")).count() / allFiles.size() * 100);
    }

    /**
     * Emits true only when every file's status is "completed". An empty list emits true.
     */
    public Observable<Boolean> observeAllCompleted(List<FileEntity> files) {
        return Observable.fromIterable(files)
                .all(WorkoutStore::isCompletedFile)
                .toObservable();
    }

    public Observable<Boolean> observeAllInitialized(List<FileEntity> files) {
        return Observable.fromIterable(files)
                .all(WorkoutStore::isInitializedFile)
                .toObservable();
    }

    /**
     * Emits exactly one value: true as soon as the first file with status "downloading" is found,
     * after which take(1) stops the scan, or false when none is found or the list is empty.
     */
    public Observable<Boolean> observeDownloadStarted(List<FileEntity> files) {
        return Observable.fromIterable(files)
                .filter(WorkoutStore::isDownloadingFile)
                .take(1)
                .map(WorkoutStore::mapFileTrue)
                .defaultIfEmpty(false);
    }

    /**
     * Works like observeDownloadStarted but for status "failed". A single failed file is enough to
     * emit true.
     */
    public Observable<Boolean> observeFailed(List<FileEntity> files) {
        return Observable.fromIterable(files)
                .filter(WorkoutStore::isFailedFile)
                .take(1)
                .map(WorkoutStore::mapFailedTrue)
                .defaultIfEmpty(false);
    }

    /**
     * Emits true if any file is "initialized". observeAllInitialized instead needs all of them to
     * be.
     */
    public Observable<Boolean> observeInitialized(List<FileEntity> files) {
        return Observable.fromIterable(files)
                .filter(WorkoutStore::isInitialFile)
                .take(1)
                .map(WorkoutStore::mapInitializedTrue)
                .defaultIfEmpty(false);
    }

    /**
     * fromCallable defers the query until subscription, so it runs on the thread that subscribes.
     */
    public Observable<Boolean> observeHasProgress(Integer id, String date) {
        return Observable.fromCallable(() -> hasProgressValue(id, date));
    }

    /**
     * Deferred the same way. The emitted value is the result of clearProgress, which comes from
     * the directory delete.
     */
    public Observable<Boolean> clearTrainings() {
        return Observable.fromCallable(this::clearProgress);
    }

    /**
     * Encodes the UTF-8 bytes with Android's DEFAULT flags, which wrap lines and end the output
     * with a newline. For example, "ab" becomes "YWI=" followed by a newline.
     */
    public static String encodeBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /**
     * The existence check runs before the transaction starts, which makes repeated calls for the
     * same id, date and exercise add only one record.
     */
    public void markExerciseCompleted(int id, String date, String exerciseUid) {
        if (isExerciseCompleted(id, date, exerciseUid)) return;

        realm.beginTransaction();
        ExerciseCompletionEntity exerciseCompletionEntity = new ExerciseCompletionEntity();
        exerciseCompletionEntity.init(id, exerciseUid, date);
        realm.copyToRealm(exerciseCompletionEntity);
        realm.commitTransaction();
    }

    public void markExerciseSkipped(int id, String date, String exerciseUid) {
        if (isExerciseSkipped(id, date, exerciseUid)) return;

        realm.beginTransaction();
        ExerciseSkippedEntity exerciseSkippedEntity = new ExerciseSkippedEntity();
        exerciseSkippedEntity.init(id, exerciseUid, date);
        realm.copyToRealm(exerciseSkippedEntity);
        realm.commitTransaction();
    }

    /**
     * Runs two separate transactions: the skip and completion records are committed first, and
     * then clearAllData opens its own. If the second step fails, the progress records are already
     * gone.
     */
    public boolean clearProgress() {
        realm.beginTransaction();
        realm.delete(ExerciseSkippedEntity.class);
        realm.delete(ExerciseCompletionEntity.class);
        realm.commitTransaction();
        return clearAllData();
    }

    /**
     * Passes the work to FilesService for this workout and date. Nothing is deleted on the calling
     * thread.
     */
    public void deleteFiles(int workoutId, String date) {
        FilesService.start(context, workoutId, date, true);
    }

    /**
     * Exists only so fromCallable has a method to call that throws Exception.
     */
    private Boolean hasProgressValue(Integer id, String date) throws Exception {
        return hasProgress(id, date);
    }

    /**
     * The status predicates compare exact, case-sensitive strings, so a status of "Completed"
     * would not match.
     */
    private static boolean isCompletedFile(FileEntity file) throws Exception {
        return file.getStatus().equals("completed");
    }

    private static boolean isInitializedFile(FileEntity file) throws Exception {
        return file.getStatus().equals("initialized");
    }

    private static boolean isDownloadingFile(FileEntity file) throws Exception {
        return file.getStatus().equals("downloading");
    }

    /**
     * Each match is mapped to true. Only whether a match exists matters, not which file it was.
     */
    private static Boolean mapFileTrue(FileEntity file) throws Exception {
        return true;
    }

    private static boolean isFailedFile(FileEntity file) throws Exception {
        return file.getStatus().equals("failed");
    }

    private static Boolean mapFailedTrue(FileEntity file) throws Exception {
        return true;
    }

    private static boolean isInitialFile(FileEntity file) throws Exception {
        return file.getStatus().equals("initialized");
    }

    private static Boolean mapInitializedTrue(FileEntity file) throws Exception {
        return true;
    }

    /**
     * A workout counts as done once saveWorkoutDone has set its done time, whatever its exercises'
     * progress is.
     */
    private static boolean hasDoneAt(WorkoutDetailsEntity workout) throws Exception {
        return workout.getWorkoutDoneAt() != null;
    }

    /**
     * Date-only placeholders for the date are deleted in the same transaction that stores the full
     * workout, so readers never see both at once. copyToRealmOrUpdate replaces the row with the
     * same primary key instead of adding a duplicate. The managed copy it returns is what callers
     * should keep using.
     */
    public WorkoutDetailsEntity saveWorkout(WorkoutDetailsEntity workout) {
        realm.beginTransaction();
        WorkoutDetailsEntity savedWorkout = WorkoutDetailsEntity.Updater.safeUpdate(workout);
        if (workout.getDate() != null) {
            // Drop date-only placeholder entries for this date before storing the full workout
            queryWorkout(null, workout.getDate()).equalTo("isOnlyDate", Boolean.TRUE).findAll().deleteAllFromRealm();
        }
        WorkoutDetailsEntity result = realm.copyToRealmOrUpdate(savedWorkout);
        realm.commitTransaction();
        return result;
    }

    public boolean isExerciseSkipped(int id, String date, String exerciseUid) {
        return queryExerciseSkipped(id, date, exerciseUid).findFirst() != null;
    }

    /**
     * A record matches only when workout id, date and exercise id are all equal. A completion
     * stored under another date does not count.
     */
    public boolean isExerciseCompleted(int id, String date, String exerciseUid) {
        return queryExerciseCompletions(id, date, exerciseUid).findFirst() != null;
    }

    /**
     * Stops at the first exercise with a completion or skip record, so it makes at most one lookup
     * pair per exercise.
     */
    public boolean hasAnyProgress(WorkoutDetailsEntity workout) {
        int id = workout.getWorkoutId();
        for (ExerciseGroupEntity groupEntity : workout.getExerciseGroups()) {
            for (ExerciseDetailsEntity exerciseEntity : groupEntity.getExercises()) {
                String uid = exerciseEntity.getId();
                String date = workout.getDate();
                if (isExerciseCompleted(id, date, uid) || isExerciseSkipped(id, date, uid)) {
                    return true;
                }
            }
        }
        return false;
    }
}
