/*
 * Builds a ToolsAdapter whose tool clicks reach the editor's presenter through an
 * EditorToolClickHandler.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.adapters.ToolsAdapter

class ToolsAdapterFactory(private val activity: EditorActivity) : () -> ToolsAdapter {

    override fun invoke(): ToolsAdapter = activity.presenter.let { ToolsAdapter(EditorToolClickHandler(it)) }
}
