/*
 * Base fragment for screens built from a data-binding layout with an optional toolbar.
 * onCreateView inflates the layout and finds the toolbar by id, so binding and toolbar are ready
 * before onViewCreated hooks the toolbar's navigation tap to onNavigationClick and installs the
 * edge-to-edge inset listeners. Subclasses override the open hooks for insets, navigation and
 * presenter updates.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briletec.mememaker.R
import com.briletec.mememaker.utils.setNavigationOnClickListenerSingleTap
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import moxy.MvpAppCompatFragment

abstract class ToolbarFragment<T : ViewDataBinding>(
    private val layoutResId: Int
) : MvpAppCompatFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: T
    var toolbar: Toolbar? = null
        private set


    /**
     * By default pads the root below the status bar; overrides replace this padding.
     */
    open fun updateInsets(insets: WindowInsetsCompat, isAnimating: Boolean) {
        binding.root.setPaddingTopCompat(insets.statusBar().top)
    }


    open fun onNavigationClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onSetupEdgeToEdge(v: View) {
        v.setupEdgeToEdge(
            false,
            onInsetsChangedAnimated = InsetsApplyListener(this),
            onInsetsChanged = InsetsUpdateListener(this),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setNavigationOnClickListenerSingleTap(400L) {
            onNavigationClick()
        }
        onSetupEdgeToEdge(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, inState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Null when the layout has no view with this id, which leaves navigation clicks unwired.
        toolbar = binding.root.findViewById(R.id.toolbar_fragment)
        return binding.root
    }

    open fun update(item: Any?) {}
    open fun onError(errorMessage: String) {}
}
