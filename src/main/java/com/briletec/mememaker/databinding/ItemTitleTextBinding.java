/*
 * Exposes the FrameLayout root and title text view of the item_title_text layout, plus the
 * TitleTextViewModel whose text the title shows. setViewModel is abstract, so the subclass stores
 * the value and schedules the view update. getViewModel reads the protected field back and returns
 * null before any model is set. Instances are obtained only through the inflate and bind
 * overloads, which forward to ViewDataBinding with R.layout.item_title_text.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;
import com.briletec.mememaker.models.TitleTextViewModel;

public abstract class ItemTitleTextBinding extends ViewDataBinding {
  @Nullable
  public final TitleTextViewModel getViewModel(){
    // Returns the last value given to setViewModel, even if the title has not been redrawn yet.
    return viewModel;
  }

  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final AppCompatTextView title;

  public ItemTitleTextBinding(Object _bindingComponent, View _root,
      FrameLayout llRoot, AppCompatTextView title) {
    // 0 observable local fields, so no per-field listeners are created.
    super(_bindingComponent, _root, 0);
    this.llRoot = llRoot;
    this.title = title;
  }

  /**
   * The implementation writes the viewModel field read by getViewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TitleTextViewModel viewModel);

  @NonNull
  public static ItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleTextBinding>inflateInternal(inflater, R.layout.item_title_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTitleTextBinding>inflateInternal(inflater, R.layout.item_title_text, null, false, component);
  }

  public static ItemTitleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_title_text layout for this cast to hold.
    return (ItemTitleTextBinding)bind(component, view, R.layout.item_title_text);
  }

  /**
   * Set through setViewModel; a null value makes the title show null text.
   */
  @Nullable
  protected TitleTextViewModel viewModel;
}
