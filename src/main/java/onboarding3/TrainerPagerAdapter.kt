/*
 * Supplies a practically endless carousel of trainer pages. It reports Int.MAX_VALUE pages and
 * maps each position onto the trainer list by modulo. It inflates a fresh text-and-image view for
 * each page and removes that view when the pager destroys the page.
 */
package onboarding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.databinding.TextImageItemBinding

class TrainerPagerAdapter(private val trainers: List<TrainerDetails>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val trainer = TextImageItemBinding.inflate(LayoutInflater.from(container.context), container, false)

        val traniersSize = trainers.size
        // Example: with four trainers, position 6 shows trainers[2]; an empty list makes this
        // modulo throw ArithmeticException.
        val trainingDetails = trainers[position % traniersSize]

        trainer.icon.setImageResource(trainingDetails.imageRes)
        trainer.subtitleText.text = trainer.subtitleText.resources.getText(trainingDetails.nameRes)
        // The trainer name goes into subtitleText and the description into titleText.
        trainer.titleText.text = trainer.titleText.resources.getText(trainingDetails.descriptionRes)

        container.addView(trainer.root)
        return trainer.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount() = Int.MAX_VALUE

    /**
     * The page key returned by instantiateItem is the root view itself, so a plain equality check
     * matches a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

}
