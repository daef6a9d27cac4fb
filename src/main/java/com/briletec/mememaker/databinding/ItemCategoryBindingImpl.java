/*
 * Pushes a CategoryViewModel into the category item views through a dirty-flag scheme.
 * setViewModel or invalidateAll sets bits in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings then takes and clears those bits, reads the image URL and category name, and
 * hands them to an image adapter and the text setter. Views are located once in the constructor
 * through mapBindings and kept in final fields.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.databinding.ImageViewBindingAdaptersKt;
import com.briletec.mememaker.R;
import com.briletec.mememaker.models.Category;
import com.briletec.mememaker.viewmodels.CategoryViewModel;

public final class ItemCategoryBindingImpl extends ItemCategoryBinding  {

  /**
   * Lists views that have an id but no binding expression, mapped to their slot in the bindings
   * array; btn_category lands in slot 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_category, 3);
  }

  public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 the image, 2 the name text, 3 the button found
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[3]
        , (ShapeableImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Clearing tags removes the layout markers used during mapping so they do not linger on the
    // views.
    this.ivCategory.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvCategoryName.setTag(null);
    // Attaching the binding to the root lets a later bind or getBinding call on that view return
    // this instance.
    setRootTag(root);
    // Queues the first binding pass so the views get defaults even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full refresh; replacing the all-ones start value leaves just this
        // bit, and 0x2 & 0x3 is non-zero so the next pass binds everything.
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
    // Id 6 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
    // reported as not handled.
    if (6 == variableId) {
      setViewModel((CategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable CategoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending full refresh: 0x2 | 0x1 gives 0x3, and both bits are cleared together
      // in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    // Taking and zeroing the flags inside the lock means a setViewModel that runs during binding
    // sets a fresh bit and gets its own later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CategoryViewModel viewModel = mViewModel;
    String viewModelCategoryName = null;
    String viewModelCategoryImageUrl = null;
    Category viewModelCategory = null;

    // Either bit, view model or full refresh, triggers reading the values.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the URL and name null, so the views are set to empty
                // values rather than skipped.
                if (viewModel != null) {
                    // read viewModel.categoryImageUrl
                    viewModelCategoryImageUrl = viewModel.getCategoryImageUrl();
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                }


                // The name is read only through a non-null category; a missing category also
                // yields a null name.
                if (viewModelCategory != null) {
                    // read viewModel.category.name
                    viewModelCategoryName = viewModelCategory.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The URL is passed together with the sample_meme_7 drawable loaded for the view's
        // context; all remaining adapter options are passed as null.
        ImageViewBindingAdaptersKt.setImageViewResource(this.ivCategory, viewModelCategoryImageUrl, AppCompatResources.getDrawable(ivCategory.getContext(), R.drawable.sample_meme_7), null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            // A null name reaches setText as well and clears the text.
            TextViewBindingAdapter.setText(this.tvCategoryName, viewModelCategoryName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
