/*
 * Binds a custom-font list item to a CustomFontModel: the font name goes into the text view, and
 * the chosen state goes to the highlight view through the project's setVisibility adapter.
 * setModel stores the model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears those bits under the lock and, if either was set, reads the model and updates
 * both views.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCustomFontHolderBindingImpl extends ItemCustomFontHolderBinding {

    public ItemCustomFontHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are looked up by id, so all three slots come from layout tags: 0 is the root, 1
        // is tvFont and 2 is highlight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemCustomFontHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags left from mapping on all three tagged views.
        this.highlight.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvFont.setTag(null);
        setRootTag(root);
        // Schedules an initial bind, so a list item shows defaults even before a model is set.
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
        // Only id 4 maps to the model; other ids return false and change nothing.
        if (4 == variableId) {
            setModel((com.briletec.mememaker.models.CustomFontModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable com.briletec.mememaker.models.CustomFontModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 4 that setVariable accepts.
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
            // The snapshot is taken under the lock, so a setModel racing with this pass sets a new
            // bit for a later pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFontName = null;
        boolean modelIsChosen = false;
        com.briletec.mememaker.models.CustomFontModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, fontName stays null and isChosen stays false, so the text is
            // cleared and the highlight receives false.
            if (model != null) {
                // read model.fontName
                modelFontName = model.getFontName();
                // read model.isChosen
                modelIsChosen = model.isChosen();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either dirty bit: 0x1 from setModel or 0x2 from invalidateAll, because 0x3
            // masks both.
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.highlight, modelIsChosen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFont, modelFontName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
