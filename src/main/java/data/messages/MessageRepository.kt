/*
 * Fetches the user's notification messages through the Retrofit service built by the parent
 * repository, and hands the resulting observable to the parent's applySchedulers before returning
 * it.
 */
package data.messages

import app.data.RetrofitApiRepository
import retrofit2.Retrofit
import io.reactivex.Observable
import io.reactivex.Scheduler
import pl.lanvovio.dietandtraining.core.model.Message

class MessageRepository(
    scheduler: Scheduler,
    retrofit: Retrofit,
    api: Class<MessagesApi>
) : RetrofitApiRepository<MessagesApi>(scheduler, retrofit, api) {

    fun loadNotifications(): Observable<List<Message>> {
        return applySchedulers(service().getNotifications())
    }
}
