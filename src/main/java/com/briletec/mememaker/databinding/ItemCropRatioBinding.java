/*
 * Binds the crop ratio item layout to one CropRatioViewModel. It exposes the highlight view and
 * the ratio text view, and keeps the current view model in a bindable field. The static inflate
 * and bind methods create or attach a binding for R.layout.item_crop_ratio, while a concrete
 * subclass implements setViewModel to push values into the views.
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

import com.briletec.mememaker.R;
import com.briletec.mememaker.viewmodels.CropRatioViewModel;

public abstract class ItemCropRatioBinding extends ViewDataBinding {
  @NonNull
  public final View highlight;

  @NonNull
  public final AppCompatTextView tvRatio;

  /**
   * The view model last set, or null if none was set; getViewModel returns it as is.
   */
  @Bindable
  public CropRatioViewModel mViewModel;

  public ItemCropRatioBinding(Object _bindingComponent, View _root,
      View highlight, AppCompatTextView tvRatio) {
    // No observable local fields are registered for this layout.
    super(_bindingComponent, _root, 0);
    this.highlight = highlight;
    this.tvRatio = tvRatio;
  }

  /**
   * The implementation records the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CropRatioViewModel viewModel);

  @Nullable
  public final CropRatioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false supplies layout params only.
    return ViewDataBinding.<ItemCropRatioBinding>inflateInternal(inflater, R.layout.item_crop_ratio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params come from a container.
    return ViewDataBinding.<ItemCropRatioBinding>inflateInternal(inflater, R.layout.item_crop_ratio, null, false, component);
  }

  public static ItemCropRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCropRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_crop_ratio.
    return (ItemCropRatioBinding)bind(component, view, R.layout.item_crop_ratio);
  }
}
