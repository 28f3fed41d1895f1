package pl.lanvovio.dietandtraining.ui.sync

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivitySynchronizationBinding
import app.mvp.PresenterActivity
import fitness.FitnessCategory
import fitness.FitnessPresenter
import fitness.FitnessView
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import javax.inject.Inject

/**
 * Asks the user to connect Google Fit: shows the picture of the category that asked, then hands
 * the permission request to the presenter. Ends with RESULT_OK once Fit is connected.
 */
class SynchronizationActivity : PresenterActivity<FitnessView>(), FitnessView {

    @Inject
    lateinit var presenter: FitnessPresenter

    private lateinit var binding: ActivitySynchronizationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponentFrom(this)?.injectSynchronizationActivity(this)
        binding = ActivitySynchronizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        attachPresenter(presenter)

        val category = intent.getParcelableExtra<FitnessCategory>(EXTRA_CATEGORY)
        presenter.selectCategory(category)
        binding.btnConnect.setOnClickListener { presenter.onPermissionRequested(this) }
        binding.btnCancel.setOnClickListener { presenter.onCancel() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Google Fit permission request (GoogleFitPermissionHelper) comes back under 2169.
        if (requestCode == REQUEST_FIT_PERMISSIONS) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onSyncActivated()
            } else {
                presenter.onPermissionDenied()
            }
        }
    }

    override fun showCategory(resource: Int) {
        binding.ivCategory.setImageResource(resource)
    }

    override fun showActivated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showPermissionError() {
        showErrorResId(R.string.error_unknown)
    }

    override fun dismiss() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_CATEGORY = "extra_fitness_category"
        private const val REQUEST_FIT_PERMISSIONS = 2169

        fun createIntent(context: Context, category: FitnessCategory): Intent =
            Intent(context, SynchronizationActivity::class.java)
                .putExtra(EXTRA_CATEGORY, category as android.os.Parcelable)
    }
}
