/*
 * Adds item loading, grid switching and stopProgress to BaseView; their commands are kept and
 * replayed on attach.
 */
package com.briletec.mememaker.views

import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mvp.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface MemesView: BaseView {
    fun initItems(items: List<MemeViewModel>)
    fun updateItemsView(useGrid: Boolean)
    fun stopProgress()
}
