/*
 * Subscribes to two string streams from the injected params provider and pairs their items by
 * position. It writes each non-empty part of a pair into preferences under the workout reminder
 * title and message keys. The work is subscribed on the IO scheduler and the results are handled
 * on the main thread. The subscription disposes of itself when the stream completes or fails.
 */
package app.startup

import javax.inject.Inject
import app.dynamiclink.DynamicLinkParams
import app.usecase2.UseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import network.PreferencesWrapper

/**
 * Copies the workout reminder title and message from the remote config into the preferences.
 */
class WorkoutReminderScheduler @Inject constructor(private val preferences: PreferencesWrapper,
                                           private val remoteConfigProvider: DynamicLinkParams) : UseCase<Unit, UseCase.NoParams>() {

    override fun run(params: UseCase.NoParams) {
        observeReminderConfig()
    }

    private fun observeReminderConfig() {
        // The callbacks read element when they run, so they reach the Disposable assigned below
        // rather than a value captured before subscribeBy returns.
        val d = Ref.ObjectRef<Disposable?>()
        // zipWith pairs the nth item of each stream, so nothing is written until both streams have
        // produced an item.
        d.element = remoteConfigProvider.imageUrl
                .zipWith(remoteConfigProvider.socialTitle) { title, message -> Pair(title, message) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { d.element?.dispose() }, onComplete = { d.element?.dispose() }, onNext = {
                    if(it.first.isNotEmpty()) {
                        // Empty strings are skipped, so an empty remote value never overwrites a
                        // stored one.
                        preferences.putString("pref_workout_reminder_title", it.first)
                    }
                    if(it.second.isNotEmpty()) {
                        preferences.putString("pref_workout_reminder_message", it.second)
                    }
                })
    }

}
