/*
 * Helpers that let a BaseView reach its host: an activity acts on itself, a fragment acts through
 * its activity, and nothing runs once that activity is finishing.
 */
package com.briletec.mvp

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.briletec.requests.ResponseInfo

internal fun BaseView.applyToActivity(func: (AppCompatActivity) -> Unit) {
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

internal fun AppCompatActivity.showToast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

internal fun AppCompatActivity.showError(response: ResponseInfo<*>) = showToast(response.errorString)
