/*
 * Shows a small dialog with one text field, prefilled from the "text" argument. OK sends the
 * edited text as a fragment result, keyed by the dialog's tag, under "text", then dismisses.
 * Cancel dismisses without sending anything.
 */
package com.briletec.mememaker.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.DialogTextBinding
import com.briletec.utils.dp
import moxy.MvpAppCompatDialogFragment

class TextDialog : MvpAppCompatDialogFragment() {
    //region Vars
    lateinit var binding: DialogTextBinding
    //endregion

    //region Overloaded methods
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = AppCompatDialog(requireActivity(), R.style.AppDialogTheme)

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_text, null, false)

        d.setContentView(binding.root)
        d.setTitle(R.string.text)
        // With TOP gravity, the y value below is an offset down from the top of the screen, here
        // 90dp.
        d.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val params = d.window?.attributes
        params?.y = 90.dp
        d.window?.attributes = params
        // Asks for the soft keyboard to be visible when the dialog opens.
        d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOk.setOnClickListener {
            setFragmentResult(tag.toString(), Bundle().apply { putString("text", binding.etText.text.toString()) })
            dismiss()
        }

        // Prefills only on first creation, so text restored with the view state after recreation
        // is not overwritten.
        if (savedInstanceState == null)
            binding.etText.setText(arguments?.getString("text"))

        binding.etText.requestFocus()
        // Selecting all means the first keystroke replaces the prefilled text.
        binding.etText.selectAll()

        return d
    }
    //endregion

    companion object
}
