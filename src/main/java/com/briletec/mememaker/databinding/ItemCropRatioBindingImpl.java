/*
 * Binds one crop-ratio list item to a CropRatioViewModel, showing the model's icon above its title
 * in one text view. setViewModel stores the model and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings later reads and clears these bits under the instance lock and pushes
 * the model's values to the view. A null model leaves both values null, so the view is cleared
 * rather than left stale.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletec.mememaker.R;

public final class ItemCropRatioBindingImpl extends ItemCropRatioBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The highlight view is found by its resource id and lands in slot 2 of the three-slot
        // binding array; slots 0 and 1 are found through layout tags instead.
        sViewsWithIds.put(R.id.highlight, 2);
    }

    public ItemCropRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the ratio text view and slot 2 the highlight.
     * Clearing tags on the tagged views removes markers that only mapping needed.
     */
    private ItemCropRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvRatio.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the view is filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. Both bits fall
                // inside the 0x3 mask that executeBindings tests.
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
        // Only id 6 is accepted; any other id returns false, which tells the caller this layout
        // holds no such variable.
        if (6 == variableId) {
            setViewModel((com.briletec.mememaker.viewmodels.CropRatioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.briletec.mememaker.viewmodels.CropRatioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Copying and zeroing the flags under the lock means a setViewModel arriving during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        com.briletec.mememaker.viewmodels.CropRatioViewModel viewModel = mViewModel;

        // Flags of 0x1 after setViewModel or 0x2 after invalidateAll both give a non-zero result
        // and cause a rebind; 0 skips every view update.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvRatio, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatio, viewModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
