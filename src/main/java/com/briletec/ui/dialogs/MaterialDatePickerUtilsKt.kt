/*
 * Extension functions that let an activity or fragment show a date picker and receive its results
 * on the same fragment manager. An activity uses supportFragmentManager and a fragment uses
 * childFragmentManager, so pickers and listeners must go through the same host for their keys to
 * meet. Registering a listener first re-attaches callbacks to pickers that manager already holds.
 * Each result bundle is decoded into a MaterialDateResult, and a bundle that doesn't decode is
 * dropped silently.
 */
@file:JvmName("MaterialDatePickerUtilsKt")

package com.briletec.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * A call with only a lambda resolves to this overload rather than the one with a defaulted key.
 */
fun FragmentActivity.setMaterialDateResultListener(listener: (MaterialDateResult) -> Unit) {
    setMaterialDateResultListener(MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, listener)
}

fun FragmentActivity.setMaterialDateResultListener(requestKey: String? = null, listener: (MaterialDateResult) -> Unit) {
    MaterialDatePickerUtils.prepareCallbacks(supportFragmentManager)
    // The listener is bound to this activity's lifecycle. A later registration for the same key on
    // this manager replaces it.
    supportFragmentManager.setFragmentResultListener(
        requestKey ?: MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK,
        this
    ) { _, bundle ->
        MaterialDateResult.fromBundle(bundle)?.let { listener(it) }
    }
}

fun FragmentActivity.showMaterialDatePicker(
    picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null, requestKey: String? = null
) {
    MaterialDatePickerUtils.show(supportFragmentManager, picker, args, tag, requestKey)
}

fun Fragment.setMaterialDateResultListener(listener: (MaterialDateResult) -> Unit) {
    setMaterialDateResultListener(MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, listener)
}

fun Fragment.setMaterialDateResultListener(requestKey: String? = null, listener: (MaterialDateResult) -> Unit) {
    // A picker shown through the activity's manager won't reach this listener. It must be shown
    // with this fragment's showMaterialDatePicker.
    MaterialDatePickerUtils.prepareCallbacks(childFragmentManager)
    childFragmentManager.setFragmentResultListener(
        requestKey ?: MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK,
        this
    ) { _, bundle ->
        MaterialDateResult.fromBundle(bundle)?.let { listener(it) }
    }
}

fun Fragment.showMaterialDatePicker(
    picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null, requestKey: String? = null
) {
    MaterialDatePickerUtils.show(childFragmentManager, picker, args, tag, requestKey)
}
