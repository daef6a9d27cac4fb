/*
 * Builds the dialog_actions binding by collecting the root FrameLayout, the card view and the
 * RecyclerView from an inflated tree into a three-slot array. It then passes the last two to the
 * superclass. A single dirty flag, guarded by this object's lock, records whether a rebind is
 * pending. invalidateAll sets the flag and schedules a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.mememaker.R;
import com.briletec.ui.controls.AsymmetricCardView;

public final class DialogActionsBindingImpl extends DialogActionsBinding  {

    /**
     * Slots 1 and 2 go to the card and the list; slot 0 is taken by the root, so any new id needs
     * slot 3 or more and a larger array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.rv_actions, 2);
    }

    public DialogActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AsymmetricCardView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers the binding on the root so DataBindingUtil.getBinding can recover it from the
        // view.
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and keeps nothing, so the call has no effect on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since the base constructor registered no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state; there are no view values to compute.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
