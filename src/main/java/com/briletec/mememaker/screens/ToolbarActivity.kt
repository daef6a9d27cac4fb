/*
 * Base activity that inflates a data-binding layout, draws edge to edge and wires an optional
 * toolbar. onCreate binds the layout first, then installs the inset callbacks and status bar icon
 * style, then looks up the toolbar and app bar, so anything using binding must run after
 * super.onCreate. Subclasses change inset handling by overriding the public onSetupEdgeToEdge.
 */
package com.briletec.mememaker.screens

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.AppBarLayout
import com.briletec.mememaker.R
import com.briletec.mememaker.utils.setNavigationOnClickListenerSingleTap
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.darkThemeEnabled
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.isLightStatusBarIconsCompat
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import com.briletec.utils.Utils
import moxy.MvpAppCompatActivity

abstract class ToolbarActivity<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : MvpAppCompatActivity() {
    /**
     * Null when the layout has no toolbar_activity or appbar_activity view.
     */
    var toolbar: Toolbar? = null
        private set
    var appbar: AppBarLayout? = null
        private set
    lateinit var binding: T

    private fun onSetupEdgeToEdge() {
        // Both callbacks return the insets unchanged; only the animated path passes true.
        window.setupEdgeToEdge(
            binding.root,
            cColor(R.color.primary_05),
            onInsetsChangedAnimated = { insets -> onSetupEdgeToEdge(insets, true); insets },
            onInsetsChanged = { insets, _ -> onSetupEdgeToEdge(insets, false); insets }
        )
    }

    open fun onSetupEdgeToEdge(insets: WindowInsetsCompat, isAnimating: Boolean) {
        // Top padding clears the status bar and bottom padding clears the navigation bar; with no
        // app bar only the bottom is applied.
        appbar?.setPaddingTopCompat(insets.statusBar().top)
        binding.root.setPaddingBottomCompat(insets.navigationBars().bottom)
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar_activity)
        appbar = findViewById(R.id.appbar_activity)

        // As task root there is nothing to go back to, so the up icon is removed.
        if (isTaskRoot) toolbar?.navigationIcon = null
        // Routed through the dispatcher, so registered back callbacks such as the search screen's
        // run instead of a plain finish.
        toolbar?.setNavigationOnClickListenerSingleTap(400L) { onBackPressedDispatcher.onBackPressed() }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Utils.setFontScale(newBase))
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        binding = DataBindingUtil.setContentView(this, layoutRes)
        onSetupEdgeToEdge()
        window.isLightStatusBarIconsCompat = darkThemeEnabled
        setupToolbar()
    }
}
