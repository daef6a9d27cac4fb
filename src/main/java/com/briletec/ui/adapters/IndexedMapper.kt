/*
 * Converts between item indices and adapter positions, identity by default.
 */
package com.briletec.ui.adapters

interface IndexedMapper {

	fun toAdapterPosition(itemsPosition: Int) = itemsPosition

	fun toItemsPosition(adapterPosition: Int) = adapterPosition

	companion object {

		val DEFAULT: IndexedMapper
			get() = object : IndexedMapper {}
	}
}
