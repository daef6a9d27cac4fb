/*
 * Toggles a meme's favorite flag on click by sending a favorite event that carries a flipped copy
 * of the model, then shows a toast.
 */
package com.briletec.mememaker.adapters.holders

import android.view.View
import android.widget.Toast

import com.briletec.mememaker.R
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.string
import com.briletec.utils.viewScope

class FavoriteClickListener(private val holder: MemeHolder) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // Does nothing when the holder has no bound item.
        val item = holder.item as MemeViewModel? ?: return
        holder.itemView.viewScope.sendEvent(
            "com.briletec.mememaker.ACTION_FAVORITE",
            mapOf("model" to item.meme.copy(inFavorite = !item.meme.inFavorite))
        )

        // The toast reads the unchanged original flag, so a meme not yet in favorites gets the
        // added message.
        Toast.makeText( holder.context,
            if (!item.meme.inFavorite) string(R.string.added_to_favorite)
            else string(R.string.removed_from_favorite),
            Toast.LENGTH_SHORT).show()

    }
}
