/*
 * Retrofit interface with one GET call to user notifications, returning messages.
 */
package data.messages

import retrofit2.http.GET
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.Message

interface MessagesApi {
    @GET("user/notifications")
    fun getNotifications(): Observable<List<Message>>
}
