/*
 * A single OnClickListener type that serves three click styles, chosen by mode. Modes 0 and 1 pass
 * the view, interval and a one-argument callback to the single-tap and group single-tap helpers.
 * Any other mode treats the view as a Toolbar and passes a no-argument callback to the navigation
 * tap helper.
 */
package com.briletec.ui.utils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.briletec.mememaker.utils.AppUtilsKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Typed loosely as Function; the caller must supply a Function1 for modes 0 and 1 and a
     * Function0 for other modes, or the cast in onClick fails.
     */
    public final Function callback;
    public final long intervalMillis;
    public final int mode;
    public final View view;

    public ViewClickListener(View view, long intervalMillis, Function callback, int mode) {
        this.mode = mode;
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ViewUtilsKt.invokeSingleTap(this.view, this.intervalMillis, (Function1) this.callback, v);
                return;
            case 1:
                ViewUtilsKt.invokeGroupSingleTap(this.view, this.intervalMillis, (Function1) this.callback, v);
                return;
            default:
                // This branch also needs the stored view to be a Toolbar, or a ClassCastException
                // is thrown.
                AppUtilsKt.navigationTapClick((Toolbar) this.view, this.intervalMillis, (Function0) this.callback, v);
                return;
        }
    }
}
