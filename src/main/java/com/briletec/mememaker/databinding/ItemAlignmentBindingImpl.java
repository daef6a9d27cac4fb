/*
 * Shows one alignment choice from an AlignmentModel. setModel stores the model, sets flag 0x1L and
 * requests a rebind. invalidateAll sets 0x2L. executeBindings takes and clears the flags under the
 * lock, reads the drawable id and the chosen state, and applies them through adapters. The
 * highlight's visibility follows the chosen state, and the image shows the drawable.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.briletec.mememaker.models.AlignmentModel;

public final class ItemAlignmentBindingImpl extends ItemAlignmentBinding {

    public ItemAlignmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the image and 2 the highlight. Note that the slot order
        // differs from the constructor's parameter order, so the casts go by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemAlignmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.highlight.setTag(null);
        this.ivAlignment.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2L) forces the views to be written on the next pass even when no model is
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the model; any other id returns false.
        if (4 == variableId) {
            setModel((AlignmentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable AlignmentModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 4 observers are notified before the rebind is requested.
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
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setModel from
            // being lost; it simply dirties the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlignmentModel model = mModel;
        int modelDrawableId = 0;
        boolean modelIsChosen = false;

        // The mask 0x3L matches either a model change (0x1L) or a full refresh (0x2L).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults apply: drawable id 0 and chosen false.
                if (model != null) {
                    // read model.drawableId
                    modelDrawableId = model.getDrawableId();
                    // read model.isChosen
                    modelIsChosen = model.isChosen();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen state drives the highlight's visibility through the project adapter, and
            // the image gets the drawable id.
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.highlight, modelIsChosen);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivAlignment, modelDrawableId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
