/*
 * Runs the start-up work behind a shared mutex. If the mutex is already locked, it waits for the
 * holder to release it instead of checking again. Otherwise it checks for meme updates while
 * holding the lock, with a minimum wait. StartUpTask then runs in both cases.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.models.Settings
import com.briletec.mememaker.repository.MemesRepository
import com.briletec.mememaker.views.SplashView
import com.briletec.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import moxy.presenterScope

class SplashPresenter @Inject constructor(
    val repository: MemesRepository,
    val mutex: Mutex,
) : BasePresenter<SplashView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launchScope().withProgress(delay = 600L)
    }

    private fun CoroutineScope.launchScope() = launch {
        with(mutex) {
            val start = System.currentTimeMillis()
            if (isLocked) {
                // Locking and then unlocking at once only waits for the current holder to finish;
                // no work is done while holding the lock.
                lock()
                unlock()
            } else {
                withLock { startUpTask(start) }
            }
        }
        StartUpTask(this@SplashPresenter).run()
    }

    private suspend fun startUpTask(startTime: Long) {
        repository.checkMemesUpdates()

        val end = System.currentTimeMillis()
        val duration = end - startTime
        // This sets a minimum time for the check. On a first start, a check that took 300 ms is
        // followed by a 700 ms delay. A check that took longer than the threshold adds no delay.
        val threshold: Long = if (Settings.isFirstStart) 1000 else 100
        if (duration < threshold) delay(threshold - duration)
    }
}
