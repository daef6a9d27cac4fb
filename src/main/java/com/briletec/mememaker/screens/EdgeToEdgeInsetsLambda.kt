/*
 * Adapts a toolbar activity into a one-argument insets function that runs its edge-to-edge setup
 * and returns the same insets unchanged.
 */
package com.briletec.mememaker.screens

import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import kotlin.jvm.internal.Lambda

class EdgeToEdgeInsetsLambda(private val activity: ToolbarActivity<ViewDataBinding>) :
    Lambda<WindowInsetsCompat>(1),
    Function1<WindowInsetsCompat, WindowInsetsCompat> {
    override fun invoke(insets: WindowInsetsCompat): WindowInsetsCompat {
        activity.onSetupEdgeToEdge(insets, true)
        return insets
    }
}
