/*
 * Checks and obtains the user's Google Fit access for a fixed set of heart-point, step, activity,
 * calorie and workout data types. canShow only reports whether that access is already granted.
 * show starts a silent sign-in and subscribes step recording when an account is cached. dismiss
 * either opens the permission request or finishes the activity once access exists.
 */
package app.fitness

import android.app.Activity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.data.DataType

import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions

import app.progress.RatingPrompt

class GoogleFitPermissionHelper : RatingPrompt {
    /**
     * The three types that saveSession in GoogleFitRepository writes are registered with a
     * different access value from the three step and heart-point types the repository reads.
     */
    private val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.AGGREGATE_HEART_POINTS, 0)
        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 0)
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 1)
        .addDataType(DataType.TYPE_CALORIES_EXPENDED, 1)
        .addDataType(DataType.TYPE_WORKOUT_EXERCISE, 1)
        .build()

    override fun canShow(activity: Activity): Boolean {
        val account = GoogleSignIn.getAccountForExtension(activity, fitnessOptions)
        return GoogleSignIn.hasPermissions(account, fitnessOptions)
    }

    override fun show(activity: Activity) {
        val signInOptions = GoogleSignInOptions.Builder()
            .addExtension(fitnessOptions)
            .build()
        // The silent sign-in task isn't awaited, so the subscription below uses whichever account
        // was already cached; with none, nothing is subscribed.
        GoogleSignIn.getClient(activity, signInOptions).silentSignIn()

        GoogleSignIn.getLastSignedInAccount(activity)?.let { account ->
            Fitness.getRecordingClient(activity, account)
                .subscribe(DataType.TYPE_STEP_COUNT_DELTA)
        }
    }

    override fun dismiss(activity: Activity) {
        val account = GoogleSignIn.getAccountForExtension(activity, fitnessOptions)
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            // The grant result arrives later through the activity's result callback under this
            // request code, so the activity stays open on this branch.
            GoogleSignIn.requestPermissions(
                activity,
                2169,
                account,
                fitnessOptions
            )
        } else {
            activity.finish()
        }
    }
}
