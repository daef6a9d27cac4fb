package com.briletec.ui.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Вспомогательный класс для RecyclerView.Adapter, добавляет возможность иметь хедер и футер
 */
class HeaderFooterHelper<Header, Footer> (private val adapter: RecyclerView.Adapter<BaseHolder>): HeaderFooterAdapter<Header, Footer> {

    companion object {
        /**
         * HeaderFooterListAdapter uses the same values.
         */
        const val HEADER_TYPE = -1
        const val FOOTER_TYPE = -2
    }

    /**
     * Значение хедера, при установке значения вызывается нотификация адаптера
     */
    override var header: Header? = null
        set(value) {
            // exist and changed are read before the assignment, since notifyItem compares the old
            // and new state.
            val exist = field != null
            val changed = field != value
            field = value
            notifyItem(value, 0, exist, changed)
        }

    /**
     * Значение футера, при установке значения вызывается нотификация адаптера
     */
    override var footer: Footer? = null
        set(value) {
            val exist = field != null
            val changed = field != value
            // This is taken before the field changes, so itemCount still counts the old footer.
            // With a footer it is the footer's position; without one it is just past the last item.
            val position = if (exist) adapter.itemCount - 1 else adapter.itemCount
            field = value
            notifyItem(value, position, exist, changed)
        }

    private fun getHeaderOrFooterItem(position: Int): Any? {
        return when {
            // The header is checked by value, so with no header, position 0 falls to the items.
            position == 0 && header != null -> header
            // Returns footer even when it is null. A null result makes the caller bind a regular
            // item.
            position == adapter.itemCount - 1 -> footer
            else -> null
        }
    }

    private fun notifyItem(value: Any?, index: Int, exist: Boolean, changed: Boolean) {
        // Old and new both non-null but unequal means a change. Non-null to null means a removal.
        // Null to non-null means an insertion.
        if (exist && value != null && changed) adapter.notifyItemChanged(index)
        if (exist && value == null) adapter.notifyItemRemoved(index)
        if (!exist && value != null) adapter.notifyItemInserted(index)
    }

    /**
     * Возвращает количество футеров
     */
    val footerCount: Int get() = if (footer != null) 1 else 0

    /**
     * Возвращает количество хедеров и футеров
     */
    val headerAndFooterCount: Int get() = headerCount + footerCount

    /**
     * Возвращает количество хедеров
     */
    val headerCount: Int get() = if (header != null) 1 else 0

    /**
     * Возвращает тип вьюхи в зависимости от позиции, если это хедер, вернет тип [HEADER_TYPE],
     * если это футер, то [FOOTER_TYPE], если это не хедер и не футер, то вызовется
     * "getItemViewType" из адаптера
     */
    fun getItemViewType(position: Int, superItemViewType: () -> Int): Int {
        return when {
            header != null && position == 0 -> HEADER_TYPE
            footer != null && position == adapter.itemCount - 1 -> FOOTER_TYPE
            else -> superItemViewType()
        }
    }

    /**
    * Если текущая позиция является хедером или футером, то вызовется "update" на холдере с
    * соответствующими значениями, в других случаях вызовется "onBindViewHolder" из адаптера
    */
    fun onBindViewHolder(holder: BaseHolder, position: Int, superBindViewHolder: () -> Unit) {
        // A header or footer gets holder.update. Anything else, including a null footer at the
        // last position, goes to the adapter.
        getHeaderOrFooterItem(position)?.let { holder.update(it) }
                ?: superBindViewHolder()

    }

    /**
     * Если текущая позиция является хедером или футером и payloads не пустой, то вызовется "update"
     * на холдере с соответствующими значениями и payloads, в других случаях вызовется
     * "onBindViewHolder" из адаптера с payloads
     */
    fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: List<Any>, superBindViewHolder: () -> Unit) {
        val item = getHeaderOrFooterItem(position)
        // An empty payload list always goes to the adapter's own bind, even for the header and
        // footer.
        if (item != null && payloads.isNotEmpty()) holder.update(item, payloads)
        else superBindViewHolder()
    }
}
