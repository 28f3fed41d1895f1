/*
 * One-shot effects sent through WebViewModel; the only one shown asks the screen to dismiss.
 */
package webview

sealed class WebEffect {

    object WebEffectDismiss : WebEffect()
}
