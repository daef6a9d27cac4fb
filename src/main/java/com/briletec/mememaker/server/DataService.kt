/*
 * Declares the data endpoints as factories that return unsent requests; the template filters
 * default to null, but callers must always pass ids.
 */
package com.briletec.mememaker.server

import android.net.Uri
import com.briletec.mememaker.models.FilterType

interface DataService {

    fun categories(): AppRequest

    fun searchTemplate(image: Uri): AppRequest

    fun templates(
        pageNumber: Int? = null,
        pageSize: Int? = null,
        tag: String? = null,
        categoryId: Int? = null,
        type: FilterType? = null,
        ids: List<Int>?
    ): AppRequest
}
