package di

import app.rx.Scheduler
import app.rx.android.MainSchedulers
import app.rx.schedulers.IoSchedulers

/**
 * A single source for the IO and main-thread schedulers.
 */
object SchedulerProvider {
    fun getIoScheduler(): Scheduler = IoSchedulers.io()
    fun getMainThreadScheduler(): Scheduler = MainSchedulers.mainThread()
}
