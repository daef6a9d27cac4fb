/*
 * Adapter listing font names as plain strings. An optional starting list is submitted at
 * construction, and each holder reports the tapped name through onFontClicked.
 */
package com.briletec.mememaker.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.briletec.mememaker.adapters.holders.FontSearchHolder
import com.briletec.ui.adapters.BaseListAdapter

internal class FontSearchAdapter(
    items: List<String>? = null,
    private val onFontClicked:(String) -> Unit
):
    BaseListAdapter<String>(diffCallback) {

    init {
        items?.let { submitList(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontSearchHolder {
        return FontSearchHolder(parent, onFontClicked)
    }

    companion object {

        val diffCallback: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                // Reference identity: equal names held in different String instances count as
                // different items, so a fresh list of equal strings may diff as removals plus
                // insertions.
                return oldItem === newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                // Value equality decides whether a matched row needs rebinding; after an identity
                // match it is always true.
                return oldItem == newItem
            }
        }
    }
}
