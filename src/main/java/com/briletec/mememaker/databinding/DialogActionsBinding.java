/*
 * Gives typed access to the card view and RecyclerView of the dialog_actions layout and creates
 * bindings for it through static factories. Overloads without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads. These pass
 * R.layout.dialog_actions to the ViewDataBinding helpers that inflate a new tree or bind an
 * existing one. Both view references are fixed in the constructor.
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

public abstract class DialogActionsBinding extends ViewDataBinding {
  @NonNull
  public final AsymmetricCardView cardView;

  @NonNull
  public final RecyclerView rvActions;

  public DialogActionsBinding(Object _bindingComponent, View _root,
      AsymmetricCardView cardView, RecyclerView rvActions) {
    // Zero observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.rvActions = rvActions;
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.dialog_actions, root, attachToRoot, component);
  }

  public static DialogActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_actions tree, since the layout id
    // selects which binding type is built.
    return (DialogActionsBinding)bind(component, view, R.layout.dialog_actions);
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() where it is
    // needed.
    return ((DialogActionsBinding)inflateInternal(inflater, R.layout.dialog_actions, null, false, component));
  }
}
