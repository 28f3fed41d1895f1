package app.push

import app.device.DeviceRecognizer
import app.logging.Logger
import bc.g_2
import com.google.firebase.messaging.FirebaseMessaging
import kg.q_2
import kg.r_2
import kg.s_2
import pl.lanvovio.dietandtraining.architecture.exception.GoogleDeviceRecognizerException

class TokenProvider(private val subscribeScheduler: q_2, private val observeScheduler: q_2) : DeviceRecognizer {

	/**
	 * Each call builds a new chain around requestToken and applies both constructor schedulers.
	 */
	override fun recognize(): r_2<String> = r_2.e(this::requestToken)
			.u(subscribeScheduler)
			.q(observeScheduler)

	private fun requestToken(emitter: s_2<String>) {
		FirebaseMessaging.f().h()
				.b { task -> onTokenResult(emitter, task) }
	}

	private fun onTokenResult(emitter: s_2<String>, task: g_2<String>) {
		if (task.q()) {
			emitter.a(task.m())
		} else {
			// The same task.l() is logged and then wrapped for the emitter, so each failure is
			// recorded before subscribers see it.
			Logger.error(task.l(), "GoogleDeviceRecognizer failed to retrieve token")

			emitter.onError(GoogleDeviceRecognizerException(task.l()))
		}
	}
}
