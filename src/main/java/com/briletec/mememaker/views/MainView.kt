/*
 * Adds meme editing and grid switching to BaseView; their commands run once by default.
 */
package com.briletec.mememaker.views

import com.briletec.mememaker.models.MemeModel
import com.briletec.mvp.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface MainView: BaseView {
    fun editMeme(memeModel: MemeModel)
    fun updateItemsView(isGrid: Boolean)
}
