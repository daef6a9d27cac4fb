/*
 * Gesture listener base whose every callback only defers to SimpleOnGestureListener, so it handles
 * nothing itself and subclasses override just the callbacks they need. The boolean callbacks
 * therefore report false, meaning not consumed, until overridden.
 */
package com.briletec.mememaker.controls.layer;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class SimpleGestureListenerEx extends GestureDetector.SimpleOnGestureListener {
    public SimpleGestureListenerEx() {
    }

    @Override
    public boolean onContextClick(@Nullable MotionEvent motionEvent) {
        return super.onContextClick(motionEvent);
    }

    @Override
    public boolean onDoubleTap(@Nullable MotionEvent motionEvent) {
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public boolean onDoubleTapEvent(@Nullable MotionEvent motionEvent) {
        return super.onDoubleTapEvent(motionEvent);
    }

    /**
     * Returns the inherited false; a subclass that wants the press reported as handled must
     * override this.
     */
    @Override
    public boolean onDown(@Nullable MotionEvent motionEvent) {
        return super.onDown(motionEvent);
    }

    @Override
    public boolean onFling(@Nullable MotionEvent motionEvent, @Nullable MotionEvent motionEvent2, float velocityX, float velocityY) {
        return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(@Nullable MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent motionEvent, @Nullable MotionEvent motionEvent2, float distanceX, float distanceY) {
        return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(@Nullable MotionEvent motionEvent) {
        super.onShowPress(motionEvent);
    }

    /**
     * Called only once the detector has ruled out a double tap, unlike onSingleTapUp, which fires
     * as soon as the tap ends.
     */
    @Override
    public boolean onSingleTapConfirmed(@Nullable MotionEvent motionEvent) {
        return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public boolean onSingleTapUp(@Nullable MotionEvent motionEvent) {
        return super.onSingleTapUp(motionEvent);
    }

    /**
     * The int argument is ignored; it builds the same listener as the no-argument constructor.
     */
    public SimpleGestureListenerEx(int i) {
    }
}
