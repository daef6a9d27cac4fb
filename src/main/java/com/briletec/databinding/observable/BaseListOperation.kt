/*
 * Tracks the index where new items land, letting each later list modifier shift it in turn.
 */
package com.briletec.databinding.observable

abstract class BaseListOperation(
    var newItemsIndex: Int,
) : ListIndexModifier {
    fun applyNextOperation(next: ListIndexModifier) {
        newItemsIndex = next.modifyNewItemsIndex(newItemsIndex)
    }
}
