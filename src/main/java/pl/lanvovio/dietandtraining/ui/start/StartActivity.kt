/*
 * Runs the start screen: a looping background video, a welcome text, register, language and start
 * buttons, and a two-part sign-in link. Taps either open screens directly or go to the presenter,
 * which in turn drives the overridden setters for visibility and language text. Sign-in,
 * registration and pricing are started for a result under fixed request codes, and
 * onActivityResult reads those codes to pick the next screen, so the codes used when starting and
 * when handling must stay matched.
 */
package pl.lanvovio.dietandtraining.ui.start

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.maxxnation.workout_for_men.R
import app.ext.makeClickable
import pl.lanvovio.dietandtraining.databinding.ActivityStartBinding
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pricingrequest.PricingForwardingRequest
import register.RegisterActivity
import signin.SignInActivity
import viewbinding.viewBinding

class StartActivity : BaseStartActivity() {

    private val binding by viewBinding(ActivityStartBinding::inflate)

    /**
     * Adds two clickable white parts to the view's current text; only the second is underlined,
     * not bold, and runs the callback. Text is appended, so each call adds both parts again.
     * LinkMovementMethod is what lets the spans receive taps.
     */
    private fun setupSignInLinks(view: TextView, callback: () -> Unit) {
        view.movementMethod = LinkMovementMethod.getInstance()

        val spannableStrings = arrayOf<SpannableString>(
            getString(R.string.register_sign_in_part1).makeClickable(
                ContextCompat.getColor(view.context, R.color.white)
            ),

            getString(R.string.register_sign_in_part2).makeClickable(
                ContextCompat.getColor(view.context, R.color.white),
                bold = false,
                underline = true,
                callback = callback::invoke
            )
        )

        spannableStrings.forEach {
            view.append(it)
        }
    }

    private fun setupViews() {
        with(binding) {
            setupSignInLinks(binding.tvSignIn) {
                openSignIn()
            }
            btnRegister.setOnClickListener {
                openRegister()
            }
            btnLanguage.setOnClickListener {
                presenter.onLanguageClicked()
            }
            btnStart.setOnClickListener {
                presenter.onStartClicked()
            }
        }
    }

    private fun startVideoBackground() {
        val uri = Uri.parse("android.resource://$packageName/${R.raw.onboarding}")
        // setAudioFocusRequest exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        binding.videoView.setVideoURI(uri)

        // Runs once the media is known. Example: a 1920x1080 video in a 1080x1920 view gives 1.778
        // / 0.5625 ≈ 3.16, so scaleX becomes 3.16; a 1080x1920 video in a 1920x1080 view gives ≈
        // 0.316, so scaleY becomes ≈ 3.16.
        binding.videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            // Scale the video so that it fills the view without distortion
            val videoRatio = mp.videoWidth.toFloat() / mp.videoHeight.toFloat()
            val screenRatio = binding.videoView.width.toFloat() / binding.videoView.height.toFloat()
            val scaleFactor = videoRatio / screenRatio
            if (scaleFactor >= 1f) {
                binding.videoView.scaleX = scaleFactor
            } else {
                binding.videoView.scaleY = 1f / scaleFactor
            }
        }

        binding.videoView.start()
    }

    fun openSignIn() {
        startActivityForResult(SignInActivity.createIntent(this), 1337)
    }

    override fun setSkipVisible(b: Boolean) {
        with(binding) {
            // The register button is hidden whenever the presenter reports a logged-in user,
            // whatever b is.
            btnRegister.visibility = if ((presenter.isLoggedIn()) || !b) View.GONE else View.VISIBLE
        }

    }

    override fun openRegister() {
        startActivityForResult(RegisterActivity.createIntent(this), 1338)
    }

    override fun openPricing(pricingForwardingRequest: PricingForwardingRequest) {
        startActivityForResult(PricingActivity.createIntent(this, pricingForwardingRequest), 1334)
        // Finishing here removes the start screen from the back stack once pricing is launched.
        finish()
    }

    override fun setAuthButtonsVisible(b: Boolean) {
        with(binding) {
            // INVISIBLE keeps the layout space; the start button always takes the opposite state
            // of the language button and sign-in link.
            btnLanguage.visibility = if (b) View.VISIBLE else View.INVISIBLE
            tvSignIn.visibility = if (b) View.VISIBLE else View.INVISIBLE
            btnStart.visibility = if (!b) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun setLanguage(language: String) {
        binding.btnLanguage.text = language
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than OK and CANCELED are ignored, as are request codes not listed.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // On success: pricing leads to registration, registration to sign-in, sign-in to
                // the main screen.
                when (requestCode) {
                    1334 -> {
                        openRegister()
                    }

                    1335 -> {
                        handleOnboardingCompleted()
                    }

                    1337 -> {
                        openMain()
                    }

                    1338 -> {
                        openSignIn()
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                // Only a cancelled pricing screen reacts: the refusal is stored through the
                // presenter before the main screen opens.
                if (requestCode == 1334) {
                    presenter.setPricingAccepted(false)
                    openMain()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupSystemBars()
        setStatusBarColor(R.color.transparent)

        // Views are wired after setContentView so the listeners attach to the layout now on
        // screen.
        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // Text and video are reset on every resume, so the video restarts after returning from
        // another screen.
        binding.tvWelcome.text = getString(R.string.on_boarding_welcome_1)
        startVideoBackground()
    }
}
