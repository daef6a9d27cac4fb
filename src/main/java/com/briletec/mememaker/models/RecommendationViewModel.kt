/*
 * Describes one recommendation entry by id, display name and type, plus a mutable image URL. build
 * supplies the fixed default entries.
 */
package com.briletec.mememaker.models

import com.briletec.mememaker.R
import com.briletec.mememaker.utils.AppUtils
import com.briletec.ui.utils.string
import java.io.Serializable

data class RecommendationViewModel(
    val id: Int = -1,
    val name: String? = null,
    val type: RecommendationType = RecommendationType.NEW
): Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var imageUrl: String? = null
    /**
     * Recomputed on every read, so it follows later changes to imageUrl.
     */
    val recommendationImage: String? get() =  AppUtils.addHost(imageUrl)
    companion object {
        // Returns best, fresh and favorites in that order. Favorites uses id -1, the same as the
        // default id, and no CUSTOM entry is built.
        fun build(): List<RecommendationViewModel> {
            return listOf(
                RecommendationViewModel(0, string(R.string.best), RecommendationType.BEST)
                , RecommendationViewModel(1, string(R.string.fresh), RecommendationType.NEW)
                , RecommendationViewModel(-1, string(R.string.favorites), RecommendationType.FAVORITES)
            )
        }
    }
}
