/*
 * Gives typed access to the card view and RecyclerView of the dialog_meme_structures layout and
 * creates bindings through static factories. Overloads without a component argument take
 * DataBindingUtil's default component and forward to the deprecated overloads. These pass
 * R.layout.dialog_meme_structures to the ViewDataBinding inflate or bind helpers. The field names
 * match DialogActionsBinding, but the layout id differs, so the two binding types are not
 * interchangeable.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.mememaker.R;
import com.briletec.ui.controls.AsymmetricCardView;

public abstract class DialogMemeStructuresBinding extends ViewDataBinding {
  @NonNull
  public final AsymmetricCardView cardView;

  @NonNull
  public final RecyclerView rvActions;

  public DialogMemeStructuresBinding(Object _bindingComponent, View _root,
      AsymmetricCardView cardView, RecyclerView rvActions) {
    // Zero observable fields are registered with the base class.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.rvActions = rvActions;
  }

  @NonNull
  public static DialogMemeStructuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemeStructuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters and the tree stays
    // detached.
    return inflateInternal(inflater, R.layout.dialog_meme_structures, root, attachToRoot, component);
  }

  public static DialogMemeStructuresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemeStructuresBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_meme_structures tree; a tree from another layout does not
    // yield this type and the cast fails.
    return (DialogMemeStructuresBinding)bind(component, view, R.layout.dialog_meme_structures);
  }

  @NonNull
  public static DialogMemeStructuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemeStructuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment leaves placing getRoot() to the caller.
    return ((DialogMemeStructuresBinding)inflateInternal(inflater, R.layout.dialog_meme_structures, null, false, component));
  }
}
