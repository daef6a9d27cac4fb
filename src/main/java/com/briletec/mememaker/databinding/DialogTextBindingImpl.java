/*
 * Builds the dialog_text binding by mapping the root FrameLayout and four id-tagged views from an
 * inflated tree into a five-slot array. It passes them to the superclass in its parameter order.
 * After registering on the root it marks itself dirty through a lock-guarded flag. executeBindings
 * clears that flag, since no variables or expressions feed these views.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briletec.mememaker.R;

public final class DialogTextBindingImpl extends DialogTextBinding  {

    /**
     * The input layout, edit text, cancel and ok views take slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.il_added_item, 1);
        sViewsWithIds.put(R.id.et_text, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public DialogTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 is one past the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // content receives slot 0, the root itself; the other slots follow the parameter order, so
        // slot 3 becomes btnCancel and slot 4 btnOk.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (FrameLayout) bindings[0]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        // content and the root are one view, so this resets the root's tag after mapBindings has
        // used it.
        this.content.setTag(null);
        // Attaches this binding to the root for later lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still pending; the lock keeps this read in step with the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; the text and button views are not updated
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
