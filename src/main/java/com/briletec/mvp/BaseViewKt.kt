package com.briletec.mvp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

internal fun BaseView.applyToActivity(func: (AppCompatActivity) -> Unit) {
    // Views that are neither an activity nor a fragment, or whose activity is finishing, are
    // ignored silently.
    when {
        (this is AppCompatActivity && !this.isFinishing) -> func.invoke(this)
        (this is Fragment) -> (activity as? AppCompatActivity)
            ?.takeIf { !it.isFinishing }
            ?.apply(func)
    }
}

internal fun BaseView.applyToLifecycleOwner(func: (LifecycleOwner) -> Unit) {
    when {
        (this is AppCompatActivity && !this.isFinishing) -> func.invoke(this)
        (this is Fragment && this.activity?.isFinishing == false) -> func.invoke(this)
    }
}
