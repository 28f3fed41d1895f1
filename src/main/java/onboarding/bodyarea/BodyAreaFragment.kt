/*
 * Lets the user pick body areas on a figure during onboarding and keeps the choice in the BodyArea
 * form held by the activity's OnboardingViewModel. Each BodyPartMap ties a part id to its card,
 * label, highlight image and anchor. The same instances are shared with BodyPartPointerView, which
 * reads their target point and checked state whenever it draws. Target points are computed once
 * the figure is measured; each toggle edits the form's part list, restyles the card and redraws
 * its pointer. Continue is enabled only while some part is selected.
 */
package onboarding.bodyarea

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.BodySelection
import app.onboarding.NameScreen
import app.onboarding.OnboardingViewModel
import autoclear.autoCleared
import app.databinding.FragmentBodyAreaBinding
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import app.onboarding.ReminderToggleListener
import viewbinding.fragmentViewBinding

class BodyAreaFragment : PresenterFragment<MvpView>(
    layoutId = LayoutIds.fragment_body_area
) {

    /**
     * x2/y2 are the pointer's target point, set by updatePartPosition, and isChecked mirrors
     * membership in the form; they are vars because the pointer view reads this same instance.
     */
    data class BodyPartMap(
        val id: BodyArea.BodyPart,
        val button: CardView,
        val text: TextView,
        val image: ImageView,
        val anchor: Anchor,
        var x2: Float = 0f,
        var y2: Float = 0f,
        var isChecked: Boolean = false
    )

    private val binding by fragmentViewBinding(FragmentBodyAreaBinding::bind)

    private val bodyPartPointerViews by autoCleared { mutableListOf<BodyPartPointerView>() }

    /**
     * Order matters: a part's index here is what togglePart sends in BodySelection (CHEST 0,
     * BACK_ARMS 1, BELLY 2, LEGS 3).
     */
    private val bodyPartMap by autoCleared {
        listOf(
            BodyPartMap(
                id = BodyArea.BodyPart.CHEST,
                button = binding.btnChest,
                text = binding.tvChest,
                image = binding.ivChest,
                anchor = Anchor.BOTTOM,
            ),
            BodyPartMap(
                id = BodyArea.BodyPart.BACK_ARMS,
                button = binding.btnShoulder,
                text = binding.tvShoulder,
                image = binding.ivArms,
                anchor = Anchor.BOTTOM,
            ),
            BodyPartMap(
                id = BodyArea.BodyPart.BELLY,
                button = binding.btnBelly,
                text = binding.tvBelly,
                image = binding.ivBelly,
                anchor = Anchor.TOP,
            ),
            BodyPartMap(
                id = BodyArea.BodyPart.LEGS,
                button = binding.btnLegs,
                text = binding.tvLegs,
                image = binding.ivLegs,
                anchor = Anchor.TOP,
            )
        )
    }

    /**
     * Asks the presenter for the form on every read; the cast throws if it is not a BodyArea.
     */
    val selectedArea: BodyArea get() = presenter.getForm(BodyArea::class.java) as BodyArea

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before restoreSelection, which reads selectedArea through this lateinit
        // presenter.
        presenter = (activity as OnboardingActivity).presenter
        listener = activity as ReminderToggleListener
        bindClickListeners()
        setupBodyImage()
        // Pointers read isChecked only when drawing, so parts restored next still show as checked
        // on their first draw.
        addPointerViews()
        restoreSelection()
        setupBodyImage()
        positionWhenLaidOut()
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, not just the first display.
        presenter.sendEvent(NameScreen)
        listener.onToggled(true)
    }

    private fun setContinueEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    private fun bindClickListeners() = binding.apply {
        actionButton.setOnClickListener(::onContinueClicked)
        bodyPartMap.forEach { part ->
            part.button.setOnClickListener { togglePart(part) }
        }
    }

    private fun onContinueClicked(view: View) {
        // Returns early on an empty selection as well as relying on the disabled button.
        if (selectedArea.parts.isEmpty()) return
        presenter.updateForm(selectedArea)
        presenter.onNext()
    }

    /**
     * Marks and restyles each part already in the form; ids without an entry in bodyPartMap are
     * skipped.
     */
    fun restoreSelection() {
        val area = selectedArea
        area.parts.forEach { partId ->
            val part = findBodyPart(partId) ?: return@forEach
            part.isChecked = true
            updatePartStyle(part)
        }

        setContinueEnabled(area.parts.isNotEmpty())
    }

    private fun setupBodyImage() = binding.apply {
        positionWhenLaidOut()
        imageFour.setImageResource(DrawableRes.body_area_figure)
    }

    private fun positionAllParts() = bodyPartMap.forEach { part ->
        updatePartPosition(part)
        invalidatePointer(part)
    }

    // Positions need the body image's size, so wait for layout if it isn't measured yet
    private fun positionWhenLaidOut() {
        binding.imageFour.let {
            // A width of 0 means imageFour is not measured yet.
            if (it.width != 0) {
                positionAllParts()
            } else {
                it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes it fire once, not on every later
                        // layout pass.
                        binding.imageFour.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        positionAllParts()
                    }
                })
            }
        }
    }

    // Pointer targets are fixed fractions of the body image's size
    private fun updatePartPosition(part: BodyPartMap) = with(binding) {
        // Each target is the summed x/y of layoutOne and layoutTwo plus a fraction of the image
        // size; e.g. with zero offsets and a 400x800 image, CHEST lands at (148, 204).
        val offsetX = layoutOne.x + layoutTwo.x
        val offsetY = layoutOne.y + layoutTwo.y

        when (part.id) {
            BodyArea.BodyPart.CHEST -> {
                part.x2 = offsetX + (imageFour.width * 0.37f)
                part.y2 = offsetY + (imageFour.height * 0.255f)
            }

            BodyArea.BodyPart.LEGS -> {
                part.x2 = offsetX + (imageFour.width * 0.69f)
                part.y2 = offsetY + (imageFour.height * 0.58f)
            }

            BodyArea.BodyPart.BACK_ARMS -> {
                part.x2 = offsetX + (imageFour.width * 0.83f)
                part.y2 = offsetY + (imageFour.height * 0.245f)
            }

            BodyArea.BodyPart.BELLY -> {
                part.x2 = offsetX + (imageFour.width * 0.43f)
                part.y2 = offsetY + (imageFour.height * 0.35f)
            }

            else -> {}
        }
    }

    private fun togglePart(part: BodyPartMap) {
        part.isChecked = !part.isChecked

        // The event is sent only when a part becomes checked.
        if (part.isChecked)
            presenter.sendEvent(BodySelection(bodyPartMap.indexOf(part)))

        // Edits the parts collection of the form read from the presenter; onContinueClicked later
        // passes that form to updateForm.
        val selected = selectedArea.parts
        if (part.isChecked) {
            selected.add(part.id)
        } else {
            selected.remove(part.id)
        }

        setContinueEnabled(selected.isNotEmpty())
        invalidatePointer(part)
        updatePartStyle(part)
    }

    private fun addPointerView(part: BodyPartMap) {
        // At most one pointer view per part id, however often this is called.
        if (bodyPartPointerViews.find { it.getBodyPartMap().id == part.id } != null) return

        // The view gets this same BodyPartMap, so later x2, y2 and isChecked changes appear on its
        // next draw.
        BodyPartPointerView(requireContext())
            .apply { setBodyPartMap(part) }
            .let {
                bodyPartPointerViews.add(it)
                binding.layoutThree.addView(it)
            }
    }

    private fun addPointerViews() {
        bodyPartMap.forEach { part -> addPointerView(part) }
    }

    private fun updatePartStyle(part: BodyPartMap) {
        val active = part.isChecked

        // Unchecked parts hide the highlight image with GONE and take the unselected label
        // background and color.
        val isActiveImageVisible = when (active) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        val textBackground = when (active) {
            true -> DrawableRes.bg_body_part_selected
            else -> DrawableRes.bg_body_part_unselected
        }

        val textColor = when (active) {
            true -> ContextCompat.getColor(requireContext(), ColorRes.body_part_selected)
            else -> ContextCompat.getColor(requireContext(), ColorRes.body_part_unselected)
        }

        part.apply {
            image.visibility = isActiveImageVisible
            text.setBackgroundResource(textBackground)
            text.setTextColor(textColor)
        }
    }

    /**
     * Does nothing for a part that has no pointer view.
     */
    private fun invalidatePointer(part: BodyPartMap) =
        bodyPartPointerViews.firstOrNull { it.getBodyPartMap().id == part.id }?.invalidate()

    private fun findBodyPart(id: BodyArea.BodyPart): BodyPartMap? =
        bodyPartMap.firstOrNull { it.id == id }

    companion object {

        fun newInstance() = BodyAreaFragment()

    }

    /**
     * Assigned in onViewCreated; the hosting activity must be both an OnboardingActivity and a
     * ReminderToggleListener or the casts throw.
     */
    private lateinit var presenter: OnboardingViewModel
    private lateinit var listener: ReminderToggleListener

}
