/*
 * Wraps a CropRatio so its icon and title resources resolve on demand; getViewModels builds one
 * wrapper per enum value, in declaration order.
 */
package com.briletec.mememaker.viewmodels

import android.graphics.drawable.Drawable
import com.briletec.mememaker.models.CropRatio
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string

data class CropRatioViewModel(val model: CropRatio) {
    fun getIcon(): Drawable = drawable(model.icon)

    fun getTitle(): String = string(model.title)

    companion object {
        fun getViewModels() = CropRatio.values().map { CropRatioViewModel(it) }
    }
}
