/*
 * Answers whether the item with the given selection key is currently selected.
 */
package com.briletec.mememaker.adapters.holders

interface ISelection {
    fun isSelected(key: Any?): Boolean
}
