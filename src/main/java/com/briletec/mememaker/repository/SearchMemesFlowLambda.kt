/*
 * Reads the stored search memes, prepares their favourite state, and emits them once to the
 * caller's collector as a ResponseInfo with zero codes.
 */
package com.briletec.mememaker.repository

import com.briletec.mememaker.models.ApiResult
import com.briletec.mememaker.models.MemeModel
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.flow.FlowCollector

class SearchMemesFlowLambda(private val impl: MemesRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<ResponseInfo<ApiResult<ArrayList<MemeModel>>>>) {
        val memes = impl.searchDao.searchMemes()
        val apiResult = memes.mapTo(ArrayList()) { it.memeModel }
        // For an empty list prepareFavorite is skipped, but the collector still gets one response
        // holding the empty list.
        if (apiResult.isNotEmpty()) {
            impl.prepareFavorite(apiResult)
        }
        collector.emit(ResponseInfo(0, ApiResult(0, "", apiResult)))
    }
}
