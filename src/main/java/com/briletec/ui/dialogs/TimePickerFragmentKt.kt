/*
 * Passes the results that TimePickerFragment sends to a listener as a DateResult, skipping bundles
 * that DateResult.fromBundle cannot decode. Activities register on supportFragmentManager and
 * fragments on childFragmentManager, so the picker must be shown through that same manager with
 * the same key. The listener is bound to the caller's lifecycle.
 */
package com.briletec.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setDateResultListener(
    requestKey: String? = null,
    listener: (DateResult) -> Unit
) {
    supportFragmentManager.setFragmentResultListener(
        requestKey ?: TimePickerFragment.REQ_TIME_PICK,
        this
    ) { _, bundle -> DateResult.fromBundle(bundle)?.let(listener) }
}

fun FragmentActivity.setDateResultListener(listener: (DateResult) -> Unit) {
    setDateResultListener(TimePickerFragment.REQ_TIME_PICK, listener)
}

fun Fragment.setDateResultListener(listener: (DateResult) -> Unit) {
    setDateResultListener(TimePickerFragment.REQ_TIME_PICK, listener)
}

fun Fragment.setDateResultListener(requestKey: String? = null, listener: (DateResult) -> Unit) {
    childFragmentManager.setFragmentResultListener(
        requestKey ?: TimePickerFragment.REQ_TIME_PICK,
        this
    ) { _, bundle -> DateResult.fromBundle(bundle)?.let(listener) }
}
