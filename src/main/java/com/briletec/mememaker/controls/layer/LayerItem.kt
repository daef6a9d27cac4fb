package com.briletec.mememaker.controls.layer

import android.graphics.Canvas
import android.view.View
import com.briletec.mememaker.models.ViewEventActions

/**
 * Layer item that draws its own overlay after all sibling views are drawn.
 */
interface LayerItem: BaseLayerItem {

    fun setScaleFactor(scale: Float)

    fun drawAfterAllViews(canvas: Canvas?)

    /**
     * By default a touch is intercepted only while an intercept action is already set for this
     * item.
     */
    fun inIntercept(x: Float, y: Float): Boolean = getInterceptAction(this) != null

    var onEventListener: ((View, ViewEventActions) -> Unit)?

}
