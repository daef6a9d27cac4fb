/*
 * Adds an optional header and footer around an observable list adapter, handing counts, view types
 * and header/footer binding to HeaderFooterHelper. Position mapping shifts by the helper's header
 * count, so list callbacks and item lookups skip the header row.
 */
package com.briletec.databinding.observable

import androidx.lifecycle.LifecycleOwner
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.HeaderFooterAdapter
import com.briletec.ui.adapters.HeaderFooterHelper

abstract class ObservableHeaderFooterAdapter<Model, Header, Footer> : ObservableAdapter<Model>,
        HeaderFooterAdapter<Header, Footer> {

    private val helper = HeaderFooterHelper<Header, Footer>(this)

    constructor(cleaner: ObserversCleaner): super(cleaner)
    constructor(owner: LifecycleOwner): super(owner)

    override fun getItemCount(): Int {
        // Adds the number of header and footer rows to the list rows.
        return super.getItemCount() + helper.headerAndFooterCount
    }

    override fun getItemViewType(position: Int): Int {
        // The helper chooses types for header and footer rows; the lambda falls back to the base
        // type for list rows.
        return helper.getItemViewType(position) { super.getItemViewType(position) }
    }

    override var footer: Footer?
        get() = helper.footer
        set(footer) {
            helper.footer = footer
        }

    fun notifyFooterChanged() {
        // The footer is taken as the last row; with 3 items, a header and a footer, row 4 is
        // refreshed.
        notifyItemChanged(itemCount - 1)
    }

    fun notifyHeaderChanged() {
        // The header is taken as row 0.
        notifyItemChanged(0)
    }

    fun notifyFooterChanged(payload: Any) {
        notifyItemChanged(itemCount - 1, payload)
    }

    fun notifyHeaderChanged(payload: Any) {
        notifyItemChanged(0, payload)
    }

    override var header: Header?
        get() = helper.header
        set(header) {
            helper.header = header
        }

    override fun toAdapterPosition(itemsPosition: Int): Int {
        // With one header, list item 0 maps to row 1.
        return itemsPosition + helper.headerCount
    }

    override fun toItemsPosition(adapterPosition: Int): Int {
        // With one header, row 0 maps to -1, which lies outside the list.
        return adapterPosition - helper.headerCount
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The helper binds header and footer rows itself and uses the lambda for list rows.
        helper.onBindViewHolder(holder, position) { super.onBindViewHolder(holder, position) }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        helper.onBindViewHolder(holder, position, payloads) { super.onBindViewHolder(holder, position, payloads) }
    }
}
