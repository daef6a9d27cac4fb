/*
 * Pushes a TextStructure's title and start margin into tvText. setModel or setVariable stores the
 * model, raises bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll raises bit 0x2.
 * executeBindings copies and clears the flags under the lock. If either bit was set, it reads the
 * model and applies both values through binding adapters. The constructor calls invalidateAll, so
 * a first pass runs even when no model is ever set.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briletec.databinding.ViewBindingAdaptersKt;
import com.briletec.mememaker.R;
import com.briletec.mememaker.models.TextStructure;

public final class ItemTextStructureBindingImpl extends ItemTextStructureBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the selector is found by id, in slot 2; slot 0 (root) and slot 1 (tvText) are found
        // by their tags.
        sViewsWithIds.put(R.id.selector, 2);
    }

    public ItemTextStructureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemTextStructureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false to tell the caller nothing
        // was set.
        if (4 == variableId) {
            setModel((TextStructure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable TextStructure Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks a model change, separate from the 0x2 full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change before requestRebind schedules
        // the view update.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setModel arriving mid-pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        TextStructure model = this.model;
        int modelStartMargin = 0;

        // Example: after setModel, dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero, so the title and
        // margin are read; a null model leaves null text and margin 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.startMargin
                    modelStartMargin = model.getStartMargin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvText, modelTitle);
            ViewBindingAdaptersKt.setLayoutMarginStart(this.tvText, modelStartMargin);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
