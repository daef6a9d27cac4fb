/*
 * Items may be any List subtype of Model, and both accessors allow null.
 */
package com.briletec.ui.adapters

/**
 * An adapter whose content is a whole list that can be read and replaced at once.
 */
interface CollectablesAdapter<Model, Items : List<Model>> {
    fun getItems(): Items?
    fun setItems(value: Items?)
}
