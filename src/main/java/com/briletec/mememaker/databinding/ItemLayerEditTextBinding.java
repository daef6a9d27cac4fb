/*
 * Abstract binding for the item_layer_edit_text layout that exposes its one StrokeTextView as
 * tvText. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * the shorter ones supply the default binding component. The bind overloads wrap a view that was
 * already inflated, through the same layout id.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;
import com.briletec.mememaker.controls.layer.StrokeTextView;

public abstract class ItemLayerEditTextBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView tvText;

  public ItemLayerEditTextBinding(Object _bindingComponent, View _root,
      StrokeTextView tvText) {
    // The zero is the count of locally observed fields; this layout observes none.
    super(_bindingComponent, _root, 0);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemLayerEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through to the component overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because the inflated view is added to it.
    return ViewDataBinding.<ItemLayerEditTextBinding>inflateInternal(inflater, R.layout.item_layer_edit_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLayerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayerEditTextBinding>inflateInternal(inflater, R.layout.item_layer_edit_text, null, false, component);
  }

  public static ItemLayerEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from item_layer_edit_text.
    return (ItemLayerEditTextBinding)bind(component, view, R.layout.item_layer_edit_text);
  }
}
