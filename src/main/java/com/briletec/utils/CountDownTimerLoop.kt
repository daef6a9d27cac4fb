package com.briletec.utils

import kotlinx.coroutines.delay

/**
 * This suspend function runs the loop of CountDownTimer and calls the callback function on each step
 */
@Suppress("unused")
suspend fun CountDownTimer.CountDownTimerLoop() {
    // A remainder below one step is never waited for; it goes to the final callback, e.g. 2500
    // with step 1000 ends with 500.
    while (totalMillis >= step) {
        callback(totalMillis, false)
        // waits only for the part of the step that has not passed yet
        delay(step - elapsed)
        elapsed = 0
        startTime = System.currentTimeMillis()
        totalMillis -= step
    }
    callback(totalMillis, true)
    // Zero start time marks the loop as finished.
    startTime = 0
}
