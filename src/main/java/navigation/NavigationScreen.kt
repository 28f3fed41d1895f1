/*
 * Models each destination the navigation flow can open as a sealed hierarchy. Every screen has an
 * enter transition, which is NONE unless overridden, and answers isVisible (base false) and
 * isTopLevel (base true). Subclasses change these answers per destination, and Start and Dashboard
 * also carry optional deep-link data.
 */
package navigation

import android.content.Intent
import deeplink2.DeepLinkParams
import promotion.OfferKind

sealed class NavigationScreen {
    open val transition: Transition = Transition.NONE

    open fun isVisible() = visible
    open fun isTopLevel() = topLevel

    /**
     * Backs the base isVisible answer; it starts false, so screens that don't override isVisible
     * report not visible.
     */
    private var visible = false
    private val topLevel = true

    enum class Transition {
        SLIDE_UP,
        SLIDE_LEFT,
        NONE
    }

    data class Start(
        val action: OfferKind? = null,
        val params: DeepLinkParams? = null,
    ) : NavigationScreen() {
        /**
         * Start and Dashboard both return this constant from isVisible, so they always report
         * visible.
         */
        private val backAllowed = true

        override val transition: Transition = Transition.SLIDE_LEFT
        override fun isVisible() = backAllowed
    }

    data class Dashboard(
        val tab: String? = null,
        val subscreen: String? = null,
        val itemId: String? = null,
        val deepLinkParams: DeepLinkParams? = null,
    ) : NavigationScreen() {
        private val backAllowed = true

        override val transition: Transition = Transition.SLIDE_LEFT
        override fun isVisible() = backAllowed
    }

    data class WebView2(
        val url: String,
    ) : NavigationScreen() {
        override val transition: Transition = Transition.SLIDE_LEFT
        /**
         * Among the screens shown here, WebView2 is the only one that reports not top level.
         */
        override fun isTopLevel() = false
    }

    class External protected constructor() : NavigationScreen() {
        var intent: Intent? = null
            private set

        /**
         * Equality and the hash depend only on the intent, so two External screens with equal
         * intents compare equal; hashCode uses Kotlin's null-safe hashCode, which gives 0 when
         * intent is null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is External) return false
            return intent == other.intent
        }

        override fun hashCode(): Int = intent.hashCode()

        override fun toString(): String = "External(intent=$intent)"
    }
}
