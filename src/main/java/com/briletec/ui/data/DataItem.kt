/*
 * Tags an arbitrary payload as an item, header or footer row in one sealed type.
 */
package com.briletec.ui.data

sealed class DataItem {
    abstract val data: Any

    data class Item(override val data: Any) : DataItem()
    data class Header(override val data: Any) : DataItem()
    data class Footer(override val data: Any) : DataItem()
}
