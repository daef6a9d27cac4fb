/*
 * Gives typed access to the layout_memes_list views: an AsymmetricCardView named bottomSheet, the
 * rvMemes RecyclerView and the tvGasStationName text view. No variables are declared, so the class
 * serves only to inflate R.layout.layout_memes_list, or bind a view built from it, and expose
 * those views. Every factory ends in ViewDataBinding with that layout id.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.mememaker.R;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class LayoutMemesListBinding extends ViewDataBinding {
  /**
   * All three view fields are final and set once in the constructor.
   */
  @NonNull
  public final AsymmetricCardView bottomSheet;

  @NonNull
  public final RecyclerView rvMemes;

  @NonNull
  public final AppCompatTextView tvGasStationName;

  public LayoutMemesListBinding(Object _bindingComponent, View _root,
      AsymmetricCardView bottomSheet, RecyclerView rvMemes, AppCompatTextView tvGasStationName) {
    // Registers no observable local fields with the base class.
    super(_bindingComponent, _root, 0);
    this.bottomSheet = bottomSheet;
    this.rvMemes = rvMemes;
    this.tvGasStationName = tvGasStationName;
  }

  @NonNull
  public static LayoutMemesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMemesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LayoutMemesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<LayoutMemesListBinding>inflateInternal(inflater, R.layout.layout_memes_list, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LayoutMemesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the tree detached, and the caller attaches getRoot() where needed.
    return ViewDataBinding.<LayoutMemesListBinding>inflateInternal(inflater, R.layout.layout_memes_list, null, false, component);
  }

  public static LayoutMemesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutMemesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from layout_memes_list.
    return (LayoutMemesListBinding)bind(component, view, R.layout.layout_memes_list);
  }
}
