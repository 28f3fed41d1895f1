/*
 * Shows the user's messages in a list, hands loading and click handling to an injected presenter,
 * and passes navigation on to the parent fragment. Injection runs in onAttach; onViewCreated then
 * sets up the toolbar, list and retry button, attaches the presenter and asks it for messages. The
 * presenter answers through showMessages or showNetworkError, which switch between the list, the
 * empty text and the error layout. A tapped row goes to the presenter, which calls back
 * openMessage; openMessage and openUrl reach the parent listener. The parent fragment must
 * implement BaseMessagesFragmentListener.
 */
package app.messages

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import autoclear.autoCleared
import app.ext.hide
import app.ext.show
import app.mvp.PresenterFragment
import viewbinding.fragmentViewBinding
import javax.inject.Inject
import app.generated.BindingIds
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.core.SimpleBinderRecyclerViewAdapter
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url
import pl.lanvovio.dietandtraining.databinding.FragmentMessagesBinding

abstract class BaseMessagesFragment : PresenterFragment<MessagesView>(R.layout.fragment_messages), MessagesView {

    @Inject
    lateinit var presenter: MessagesPresenter

    protected val binding by fragmentViewBinding(FragmentMessagesBinding::bind)
    private val adapter by autoCleared {
        SimpleBinderRecyclerViewAdapter<Message>(R.layout.item_message, BindingIds.message)
    }
    /**
     * Set from the parent in onCreate and onViewCreated and cleared in onDestroyView; while it is
     * null, openMessage and openUrl do nothing.
     */
    private var listener: BaseMessagesFragmentListener? = null

    private fun setupToolbar() {
        with(binding.toolbarLayout) {
            titleText.setText(R.string.messages)
            toolbarIcon.show()
            // Pops the parent's back stack, so the whole host screen closes, not just this list.
            toolbarIcon.setOnClickListener { parentFragment?.fragmentManager?.popBackStack() }
        }
    }

    private fun setupList() {

        adapter.setItemClickListener {
            onMessageSelected(adapter.getItem(it) as Message)
        }

        with(binding) {

            layoutNetworkError.retryButton.setOnClickListener {
                presenter.reload()
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }

    }

    override fun showMessages(messages: ArrayList<Message>) {

        with(binding) {

            // An empty result still shows the list, only with the no-content text visible; for
            // example, zero messages shows an empty list plus the text.
            textNoContent.isVisible = messages.isEmpty()

            layoutNetworkError.root.hide()
            recyclerView.show()
        }

        adapter.setItems(messages)
    }

    override fun showNetworkError() {

        with(binding) {
            layoutNetworkError.root.show()
            textNoContent.hide()
            recyclerView.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set again here because onDestroyView clears it, and a view created again
        // from the back stack would otherwise have none.
        attachListener()
        setupToolbar()
        setupList()
        // The presenter is attached before loadMessages so that its showMessages or
        // showNetworkError callback reaches this fragment.
        attachPresenter(presenter)
        presenter.loadMessages()
    }

    override fun onAttach(context: Context) {
        // Injection must come first because onViewCreated uses the lateinit presenter; if the
        // component is null, that access throws.
        BaseApplication.getAppComponent(requireContext())?.injectBaseMessagesFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    private fun onMessageSelected(message: Message) {
        presenter.handleMessageClick(message)
    }

    override fun openMessage(message: Message) {
        listener?.navigateToMessage(message)
    }

    override fun openUrl(url: Url) {
        listener?.openWebView(url.url)
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    private fun attachListener() {
        try {
            // A missing parent or one without the interface both end up as a ClassCastException
            // that names the parent.
            listener = parentFragment as BaseMessagesFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement MessagesFragmentListener")
        }
    }

    companion object {
        interface BaseMessagesFragmentListener {
            fun navigateToMessage(message: Message)
            /**
             * openUrl passes only the url, so title keeps its empty default.
             */
            fun openWebView(
                url: String?,
                title: String = ""
            )
        }
    }
}
