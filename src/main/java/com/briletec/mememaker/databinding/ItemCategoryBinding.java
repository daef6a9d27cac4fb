/*
 * Binds the category list item layout to one CategoryViewModel. It exposes the button area, image
 * and name text views, and keeps the current view model in a bindable field. The static inflate
 * and bind methods create or attach a binding for R.layout.item_category. The concrete subclass
 * sets the view model and pushes its values into the views.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.mememaker.R;
import com.briletec.mememaker.viewmodels.CategoryViewModel;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View btnCategory;

  @NonNull
  public final ShapeableImageView ivCategory;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Holds the last view model passed to setViewModel, or null before one is set; getViewModel
   * reads it without any rebinding.
   */
  @Bindable
  public CategoryViewModel mViewModel;

  public ItemCategoryBinding(Object _bindingComponent, View _root,
      View btnCategory, ShapeableImageView ivCategory, AppCompatTextView tvCategoryName) {
    // The 0 is the count of observable local fields, so no observable objects are tracked for
    // change callbacks.
    super(_bindingComponent, _root, 0);
    this.btnCategory = btnCategory;
    this.ivCategory = ivCategory;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind instead of updating views
   * at once.
   */
  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public final CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so any binding adapters it supplies
    // apply to this item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // item is not added, which suits list adapters.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_category; the cast assumes the lookup returns this
    // binding type.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
