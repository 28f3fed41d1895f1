/*
 * Holds the behaviour shared by the themed offer screens: subclasses supply their views through
 * the abstract properties, and this class attaches the click handlers for the footer links, the
 * close button and the buy button. The screen switches between two states: onDismiss hides the
 * content and shows the progress view, and startCountdown calls the parent's startCountdown, then
 * shows the content and hides the progress view. The companion factory picks the concrete fragment
 * for a theme and stores the back-navigation flag and the optional product tag in its arguments.
 */
package pricing.offer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.ext.invisible
import app.ext.show
import webview.WebPage
import webview.openWebPage

abstract class OfferFragmentBase(@LayoutRes layoutResId: Int) : BaseSpecialOfferFragment(layoutResId) {

    private fun bindClickListeners() {
        footerViews.termsOfService.setOnClickListener {
            openWebPage(WebPage.TERMS, requireContext())
        }
        footerViews.privacyPolicy.setOnClickListener {
            openWebPage(WebPage.POLICY, requireContext())
        }
        footerViews.paymentInfo.setOnClickListener {
            openWebPage(WebPage.PAYMENT, requireContext())
        }
        // Closing finishes the whole host activity, not just this fragment.
        closeButton.setOnClickListener {
            requireActivity().finish()
        }
        contentViews.buyButton.setOnClickListener {
            // The purchase is handed to the inherited presenter, and this class does no billing
            // work itself.
            presenter.purchase()
        }
    }

    override fun onDismiss() {
        contentViews.contentContainer.invisible()
        progressView.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound here, after super, because the abstract view properties read from
        // the subclass layout, which only exists once the view is created.
        bindClickListeners()
        baseActivity?.enableFullscreenWithSystemBars()
    }

    override fun startCountdown() {
        super.startCountdown()
        contentViews.contentContainer.show()
        progressView.invisible()
    }

    abstract val closeButton: View

    abstract val progressView: View

    abstract val contentViews: ContentViews

    abstract val footerViews: FooterViews

    class HeaderViews(
        val confetti: ImageView
    )

    class ContentViews(
        val contentContainer: ViewGroup,
        val buyButton: View
    )

    class FooterViews(
        val termsOfService: View,
        val privacyPolicy: View,
        val paymentInfo: View
    )

    companion object {

        // Picks the fragment for the theme; CLASSIC is used when no theme is given
        fun create(
            backToPrevious: Boolean,
            productTag: String?,
            offerTheme: OfferTheme?,
        ): OfferFragmentBase {
            val fragment = when(offerTheme) {
                OfferTheme.BLACK_FRIDAY -> SpecialOfferBlackFridayFragment()
                OfferTheme.NEW_YEAR -> NewYearOfferFragment()
                else -> ClassicOfferFragment()
            }
            val args = Bundle().apply {
                putBoolean("extra_back_to_previous_view", backToPrevious)
                // A null tag leaves the key out of the bundle instead of storing null.
                productTag?.let { putString("extra_product_tag", it) }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
