/*
 * Declares the binding for an image structure item: a card, a meme image, a selector view and a
 * caption, with an ImageStructure model held for them. The static inflate and bind helpers resolve
 * to the item_image_structure layout. Overloads without a component look up the default component
 * and forward to the deprecated overloads, which inflate or bind through ViewDataBinding and cast
 * the result.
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

import com.google.android.material.card.MaterialCardView;
import com.briletec.mememaker.R;
import com.briletec.mememaker.models.ImageStructure;

public abstract class ItemImageStructureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final AppCompatImageView ivMeme;

  @NonNull
  public final View selector;

  @NonNull
  public final AppCompatTextView tvImage;

  /**
   * Holds the bound model; setModel in a subclass writes it, getModel returns it as-is, and it is
   * null until set. It is public, so code outside the binding can read or write it directly
   * without marking the binding dirty.
   */
  public ImageStructure mModel;

  public ItemImageStructureBinding(Object _bindingComponent, View _root,
      MaterialCardView cvImage, AppCompatImageView ivMeme, View selector, AppCompatTextView tvImage) {
    // No observable fields are watched, so the views follow the model only when it is set again.
    super(_bindingComponent, _root, 0);
    this.cvImage = cvImage;
    this.ivMeme = ivMeme;
    this.selector = selector;
    this.tvImage = tvImage;
  }

  public abstract void setModel(@Nullable ImageStructure model);

  @Nullable
  public final ImageStructure getModel() {
    return mModel;
  }

  @NonNull
  public static ItemImageStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // parameters.
    return (ItemImageStructureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_image_structure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no container layout parameters are applied.
    return (ItemImageStructureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_image_structure, null, false, component);
  }

  public static ItemImageStructureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageStructureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as an item_image_structure layout and casts the result to this type.
    return (ItemImageStructureBinding)bind(component, view, R.layout.item_image_structure);
  }
}
