package app.messages

import data.messages.MessageRepository
import app.mvp.BasePresenter
import widgets.NetworkState
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import pl.lanvovio.dietandtraining.core.model.Message

class MessagesPresenter @Inject constructor(
    private val service: MessageRepository
) : BasePresenter<MessagesView>() {

    // Messages are only requested when a network connection is available.
    private fun fetchMessages() {
        if (NetworkState.isOnline()) {
            // Kept in the composite disposable, and every reload adds a new subscription.
            addDisposable(
                service.loadNotifications()
                    .subscribeBy(
                        onError = {
                            handleError3(it)
                        },
                        onNext = { messages ->
                            view?.showMessages(ArrayList(messages))
                        }
                    )
            )
        } else {
            // When offline, shows the error view without calling the repository, and retry calls
            // reload.
            view?.showNetworkError()
        }
    }

    fun handleMessageClick(message: Message) {
        // The host marks the message read and opens its url, if it has one.
        view?.openMessage(message)
    }

    fun loadMessages() {
        fetchMessages()
    }

    fun reload() {
        fetchMessages()
    }
}
