/*
 * Delivers progress to the request's callback, splitting the 0..1 range when both progress modes
 * apply to the request.
 */
package com.briletec.requests

class ProgressCallbackLambda(
    private val request: Request,
    private val mode: Int, // =1, =2
    private val progress: Float // 0..1
) : () -> Unit{
    override fun invoke() {
        request.callback?.onProgress(request,
            when {
                // With both modes, mode 1 fills the first half, so a progress of 0.6 is reported
                // as 0.3.
                mode == 1 && request.hasProgressMode(2) -> progress / 2
                // Mode 2 then fills the second half, so a progress of 0.4 is reported as 0.7.
                mode == 2 && request.hasProgressMode(1) -> 0.5f + progress / 2
                else -> progress
            }
        )
    }
}
