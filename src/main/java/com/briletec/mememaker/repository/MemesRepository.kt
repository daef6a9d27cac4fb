/*
 * Declares the meme data source that presenters use: paged and filtered meme lists, categories,
 * search by image Uri, ratings, favourites and recent searches. List queries return Flows of
 * ResponseInfo wrapping an ApiResult, while favourites state is exposed as StateFlows, which
 * always hold a current value. Most suspend methods take a dispatcher that defaults to
 * Dispatchers.IO.
 */
package com.briletec.mememaker.repository

import android.net.Uri
import com.briletec.mememaker.models.ApiResult
import com.briletec.mememaker.models.Category
import com.briletec.mememaker.models.ChangeRatingType
import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.MemeModel
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MemesRepository {
    val changeFavouriteFlow: StateFlow<MemeModel?>
    /**
     * LoadMemesLambda reads this value directly rather than collecting the flow.
     */
    val favouritesFlow: StateFlow<List<MemeModel>>

    suspend fun getCategories(dispatcher: CoroutineDispatcher = Dispatchers.IO): Flow<ResponseInfo<ApiResult<ArrayList<Category>>>>
    suspend fun changeRating(id: Int?, type: ChangeRatingType, dispatcher: CoroutineDispatcher = Dispatchers.IO)
    suspend fun findMemes(uri: Uri, dispatcher: CoroutineDispatcher = Dispatchers.IO): Flow<ResponseInfo<ApiResult<ArrayList<MemeModel>>>>
    /**
     * Every filter is optional. LoadMemesLambda passes the page, a page size of 20, a tag, a
     * category id and a filter type.
     */
    suspend fun getMemes(
        pageNumber: Int? = null,
        pageSize: Int? = null,
        tag: String? = null,
        categoryId: Int? = null,
        type: FilterType? = null,
        ids: List<Int>? = null,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Flow<ResponseInfo<ApiResult<ArrayList<MemeModel>>>>
    suspend fun changeFavorite(meme: MemeModel, dispatcher: CoroutineDispatcher = Dispatchers.IO)
    suspend fun getLastSearchMemes(dispatcher: CoroutineDispatcher = Dispatchers.IO): Flow<ResponseInfo<ApiResult<ArrayList<MemeModel>>>>
    suspend fun addLastSearchMeme(meme: MemeModel)
    suspend fun initFavorites()
    suspend fun checkMemesUpdates()
}
