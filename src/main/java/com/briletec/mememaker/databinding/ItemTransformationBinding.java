/*
 * Gives typed access to the item_transformation views highlight, ivImage and tvName. It also holds
 * two bound variables, an int image and an ImageTransformation. The static factories inflate
 * R.layout.item_transformation or bind a view already built from it. The concrete subclass
 * supplies both setters, while the getters read the shared fields.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;
import com.briletec.ui.controls.ImageTransformation;

public abstract class ItemTransformationBinding extends ViewDataBinding {
  @NonNull
  public final View highlight;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Starts at 0 and only changes through setImage.
   */
  public int mImage;

  /**
   * Null until setTransformation stores a value, and null is allowed.
   */
  public ImageTransformation mTransformation;

  public ItemTransformationBinding(Object _bindingComponent, View _root,
      View highlight, AppCompatImageView ivImage, AppCompatTextView tvName) {
    // Passes 0 as the count of observable local fields.
    super(_bindingComponent, _root, 0);
    this.highlight = highlight;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  public abstract void setImage(int image);

  public final int getImage() {
    return mImage;
  }

  public abstract void setTransformation(@Nullable ImageTransformation transformation);

  @Nullable
  public final ImageTransformation getTransformation() {
    return mTransformation;
  }

  @NonNull
  public static ItemTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemTransformationBinding>inflateInternal(inflater, R.layout.item_transformation, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree stays detached, so add getRoot() to a parent before it can show.
    return ViewDataBinding.<ItemTransformationBinding>inflateInternal(inflater, R.layout.item_transformation, null, false, component);
  }

  public static ItemTransformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemTransformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from item_transformation.
    return (ItemTransformationBinding)bind(component, view, R.layout.item_transformation);
  }
}
