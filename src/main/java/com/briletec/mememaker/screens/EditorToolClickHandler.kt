/*
 * Routes tool clicks to EditorPresenter.toolsItemClick; the Any receiver is cast on every call and
 * throws if it is another type.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.models.ToolViewModel
import com.briletec.mememaker.presenters.EditorPresenter

class EditorToolClickHandler(private val receiver: Any) : (ToolViewModel) -> Unit {
    override fun invoke(toolViewModel: ToolViewModel) {
        (receiver as EditorPresenter).toolsItemClick(toolViewModel)
    }
}
