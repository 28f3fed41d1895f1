/*
 * Sorts incoming achievements by id, shows the first, sends every member of its group as seen and
 * keeps the remainder for the fragment to read. show initializes the lateinit list, so it must run
 * before achievementsLeft is read.
 */
package achievement2

import javax.inject.Inject

import android.os.Handler
import android.os.Looper
import app.dayplan.usecase.SetWorkoutsUseCase
import app.model.Achievement
import app.mvp.BasePresenter

class AchievementPresenter @Inject constructor(
    private val sendAchievementSeen: SetWorkoutsUseCase
) : BasePresenter<AchievementView>() {

    private lateinit var achievementsLeftToShow: List<Achievement>

    /**
     * Sends the non-null userAchievementIds of every achievement in the shown one's group; the
     * disposable goes to the base presenter. Example: ids 1 and 2 in group A and 3 in group B,
     * showing 1, sends the ids of 1 and 2 and leaves [3].
     */
    private fun markSeen(achievements: List<Achievement>, achievement: Achievement) {
        achievements.filter { it.groupIdentifier == achievement.groupIdentifier }
            .run {
                mapNotNull { it.userAchievementId }
                    .let {
                        sendAchievementSeen.run(SetWorkoutsUseCase.Params(it))
                    }
                    .subscribe()
                    .addDisposable()
                // contains checks the group-filtered list, so the whole group is removed, not just
                // the shown achievement.
                achievementsLeftToShow = achievementsLeftToShow
                    .filterNot { contains(it) }
            }
    }

    fun onResume() {
    }

    fun show(achievements: List<Achievement>) {
        // first() throws on an empty list, so callers must pass at least one achievement.
        achievementsLeftToShow = achievements.sortedWith(SortComparator())
        val achievement = achievementsLeftToShow.first()
        view?.showAchievement(achievement)
        markSeen(achievements, achievement)
        // After 250 ms on the main thread, logs an AchievementEvent carrying the shown
        // achievement's name.
        Handler(Looper.getMainLooper()).postDelayed(
            { navigateToAchievement(achievement) },
            250
        )
    }

    private fun navigateToAchievement(achievement: Achievement) {
        logEvent(AchievementEvent(achievement.name))
    }

    val achievementsLeft: List<Achievement>
        get() = achievementsLeftToShow

    class SortComparator : Comparator<Achievement> {

        /**
         * Ascending order by id.
         */
        override fun compare(achievement: Achievement, otherAchievement: Achievement): Int {
            return compareValues(achievement.id, otherAchievement.id)
        }
    }
}
