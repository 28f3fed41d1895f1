package data.messages

import eu.f_2
import kg.l_2
import pl.lanvovio.dietandtraining.core.model.Message

interface MessagesApi {
    /**
     * Relative path with no leading slash; the call takes no parameters.
     */
    @f_2("user/notifications")
    fun getNotifications(): l_2<List<Message>>
}
