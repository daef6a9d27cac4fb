/*
 * Drives three buttons of the preview layout from one Boolean. In insert mode, setPresence gets
 * true for the send button and false for the save-to-gallery and share buttons; otherwise it is
 * the reverse. setVariable or setIsInsertMode store the value, set dirty bit 0 and request a
 * rebind, while invalidateAll sets bit 1 instead. executeBindings takes and clears the flags under
 * the lock, applies presence whenever either bit is set, and sets the send button's tooltip only
 * when bit 1 is set.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.databinding.ViewBindingAdaptersKt;
import com.briletec.mememaker.R;
import com.briletec.mememaker.utils.BindingAdapterKt;

public final class ActivityPreviewBindingImpl extends ActivityPreviewBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without bound expressions are listed here, at slots 4 to 15. Slots 1 to 3 (save,
     * share, send) and slot 0 (the coordinator) are found by their layout tags, which makes 16
     * slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_activity, 4);
        sViewsWithIds.put(R.id.toolbar_activity, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.iv_meme, 7);
        sViewsWithIds.put(R.id.share_panel, 8);
        sViewsWithIds.put(R.id.btn_expand, 9);
        sViewsWithIds.put(R.id.iv_expand, 10);
        sViewsWithIds.put(R.id.tv_expand, 11);
        sViewsWithIds.put(R.id.iv_download, 12);
        sViewsWithIds.put(R.id.tv_download, 13);
        sViewsWithIds.put(R.id.iv_share, 14);
        sViewsWithIds.put(R.id.tv_share, 15);
    }

    public ActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // The four views located by tag have their tags cleared now that fields hold them.
        this.btnSaveToGallery.setTag(null);
        this.btnSend.setTag(null);
        this.btnShare.setTag(null);
        this.coordinator.setTag(null);

        setRootTag(root);
        // invalidateAll replaces the initializer's all-ones value with 0x2, so the first
        // executeBindings runs both the presence block and the tooltip block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of isInsertMode here. A value that is not a Boolean makes the cast throw
        // ClassCastException, and any other id returns false with nothing changed.
        if (3 == variableId) {
            setIsInsertMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsInsertMode(@Nullable Boolean IsInsertMode) {
        this.mIsInsertMode = IsInsertMode;
        synchronized(this) {
            // Bit 0 marks only the mode as changed, so the next pass skips the tooltip.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 3 before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isInsertMode = mIsInsertMode;
        boolean safeUnboxIsInsertMode = false;
        boolean notInsertMode = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, a null mIsInsertMode gives
            // safeUnboxIsInsertMode false and notInsertMode true, while true gives true and false.
            safeUnboxIsInsertMode = ViewDataBinding.safeUnbox(isInsertMode);
            notInsertMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxIsInsertMode));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Save and share follow notInsertMode while send follows the mode itself, so the two
            // groups always receive opposite values.
            ViewBindingAdaptersKt.setPresence(this.btnSaveToGallery, notInsertMode);
            ViewBindingAdaptersKt.setPresence(this.btnSend, safeUnboxIsInsertMode);
            ViewBindingAdaptersKt.setPresence(this.btnShare, notInsertMode);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The tooltip string depends on no variable, so it is set only when bit 1 is on: on
            // the first pass or after invalidateAll.
            BindingAdapterKt.setToolTip(this.btnSend, this.btnSend.getResources().getString(R.string.share));
        }
    }
    // dirty flag: bit 0 = isInsertMode changed, bit 1 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
