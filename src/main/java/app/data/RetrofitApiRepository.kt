package app.data

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit

/**
 * Base of the REST services: builds the Retrofit implementation of [api] and runs its calls on
 * [scheduler], delivering the results on the main thread.
 */
abstract class RetrofitApiRepository<T>(
    private val scheduler: Scheduler,
    retrofit: Retrofit,
    api: Class<T>
) {
    private val api: T = retrofit.create(api)

    protected fun service(): T = api

    protected fun <R> applySchedulers(observable: Observable<R>): Observable<R> =
        observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())

    protected fun <R> withScheduler(single: Single<R>): Single<R> =
        single.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
}
