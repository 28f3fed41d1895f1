/*
 * Single-method callback that receives the updated achievement list; it can be written as a
 * lambda.
 */
package app.text

import achievement.AchievementModel

fun interface ItemsCallback {
    fun onItemsChanged(items: List<AchievementModel>)
}
