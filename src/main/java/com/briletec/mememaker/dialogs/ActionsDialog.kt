/*
 * Shows a bottom sheet listing the actions passed in the arguments under "model" and reports the
 * one the user taps. onCreateDialog builds the sheet, reads the list through getActions and hands
 * it to ActionsAdapter along with onActionClick. A tap sends the chosen action back as a fragment
 * result keyed by this dialog's tag, then closes the sheet. Dragging the sheet to hidden also
 * dismisses it, through onStateChanged. The presenter is injected by Moxy.
 */
package com.briletec.mememaker.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.ActionsAdapter
import com.briletec.mememaker.databinding.DialogActionsBinding
import com.briletec.mememaker.models.BaseAction
import com.briletec.mememaker.presenters.ActionsPresenter
import com.briletec.mememaker.utils.addCallback
import com.briletec.mememaker.views.ActionsView
import com.briletec.ui.decorations.MaterialScrollDecoration
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.bottomSheet
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.paddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter

class ActionsDialog : MvpAppCompatDialogFragment(), ActionsView {
    @InjectPresenter
    lateinit var presenter: ActionsPresenter

    lateinit var binding: DialogActionsBinding
    lateinit var bottomSheet: View
    lateinit var adapter: ActionsAdapter

    //region Overloaded methods
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetEdgeToEdge)
        // Inflated with no parent and not attached, so setContentView below is what places the
        // view in the dialog.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_actions, null, false)

        dialog.setContentView(binding.root)
        // If the dialog exposes no sheet view, the dialog is returned at once, with no background
        // change, state callback, adapter or insets set up.
        bottomSheet = dialog.bottomSheet ?: return dialog
        // Clears the sheet container's background, so only the inflated layout's own background is
        // drawn.
        bottomSheet.setBackgroundResource(R.color.transparent)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addCallback { view, newState -> onStateChanged(view, newState) }

        // The list may be null here when no arguments or no "model" entry were given. The adapter
        // is also stored in a field as well as set on the list.
        adapter = ActionsAdapter(getActions(), ::onActionClick).also {
            binding.rvActions.adapter = it
        }

        binding.rvActions.addItemDecoration(MaterialScrollDecoration())

        dialog.setupEdgeToEdge(
            navBarColor = requireContext().cColor(R.color.primary_05)
        ) {
            // Pads the list's bottom by the navigation bar inset, so its last rows can scroll
            // clear of the bar.
            binding.rvActions.paddingBottomCompat = it.navigationBars().bottom
        }

        return dialog
    }

    /**
     * On API 33 and later the class-typed getSerializable is used. On older versions, a value that
     * is not an ArrayList becomes null through the safe cast.
     */
    private fun getActions(): ArrayList<BaseAction>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("model", ArrayList::class.java) as ArrayList<BaseAction>?
        else
            arguments?.getSerializable("model") as? ArrayList<BaseAction>
    //endregion

    //region Listeners
    private fun onActionClick(action: BaseAction) {
        // The result key is the tag as a string, so the caller must listen on the same tag it used
        // to show the dialog. A null tag gives the key "null".
        setFragmentResult(tag.toString(), Bundle().apply { putSerializable("model", action) })
        dismiss()
    }

    /**
     * Only STATE_HIDDEN is acted on; every other state change, and the view argument, is ignored.
     */
    private fun onStateChanged(view: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> dismiss()
        }
    }
    //endregion
}
