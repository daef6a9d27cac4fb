/*
 * Passes touch events to a TouchClickCallback through ViewUtilsKt.invokeTouchClick.
 */
package com.briletec.ui.utils;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewTouchListener implements View.OnTouchListener {
    public final Function0 callback;

    public ViewTouchListener(TouchClickCallback function0) {
        this.callback = function0;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // The helper's boolean becomes the onTouch result, and true tells Android the event was
        // consumed.
        return ViewUtilsKt.invokeTouchClick(this.callback, v, event);
    }
}
