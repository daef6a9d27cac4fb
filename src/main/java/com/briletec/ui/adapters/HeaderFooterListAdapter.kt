package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.briletec.ui.data.DataItem

/**
 * Adds headers and footers support to [BaseListAdapter]
 * @param itemCallback Callback for calculating the diff between two non-null items in a list.
 */
abstract class HeaderFooterListAdapter<Model : Any, Header, Footer>(itemCallback: DiffUtil.ItemCallback<DataItem>) :
    BaseListAdapter<DataItem>(itemCallback) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is DataItem.Header -> HeaderFooterHelper.HEADER_TYPE
            is DataItem.Footer -> HeaderFooterHelper.FOOTER_TYPE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * @param list List of data items
     * @param header List header item data
     * @param footer List footer item data
     * @param commitCallback Optional runnable that is executed when the List passed to submitList is loaded and diff is dispatched to the adapter.
     */
    fun submitList(list: List<Model>?, header: Header? = null, footer: Footer? = null, commitCallback: Runnable? = null) {
        // For example, header h, items [a, b] and no footer give [Header(h), Item(a), Item(b)],
        // which is three rows.
        val headerList = header?.let { listOf(DataItem.Header(it)) } ?: emptyList()
        // A null list becomes empty, and the header and footer are still submitted.
        val itemsList = list?.map { DataItem.Item(it) } ?: emptyList()
        val footerList = footer?.let { listOf(DataItem.Footer(it)) } ?: emptyList()
        val dataList = headerList + itemsList + footerList
        // Header, items and footer are placed only by list order, so DiffUtil compares them as
        // ordinary rows.
        submitList(dataList, commitCallback)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        when (payloads.isNotEmpty()) {
            true -> {
                val item = getItem(position)
                holder.update(item.data, payloads)
            }
            false -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = getItem(position)
        // Holders receive the wrapped value, not the DataItem.
        holder.update(item.data)
    }
}
