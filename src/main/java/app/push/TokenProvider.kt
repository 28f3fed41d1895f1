/*
 * Fetches the Firebase Cloud Messaging registration token and delivers it as an RxJava Single.
 * recognize wraps requestToken in Single.create, so each subscription starts a fresh request on
 * subscribeScheduler. Firebase's completion listener then calls onTokenResult, which emits either
 * the token or an error. Observers receive that result on observeScheduler.
 */
package app.push

import device.DeviceRecognizer
import logging.Logger
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import pl.lanvovio.dietandtraining.architecture.exception.GoogleDeviceRecognizerException

class TokenProvider(private val subscribeScheduler: Scheduler, private val observeScheduler: Scheduler) : DeviceRecognizer {

	override fun recognize(): Single<String> = Single.create(this::requestToken)
			.subscribeOn(subscribeScheduler)
			.observeOn(observeScheduler)

	private fun requestToken(emitter: SingleEmitter<String>) {
		FirebaseMessaging.getInstance().token
				.addOnCompleteListener { task -> onTokenResult(emitter, task) }
	}

	private fun onTokenResult(emitter: SingleEmitter<String>, task: Task<String>) {
		if (task.isSuccessful) {
			// In RxJava 2, a null result here reaches subscribers as a NullPointerException
			// instead.
			emitter.onSuccess(task.result)
		} else {
			// The same task.exception is logged and then wrapped for the emitter, so each failure is
			// recorded before subscribers see it.
			Logger.error(task.exception, "GoogleDeviceRecognizer failed to retrieve token")

			emitter.onError(GoogleDeviceRecognizerException(task.exception))
		}
	}
}
