/*
 * Callback that shows the response's errorString through the stored view; the activity argument
 * goes unused.
 */
package com.briletec.mvp

import androidx.appcompat.app.AppCompatActivity
import com.briletec.requests.ResponseInfo

internal class ShowErrorLambda(
    private val view: BaseView,
    private val response: ResponseInfo<*>
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        view.showError(response.errorString)
    }

}
