/*
 * Shows the subsections of one SectionsItem passed in arguments and routes taps to the parent
 * fragment. newInstance packs a title and the item into arguments, and onCreate casts the parent
 * fragment to the listener. onCreateView injects and attaches the presenter, inflates a scrolling
 * root with a recycler layout inside and wires the back icon. onViewCreated sets the title and
 * hands the item to the presenter, which calls back showSections. Taps go to the presenter, which
 * calls back openLink or onItemClicked; both pass to the listener with the title resolved from its
 * string resource.
 */
package app.profile.subsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding
import app.databinding.ScrollableContentBinding
import app.ext.show
import app.generated.LayoutIds
import app.menu.model.MenuItem2
import app.menu.model.SectionItem
import app.menu.model.SectionsItem
import app.mvp.PresenterFragment
import app.sections.ItemViewHolder
import app.sections.SectionAdapter
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Url
import javax.inject.Inject

class SubSettingsFragment : PresenterFragment<SubSettingsView>(),
       SubSettingsView, ItemViewHolder.ItemClickListener {


companion object {
    /**
     * The "arg_title" and "arg_item" keys must match the reads in onViewCreated.
     */
    fun newInstance(title: String,item: SectionsItem): SubSettingsFragment {
        val fragment = SubSettingsFragment()
        val bundle = Bundle()
        bundle.putString("arg_title", title)
        bundle.putParcelable("arg_item", item)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The parent fragment must implement this, or attachListener throws.
     */
    interface SubSettingsFragmentListener {
        fun openWebView(url: String?, title: String)
        fun openItemDetail(title: String,sectionsItem: SectionsItem)
    }
}

    /**
     * Assigned only when showSections gets a non-empty list; the presenter calls showSections only
     * in that case.
     */
    private lateinit var adapter: SectionAdapter

    @Inject
    lateinit var presenter: SubSettingsPresenter

    private lateinit var rootBinding: ScrollableContentBinding

    private lateinit var contentBinding: RecyclerBinding

    private lateinit var listener: SubSettingsFragmentListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    private fun attachListener() {
        try {
            // Any failure of this cast, including having no parent, is rethrown as a
            // ClassCastException that names the parent.
            listener = parentFragment as SubSettingsFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement SubSettingsFragmentListener")
        }
    }

    private fun setupToolbar() {
        rootBinding.contentInclude.apply {
            toolbarIcon.show()
            toolbarIcon.setOnClickListener(::onBackClicked)
        }
    }

    private fun onBackClicked(view: View) {
        // Pops the parent's child back stack; with no parent nothing happens.
        parentFragment?.childFragmentManager?.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection fills presenter, so it must run before attachPresenter reads it.
        BaseApplication.getComponentFrom(requireContext())?.injectSubSettingsFragment(this)
        attachPresenter(presenter)
        val rootBinding = DataBindingUtil.inflate<ScrollableContentBinding>(
            inflater,
            LayoutIds.SUB_SETTINGS,
            container,
            false
        )
        this.rootBinding = rootBinding
        // Inflated with attach set to true into nsvContent, so the list sits inside the root's
        // scroll container.
        val contentBinding = DataBindingUtil.inflate<RecyclerBinding>(
            inflater,
            LayoutIds.SUB_SETTINGS_CONTENT, rootBinding.nsvContent, true
        )
        this.contentBinding = contentBinding
        // Needs rootBinding already assigned, since it reaches into contentInclude.
        setupToolbar()
        return rootBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("arg_title")
        rootBinding.contentInclude.titleText.text = title
        val item = arguments?.getParcelable<SectionsItem>("arg_item")
        // With no item in arguments the presenter is never asked and the list stays empty.
        item?.let {
            presenter.showSubsections(it)
        }
    }

    override fun showSections(items: List<SectionItem>) {
        if (items.isNotEmpty())
            adapter = SectionAdapter(items, this)
        val recyclerView = contentBinding.recyclerView
        // Nested scrolling is off so the enclosing scroll container does the scrolling.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * The presenter decides whether the tap opens a link or a nested section.
     */
    override fun onItemClick(item: MenuItem2) = presenter.handleItemClick(item)

    override fun onItemClicked(titleRes: Int, item: SectionsItem){
        listener.openItemDetail(getString(titleRes),item)
    }

    override fun openLink(url: Url, titleRes: Int) {
        listener.openWebView(url.url, getString(titleRes))
    }
}
