/*
 * RecyclerView adapter over a list of models. Binding maps each adapter position through
 * toItemsPosition and hands the model to the holder's update, with payloads for partial rebinds.
 */
package com.briletec.ui.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a plain list; replacing the list rebinds everything.
 */
abstract class RecyclerArrayAdapter<Model>(items: List<Model>) : RecyclerView.Adapter<BaseHolder>(), IndexedMapper {

    var items: List<Model> = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // A full refresh, since no diff between the old and new lists is made.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // A null model at the mapped position leaves the holder as it was.
        holder.update(items[toItemsPosition(position)] ?: return)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the framework's default calls the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.update(items[toItemsPosition(position)] ?: return, payloads)
    }
}
