/*
 * Checks how list changes reach RecyclerView adapters, using an AdapterDataObserver that records
 * each callback as one line of text. The first test binds an observable list to an adapter built
 * from an ObserversCleaner. It expects inserts, changes, removals and moves to be forwarded until
 * clean() runs, after which the adapter reports no items and sends nothing more. The second test
 * sets a header and items on a HeaderFooterSyncListAdapter and checks that a changed item is
 * reported at its row as counted with the header.
 */
package com.briletec.databinding.observable

import android.app.Application
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.databinding.adapterlayout.Adapter
import com.briletec.ui.adapters.HeaderFooterSyncListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

// Application: ApplicationEx is not in the build yet.
@RunWith(AndroidJUnit4::class)
class ObservableAdapterTest {

    /**
     * A move entry records only the two positions and drops the count, so each expected move
     * string carries two numbers.
     */
    private class Changes : RecyclerView.AdapterDataObserver() {
        val log = mutableListOf<String>()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { log += "insert $positionStart $itemCount" }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { log += "remove $positionStart $itemCount" }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { log += "move $fromPosition $toPosition" }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { log += "change $positionStart $itemCount" }
    }

    @Test
    fun listChangesReachTheAdapterUntilTheCleanerRuns() {
        val cleaner = ObserversCleaner()
        val adapter = cleaner.Adapter { }
        val list = observableMutableListOf<Any>("a", "b")
        adapter.setItems(list)
        val changes = Changes()
        adapter.registerAdapterDataObserver(changes)

        list.add("c")
        list[0] = "A"
        list.transferTo(listOf("c", "A"), { old, new -> old == new }, { _, _ -> })
        // Tracing the steps: adding c inserts at index 2, giving [a, b, c]. Setting index 0
        // reports a change, giving [A, b, c]. Moving toward [c, A] then removes b at 1, leaving
        // [A, c], and moves c from 1 to 0.
        assertEquals(listOf("insert 2 1", "change 0 1", "remove 1 1", "move 1 0"), changes.log)
        assertEquals(2, adapter.itemCount)

        cleaner.clean()
        list.add("d")
        // The log still holds only the four entries from before clean(), so adding d sent no
        // callback.
        assertEquals(4, changes.log.size)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun aChangedItemBelowAHeaderIsNotifiedAtItsRow() {
        val adapter = object : HeaderFooterSyncListAdapter<String, String, String>(object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem[0] == newItem[0]
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        }
        adapter.header = "header"
        adapter.items = listOf("a", "b")
        val changes = Changes()
        adapter.registerAdapterDataObserver(changes)

        adapter.items = listOf("a", "b2")
        // areItemsTheSame compares first letters, so b and b2 count as one item with new contents.
        // With the header at row 0, b sits at row 2, hence change 2 1 rather than change 1 1.
        assertEquals(listOf("change 2 1"), changes.log)
    }
}
