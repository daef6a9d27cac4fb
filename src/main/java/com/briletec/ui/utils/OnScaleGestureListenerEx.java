/*
 * Adapts ScaleGestureDetector callbacks. Each override only defers to
 * SimpleOnScaleGestureListener, so subclasses can replace individual callbacks while keeping the
 * platform defaults for the rest.
 */
package com.briletec.ui.utils;

import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

public class OnScaleGestureListenerEx extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public OnScaleGestureListenerEx() {
    }

    /**
     * The platform default returns false, so the detector does not treat the scale factor as
     * consumed and keeps accumulating it from the gesture start.
     */
    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public boolean onScale(@Nullable ScaleGestureDetector detector) {
        return super.onScale(detector);
    }

    /**
     * The platform default returns true, which lets the detector go on reporting this gesture.
     */
    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public boolean onScaleBegin(@Nullable ScaleGestureDetector detector) {
        return super.onScaleBegin(detector);
    }

    /**
     * The platform default does nothing when the gesture ends.
     */
    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public void onScaleEnd(@Nullable ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
    }

    public OnScaleGestureListenerEx(int i) {
    }
}
