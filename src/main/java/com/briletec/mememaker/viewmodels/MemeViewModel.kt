/*
 * Derives display values for a MemeModel each time they are read; none are cached.
 */
package com.briletec.mememaker.viewmodels

import android.graphics.drawable.Drawable
import com.briletec.mememaker.R
import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.MemeModel
import com.briletec.ui.utils.drawable
import java.util.concurrent.TimeUnit

data class MemeViewModel(val meme: MemeModel) : Identifiable {

    companion object {
        val cachePeriod: Long
            get() = TimeUnit.DAYS.toMillis(30)
    }

    /**
     * Falls back to "1:1" unless both sides are positive, so 0x300 gives "1:1" and 400x300 gives
     * "400:300".
     */
    val dimensionRatio: String
        get() = if (meme.width > 0 && meme.height > 0) "${meme.width}:${meme.height}" else "1:1"

    /**
     * A non-empty server path gets BuildConfig.HOST prepended; otherwise the local imageUri is
     * returned unchanged, and it may be null.
     */
    val imageUrl: String?
        get() = if (meme.image.isNullOrEmpty()) meme.imageUri else com.briletec.mememaker.BuildConfig.HOST + meme.image

    val starSrc: Drawable
        get() = drawable(if (meme.inFavorite) R.drawable.ic_favorite_star_active else R.drawable.ic_favorite_star)

    override val serial: String
        get() = "${MemeViewModel::class.simpleName}_${meme.id}"
}
