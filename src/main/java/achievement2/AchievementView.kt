/*
 * View contract through which the presenter displays one achievement.
 */
package achievement2

import app.mvp.MvpView
import app.model.Achievement

interface AchievementView : MvpView {

    fun showAchievement(achievement: Achievement)
}
