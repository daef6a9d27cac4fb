package com.briletec.databinding

import android.view.View

/** Click handler that ignores the clicked view and runs the callback. **/
class ViewClickFunction2(private val callback: () -> Unit) : (View) -> Unit {
    /**
     * The view argument is never read, so one instance can serve many views.
     */
    override fun invoke(it: View) {
        callback.invoke()
    }
}
