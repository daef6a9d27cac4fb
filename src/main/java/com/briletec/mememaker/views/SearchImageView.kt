/*
 * Declares the image-search screen's calls; the interface-level @AddToEndSingle keeps only the
 * latest of each for replay.
 */
package com.briletec.mememaker.views

import android.graphics.Bitmap
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mvp.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SearchImageView : BaseView {

    fun setImage(bitmap: Bitmap?)

    /**
     * Callers that omit the flag pass true.
     */
    fun initTemplates(templates: List<MemeViewModel>, expandedBottomSheet: Boolean = true)
}
