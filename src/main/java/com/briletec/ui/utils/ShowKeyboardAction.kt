/*
 * Asks the input method manager to show the soft keyboard for the target field, and does nothing
 * if that system service is not an InputMethodManager.
 */
package com.briletec.ui.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

suspend fun ShowKeyboardAction(activity: AppCompatActivity, target: EditText) {
    activity.getSystemService(Context.INPUT_METHOD_SERVICE).let { it as? InputMethodManager }
        ?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
}
