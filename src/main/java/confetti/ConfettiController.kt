/*
 * Declares paired start and stop confetti calls, each taking a KonfettiView, a presenter and a
 * sound resource.
 */
package confetti

import nl.dionsegijn.konfetti.KonfettiView
import app.mvp.Presenter

interface ConfettiController {
    fun startConfetti(konfettiView: KonfettiView, presenter: Presenter<*>, soundResource: Int)
    fun stopConfetti(konfettiView: KonfettiView, presenter: Presenter<*>, soundResource: Int)
}
