/*
 * Binds an ImageStructure model to an image item layout, sending the model's image string to
 * ivMeme and its title to tvImage. setModel sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll replaces the flags with 0x2. executeBindings takes and clears the flags under the
 * instance lock, then writes both views when either bit is set. With a null model, both the image
 * source and the title are passed as null.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.mememaker.R;

public final class ItemImageStructureBindingImpl extends ItemImageStructureBinding  {

    /**
     * Maps view ids to slots in the array that mapBindings fills, putting selector at index 3 and
     * cv_image at index 4; slots 0 to 2 are filled without this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selector, 3);
        sViewsWithIds.put(R.id.cv_image, 4);
    }

    public ItemImageStructureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the ConstraintLayout, 1 the image, 2 the title, 3 the selector
        // and 4 the card. The private constructor casts each slot by that order, so the casts and
        // this table must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemImageStructureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the views that carry data (image, root and title) get their tags cleared.
        // invalidateAll at the end schedules the first bind.
        this.ivMeme.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in. That is enough, because
                // executeBindings tests the mask 0x3, so a full rebind still follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 4 reaches setModel. Any other id returns false, so the caller learns this
            // layout has no such variable.
            if (4 == variableId) {
                setModel((com.briletec.mememaker.models.ImageStructure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable com.briletec.mememaker.models.ImageStructure Model) {
        this.mModel = Model;
        synchronized(this) {
            // The update happens under the lock because executeBindings reads and zeroes the same
            // field under it.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing the flags in one locked step means a setModel call made during
            // binding sets fresh bits and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImage = null;
        com.briletec.mememaker.models.ImageStructure model = mModel;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The run of null arguments leaves every other adapter option unset. Only the source
            // string and the holder_background_image drawable are supplied.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivMeme, modelImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMeme.getContext(), R.drawable.holder_background_image), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImage, modelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
