/*
 * Binds a font list item to a FontModel: the name is written into tvFont, the font id is applied
 * to the same view by the project's setFont adapter, and the chosen flag goes to the highlight.
 * setModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings consumes both under the
 * lock and refreshes all three values together.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemFontHolderBindingImpl extends ItemFontHolderBinding {

    public ItemFontHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views are tag-mapped: slot 0 is the root, 1 is tvFont and 2 is highlight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemFontHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Removes the mapping tags from each view taken out of the layout.
        this.highlight.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvFont.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first frame binds defaults even with no model.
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
        // Id 4 is the only variable; anything else returns false.
        if (4 == variableId) {
            setModel((com.briletec.mememaker.models.FontModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable com.briletec.mememaker.models.FontModel Model) {
        this.model = Model;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock pairs with the OR in setModel, so a model set mid-pass sets
            // a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelFontName = null;
        boolean modelIsChosen = false;
        int modelFontId = 0;
        com.briletec.mememaker.models.FontModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model keeps the defaults: null name, false chosen and font id 0, and all
            // three are still pushed to the views.
            if (model != null) {
                // read model.fontName
                modelFontName = model.getFontName();
                // read model.isChosen
                modelIsChosen = model.isChosen();
                // read model.fontId
                modelFontId = model.getFontId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.highlight, modelIsChosen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFont, modelFontName);
            // Runs after setText, so the font is applied to the text view once its new name has
            // been set.
            com.briletec.mememaker.utils.BindingAdapterKt.setFont(this.tvFont, modelFontId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
