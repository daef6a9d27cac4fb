/*
 * Declares the binding type for the item_action layout. It holds the row's image and text views
 * and the BaseAction model. Its static inflate and bind entry points all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_action. The shorter overloads fill in
 * DataBindingUtil's default component. setModel is left abstract for the implementing class.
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
import com.briletec.mememaker.models.BaseAction;

public abstract class ItemActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * Holds the last model given to setModel; getModel returns it and it may be null.
   */
  public BaseAction mModel;

  public ItemActionBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivAction, AppCompatTextView tvAction) {
    // The third argument 0 means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.ivAction = ivAction;
    this.tvAction = tvAction;
  }

  public abstract void setModel(@Nullable BaseAction model);

  @Nullable
  public final BaseAction getModel() {
    return mModel;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, null, false, component);
  }

  @Deprecated
  public static ItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated item_action view by its layout id and casts it
    // to this type.
    return (ItemActionBinding)bind(component, view, R.layout.item_action);
  }
}
