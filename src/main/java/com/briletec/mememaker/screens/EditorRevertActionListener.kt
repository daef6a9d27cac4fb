/*
 * Drops both history callback arguments and just asks the editor to refresh its revert action.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.models.editorhistory.Action

class EditorRevertActionListener(private val activity: EditorActivity) : (Int, Action) -> Unit {

    override fun invoke(p1: Int, p2: Action) = activity.updateRevertAction()
}
