package com.briletec.databinding.observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

class AwaitCancellationCoroutine {
    /**
     * Never returns; it suspends until the scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope): Nothing = awaitCancellation()
}
