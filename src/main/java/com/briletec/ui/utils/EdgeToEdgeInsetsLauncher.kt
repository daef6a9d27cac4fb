/*
 * When invoked, starts a coroutine in the hosting activity's lifecycle scope that waits for the
 * view's root insets and reports them as not animating.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere

class EdgeToEdgeInsetsLauncher(
    private val view: View,
    private val onInsetsChanged: (
        insets: WindowInsetsCompat,
        isAnimationRunning: Boolean,
    ) -> WindowInsetsCompat,
) : () -> Unit {

    override fun invoke() {
        // Does nothing if the view's context resolves to no activity.
        view.context.asActivity()?.lifecycleScope?.launchHere {
            val insets = view.awaitRootInsets()
            onInsetsChanged(insets, false)
        }
    }
}
