/*
 * Activity helpers that finish the screen after setting an OK result, with or without data, or
 * right after starting another activity.
 */
package app.ext

import android.app.Activity
import android.content.Intent

fun Activity.finishWithOk() {
    setResult(Activity.RESULT_OK)
    finish()
}

fun Activity.finishWithResult(intent: Intent) {
    setResult(Activity.RESULT_OK, intent)
    finish()
}

fun Activity.startActivityAndFinish(intent: Intent) {
    startActivity(intent)
    finish()
}
