/*
 * Holds one optional int argument, "action", for the steps screen; -1 is the default. Both static
 * readers put -1 in the map when the key is missing, and toBundle and toSavedStateHandle write -1
 * when the map lacks it. Any value read in and written back out therefore carries the key. The
 * Builder starts empty or from a copy of an existing instance, and build() copies its map into a
 * new instance.
 */
package com.briletec.mememaker.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class StepsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public StepsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public StepsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StepsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StepsFragmentArgs __result = new StepsFragmentArgs();
    bundle.setClassLoader(StepsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("action")) {
      int action;
      action = bundle.getInt("action");
      __result.arguments.put("action", action);
    } else {
      // A missing key falls back to -1, so fromBundle on an empty Bundle gives getAction() == -1
      // instead of failing.
      __result.arguments.put("action", -1);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StepsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    StepsFragmentArgs __result = new StepsFragmentArgs();
    if (savedStateHandle.contains("action")) {
      int action;
      // get returns a boxed Integer, so a stored null throws NullPointerException when it is
      // unboxed into action.
      action = savedStateHandle.get("action");
      __result.arguments.put("action", action);
    } else {
      __result.arguments.put("action", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getAction() {
    // Unboxes the stored Integer. The map holds one under "action" after fromBundle, after
    // fromSavedStateHandle, or after setAction on the builder.
    return (int) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("action")) {
      int action = (int) arguments.get("action");
      __result.putInt("action", action);
    } else {
      // Writes the default, so reading this bundle back also yields -1.
      __result.putInt("action", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("action")) {
      int action = (int) arguments.get("action");
      __result.set("action", action);
    } else {
      __result.set("action", -1);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StepsFragmentArgs that = (StepsFragmentArgs) object;
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != that.getAction()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the action into a seed of 1. With action 5 the hash is 31 * 1 + 5 = 36; with the
    // default -1 it is 30.
    result = 31 * result + getAction();
    return result;
  }

  @Override
  public String toString() {
    return "StepsFragmentArgs{"
        + "action=" + getAction()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull StepsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Leaves the map empty, so build() yields an instance without "action" until setAction is
     * called.
     */
    public Builder() {
    }

    @NonNull
    public StepsFragmentArgs build() {
      StepsFragmentArgs result = new StepsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAction(int action) {
      this.arguments.put("action", action);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getAction() {
      return (int) arguments.get("action");
    }
  }
}
