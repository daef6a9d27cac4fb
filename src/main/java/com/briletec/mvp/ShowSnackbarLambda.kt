/*
 * Callback that shows its fixed message as a snackbar on whichever activity it receives.
 */
package com.briletec.mvp

import androidx.appcompat.app.AppCompatActivity
import com.briletec.ui.utils.showSnackbar

internal class ShowSnackbarLambda(
    private val message: String
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        activity.showSnackbar(message)
    }

}
