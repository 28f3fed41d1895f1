/*
 * Drives the start screen: a looping background video, sign-in text, three buttons, and the
 * hand-off to the onboarding and pricing activities. Results from the two launched activities
 * chain the flow. A successful onboarding opens pricing, and a cancelled pricing screen clears the
 * first-launch flag and reopens onboarding. Through the StartView callbacks, the presenter
 * controls which buttons show and the text of the first button.
 */
package app.onboarding3

import android.app.Activity
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.FragmentStartBinding
import app.ext.makeClickable
import logging.Logger
import app.pricing3.ForwardingRequest
import viewbinding.fragmentViewBinding
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

class StartFragment : WelcomeFragment() {

    private val binding by fragmentViewBinding(FragmentStartBinding::bind)

    /**
     * Launchers are property initializers because the activity-result API requires registration
     * before the fragment reaches STARTED.
     */
    private val onboardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())  { result ->
        onOnboardingResult(result)
    }

    private val pricingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPricingResult(result)
    }

    /**
     * Called from onResume, so playback restarts each time the screen returns.
     */
    private fun setupVideo() {
        val uri = Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.start_video)

        // The audio-focus setter exists only from API 26; with AUDIOFOCUS_NONE the video plays
        // without requesting audio focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        binding.videoView.setVideoURI(uri)
        binding.videoView.setOnPreparedListener(::onVideoPrepared)
        binding.videoView.start()
    }

    /**
     * Scales the view so the video fills it and overflows one axis. For example, a 1080x1920 view
     * (ratio 0.5625) and a 1920x1080 video (ratio 1.78) give scaleRatio 3.16, so scaleX becomes
     * 3.16. A square view with a 1080x1920 video gives 0.5625, so scaleY becomes 1.78.
     */
    private fun onVideoPrepared(player: MediaPlayer) {
        player.apply {
            isLooping = true
        }
        val screenRatio = binding.videoView.width.toFloat() / binding.videoView.height
        val videoRatio = player.videoWidth.toFloat() / player.videoHeight
        val scaleRatio : Float = videoRatio / screenRatio

        if (scaleRatio >= 1f) {
            binding.videoView.scaleX = scaleRatio
        } else {
            binding.videoView.scaleY = 1f / scaleRatio
        }
    }

    private fun onOnboardingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            launchPricing()
        } else {
            Logger.i("OnBoarding action cancelled or failed: ${result.data}")
        }
    }

    /**
     * A cancel clears the first-launch flag before onboarding reopens; result codes other than OK
     * and CANCELED are only logged.
     */
    private fun onPricingResult(result: ActivityResult) {
        when(result.resultCode) {
            Activity.RESULT_OK -> showNextStep()
            Activity.RESULT_CANCELED -> {
                presenter.setFirstLaunch(false)
                startOnboarding()
            }
            else -> Logger.i("Pricing action failed: ${result.data}")
        }
    }

    private fun setupSignIn(view: TextView, onSignIn: () -> Unit) {
        // Without a link movement method, the clickable spans would not react to taps.
        view.movementMethod = LinkMovementMethod.getInstance()

        // Part one is colored but given no action; only part two runs onSignIn.
        val onboardingText = (getString(R.string.register_sign_in_part1) to null) to (getString(R.string.register_sign_in_part2) to onSignIn)
        val ctx = view.context

        arrayOf(
            onboardingText.first.first.makeClickable(ContextCompat.getColor(ctx, R.color.signIn)),
            onboardingText.second.first
                .makeClickable(ContextCompat.getColor(view.context, R.color.signIn), false, true, onboardingText.second.second)
        ).forEach { view.append(it) }
    }

    /**
     * Taps map as follows: secondButton to showNextStep, firstButton to the language dialog, and
     * thirdButton to presenter.onContinueClicked.
     */
    private fun bindClickListeners() = with(binding) {
        setupSignIn(tvSignIn) {
            presenter.onLoginClicked()
        }
        secondButton.setOnClickListener(::onContinueClicked)
        firstButton.setOnClickListener(::onSkipClicked)
        thirdButton.setOnClickListener(::onRegisterClicked)
    }

    private fun onRegisterClicked(view: View) {
        presenter.onContinueClicked()
    }

    private fun onContinueClicked(view: View) {
        showNextStep()
    }

    private fun onSkipClicked(view: View) {
        presenter.showLanguageDialog()
    }


    fun launchPricing() {
        pricingLauncher.launch(
                PricingActivity.createBackIntent(requireActivity())
        )
    }

    override fun setPricingVisible(pricingVisible: Boolean) {
        // Shown only when pricing is allowed and the user is not registered; otherwise it is GONE
        // and gives up its layout space.
        binding.secondButton.visibility = (pricingVisible && !presenter.isUserRegistered()).run {
            if (this)
                View.VISIBLE
            else
                View.GONE
        }
    }

    override fun setButtonsVisible(buttonsVisible: Boolean) = with(binding) {
        // isInvisible hides these views but keeps their space, unlike the GONE used for
        // secondButton.
        firstButton.isInvisible = !buttonsVisible
        tvSignIn.isInvisible = !buttonsVisible
        thirdButton.isInvisible = !buttonsVisible
    }

    override fun setupViews() {
        super.setupViews()
        baseActivity?.setToolbarVisible(false)
    }

    override fun startOnboarding() {
        onboardingLauncher.launch(OnboardingActivity.createIntent(requireActivity()))
        // The transition override must follow the launch to apply to the new activity.
        requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
        )
    }

    override fun onResume() {
        super.onResume()
        binding.messageText.text = getString(R.string.start_message)
        setupVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        // Bound to the fragment lifecycle, so the wait is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch { notifyAppReadyUseCase.awaitAppReady() }
    }

    override fun openPricing(pricingForwardingRequest: ForwardingRequest) {
        pricingLauncher.launch(
            PricingActivity.createIntent(requireActivity(), pricingForwardingRequest)
        )
        requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
            R.anim.slide_out_left
            )
        requireActivity().finish()
    }

    override fun showError2(language: String) {
        // Receives the uppercased language code from the presenter's onReady and shows it on the
        // button that opens the language dialog.
        binding.firstButton.text = language
    }
}
