/*
 * Binds a RecommendationViewModel to the recommendation item, sending its name to the text view
 * and its image to the ShapeableImageView. A missing image is replaced with the
 * empty_recommendations_hoder drawable. setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the instance lock and writes both views
 * whenever either bit is set. Inside the bind, the local flags also record whether the image was
 * null.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.mememaker.R;

public final class ItemRecommendationBindingImpl extends ItemRecommendationBinding  {

    /**
     * Only btn_recommendation, in slot 3, needs an id entry. Slots 0 to 2 (root layout, image and
     * name) are filled without this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_recommendation, 3);
    }

    public ItemRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first because the button is the first constructor parameter. Slots 1 and 2
        // follow for the image and the name.
        super(bindingComponent, root
            , (android.view.View) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared on the three views mapped without id entries, including the root
        // ConstraintLayout in slot 0.
        this.ivRecommendation.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvRecommendationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags become 0x2 alone, which still forces a full bind through the 0x3 mask.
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
            // Only id 6 is routed to setViewModel; other ids return false.
            if (6 == variableId) {
                setViewModel((com.briletec.mememaker.models.RecommendationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.briletec.mememaker.models.RecommendationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag change is made under the lock shared with executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags together means a model set during this pass requests a
            // fresh bind instead of being lost.
            mDirtyFlags = 0;
        }
        com.briletec.mememaker.models.RecommendationViewModel viewModel = mViewModel;
        // These defaults stand when the model is null. The image string stays null, so the null
        // check below is true and the holder drawable is chosen.
        boolean viewModelRecommendationImageNull = false;
        java.lang.String viewModelRecommendationImage = null;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recommendationImage
                    viewModelRecommendationImage = viewModel.getRecommendationImage();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // read viewModel.recommendationImage == null
                viewModelRecommendationImageNull = (viewModelRecommendationImage) == (null);
            // Marks on the local copy whether the image is absent (0x8) or present (0x4), matching
            // the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelRecommendationImageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Declared as Object because it holds either a Drawable or a String.
        java.lang.Object recommendationImageOrHolder = null;
        if ((dirtyFlags & 0x3L) != 0) {
        // For example, if getRecommendationImage returns null, the adapter gets the
        // empty_recommendations_hoder drawable. A non-null string is passed through unchanged.
        recommendationImageOrHolder = ((viewModelRecommendationImageNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRecommendation.getContext(), R.drawable.empty_recommendations_hoder)) : (viewModelRecommendationImage));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The sample_meme_7 drawable goes to the adapter's second parameter, separate from the
            // holder chosen above. All the remaining options are left null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivRecommendation, recommendationImageOrHolder, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRecommendation.getContext(), R.drawable.sample_meme_7), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            // A null model or a null name sets the text from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommendationName, viewModelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.recommendationImage != null
        flag 3 (0x8L): viewModel.recommendationImage == null
    flag mapping end*/
}
