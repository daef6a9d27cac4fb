/*
 * Routes a click to one of two static TextDialog handlers, passing the stored dialog and the
 * clicked view.
 */
package com.briletec.mememaker.dialogs;

import android.view.View;

public final class TextDialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final TextDialog dialog;

    public TextDialogClickHandler(TextDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 means cancel; every other value, negatives included, goes to the OK handler.
        switch(kind) {
            case 0:
                TextDialog.onCancelClick(dialog, view);
                break;
            default:
                TextDialog.onOkClick(dialog, view);
        }
    }
}
