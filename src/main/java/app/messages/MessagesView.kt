/*
 * Callbacks the messages presenter uses to show a list or an offline error, or to open a message
 * or url.
 */
package app.messages

import app.mvp.MvpView
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url

interface MessagesView : MvpView {

    fun showMessages(messages: ArrayList<Message>)

    fun showNetworkError()

    fun openMessage(message: Message)

    fun openUrl(url: Url)
}
