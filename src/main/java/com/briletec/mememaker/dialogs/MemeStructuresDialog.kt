/*
 * Shows a bottom sheet listing the MemeStructure items passed in the arguments under "model". It
 * follows the same setup as the actions sheet but has no presenter. Selection goes to a
 * StructureSelectionCallback built with this dialog, not to a fragment result sent here. Hiding
 * the sheet by drag dismisses the dialog.
 */
package com.briletec.mememaker.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.MemeStructuresAdapter
import com.briletec.mememaker.databinding.DialogMemeStructuresBinding
import com.briletec.mememaker.models.MemeStructure
import com.briletec.mememaker.utils.addCallback
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.bottomSheet
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.paddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge

class MemeStructuresDialog : DialogFragment() {
    lateinit var binding: DialogMemeStructuresBinding
    lateinit var bottomSheet: View

    //region Overloaded methods
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetEdgeToEdge)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_meme_structures, null, false)

        dialog.setContentView(binding.root)
        // With no sheet view found, the dialog comes back without its list or callbacks set up.
        bottomSheet = dialog.bottomSheet ?: return dialog
        bottomSheet.setBackgroundResource(R.color.transparent)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addCallback { view, newState -> onStateChanged(view, newState) }

        // The adapter is kept only by the RecyclerView, with no field on this dialog.
        MemeStructuresAdapter(StructureSelectionCallback(this))
            .also {
                binding.rvActions.adapter = it
                // A missing or wrongly typed argument gives an empty list, so the adapter never
                // receives null.
                it.items = getStructures() ?: ArrayList()
            }

        dialog.setupEdgeToEdge(
            navBarColor = requireContext().cColor(R.color.primary_05)
        ) {
            binding.rvActions.paddingBottomCompat = it.navigationBars().bottom
        }

        return dialog
    }

    /**
     * Returns null when the arguments or the "model" key are absent. Before API 33, it also
     * returns null when the value is not an ArrayList.
     */
    private fun getStructures(): ArrayList<MemeStructure>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("model", ArrayList::class.java) as ArrayList<MemeStructure>?
        else
            arguments?.getSerializable("model") as? ArrayList<MemeStructure>
    //endregion

    //region Listeners
    private fun onStateChanged(view: View, newState: Int) {
        // Any state other than hidden is ignored.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> dismiss()
        }
    }
    //endregion
}
