/*
 * Reminder popup whose text, image and buttons come from a Type enum passed in the starting
 * intent. newIntent stores the Type, popupType reads it back lazily, and the same value picks the
 * reminder type that the base class sends to the view model. Button taps only call agree or
 * disagree on the view model. The base class turns those calls into a result code and closes the
 * screen.
 */
package pl.lanvovio.dietandtraining.ui.reminders.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.databinding.ActivityRemindersPopupBinding
import app.ext.setAccentFontRes
import app.generated.Drawables
import app.generated.Fonts
import app.generated.LayoutIds
import app.generated.ResourceIds
import viewbinding.activityViewBinding
import workout.reminders2.ReminderType

class RemindersPopupActivity : BaseReminderActivity() {
    private val binding: ActivityRemindersPopupBinding by activityViewBinding(ActivityRemindersPopupBinding::inflate)

    /**
     * The activity has to be started with the popup_type extra, as newIntent does it; without that
     * extra the cast to the non-null Type fails at first access.
     */
    private val popupType by lazy { intent.extras?.get(POPUP_TYPE) as Type }

    override val layoutResId: Int = LayoutIds.reminderPopup

    /**
     * The when covers both enum entries, so adding a Type forces a new mapping here.
     */
    override val analyticsEvent: ReminderType
        get() = when(popupType){
            Type.ProgramSelectedNewUsers -> ReminderType.NewWorkout
            Type.NewFeatureAnnouncement -> ReminderType.NewFeature
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate has to run first, because it sets the content and prepares the view model
        // that the click listeners call.
        super.onCreate(savedInstanceState)
        setupClickListeners()
        bindContent()
    }

    private fun bindContent() = with(binding){
        subtitleText.setText(popupType.title)
        rightIcon.setImageResource(popupType.image)
        tvDescription.setAccentFontRes(popupType.description, textAccentRes = popupType.descriptionAccent, Fonts.accentFont)
        secondaryButton.setText(popupType.positiveButton)
        // A null negativeButton hides that button. NewFeatureAnnouncement has none, so it shows
        // only the positive button.
        popupType.negativeButton?.let {
            btnNegative.setText(it)
            btnNegative.isVisible = true
        } ?: run {
            btnNegative.isVisible = false
        }
    }

    private fun setupClickListeners() = with(binding){
        // The positive button agrees, while the negative button and the left icon both disagree,
        // so both of those close the screen as cancelled.
        secondaryButton.setOnClickListener { viewModel.agree() }
        btnNegative.setOnClickListener { viewModel.disagree() }
        leftIcon.setOnClickListener { viewModel.disagree() }
    }

    /**
     * Each entry bundles the resource ids for one popup variant; only negativeButton may be null.
     */
    enum class Type(
        @StringRes val title: Int,
        @DrawableRes val image: Int,
        @StringRes val description: Int,
        @StringRes val descriptionAccent: Int,
        @StringRes val positiveButton: Int,
        @StringRes val negativeButton: Int?,
    ) {
        ProgramSelectedNewUsers(
            title= ResourceIds.programSelectedPopupTitle,
            image= Drawables.programSelectedPopupImage,
            description= ResourceIds.programSelectedPopupDescription,
            descriptionAccent= ResourceIds.programSelectedPopupDescriptionAccent,
            positiveButton= ResourceIds.programSelectedPopupPositiveButton,
            negativeButton = ResourceIds.programSelectedPopupNegativeButton
        ),
        NewFeatureAnnouncement(
            title= ResourceIds.newFeaturePopupTitle,
            image= Drawables.newFeaturePopupImage,
            description= ResourceIds.newFeaturePopupDescription,
            descriptionAccent= ResourceIds.newFeaturePopupDescriptionAccent,
            positiveButton= ResourceIds.newFeaturePopupPositiveButton,
            negativeButton= null
        )
    }

    companion object{
        private const val POPUP_TYPE = "popup_type"
        // Intent for screen
        fun newIntent(context: Context, type: Type): Intent =
            Intent(context, RemindersPopupActivity::class.java).apply {
                // Enums are Serializable, so the Serializable putExtra overload stores the Type,
                // and it is read back through the extras bundle.
                putExtra(POPUP_TYPE, type)
            }
    }
}
