/*
 * Hands the holder's content card, not the clicked view, and its bound item, possibly null, to the
 * click callback.
 */
package com.briletec.mememaker.adapters.holders

import android.view.View

import com.briletec.mememaker.viewmodels.MemeViewModel

class ItemClickListener(private val onItemClick: (View, MemeViewModel?) -> Unit,
                         private val holder: MemeHolder) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        onItemClick.invoke(holder.binding.cvContent, holder.item as MemeViewModel?)
    }
}
