/*
 * Adds an optional header and footer around the items of a RecyclerArrayAdapter. The two
 * properties, the view types and the binding are all delegated to a HeaderFooterHelper, whose
 * setters already notify the adapter. Positions shift by one while a header is set, and
 * toAdapterPosition and toItemsPosition translate between the two.
 */
package com.briletec.ui.adapters

/**
 * Базовый адаптер с хедером и футером на основе [RecyclerArrayAdapter]
 */
abstract class HeaderArrayAdapter<Model, Header, Footer>(items: List<Model>) : RecyclerArrayAdapter<Model>(items),
        HeaderFooterAdapter<Header, Footer> {

    private val headerFooterHelper = HeaderFooterHelper<Header, Footer>(this)

    /**
     * Значение футера, при установке значения вызывается нотификация адаптера
     */
    override var footer: Footer? by headerFooterHelper::footer

    /**
     * Значение хедера, при установке значения вызывается нотификация адаптера
     */
    override var header: Header? by headerFooterHelper::header


    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        return itemCount + headerFooterHelper.headerAndFooterCount
    }

    override fun getItemViewType(position: Int): Int = headerFooterHelper.getItemViewType(position) { super.getItemViewType(position) }

    /**
     * With a header set, item 0 sits at adapter position 1; without one, the positions match.
     */
    override fun toAdapterPosition(itemsPosition: Int): Int = itemsPosition + headerFooterHelper.headerCount

    override fun toItemsPosition(adapterPosition: Int): Int = adapterPosition - headerFooterHelper.headerCount

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        headerFooterHelper.onBindViewHolder(holder, position) { super.onBindViewHolder(holder, position) }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        headerFooterHelper.onBindViewHolder(holder, position, payloads) { super.onBindViewHolder(holder, position, payloads) }
    }

    /**
     * These assume the footer or header is present. Without a footer, itemCount - 1 is the last
     * ordinary item.
     */
    fun notifyFooterChanged() = notifyItemChanged(itemCount - 1)
    fun notifyHeaderChanged() = notifyItemChanged(0)

    fun notifyFooterChanged(payload: Any) = notifyItemChanged(itemCount - 1, payload)
    fun notifyHeaderChanged(payload: Any) = notifyItemChanged(0, payload)
}
