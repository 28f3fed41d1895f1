/*
 * Runs as a foreground service that downloads workout-day files one day at a time. Each start
 * intent carries a workout id, a date and a force flag, and becomes a DownloadTask in taskQueue.
 * Only one task runs; the next is taken when the current one finishes or has nothing to fetch.
 * Task callbacks publish status through StatusPublisher, refresh a progress notification on the
 * main looper and, on success, post a per-date completion notification. The static helpers build
 * the intents and can scan Realm for stalled workouts to queue them again.
 */
package pl.lanvovio.dietandtraining.data.database;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.generated.ColorRes;
import app.generated.DrawableRes;
import app.generated.ResourceIds;

import download.StatusPublisher;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.LinkedList;

import javax.inject.Inject;

import logging.Logger;

import pl.lanvovio.dietandtraining.BaseApplication;
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity;
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity;
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity;

import app.workouts.store.WorkoutStore;

public class FilesService extends Service {

    @Inject WorkoutStore workoutRepository;
    @Inject StatusPublisher progressReporter;

    /**
     * The task being run, or null once the queue has drained; only one task downloads at a time.
     */
    private DownloadTask currentTask;
    private LinkedList<DownloadTask> taskQueue = new LinkedList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NotificationManager notificationManager;

    private NotificationCompat.Builder buildNotification(String title, String content) {
        // The channel id must match the one created in onCreate, or the notification does not show
        // on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fitplanner-downloading")
                .setSmallIcon(DrawableRes.notificationIcon)
                .setContentTitle(title)
                .setColor(getResources().getColor(ColorRes.notificationColor))
                .setContentText(content);
        builder.setOngoing(true);
        builder.setContentIntent(createContentIntent());
        return builder;
    }

    private NotificationCompat.Builder buildProgressNotification(int progress, String title, String content, boolean indeterminate) {
        NotificationCompat.Builder builder = buildNotification(title, content);
        builder.setSound(null);
        builder.setOngoing(true);
        // Progress is out of 100, matching the percentages DownloadTask reports; indeterminate
        // shows a moving bar instead.
        builder.setProgress(100, progress, indeterminate);
        return builder;
    }

    static public void start(Context context, int workoutId, String workoutDate, boolean resumeStalledDownloads) {
        Intent intent = new Intent(context, FilesService.class);
        intent.putExtra("extra-id", workoutId);
        intent.putExtra("extra-date", workoutDate);
        // The flag is inverted: a call that resumes stalled downloads does not force, while a
        // plain call forces files stuck in "downloading" to be fetched again.
        intent.putExtra("extra-force", !resumeStalledDownloads);
        // From Android O, startForegroundService is needed to start the service from the
        // background, and the service must then call startForeground, which onStartCommand does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(intent);
        else
            context.startService(intent);

        // The scan runs after the given day is queued; its own start calls pass false, so they do
        // not trigger a further scan.
        if (resumeStalledDownloads)
            restartStalledDownloads(context);
    }

