/*
 * Supplies meme templates, categories, ratings, favourites and recent searches by combining
 * DataService and TemplateService calls with the FavouriteDao and SearchMemeDao stores. On
 * construction it mirrors the stored favourites into favouritesState, and server lists pass
 * through prepareFavorite so their inFavorite flags match that state. refreshMemes re-fetches the
 * stored favourite and search ids from the server and writes the fresh models back to the DAOs.
 * Read methods other than initFavorites return a flow that emits one ResponseInfo on the
 * dispatcher the caller passes in.
 */
package com.briletec.mememaker.repository

import android.net.Uri
import com.briletec.mememaker.BuildConfig
import com.briletec.mememaker.database.FavouriteDao
import com.briletec.mememaker.database.SearchMemeDao
import com.briletec.mememaker.di.ApplicationScope
import com.briletec.mememaker.models.ApiResult
import com.briletec.mememaker.models.Category
import com.briletec.mememaker.models.ChangeRatingType
import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.MemeFavouriteModel
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.MemeSearchModel
import com.briletec.mememaker.models.result
import com.briletec.mememaker.server.DataService
import com.briletec.mememaker.server.TemplateService
import com.briletec.requests.ResponseInfo
import java.net.HttpURLConnection.HTTP_OK
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemesRepositoryImpl @Inject constructor(
    private val dataService: DataService,
    internal val templateService: TemplateService,
    internal val favouritesDao: FavouriteDao,
    @param:ApplicationScope private val coroutineScope: CoroutineScope,
    val searchDao: SearchMemeDao,
) : MemesRepository {

    /**
     * prepareFavorite reads this list; it stays empty until the init collector or initFavorites
     * fills it.
     */
    private val favouritesState = MutableStateFlow<List<MemeModel>>(emptyList())
    private val changeFavouriteState = MutableStateFlow<MemeModel?>(null)

    init {
        // The collection lives as long as the application scope, and each DAO emission replaces
        // the whole list.
        coroutineScope.launch {
            favouritesDao.observeMemes().collect { list ->
                favouritesState.value = list.map { it.memeModel }
            }
        }
        // The start-up refresh runs only when SEARCH_BY_IMAGE is set and the search store has no
        // rows.
        if (BuildConfig.SEARCH_BY_IMAGE) {
            coroutineScope.launch {
                val hasSearchMemes = searchDao.searchMemes().isNotEmpty()
                if (!hasSearchMemes) {
                    refreshMemes(Dispatchers.IO)
                }
            }
        }
    }

    /**
     * Emits one response holding the server models for the ids from getMemes, in the order of
     * those ids.
     */
    private fun loadIDS(
        coroutineContext: CoroutineDispatcher,
        getMemes: suspend () -> List<Int>
    ) = flow {
        val ids = getMemes()
        // An empty id list skips the network call and uses a code-0 response, so result below
        // falls back to an empty list.
        val response = if (ids.isEmpty()) {
            ResponseInfo<ApiResult<ArrayList<MemeModel>>>(code = 0)
        } else {
            dataService.templates(ids = ids).call<ApiResult<ArrayList<MemeModel>>>(null)
        }
        if (response.isSuccess) {
            response.result()?.prepareFavorite()
        }
        val result = response.result() ?: emptyList()
        // Keep the memes in the order of the requested ids
        val list = arrayListOf<MemeModel>()
        if (result.isNotEmpty()) {
            // Example: ids [5, 2, 9] with the server returning 9 and 2 gives [2, 9]; unmatched ids
            // are dropped, and a repeated id adds its meme again.
            ids.forEach { id ->
                result.find { it.id == id }?.let { list.add(it) }
            }
        }
        // The outer code is copied from the server response; the ApiResult code falls back to 1
        // when no body was read.
        emit(
            ResponseInfo<ApiResult<ArrayList<MemeModel>>>(
                code = response.code,
                obj = ApiResult(
                    response.data?.code ?: 1,
                    "",
                    list
                )
            )
        )
    }.flowOn(coroutineContext)

    // Syncs the inFavorite flags with the stored favourites
    private fun MutableList<MemeModel>.prepareFavorite() {
        // Items are matched by id alone and replaced in place, so the caller's list changes: a
        // meme with id 7 flagged inFavorite but absent from favourites becomes a copy with
        // inFavorite = false.
        val favoriteList = favouritesState.value
        forEachIndexed { i, memeModel ->
            if (memeModel.inFavorite) {
                if (favoriteList.none { it.id == memeModel.id }) {
                    this[i] = memeModel.copy(inFavorite = false)
                }
            } else if (favoriteList.any { it.id == memeModel.id }) {
                this[i] = memeModel.copy(inFavorite = true)
            }
        }
    }

    /**
     * Refreshes favourites first, then search memes; a step whose response has no result writes
     * nothing to its DAO.
     */
    private suspend fun refreshMemes(
        coroutineContext: CoroutineDispatcher
    ) {
        val favoriteIds = loadIDS(coroutineContext) {
            favouritesState.value.map { it.id }
        }.first()
        // Every refreshed favourite is stored with inFavorite = true, whatever flag the server
        // sent.
        val newFavorites = favoriteIds.result()?.map { item -> MemeFavouriteModel(item.copy(inFavorite = true)) }
        newFavorites?.let { favouritesDao.insertMemes(it) }
        val searchIds = loadIDS(coroutineContext) {
            LoadSearchMemeIds(this)()
        }.first()
        searchIds.result()?.let { idsList ->
            searchDao.upsertMemes(idsList.map { MemeSearchModel(it) })
        }
    }

    /**
     * Reads the DAO once so favouritesState is filled without waiting for the collector started in
     * init.
     */
    override suspend fun initFavorites() {
        val favorites = favouritesDao.observeMemes().first()
        favouritesState.value = favorites.map { it.memeModel }
    }

    override suspend fun checkMemesUpdates() = refreshMemes(Dispatchers.IO)

    /**
     * The mutable flow itself is exposed, so callers can also write to it.
     */
    override val favouritesFlow: MutableStateFlow<List<MemeModel>>
        get() = favouritesState

    override suspend fun changeRating(
        id: Int?,
        type: ChangeRatingType,
        coroutineContext: CoroutineDispatcher
    ) {
        // The rating call's response is discarded.
        withContext(coroutineContext) {
            templateService
                .changeRating(id, type)
                .call<Any>(null)
        }
    }

    override suspend fun findMemes(
        uri: Uri,
        coroutineContext: CoroutineDispatcher
    ) = flow {
        val result = dataService.searchTemplate(uri)
            .call<ApiResult<ArrayList<MemeModel>>>(null)
        if (result.isSuccess) {
            result.result()?.prepareFavorite()
        }
        emit(result)
    }.flowOn(coroutineContext)

    override suspend fun getCategories(
        coroutineContext: CoroutineDispatcher
    ) = flow<ResponseInfo<ApiResult<ArrayList<Category>>>> {
        emit(dataService.categories().call<ApiResult<ArrayList<Category>>>(null))
    }.flowOn(coroutineContext)

    /**
     * meme.inFavorite is the new state: false deletes the row and lowers the rating, true inserts
     * it and raises the rating. favouritesState then changes only through the DAO collector from
     * init.
     */
    override suspend fun changeFavorite(
        meme: MemeModel,
        coroutineContext: CoroutineDispatcher
    ) {
        withContext(coroutineContext) {
            // As a StateFlow, an emission equal to the current value does not reach collectors
            // again.
            changeFavouriteFlow.emit(meme)

            if (meme.inFavorite.not()) {
                favouritesDao.deleteMeme(MemeFavouriteModel(meme))
                return@withContext templateService
                    .changeRating(meme.id, ChangeRatingType.DECREASE)
                    .call<Any>(null)
            }

            favouritesDao.insertMeme(MemeFavouriteModel(meme))
            templateService
                .changeRating(meme.id, ChangeRatingType.INCREASE)
                .call<Any>(null)
        }
    }

    /**
     * The upsert runs before deleteOldSearch, so the meme just added is already stored when older
     * searches are deleted.
     */
    override suspend fun addLastSearchMeme(meme: MemeModel) {
        searchDao.upsertMeme(MemeSearchModel(meme))
        searchDao.deleteOldSearch()
    }

    override suspend fun getLastSearchMemes(
        coroutineContext: CoroutineDispatcher
    ) = flow<ResponseInfo<ApiResult<ArrayList<MemeModel>>>> {
        val memes = searchDao.searchMemes().map { it.memeModel }
        // Results come only from local storage, so the code is always HTTP_OK and the `ApiResult`
        // code is success (0), even when the list is empty.
        emit(
            ResponseInfo(
                code = HTTP_OK,
                obj = ApiResult(
                    0,
                    "",
                    ArrayList(memes)
                )
            )
        )
    }.flowOn(coroutineContext)

    /**
     * All filters go to the server unchanged; flags are synced, but the list keeps the server's
     * order, unlike loadIDS.
     */
    override suspend fun getMemes(
        pageNumber: Int?,
        pageSize: Int?,
        tag: String?,
        categoryId: Int?,
        type: FilterType?,
        ids: List<Int>?,
        coroutineContext: CoroutineDispatcher
    ) = flow {
        val result = dataService.templates(
            pageNumber = pageNumber,
            pageSize = pageSize,
            tag = tag,
            categoryId = categoryId,
            type = type,
            ids = ids
        ).call<ApiResult<ArrayList<MemeModel>>>(null)
        if (result.isSuccess) {
            result.result()?.prepareFavorite()
        }
        emit(result)
    }.flowOn(coroutineContext)

    /**
     * Holds the last meme passed to changeFavorite, or null before the first call.
     */
    override val changeFavouriteFlow: MutableStateFlow<MemeModel?>
        get() = changeFavouriteState
}
