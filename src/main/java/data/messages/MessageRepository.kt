package data.messages

import app.data.RetrofitApiRepository
import au.t_2
import kg.l_2
import kg.q_2
import pl.lanvovio.dietandtraining.core.model.Message

class MessageRepository(
    scheduler: q_2,
    retrofit: t_2,
    api: Class<MessagesApi>
) : RetrofitApiRepository<MessagesApi>(scheduler, retrofit, api) {

    fun loadNotifications(): l_2<List<Message>> {
        // Each call builds a new request and wraps it in applySchedulers; nothing is cached.
        return applySchedulers(service.getNotifications())
    }
}
