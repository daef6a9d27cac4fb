/*
 * Callable that publishes a chosen meme structure, possibly null, under "model" as a fragment
 * result keyed by the dialog's tag, then dismisses the dialog.
 */
package com.briletec.mememaker.dialogs

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.briletec.mememaker.models.MemeStructure

class StructureSelectionCallback(private val dialog: MemeStructuresDialog) : (MemeStructure?) -> Unit {
    override fun invoke(model: MemeStructure?) {
        dialog.setFragmentResult(dialog.tag.toString(), Bundle().apply { putSerializable("model", model) })
        dialog.dismiss()
    }
}
