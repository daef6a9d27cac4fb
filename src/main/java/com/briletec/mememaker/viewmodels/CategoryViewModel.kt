/*
 * Serializable Category wrapper whose image URL is recomputed on each read by AppUtils.addHost
 * over firstTemplateFile.
 */
package com.briletec.mememaker.viewmodels

import com.briletec.mememaker.models.Category
import com.briletec.mememaker.utils.AppUtils
import java.io.Serializable

data class CategoryViewModel(val category: Category) : Serializable {
    val categoryImageUrl: String?
        get() = AppUtils.addHost(category.firstTemplateFile)
}
