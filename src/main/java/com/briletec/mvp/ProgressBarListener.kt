/*
 * Calls come in pairs: showProgress with a mode, then dismissProgress.
 */
package com.briletec.mvp

import com.briletec.ui.controls.ProgressMode

/**
 * A screen that shows the progress of its presenter's work itself.
 */
interface ProgressBarListener {
    fun showProgress(mode: ProgressMode)
    fun dismissProgress()
}
