/*
 * Scrolls vertically, filling its viewport, but stops claiming touches whenever the contained
 * layer view has a non-null checkedView, so those gestures reach the children instead of
 * scrolling.
 */
package com.briletec.mememaker.controls.layer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.briletec.mememaker.R
import com.briletec.utils.dp

class LayerScrollView(context: Context, attrs: AttributeSet?): NestedScrollView(context, attrs) {

    @JvmField
    var layerView : LayerView ?= null

    init {
        isFillViewport = true
        scrollBarSize = 30.dp
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (layerView == null)
            // Looked up on the first touch and cached; if not found, it stays null and the lookup
            // repeats on the next event.
            layerView = findViewById(R.id.layer_view)
        // Returning false leaves the gesture to the children.
        if (layerView?.checkedView != null) return false
        return super.onInterceptTouchEvent(ev)
    }

    companion object
}
