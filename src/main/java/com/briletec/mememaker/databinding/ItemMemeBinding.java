/*
 * Abstract binding for item_meme that holds the favorite button, content card, meme image and
 * gradient views, along with a MemeViewModel. The concrete class implements setViewModel, and
 * getViewModel returns the stored field, which stays null until a model is set. The inflate and
 * bind overloads resolve to item_meme through inflateInternal or bind, and use the default
 * component when none is given.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;
import com.briletec.mememaker.viewmodels.MemeViewModel;

public abstract class ItemMemeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final AppCompatImageView ivMeme;

  /**
   * Written by setViewModel and read when bindings execute; it stays null until a model is set.
   */
  public MemeViewModel mViewModel;

  @NonNull
  public final View vGradient;

  public ItemMemeBinding(Object _bindingComponent, View _root,
      AppCompatImageView btnFavorite, CardView cvContent, AppCompatImageView ivMeme, View vGradient) {
    super(_bindingComponent, _root, 0);
    this.btnFavorite = btnFavorite;
    this.cvContent = cvContent;
    this.ivMeme = ivMeme;
    this.vGradient = vGradient;
  }

  /**
   * An implementation must store the model and flag a rebind. setVariable forwards the matching id
   * here.
   */
  public abstract void setViewModel(@Nullable MemeViewModel viewModel);

  @Nullable
  public final MemeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null.
    return ViewDataBinding.<ItemMemeBinding>inflateInternal(inflater, R.layout.item_meme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemeBinding>inflateInternal(inflater, R.layout.item_meme, null, false, component);
  }

  public static ItemMemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_meme.
    return (ItemMemeBinding)bind(component, view, R.layout.item_meme);
  }
}
