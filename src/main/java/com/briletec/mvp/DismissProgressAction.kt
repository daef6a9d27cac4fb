/*
 * Suspending wrapper that calls dismissProgress on the receiving presenter.
 */
package com.briletec.mvp

suspend fun BasePresenter<BaseView>.dismissProgressAction() {
    dismissProgress()
}
