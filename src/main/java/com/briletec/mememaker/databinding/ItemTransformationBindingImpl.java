/*
 * Applies the image resource and ImageTransformation to ivImage for the item_transformation
 * layout. Each setter stores its value, ORs its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and, if any bit is set, makes one
 * adapter call with both values. tvName and highlight are looked up by id and get no values from
 * this class.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.databinding.ImageViewBindingAdaptersKt;
import com.briletec.mememaker.R;
import com.briletec.ui.controls.ImageTransformation;

public final class ItemTransformationBindingImpl extends ItemTransformationBinding {

    /**
     * Lists the views looked up by resource id, with the array slot each fills: tv_name goes to 2
     * and highlight to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.highlight, 3);
    }

    // 0x1: image changed, 0x2: transformation changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemTransformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is a ConstraintLayout, 1 is ivImage, and 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTransformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's order, not slot order: highlight takes slot 3,
        // ivImage slot 1 and tvName slot 2.
        super(bindingComponent, root,
                (View) bindings[3]
                ,(AppCompatImageView) bindings[1]
                ,(AppCompatTextView) bindings[2]
        );
        // Only the tag-mapped views have their tags cleared, and the id-mapped ones are left as
        // they are.
        this.ivImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x7 mask, so the first pass applies the image even if
                // neither setter ran.
                mDirtyFlags = 0x4L;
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
        // 2 is image and 5 is transformation, and other ids return false. A null for id 2 throws
        // NullPointerException when it is unboxed.
        if (2 == variableId) {
            setImage((Integer) variable);
        }
        else if (5 == variableId) {
            setTransformation((ImageTransformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setImage(int Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setTransformation(@Nullable ImageTransformation Transformation) {
        this.mTransformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            mDirtyFlags = 0;
        }
        int image = mImage;
        com.briletec.ui.controls.ImageTransformation transformation = mTransformation;

        // 0x7 covers every bit, so a change to either variable redoes the whole call. For example,
        // if only setTransformation ran, 0x2 & 0x7 = 2, and the image is set again too.
        if ((dirtyFlags & 0x7L) != 0) {
            // Only the resource, a fixed CENTER_INSIDE scale type and the transformation are
            // passed, and every other adapter argument is null.
            ImageViewBindingAdaptersKt.setImageViewResource(this.ivImage, (java.lang.Integer) image, null, null,
                    ImageView.ScaleType.CENTER_INSIDE, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, transformation, null, null);
        }
    }
}
