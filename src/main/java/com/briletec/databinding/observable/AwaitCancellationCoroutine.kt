/*
 * Suspends the calling coroutine until its scope is cancelled; the body never returns normally.
 */
package com.briletec.databinding.observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

class AwaitCancellationCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Nothing = awaitCancellation()
}
