/*
 * Shows one tab's memes in a RecyclerView; the tab id comes from the arguments that newInstance
 * sets. A Moxy presenter drives it: the view receives items, the layout mode, and refresh and
 * progress calls, while scrolling to the last item, pull-to-refresh and broadcast events send
 * requests back. Ordinary tabs page through the list, with a progress decoration at the end while
 * the next page loads. The favorites tab (id -2) does not page and shows an empty-state
 * decoration. The grid or list choice is cached in a field and checked against Settings on resume,
 * so a change made elsewhere re-lays out the list.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.MemeAdapter
import com.briletec.mememaker.databinding.FragmentMemesBinding
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.Settings
import com.briletec.mememaker.presenters.MemesPresenter
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.MemesView
import com.briletec.mvp.BaseView
import com.briletec.mvp.RefreshLayoutListener
import com.briletec.requests.ResponseInfo
import com.briletec.ui.decorations.EmptyDecoration
import com.briletec.ui.decorations.ProgressDecoration
import com.briletec.ui.utils.Event
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.color
import com.briletec.utils.Utils
import com.briletec.utils.bundle
import com.briletec.utils.launchUI
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class MemesFragment : Hilt_MemesFragment<FragmentMemesBinding>(R.layout.fragment_memes), MemesView, RefreshLayoutListener {

    @Inject lateinit var presenterProvider: Provider<MemesPresenter>
    internal val presenter by moxyPresenter { presenterProvider.get() }

    private val adapter: MemeAdapter by lazy(MemesAdapterLambda(this))

    /**
     * Added only for non-favorites tabs in initRv.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The last item is laid out: request the next page
            if (binding.rvMemes.findViewHolderForAdapterPosition(adapter.itemCount - 1) != null) {
                // The redraw is posted because RecyclerView throws if item decorations are
                // invalidated during a scroll or layout pass.
                progressDecoration.setState(ProgressDecoration.State.END)
                binding.rvMemes.post { binding.rvMemes.invalidateItemDecorations() }

                // This runs on every scroll callback while the last row is laid out, not just once
                // per page.
                presenter.loadNextPage()
            }
        }
    }

    /**
     * Shared by the scroll listener and stopProgress, which switch it between END and NONE.
     */
    internal val progressDecoration = ProgressDecoration(30)

    /**
     * Gives -1 only when arguments are null; a bundle without "id" gives 0 from getInt.
     */
    private val tabId: Int get() = arguments?.getInt("id") ?: -1

    /**
     * The layout mode last applied by updateItemsView, starting from the Settings value when the
     * fragment is constructed.
     */
    private var useGridView = Settings.useGridView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectEvents(
            ::onEvent,
            "com.briletec.mememaker.ACTION_UPDATE_ITEMS_VIEW",
            "com.briletec.mememaker.ACTION_FAVORITE"
        )
    }

    internal fun onEvent(event: Event) = when (event.action) {
        "com.briletec.mememaker.ACTION_UPDATE_ITEMS_VIEW" -> presenter.updateItemsView()
        "com.briletec.mememaker.ACTION_FAVORITE" -> {
            // Favorite changes are logged only while this instance is resumed, so other
            // MemesFragment instances that receive the same event stay silent.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                (event.data?.get("model") as? MemeModel)?.let(presenter::logChangeFavorite)
            }
            // Makes this branch yield Unit, whatever the if evaluates to.
            Unit
        }
        else -> Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBindings()
    }

    override fun onResume() {
        super.onResume()

        // Example: the field is false and Settings.useGridView is now true, so the presenter is
        // asked to update the items view.
        if (useGridView != Settings.useGridView) presenter.updateItemsView()
    }

    private fun initBindings() {
        initRv()

        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.blue_1))
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.reloadMemes() }
    }

    private fun initRv() {
        // This first access creates the adapter lazily through MemesAdapterLambda.
        binding.rvMemes.adapter = adapter

        // Tab id -2 is the favorites tab
        if (tabId != -2) {
            binding.rvMemes.addOnScrollListener(scrollListener)
            binding.rvMemes.addItemDecoration(progressDecoration)
        }

        if (tabId == -2) {
            // Throws if neither the fragment context nor Utils.context is available.
            binding.rvMemes.addItemDecoration(EmptyDecoration((context ?: Utils.context)!!, R.layout.empty_favirotes_decoration))
        }

        // This animation plays when updateItemsView calls scheduleLayoutAnimation after swapping
        // layout managers.
        binding.rvMemes.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.memes_layout_manager_animation)
    }

    override fun initItems(items: List<MemeViewModel>) {
        adapter.submitList(items)
        // Every new item list also clears the end-of-list progress state.
        stopProgress()
    }

    override fun updateItemsView(useGrid: Boolean) {
        useGridView = useGrid

        // Two-column vertical staggered grid, or a vertical linear list.
        binding.rvMemes.layoutManager = if (useGrid) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            // Without a context the function returns here, keeping the old layout manager and
            // skipping the animation, although useGridView has already been updated.
            LinearLayoutManager(context ?: return)
        }

        binding.rvMemes.scheduleLayoutAnimation()
    }

    override fun stopProgress() {
        lifecycleScope.launchUI {
            progressDecoration.setState(ProgressDecoration.State.NONE)
            // The state changes at once, but the decorations are only invalidated 1000 ms later.
            binding.rvMemes.postDelayed(binding.rvMemes::invalidateItemDecorations, 1000)
        }
    }

    override fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showError(message: String?) {
        (activity as? BaseView)?.showError(message)
    }

    override fun showError(response: ResponseInfo<*>) {
        (activity as? BaseView)?.showError(response)
    }

    override fun updateInsets(insets: WindowInsetsCompat, isAnimating: Boolean) = Unit

    companion object {
        fun newInstance(id: Int): MemesFragment {
            val fragment = MemesFragment()
            // Putting the tab id in arguments lets it survive fragment recreation; tabId reads it
            // back.
            fragment.arguments = bundle("id" to id)
            return fragment
        }
    }
}
