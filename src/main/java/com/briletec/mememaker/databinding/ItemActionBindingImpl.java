/*
 * Fills an action row from a BaseAction. setModel stores the model and sets flag 0x1L, while
 * invalidateAll sets 0x2L, and both request a rebind. Later, executeBindings takes and clears the
 * flags under the lock. It then reads the drawable, text and text color once and pushes them to
 * the image and text views. The root and the two views each sit in one of three slots found by
 * mapBindings from their layout tags.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.briletec.mememaker.models.BaseAction;

public final class ItemActionBindingImpl extends ItemActionBinding {

    public ItemActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the image and 2 the text. No include or
        // id tables are needed because every view here carries a binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.ivAction.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2L) makes the next executeBindings write the views even if no model has
            // been set.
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
            setModel((BaseAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable BaseAction Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are notified first, then a rebind is scheduled so the views pick
        // up the new model.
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
            // Copying and clearing under the lock means a setModel from another thread during
            // binding raises the flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAction model = mModel;
        android.graphics.drawable.Drawable modelDrawable = null;
        int modelTextColor = 0;
        java.lang.String modelText = null;

        // The mask 0x3L covers the model flag and the full-refresh flag. For example, after only
        // setModel the flags are 0x1L, and 0x1L & 0x3L is nonzero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: a null drawable, null text and
                // text color 0.
                if (model != null) {
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                    // read model.text
                    modelText = model.getText();
                    // read model.drawable
                    modelDrawable = model.getDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable goes through the image adapter in com.briletec.databinding; the text
            // goes through the standard TextView adapter.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivAction, modelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, modelText);
            this.tvAction.setTextColor(modelTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
