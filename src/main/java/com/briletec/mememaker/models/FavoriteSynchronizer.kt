/*
 * Keeps local favorites and the remote template rating in step: changeFavorite runs on the IO
 * dispatcher, storing a favorited meme and raising its rating, or lowering the rating and deleting
 * it otherwise, while prepareFavorite flags memes against the observed favorites list.
 */
package com.briletec.mememaker.models

import androidx.lifecycle.LiveData
import com.briletec.mememaker.database.MemesDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FavoriteSynchronizer {
    var liveData: LiveData<List<MemeModel>>?

    init {
        liveData = MemesDataBase.instance()
                .memeDao()
                .favorites()
    }

    suspend fun changeFavorite(meme: MemeModel) = withContext(Dispatchers.IO) {
        if (meme.inFavorite) {
            MemesDataBase.instance()
                    .memeDao()
                    .insert(meme)
            TemplatesApi.changeRating(meme.id, ChangeRatingType.INCREASE)
        } else {
            TemplatesApi.changeRating(meme.id, ChangeRatingType.DECREASE)
            MemesDataBase.instance()
                    .memeDao()
                    .delete(meme)
        }
    }

    fun prepareFavorite(memes: List<MemeModel>) {
        // Until the LiveData delivers a value this is empty, so every meme is flagged as not
        // favorite.
        val favoriteMemes = liveData?.value ?: emptyList()
        for (meme: MemeModel in memes)
            meme.inFavorite = favoriteMemes.find { it.id == meme.id } != null
    }
}
