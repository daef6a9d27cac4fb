/*
 * Builds one MemesFragment page per Tab constant, passing that tab's id, so the pages follow the
 * order in which the tabs are declared.
 */
package com.briletec.mememaker.adapters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briletec.mememaker.fragments.MemesFragment
import com.briletec.mememaker.models.Tab

@StabilityInferred(parameters = 1)
class MemesTabsAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = Tab.values().size

    /**
     * For example, position 0 gets a fragment for the first declared Tab.
     */
    override fun createFragment(position: Int): MemesFragment = MemesFragment.newInstance(Tab.values()[position].id)
}
