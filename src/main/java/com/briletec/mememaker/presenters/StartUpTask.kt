/*
 * Initialises favorites and then starts the view, both under the presenter's mutex so other lock
 * holders cannot interleave.
 */
package com.briletec.mememaker.presenters

import kotlinx.coroutines.sync.withLock

class StartUpTask(
    private val presenter: SplashPresenter
) {
    suspend fun run() {
        presenter.mutex.withLock {
            presenter.repository.initFavorites()
            presenter.viewState.startUp()
        }
    }
}
