/*
 * Defines the layer item contract and the touch-gesture handlers that layer views share. The
 * active gesture is stored as a view tag under R.id.intercept, so an implementation that is not a
 * View always reads null and its handlers return false. The rotate and scale handlers call the
 * parent BaseLayer's beginTransform when their gesture starts and forward each move as an angle or
 * a scale. They then clear the tag and notify onEventListener on up or cancel.
 */
package com.briletec.mememaker.controls.layer

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.briletec.mememaker.R
import com.briletec.mememaker.models.ViewEventActions
import com.briletec.utils.angle
import com.briletec.utils.toDegrees
import kotlin.math.absoluteValue
import kotlin.math.pow

interface LayerItem: BaseLayerItem {

    fun setScaleFactor(scale: Float)

    fun drawAfterAllViews(canvas: Canvas?)

    /**
     * By default, events are intercepted only while a gesture is in progress.
     */
    fun inIntercept(x: Float, y: Float): Boolean = interceptAction != null

    var onEventListener: ((View, ViewEventActions) -> Unit)?

}

var LayerItem.interceptAction: InterceptAction?
    get() = ((this as? View)?.getTag(R.id.intercept) as? InterceptAction)
    /**
     * Only the handlers in this file can change the stored gesture.
     */
    private set(value) {
        (this as? View)?.setTag(R.id.intercept, value)
    }

/**
 * On each move, computes the angle between the touch vector from the view center and the vector to
 * the target rect's center. That angle is passed as degrees to transformRotate, and a NaN angle is
 * skipped. Up and cancel return false even though ROTATED is reported.
 */
fun LayerItem.rotateIntercept(event: MotionEvent, targetRect: Rect): Boolean {
    val view = this as? View ?: return false
    if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
        interceptAction = null
        onEventListener?.invoke(view, ViewEventActions.ROTATED)
        return false
    }
    if (interceptAction != InterceptAction.ROTATION) {
        (view.parent as? BaseLayer)?.beginTransform()
    }
    if (event.action == MotionEvent.ACTION_MOVE) {
        val center = PointF(view.width / 2f, view.height / 2f)
        val targetCenter = PointF(targetRect.centerX() - center.x, targetRect.exactCenterY() - center.y)
        val delta = PointF(event.x - center.x, event.y - center.y)
        val angle = delta.angle(targetCenter).toDegrees()
        if (!angle.isNaN()) {
            (view.parent as? BaseLayer)?.transformRotate(angle)
        }
    }
    interceptAction = InterceptAction.ROTATION
    return true
}

/**
 * Scale is the projected touch offset divided by the target offset along x. For example, a 300x200
 * view with its target at (33, 100) gives p = (-117, 0); a touch at (60, 130) gives k ≈ 0.769 and
 * pt.x = 60, so the scale is |-90 / -117| ≈ 0.769.
 */
fun LayerItem.scaleIntercept(event: MotionEvent, targetRect: Rect): Boolean {
    val view = this as? View ?: return false
    if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
        interceptAction = null
        onEventListener?.invoke(view, ViewEventActions.SCALED)
        return false
    }
    if (interceptAction != InterceptAction.SCALING) {
        (view.parent as? BaseLayer)?.beginTransform()
    }
    if (event.action == MotionEvent.ACTION_MOVE) {
        // Project the touch point onto the line from the view center to the target center
        val a = PointF(Point(view.width / 2, view.height / 2))
        val b = PointF(Point(targetRect.centerX(), targetRect.centerY()))
        val p = PointF(b.x - a.x, b.y - a.y)
        val q = PointF(event.x, event.y)
        val m = p
        val l = m.x * q.x + m.y * q.y - m.x * a.x - m.y * a.y
        val k = l / (m.x.pow(2) + m.y.pow(2))
        val pt = PointF(m.x * k + a.x, m.y * k + a.y)
        val fromCenter = PointF(pt.x - a.x, pt.y - a.y)
        val scale = (fromCenter.x / p.x).absoluteValue
        (view.parent as? BaseLayer)?.transformScale(scale)
    }
    interceptAction = InterceptAction.SCALING
    return true
}

/**
 * Removal is armed only by a down event on a checked item and happens on the matching up. Every
 * event except cancel returns true, so the view keeps receiving the gesture.
 */
fun LayerItem.removeIntercept(event: MotionEvent): Boolean {
    val view = this as? View ?: return false
    if(event.action == MotionEvent.ACTION_CANCEL) {
        interceptAction = null
        return false
    }

    if (event.action == MotionEvent.ACTION_DOWN && isChecked) {
        interceptAction = InterceptAction.REMOVE
    }
    if (event.action == MotionEvent.ACTION_UP && interceptAction == InterceptAction.REMOVE) {
        interceptAction = null
        (view.parent as? ViewGroup)?.removeView(view)
        onEventListener?.invoke(view, ViewEventActions.REMOVED)
    }
    return true
}
