/*
 * Wraps a Material date picker so that its button and cancel events come back as fragment results
 * instead of callbacks held by the caller. show merges the caller's arguments into the picker and
 * stores the request key there. It then attaches the listeners and shows the dialog on the given
 * manager. Each listener builds a MaterialDateResult and posts it on the picker's parent fragment
 * manager, under the stored key or REQ_MATERIAL_DATE_PICK. The public prepareCallbacks attaches
 * the same listeners to pickers that the manager already holds.
 */
package com.briletec.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * use setMaterialDateResultListener on FragmentActivity or Fragment
 */
object MaterialDatePickerUtils {

    const val ACTION_MATERIAL_DATE_PICK = "com.briletec.ui.dialogs.MaterialDateResult.ACTION_DATE_PICK"
    const val REQ_MATERIAL_DATE_PICK = "com.briletec.ui.dialogs.MaterialDateResult.REQ_MATERIAL_DATE_PICK"

    /**
     * Returns null when show stored no key, which sends results to the default key.
     */
    private fun getRequestKey(picker: MaterialDatePicker<*>) = picker.arguments?.getString("requestKey")

    /**
     * The picker's parent manager is the one passed to show, so a result listener registered on
     * that same manager receives it. The picker's whole arguments bundle, including the
     * "requestKey" entry, travels along as extras.
     */
    private fun setResult(picker: MaterialDatePicker<*>, result: MaterialDateResult, requestKey: String?) {
        picker.parentFragmentManager.setFragmentResult(
            requestKey ?: REQ_MATERIAL_DATE_PICK,
            result.toBundle(picker.arguments)
        )
    }

    /**
     * Walks only the manager's direct fragments. Each picker found gets another set of listeners.
     */
    fun prepareCallbacks(fragmentManager: FragmentManager) {
        fragmentManager.fragments.forEach {
            when (it) {
                is MaterialDatePicker<*> ->
                    prepareCallbacks(it)
            }
        }
    }

    /**
     * use setMaterialDateResultListener on FragmentActivity
     */
    fun show(
        fragmentManager: FragmentManager,
        picker: MaterialDatePicker<*>,
        args: Bundle? = null,
        tag: String? = null,
        requestKey: String? = null
    ) {
        // With no existing arguments, args is adopted as-is. If args is also null, the putString
        // below is skipped and results use the default key. Otherwise args entries overwrite
        // matching existing ones.
        if (picker.arguments == null)
            picker.arguments = args
        else if (args != null)
            picker.arguments?.putAll(args)
        picker.arguments?.putString("requestKey", requestKey)
        prepareCallbacks(picker)
        picker.show(fragmentManager, tag ?: ACTION_MATERIAL_DATE_PICK)
    }

    private fun prepareCallbacks(picker: MaterialDatePicker<*>) {
        // A Long selection is a single date and fills start only. A Pair is a range, for example
        // (1000, 5000) gives start=1000 and end=5000. Any other selection type posts nothing.
        picker.addOnPositiveButtonClickListener {
            when (it) {
                is Long -> setResult(
                    picker,
                    MaterialDateResult(it, null, tag = picker.tag.toString(), id = DialogInterface.BUTTON_POSITIVE),
                    getRequestKey(picker)
                )
                is Pair<*, *> -> setResult(
                    picker,
                    MaterialDateResult(
                        it.first as Long, it.second as Long, tag = picker.tag.toString()
                    ),
                    getRequestKey(picker)
                )
                else -> {}
            }
        }
        // Cancel, as distinct from the negative button, is reported with BUTTON_NEUTRAL as its id.
        picker.addOnCancelListener {
            setResult(
                picker, MaterialDateResult(null, null, tag = picker.tag.toString(), id = DialogInterface.BUTTON_NEUTRAL),
                getRequestKey(picker)
            )
        }
        picker.addOnNegativeButtonClickListener {
            setResult(
                picker, MaterialDateResult(null, null, tag = picker.tag.toString(), id = DialogInterface.BUTTON_NEGATIVE),
                getRequestKey(picker)
            )
        }
    }

}
