/*
 * Gets the preview presenter from the activity's presenterProvider and casts it; any other type
 * throws.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.presenters.PreviewPresenter

class PreviewPresenterProvider(private val activity: PreviewActivity) : () -> PreviewPresenter {
    override fun invoke(): PreviewPresenter = activity.presenterProvider.get() as PreviewPresenter
}
