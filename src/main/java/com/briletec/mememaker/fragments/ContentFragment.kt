/*
 * Hosts the meme tabs: a view pager backed by MemesTabsAdapter is linked to a tab layout through
 * TabLayoutMediator, and each tab is labelled from the Tab enum entry at its position. Page
 * selections go to a Moxy presenter built from an injected provider. Whenever insets change, the
 * tab strip is padded below the status bar.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.MemesTabsAdapter
import com.briletec.mememaker.databinding.FragmentContentBinding
import com.briletec.mememaker.models.Tab
import com.briletec.mememaker.presenters.ContentPresenter
import com.briletec.mememaker.utils.addPageChangeCallbacks
import com.briletec.mememaker.views.ContentView
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.statusBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment<FragmentContentBinding>(R.layout.fragment_content), ContentView {

    @Inject lateinit var presenterProvider: Provider<ContentPresenter>
    internal val presenter by moxyPresenter { presenterProvider.get() }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tab positions must match the Tab enum's declaration order; a position past the last
        // entry throws ArrayIndexOutOfBoundsException.
        val item = enumValues<Tab>()[position]
        tab.setCustomView(R.layout.item_tab)
        tab.customView?.findViewById<TextView>(R.id.tv_name)?.setText(item.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = MemesTabsAdapter(childFragmentManager, lifecycle)
        // Keeps three pages on each side of the current one, so nearby tabs keep their fragments
        // when the user switches between them.
        binding.viewPager.offscreenPageLimit = 3

        // attach() needs the adapter set first; the mediator then creates one tab per adapter item
        // and calls configureTab for each.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab).attach()
        binding.viewPager.addPageChangeCallbacks(onSelected = { presenter.logSelectPage(it) })
    }

    override fun updateInsets(insets: WindowInsetsCompat, isAnimating: Boolean) {
        binding.tabLayout.setPaddingTopCompat(insets.statusBar().top)
    }
}
