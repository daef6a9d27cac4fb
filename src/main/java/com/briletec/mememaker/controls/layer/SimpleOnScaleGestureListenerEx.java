/*
 * Scale listener base that forwards all three callbacks to SimpleOnScaleGestureListener, so
 * subclasses override only what they need.
 */
package com.briletec.mememaker.controls.layer;

import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

public class SimpleOnScaleGestureListenerEx extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public SimpleOnScaleGestureListenerEx() {
    }

    @Override
    public boolean onScale(@Nullable ScaleGestureDetector scaleGestureDetector) {
        return super.onScale(scaleGestureDetector);
    }

    @Override
    public boolean onScaleBegin(@Nullable ScaleGestureDetector scaleGestureDetector) {
        // The inherited result is true, which lets the detector start tracking the scale gesture.
        return super.onScaleBegin(scaleGestureDetector);
    }

    @Override
    public void onScaleEnd(@Nullable ScaleGestureDetector scaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector);
    }

    /**
     * Ignores its int argument.
     */
    public SimpleOnScaleGestureListenerEx(int i) {
    }
}
