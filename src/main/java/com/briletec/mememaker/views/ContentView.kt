/*
 * Moxy view contract with AddToEndSingle as its default strategy; the progress overrides only
 * delegate to BaseView so the tag-based strategy annotation can apply.
 */
package com.briletec.mememaker.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.mvp.BaseView
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ContentView : BaseView {

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) {
        super.showProgress(mode)
    }

    /**
     * Shares the TAG_PROGRESS tag with showProgress, so that strategy can treat both commands as
     * one group.
     */
    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() {
        super.dismissProgress()
    }
}
