/*
 * Abstract binding for the item_layer_image_view layout that exposes its single AppCompatImageView
 * as ivImage. The inflate overloads all resolve to ViewDataBinding.inflateInternal with that
 * layout id, and the shorter ones fill in the default binding component. The bind overloads wrap
 * an already inflated view the same way.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public abstract class ItemLayerImageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  public ItemLayerImageViewBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivImage) {
    // The zero means no fields are observed, because the layout declares no variables.
    super(_bindingComponent, _root, 0);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemLayerImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayerImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayerImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, a non-null root is needed to receive the inflated view.
    return ViewDataBinding.<ItemLayerImageViewBinding>inflateInternal(inflater, R.layout.item_layer_image_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLayerImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayerImageViewBinding>inflateInternal(inflater, R.layout.item_layer_image_view, null, false, component);
  }

  public static ItemLayerImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_layer_image_view.
    return (ItemLayerImageViewBinding)bind(component, view, R.layout.item_layer_image_view);
  }
}
