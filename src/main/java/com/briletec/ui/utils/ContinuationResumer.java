/*
 * Wraps a suspended coroutine continuation in a Runnable, so that posting it to a handler or
 * executor resumes the coroutine with Unit when it runs.
 */
package com.briletec.ui.utils;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResumer implements Runnable {
    public final CancellableContinuation continuation;

    public ContinuationResumer(CancellableContinuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CancellableContinuation cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // Kotlin's Result is an inline class, so a successful result is passed as the bare value
        // Unit.INSTANCE.
        cancellableContinuation.resumeWith(Unit.INSTANCE);
    }
}
