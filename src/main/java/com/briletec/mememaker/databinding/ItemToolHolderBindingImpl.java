/*
 * Pushes a ToolViewModel's text and image resources into the item_tool_holder views. setViewModel
 * stores the model, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the bits and, if a relevant bit is set, reads both resource ids and applies them. mDirtyFlags is
 * shared between the setter and the binding pass, and it is only changed inside
 * synchronized(this).
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.databinding.ImageViewBindingAdaptersKt;
import com.briletec.mememaker.models.ToolViewModel;

public final class ItemToolHolderBindingImpl extends ItemToolHolderBinding {

    // 0x1: viewModel changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemToolHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the tagged views: slot 0 is btnTool, 1 is
        // ivTool and 2 is tvTool, and no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemToolHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayoutCompat) bindings[0]
                ,(AppCompatImageView) bindings[1]
                ,(AppCompatTextView) bindings[2]
        );
        // Clearing the tags drops the markers used by mapBindings, and setRootTag links this
        // binding to root.
        this.btnTool.setTag(null);
        this.ivTool.setTag(null);
        this.tvTool.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views get values even if setViewModel is never called.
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
        // 6 is the viewModel variable id here, and any other id returns false. A value that is not
        // a ToolViewModel throws ClassCastException.
        if (6 == variableId) {
            setViewModel((ToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change, and requestRebind schedules
        // executeBindings instead of running it now.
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
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // the view updates leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextRes = 0;
        int viewModelImageRes = 0;
        com.briletec.mememaker.models.ToolViewModel viewModel = mViewModel;

        // The 0x3 mask covers both the viewModel bit and the full-rebind bit: after invalidateAll,
        // 0x2 & 0x3 = 2, so the ids are read. With a null viewModel both ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelTextRes = viewModel.getTextId();
                    viewModelImageRes = viewModel.getImageId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int is boxed to fit the adapter's Integer parameter.
            ImageViewBindingAdaptersKt.setImageViewResource(this.ivTool, (java.lang.Integer) viewModelImageRes);
            this.tvTool.setText(viewModelTextRes);
        }
    }
}
