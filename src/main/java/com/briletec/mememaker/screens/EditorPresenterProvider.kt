/*
 * Gets the editor presenter from the activity's presenterProvider and casts it; any other type
 * throws.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.presenters.EditorPresenter

class EditorPresenterProvider(private val activity: EditorActivity) : () -> EditorPresenter {
    override fun invoke(): EditorPresenter = activity.presenterProvider.get() as EditorPresenter
}
