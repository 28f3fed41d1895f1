/*
 * Exposes RxJava's IO scheduler for blocking work and the Android main-thread scheduler for
 * delivering results.
 */
package di

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {
    fun getIoScheduler(): Scheduler = Schedulers.io()
    fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
