/*
 * Downloads the files of one workout day into a per-workout folder and keeps each file's status in
 * Realm in step. The constructor reads the day's FileEntity rows from WorkoutStore, queues the
 * ones that need fetching and marks them "downloading"; startDownload then runs the queue. As each
 * file ends, onFileFinished writes "completed" or "failed" and the local path, then reports a
 * percentage. When the queue ends, onDayFinished clears the started flag and reports the result.
 * The listener must be set before startDownload for the callbacks to reach it.
 */
package pl.lanvovio.dietandtraining.data.database;

import download.DownloadQueue;
import download.FileDownloadTask;

import io.realm.Realm;

import java.util.List;

import logging.Logger;

import pl.lanvovio.dietandtraining.data.database.realm.FileEntity;

import app.workouts.store.WorkoutStore;

public class DownloadTask{

    /**
     * Progress values are whole percentages from 0 to 100, as computed by computeProgress.
     */
    public interface DownloadListener{
        void onProgress(int progress, Integer workoutId, String workoutDate);
        void onFinished(boolean success, Integer workoutId, String workoutDate, int progress);
    }

    private final WorkoutStore repository;
    private final int workoutId;
    private final String date;
    /**
     * When true, files left in "downloading" are queued again as well, not only "initialized" and
     * "failed" ones.
     */
    private final boolean force;
    private final DownloadQueue fileDownloader;
    private boolean started = false;
    private DownloadListener listener;

    public DownloadTask(WorkoutStore repository, int id, String date, String filesDirectory, boolean force){
        this.repository = repository;
        this.workoutId = id;
        this.date = date;
        this.force = force;
        // Files go under filesDirectory plus "/files/<id>", so id 42 gives
        // "<filesDirectory>/files/42".
        String subpath = String.format("/files/%s", id);
        fileDownloader = new DownloadQueue(filesDirectory + subpath);
        enqueueFiles();
    }

    private int computeProgress(DownloadQueue fileDownloader){
        int completedFiles = fileDownloader.countCompleted();
        int filesCount = fileDownloader.size();
        // Divides completed files by queued files and rounds to a percent: 3 of 4 gives 75, and 1
        // of 3 gives 33.33, then 33. With an empty queue the division yields NaN, which Math.round
        // turns into 0.
        float progress = (float)completedFiles/(float)filesCount * 100;
        Logger.info("completedFiles: " + completedFiles + " filesCount: " + filesCount + " progress: " + Math.round(progress));
        return Math.round(progress);
    }

    private void enqueueFiles(){
        List<FileEntity> files = repository.getFiles(workoutId, date);
        Logger.info("id: " + workoutId + " date: " + date + " - all files: " + files.size());
        for(FileEntity file : files){
            String url = file.getUrl();
            String localPath = WorkoutStore.encodeBase64(file.getId());
            if(url != null && localPath != null){
                String status = file.getStatus();
                // Files already "completed", or "downloading" without force, are left out, so a
                // second task for the same day does not fetch them again.
                if (status.equals("initialized") || status.equals("failed") || (status.equals("downloading") && force)) {
                    fileDownloader.enqueue(file.getUrl(), WorkoutStore.encodeBase64(file.getId()));
                    updateFileStatus(file.getUrl(), "downloading");
                }
            }
        }

        fileDownloader.setFileCompleteListener(this::onFileFinished);
        fileDownloader.setEndListener(this::onDayFinished);
    }

    private void onFileFinished(boolean success, FileDownloadTask downloadTask){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Matched by URL: every stored file with it is updated, as a workout saved again keeps the
        // file rows of its earlier saves.
        List<FileEntity> fileEntities = realm.where(FileEntity.class).equalTo("url", downloadTask.getUrl()).findAll();
        for (FileEntity fileEntity : fileEntities) {
            fileEntity.setStatus(success ? "completed" : "failed");
            if (success)
                fileEntity.setLocalPath(downloadTask.getFilePath());
        }
        // Progress is reported only for a successful file that matched at least one row; a failed
        // file changes the status but does not call the listener. The listener runs before
        // commitTransaction, so it runs inside the open write transaction.
        if (success && !fileEntities.isEmpty()) {
            Logger.info("File has been downloaded: id: " + workoutId + " date: " + date);
            int progress = computeProgress(fileDownloader);
            Logger.info("Day progress (id: " + workoutId + " date: " + date + "): " + progress);
            if (listener != null)
                listener.onProgress(progress, workoutId, date);
        }
        realm.commitTransaction();
        realm.close();
    }

    private void onDayFinished(boolean result){
        // Cleared first so that FilesService sees this task as idle while its onFinished picks the
        // next one.
        started = false;
        int progress = computeProgress(fileDownloader);
        if(result)
            Logger.info("Day has been downloaded: id: " + workoutId + " date: " + date);
        else
            Logger.info("Day has not been downloaded: id: " + workoutId + " date: " + date);
        if(listener != null)
            listener.onFinished(result, workoutId, date, progress);
    }

    private void updateFileStatus(String url, String status){
        // Each call opens, commits and closes its own Realm; every file with the URL gets the
        // status, and when none matches, nothing changes.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (FileEntity fileEntity : realm.where(FileEntity.class).equalTo("url", url).findAll())
            fileEntity.setStatus(status);
        realm.commitTransaction();
        realm.close();
    }

    public boolean startDownload() {
        // Starts only when some queued file is still unfinished. Otherwise it returns false without
        // starting, and FilesService moves on to the next queued task.
        if(fileDownloader.hasUnfinished()) {
            Logger.info("Start downloading: id: " + workoutId + " date: " + date);
            started = true;
            fileDownloader.start();
            return true;
        }
        return false;
    }

    public boolean isStarted(){
        return started;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
