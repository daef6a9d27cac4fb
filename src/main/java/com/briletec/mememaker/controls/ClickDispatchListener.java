/*
 * Routes a view click to one of two FabMenuItem handlers, chosen by the variant fixed at
 * construction, passing along the stored click target and the clicked view.
 */
package com.briletec.mememaker.controls;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickDispatchListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to.
    public final int variant;
    public final Function1 clickTarget;

    public ClickDispatchListener(MenuItemClickListener menuItemClickListener, int variant) {
        this.variant = variant;
        this.clickTarget = menuItemClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FabMenuItem.dispatchLabelClick(this.clickTarget, view);
                return;
            // Every variant other than 0 lands here, so 1, 2 or -1 all dispatch the FAB click.
            default:
                FabMenuItem.dispatchFabClick(this.clickTarget, view);
                return;
        }
    }
}
