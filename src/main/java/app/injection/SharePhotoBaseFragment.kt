/*
 * Base for fragments that show a finished workout: it injects ComplimentsPresenter in onCreate,
 * then in onViewCreated attaches it and calls loadWorkout with the id and date from arguments, and
 * it implements the ShareView setters on binding. Subclasses assign binding and supply the sound,
 * animations, transitions and shared elements used when openDetailsScreen swaps in
 * ProgressPhotoFragment. onPause stops playback and calls cancelLogging on the presenter;
 * onDestroyView nulls binding and releases the player.
 */
package app.injection

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.databinding.ShareBinding
import app.generated.PluralIds
import app.generated.ViewIds
import app.mvp.PresenterFragment
import app.workout.share.ProgressPhotoFragment
import com.bumptech.glide.Glide
import java.io.File
import java.text.DecimalFormat
import javax.inject.Inject
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication

abstract class SharePhotoBaseFragment : PresenterFragment<ShareView>(), ShareView {

    @Inject
    lateinit var complimentsPresenter: ComplimentsPresenter

    abstract fun getSoundResId(): Int

    /**
     * Holds the player in use: first the bundled sound, then the player for localPath once that
     * ends; released and cleared in onDestroyView.
     */
    private var mediaPlayer: MediaPlayer? = null
    protected var binding: ShareBinding? = null

    abstract fun startAnimations()

    abstract override fun setupViews()

    abstract fun setupEnterTransition()

    abstract fun prepareTransitions()

    abstract fun addSharedElements(transaction: FragmentTransaction): FragmentTransaction

    override fun showTitle(name: String) {
        binding?.titleText?.text = name
    }

    override fun showDescription(description: String?) {
    }

    override fun showQuantity(quantity: Int) {
        binding?.quantityText?.text = quantity.toString()
        // getQuantityText picks the plural form matching quantity, so the label agrees with the
        // number shown.
        binding?.quantityLabelText?.text = resources.getQuantityText(PluralIds.quantity, quantity).toString()
    }

    override fun showDuration(duration: Int) {
        // Formats seconds as minutes:seconds with the seconds padded to two digits, so 125 becomes
        // 2:05 and 59 becomes 0:59.
        binding?.durationText?.text =
            "${duration / 60}:${DecimalFormat("00").format(duration % 60)}"
    }

    override fun showPhoto(localPath: String) {
        // Unlike the other setters, this one needs binding to be set, since onDestroyView sets it to null.
        Glide.with(this).load(File(localPath)).centerCrop().into(binding!!.photoImage)
    }

    override fun showCount(count: Int) {
        binding?.countText?.text = count.toString()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // complimentsPresenter is lateinit, so it must be injected before onViewCreated or onPause read
        // it.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        setupEnterTransition()
    }

    override fun onDestroyView() {
        binding = null
        // onPause only stops playback, so the player is released here once the view is gone, and
        // nulling it keeps later calls from touching a released player.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    override fun onPause() {
        mediaPlayer?.stop()
        complimentsPresenter.cancelLogging()
        super.onPause()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        attachPresenter(complimentsPresenter)

        // A missing id reads as the -1 default and is turned into null, so loadWorkout gets null
        // rather than -1 when newInstance was given no id.
        val id = arguments?.getInt(SharePhotoBaseFragment.EXTRA_ID, -1)?.takeIf { it != -1 }
        val date = arguments?.getString(SharePhotoBaseFragment.EXTRA_DATE)
        complimentsPresenter.loadWorkout(id = id, trainingDay = date)
        startAnimations()
        setupViews()
    }

    override fun playAudio(localPath: String, audioName: String) {
        // Plays the bundled sound first, then the audio at localPath once it completes.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            isLooping = false
            val afd =
                requireContext().resources.openRawResourceFd(getSoundResId())
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            prepare()
            start()
            // When the bundled sound ends, that player releases itself and mediaPlayer is replaced
            // by a second one for localPath; a failure there is only logged, leaving the new
            // player unstarted.
            setOnCompletionListener {
                release()

                mediaPlayer = MediaPlayer().apply {
                    isLooping = false

                    try {
                        setDataSource(localPath)
                        prepare()
                        start()
                    } catch (e: Exception) {
                        Logger.d(
                            e,
                            "Failed to prepare or start audio, probably incorrect format. Local path: $localPath, audio name: $audioName.",
                        )
                    }
                }
            }
        }
    }

    override fun openDetailsScreen(id: Int?, date: String?) {
        // The exit transition is set and shared elements are added before replace, so both apply
        // to this swap; addToBackStack lets back navigation return to this fragment.
        prepareTransitions()
        val transaction = parentFragmentManager.beginTransaction()
        addSharedElements(transaction)
            .replace(

                ViewIds.container,
                ProgressPhotoFragment.newInstance(id, date)
            )
            .addToBackStack(null)
            .commit()
    }

    companion object {
        const val EXTRA_ID = "extra_id"
        const val EXTRA_DATE = "extra_date"
    }
}
