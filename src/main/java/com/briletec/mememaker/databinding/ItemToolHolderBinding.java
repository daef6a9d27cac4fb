/*
 * Gives typed access to the three views of the item_tool_holder layout and holds the ToolViewModel
 * variable bound to them. Callers get an instance from one of the static factories, which either
 * inflate the layout or attach to a view already inflated from it. Every factory resolves through
 * ViewDataBinding with R.layout.item_tool_holder. A concrete subclass supplies setViewModel, while
 * getViewModel reads back the shared mViewModel field.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;
import com.briletec.mememaker.models.ToolViewModel;

public abstract class ItemToolHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnTool;

  @NonNull
  public final AppCompatImageView ivTool;

  @NonNull
  public final AppCompatTextView tvTool;

  /**
   * Holds whatever setViewModel last stored, so getViewModel returns null until a model is set.
   */
  public ToolViewModel mViewModel;

  public ItemToolHolderBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat btnTool, AppCompatImageView ivTool, AppCompatTextView tvTool) {
    // The 0 tells the base class there are no observable local fields to watch for this layout.
    super(_bindingComponent, _root, 0);
    this.btnTool = btnTool;
    this.ivTool = ivTool;
    this.tvTool = tvTool;
  }

  public abstract void setViewModel(@Nullable ToolViewModel viewModel);

  @Nullable
  public final ToolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemToolHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so the result matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemToolHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolHolderBinding>inflateInternal(inflater, R.layout.item_tool_holder, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemToolHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ItemToolHolderBinding>inflateInternal(inflater, R.layout.item_tool_holder, null, false, component);
  }

  public static ItemToolHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemToolHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_tool_holder.
    return (ItemToolHolderBinding)bind(component, view, R.layout.item_tool_holder);
  }
}
