/*
 * Binds a MemeViewModel to the meme item. Only the favorite button is driven by data, taking its
 * image from the model's starSrc drawable. setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the instance lock, then applies the
 * drawable when either bit is set. The image, gradient and card views get no bound values here.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.mememaker.R;

public final class ItemMemeBindingImpl extends ItemMemeBinding  {

    /**
     * Only iv_meme (slot 2) and v_gradient (slot 3) are listed. The card in slot 0 and the
     * favorite button in slot 1 are filled without this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_meme, 2);
        sViewsWithIds.put(R.id.v_gradient, 3);
    }

    public ItemMemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemMemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 1 is btnFavorite, slot 0 is
        // cvContent, slot 2 is ivMeme and slot 3 is vGradient. Changing the table means updating
        // these casts as well.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Tags are cleared only on the two views that have no id entry in the table.
        this.btnFavorite.setTag(null);
        this.cvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone. This still triggers a full bind, because
                // executeBindings tests the mask 0x3.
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
            // Id 6 is the only one accepted; any other id returns false.
            if (6 == variableId) {
                setViewModel((com.briletec.mememaker.viewmodels.MemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.briletec.mememaker.viewmodels.MemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The update is made under the lock because executeBindings reads and clears this
            // field under the same lock.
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
            // Taking and clearing the flags together keeps a model set during binding from being
            // dropped, since that call sets new bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.mememaker.viewmodels.MemeViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelStarSrc = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the model is null, viewModelStarSrc stays null and the adapter receives
                // null as the source.
                if (viewModel != null) {
                    // read viewModel.starSrc
                    viewModelStarSrc = viewModel.getStarSrc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.btnFavorite, viewModelStarSrc);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
