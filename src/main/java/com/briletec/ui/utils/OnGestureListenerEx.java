/*
 * Redeclares every method of GestureDetector.OnGestureListener with its MotionEvent parameters
 * marked Nullable. Kotlin implementations therefore see nullable types and must handle null. It
 * adds no methods and no defaults, so an implementation still supplies all six.
 */
package com.briletec.ui.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * GestureDetector.OnGestureListener whose events may be null, as the platform passes a null first
 * event when the gesture began outside the detector.
 */
public interface OnGestureListenerEx extends GestureDetector.OnGestureListener {
    @Override
    boolean onDown(@Nullable MotionEvent e);

    @Override
    void onShowPress(@Nullable MotionEvent e);

    @Override
    boolean onSingleTapUp(@Nullable MotionEvent e);

    @Override
    boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY);

    @Override
    void onLongPress(@Nullable MotionEvent e);

    @Override
    boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY);
}
