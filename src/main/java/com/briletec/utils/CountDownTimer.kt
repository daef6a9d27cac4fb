/*
 * Counts down a duration on a coroutine, calling callback with the milliseconds left every step
 * and finally with 0 and true. pause keeps the time used so far and start resumes from it. A
 * startTime of 0 marks the timer as stopped.
 */
package com.briletec.utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CountDownTimer(timerMillis: Long, val step: Long, var callback: (Long, Boolean) -> Unit) {

   private var job: Job? = null

  internal  var elapsed = 0L
  internal   var totalMillis = timerMillis

    internal var startTime = 0L

    val isStarted: Boolean
        get() = startTime > 0

    // ticks the callback every step until the remaining time runs out
    private  fun internalStart() = launchUI(GlobalScope) {
        // Time spent before a pause is folded into the total: a 10000 ms timer paused after 3000
        // ms resumes with totalMillis 7000, counted from the new startTime.
        totalMillis -= elapsed
        elapsed = 0L
        while (true) {
            val left = totalMillis - (System.currentTimeMillis() - startTime)
            if (left <= 0L) break
            callback(left, false)
            // Waiting at most left makes the last wait end at the deadline instead of a full step
            // later.
            delay(minOf(step, left))
        }
        startTime = 0L
        // A finished timer has no time left, so a later start reports completion at once.
        totalMillis = 0L
        callback(0L, true)
    }

    fun pause() {
        if (totalMillis > 0 && isStarted) {
            elapsed = System.currentTimeMillis() - startTime
            job?.cancel()
            job = null
            startTime = 0L
        }
    }

    fun start() {
        if (isStarted) return
        if (totalMillis <= 0L) {
            callback(0L, true)
            return
        }
        startTime = System.currentTimeMillis()
        job = internalStart()
    }

}
