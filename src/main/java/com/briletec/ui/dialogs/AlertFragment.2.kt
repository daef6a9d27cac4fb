package com.briletec.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

@JvmOverloads
fun FragmentActivity.setAlertResultListener(
    requestKey: String? = null,
    listener: (AlertResult) -> Unit
) {
    // Registered on the activity's fragment manager, so only results set there reach it; passing
    // this ties the listener to the lifecycle of the activity. Bundles without an AlertResult are
    // dropped.
    supportFragmentManager.setFragmentResultListener(
        requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        val result = AlertResult.fromBundle(bundle)
        if (result != null) {
            listener.invoke(result)
        }
    }
}

@JvmOverloads
fun Fragment.setAlertResultListener(
    requestKey: String? = null,
    listener: (AlertResult) -> Unit
) {
    // Uses the child fragment manager, so dialogs must be shown with childFragmentManager for
    // results to arrive here.
    childFragmentManager.setFragmentResultListener(
        requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        val result = AlertResult.fromBundle(bundle)
        if (result != null) {
            listener.invoke(result)
        }
    }
}
