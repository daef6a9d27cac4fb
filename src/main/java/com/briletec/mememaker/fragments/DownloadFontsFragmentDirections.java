/*
 * Builds the navigation request that moves from the download-fonts screen to the steps screen,
 * carrying an optional integer action. Values sit in a raw HashMap keyed by name. getArguments
 * copies them into a Bundle for the navigation library, and getAction, equals, hashCode and
 * toString all read through the same map, treating a missing action as -1.
 */
package com.briletec.mememaker.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.briletec.mememaker.R;

import java.util.HashMap;

public final class DownloadFontsFragmentDirections {
  @NonNull
  public static ActionDownloadFontsFragmentToStepsFragment actionDownloadFontsFragmentToStepsFragment(
      ) {
    return new ActionDownloadFontsFragmentToStepsFragment();
  }

  public static final class ActionDownloadFontsFragmentToStepsFragment implements NavDirections {
    /**
     * Absence of the key marks an unset action; equals tells an unset action apart from one
     * explicitly set to -1, while getArguments, hashCode and toString do not.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDownloadFontsFragmentToStepsFragment setAction(int action) {
      // The int is boxed to Integer; a second call replaces the earlier value and returns this for
      // chaining.
      this.arguments.put("action", action);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("action")) {
        int action = (int) arguments.get("action");
        __result.putInt("action", action);
      } else {
        // The receiving screen always finds an action key in the Bundle, -1 when none was set.
        __result.putInt("action", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_download_fonts_fragment_to_steps_fragment;
    }

    @SuppressWarnings("unchecked")
    public int getAction() {
      return arguments.containsKey("action") ? (int) arguments.get("action") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDownloadFontsFragmentToStepsFragment that = (ActionDownloadFontsFragmentToStepsFragment) object;
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      // Reached only when both sides agree on the key; if neither has set it, getAction returns -1
      // for both.
      if (getAction() != that.getAction()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset action counts as -1; for example, with action=2 the hash is
      // (31*1+2)*31+actionId.
      result = 31 * result + getAction();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Like equals and hashCode, this uses -1 when action was never set.
      return "ActionDownloadFontsFragmentToStepsFragment(actionId=" + getActionId() + "){"
          + "action=" + getAction()
          + "}";
    }
  }
}