    static public void resumeStalledDownloads(Context context) {
        restartStalledDownloads(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.componentOf(getApplicationContext()).inject(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "fitplanner-downloading";
            CharSequence channelName = getString(ResourceIds.downloadChannelName);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            // A missing id falls back to -1 and a missing date to null; both are passed on as they
            // are.
            int workoutId = intent.getIntExtra("extra-id", -1);
            String workoutDate = intent.getStringExtra("extra-date");

            // Called on every start command, so the service is in the foreground before any task
            // work, as startForegroundService requires.
            startForegroundNotification(getApplicationContext().getString(ResourceIds.downloadChannelName), getString(ResourceIds.downloadPreparing));

            boolean force = intent.getBooleanExtra("extra-force", false);
            final DownloadTask task = new DownloadTask(workoutRepository, workoutId, workoutDate, getFilesDir().getAbsolutePath(), force);
            taskQueue.add(task);

            // Starts the oldest queued task only when nothing is running; otherwise the new task
            // waits for the current one's onFinished.
            if (currentTask == null || !currentTask.isStarted()) {
                Logger.debug("Started downloading day: id: " + workoutId + " date: " + workoutDate);
                startTask(taskQueue.poll());
            }
        }
        // If the system kills the service, it is not recreated, and the queued tasks, held only in
        // memory, are lost.
        return START_NOT_STICKY;
    }

    private void startForegroundNotification(String title, String content) {
        startForeground(1334, buildProgressNotification(0, title, content, true).build());
    }

    /**
     * Sets the current task, possibly to null, and wires its callbacks; it recurses through the
     * queue until a task actually starts or the queue is empty.
     */
    private void startTask(DownloadTask task) {
        currentTask = task;
        if (task != null) {
            currentTask.setListener(new DownloadTask.DownloadListener() {
                @Override
                public void onProgress(int progress, Integer workoutId, String workoutDate) {
                    progressReporter.publish(StatusPublisher.Status2.inProgress(workoutId, workoutDate, progress));
                    mainHandler.post(() -> notifyProgress(progress, workoutId, workoutDate));
                }

                @Override
                public void onFinished(boolean success, Integer workoutId, String workoutDate, int progress) {
                    // Drops pending progress posts, so a stale update cannot show notification
                    // 1334 again after it is cancelled below.
                    mainHandler.removeCallbacksAndMessages(null);

                    progressReporter.publish(success ?
                            StatusPublisher.Status2.success(workoutId, workoutDate) :
                            StatusPublisher.Status2.failure(workoutId, workoutDate, progress));

                    // The foreground notification is removed only when no queued task follows.
                    DownloadTask next = taskQueue.poll();
                    if (next == null)
                        stopDownloadForeground();
                    startTask(next);

                    if (success)
                        postCompletionNotification(workoutId, workoutDate);
                }

                private void notifyProgress(int progress, Integer workoutId, String workoutDate) {
                    updateProgressNotification(progress,
                            getWorkoutTitle(workoutId, workoutDate),
                            getString(ResourceIds.downloadInProgress), false);
                }
            });

            // a task with nothing to download is skipped in favour of the next queued one
            if (!currentTask.startDownload()) {
                DownloadTask next = taskQueue.poll();
                if (next == null)
                    stopDownloadForeground();
                startTask(next);
            }
        }
    }

    private void stopDownloadForeground() {
        notificationManager.cancel(1334);
        stopForeground(true);
    }

    private void updateProgressNotification(int progress, String title, String content, boolean indeterminate) {
        NotificationCompat.Builder builder = buildProgressNotification(progress, title, content, indeterminate);
        builder.setSound(null);
        builder.setOngoing(true);
        notificationManager.notify(1334, builder.build());
    }

    private void showDownloadedNotification(Integer workoutId, String workoutDate, PendingIntent contentIntent) {
        showNotification(getWorkoutTitle(workoutId, workoutDate), getString(ResourceIds.downloadCompleted), workoutDate, contentIntent);
    }

    private String getWorkoutTitle(Integer id, String date) {
        WorkoutDetailsEntity workout = workoutRepository.getWorkout(id, date);
        // Returns null when no workout is stored for the id and date, and the notification then
        // has no title.
        return workout == null ? null : workout.getTitle();
    }

    private void showNotification(String title, String content, String notificationTag, PendingIntent contentIntent) {
        NotificationCompat.Builder builder = buildNotification(title, content);
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        // The date serves as the tag, so each day keeps its own completion notification under the
        // same id; the progress notification is removed.
        notificationManager.notify(notificationTag, 1335, builder.build());
        notificationManager.cancel(1334);
    }

    private PendingIntent createContentIntent() {
        Intent intent = BaseNavigationActivity.NavigationIntentFactory.newIntentWithDefaults(this);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(intent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void postCompletionNotification(Integer workoutId, String workoutDate) {
        Intent notificationIntent = BaseNavigationActivity.NavigationIntentFactory.newIntentForDate(this, workoutDate);
        // The request code is the current time masked to its low 28 bits, always a non-negative
        // int, so completion intents made at different times are unlikely to share one and
        // overwrite each other under FLAG_UPDATE_CURRENT.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                (int) (System.currentTimeMillis() & 0xfffffffL),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        new Handler(Looper.getMainLooper()).post(() ->
                showDownloadedNotification(workoutId, workoutDate, contentIntent));
    }

    private static void restartStalledDownloads(Context context){
        Realm realm = Realm.getDefaultInstance();
        RealmResults<WorkoutDetailsEntity> workouts = realm.where(WorkoutDetailsEntity.class).findAll();
        for(WorkoutDetailsEntity workout : workouts) {
            for (FileEntity file : WorkoutStore.collectFiles(workout)) {
                // A workout is queued when it has started downloading and any of its files is
                // "downloading" or "failed"; the break keeps it to one start per workout. Passing
                // false makes the new task force re-fetching of files stuck in "downloading".
                if (workout.isStartedDownloading() && (file.getStatus().equals("downloading") || file.getStatus().equals("failed"))) {
                    FilesService.start(context, workout.getWorkoutId(), workout.getDate(), false);
                    break;
                }
            }
        }
        realm.close();
    }
}
