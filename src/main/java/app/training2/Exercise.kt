/*
 * Describes one exercise: its timing, energy value, preview videos and equipment, plus a mutable
 * list position and completion flag.
 */
package app.training2

import training2.ItemPosition
import training2.TrainingExerciseEquipment

interface Exercise {
    val name: String
    val icon: String
    val duration: Int
    /**
     * Pads minutes and seconds to two digits each. For example, 125 seconds gives minutes 2 and
     * seconds 5, so "02:05". Minutes of 100 or more keep all their digits.
     */
    val formattedDuration: String
        get() {
            val minutes = this.duration / 60
            var mMin = "$minutes"
            if (minutes < 10)
                mMin = "0$minutes"
            val seconds = this.duration - minutes * 60
            var mSec = "$seconds"
            if (seconds < 10)
                mSec = "0$seconds"

            return "$mMin:$mSec"
        }
    val previewDuration: Int
    val energyExpenditure: Int
    val description: String
    var itemPosition: ItemPosition?
    val previewVideos: List<String>
    var isCompleted: Boolean
    val equipment: List<TrainingExerciseEquipment>
}
