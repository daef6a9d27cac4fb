/*
 * Applies a ColorModel to the swatch item: its color tints the image and its chosen flag drives
 * the highlight's visibility. setModel or invalidateAll sets dirty bits under a lock and requests
 * a rebind. executeBindings takes and clears the bits, reads both values once and calls the two
 * binding adapters. The views are mapped once in the constructor and stored in final fields.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.briletec.databinding.ViewBindingAdaptersKt;
import com.briletec.mememaker.R;
import com.briletec.mememaker.models.ColorModel;
import com.briletec.mememaker.utils.BindingAdapterKt;

public final class ItemColorHolderBindingImpl extends ItemColorHolderBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The background view has an id but no expression, so it is found by id and put in slot 3.
    sViewsWithIds.put(R.id.color_container_background, 3);
  }

  public ItemColorHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root at 0, image at 1, highlight at 2, background at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemColorHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
        , (View) bindings[3]
        , (View) bindings[2]
        );
    // Removes the binding-layout tags from the views that take bound values.
    this.colorContainer.setTag(null);
    this.highlight.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; with 0x3 as the mask, the next pass updates both views.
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
    // Id 4 matches the id notified in setModel; other ids return false.
    if (4 == variableId) {
      setModel((ColorModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(@Nullable ColorModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Added to any pending bits: after the constructor's 0x2, a setModel gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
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
    // Snapshots and zeroes the flags so a model change during binding schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorModel model = mModel;
    int modelColor = 0;
    boolean modelIsChosen = false;

    // Either the model bit or the full-refresh bit causes the values to be read.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps color 0 and chosen false, so the tint gets 0 and the
                // highlight gets false.
                if (model != null) {
                    // read model.color
                    modelColor = model.getColor();
                    // read model.isChosen
                    modelIsChosen = model.isChosen();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The color is passed to setTint as an int straight from the model.
        BindingAdapterKt.setTint(this.colorContainer, modelColor);
            // The boolean chosen flag is handed to the visibility adapter for the highlight view.
            ViewBindingAdaptersKt.setVisibility(this.highlight, modelIsChosen);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
