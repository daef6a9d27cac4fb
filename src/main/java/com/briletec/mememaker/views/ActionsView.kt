/*
 * Moxy view contract whose commands default to AddToEndSingle, while both progress commands
 * re-declare BaseView's defaults only to carry a tag-based strategy.
 */
package com.briletec.mememaker.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.mvp.BaseView
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ActionsView : BaseView {

    /**
     * Uses the same TAG_PROGRESS tag as dismissProgress, so the strategy sees show and dismiss as
     * one group.
     */
    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) {
        super.showProgress(mode)
    }

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() {
        super.dismissProgress()
    }
}
