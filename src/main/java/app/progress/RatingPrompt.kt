/*
 * Contract to check, show and dismiss a rating prompt for an Activity.
 */
package app.progress

import android.app.Activity

interface RatingPrompt {
    open fun canShow(activity: Activity): Boolean
    open fun show(activity: Activity)
    open fun dismiss(activity: Activity)
}
