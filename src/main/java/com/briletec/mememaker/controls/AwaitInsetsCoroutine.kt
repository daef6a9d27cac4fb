package com.briletec.mememaker.controls

import com.briletec.ui.utils.awaitRootInsets

//Executed to wait for insets in the view
internal suspend fun awaitInsets(view: ProgressView) {
    // Suspends until the root insets are available, then applies them once.
    val ins = view.awaitRootInsets()
    view.applyInsets(ins)
}
