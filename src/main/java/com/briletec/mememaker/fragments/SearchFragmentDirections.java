/*
 * Builds the navigation request from the name search screen to the image search screen, carrying a
 * required uri string. The constructor and setUri both reject null, so through them the map only
 * receives a non-null uri. getArguments copies it into a Bundle, and equals, hashCode and toString
 * read it back through getUri.
 */
package com.briletec.mememaker.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.briletec.mememaker.R;

import java.util.HashMap;

public final class SearchFragmentDirections {
  @NonNull
  public static ActionNameSearchToImageSearch actionNameSearchToImageSearch(@NonNull String uri) {
    return new ActionNameSearchToImageSearch(uri);
  }

  public static final class ActionNameSearchToImageSearch implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionNameSearchToImageSearch(@NonNull String uri) {
      // The @NonNull annotation is not enforced at runtime, so this check makes a null uri fail
      // here rather than later.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNameSearchToImageSearch setUri(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores uri, so this branch is taken unless the map was altered directly;
      // no default is written otherwise.
      if (arguments.containsKey("uri")) {
        String uri = (String) arguments.get("uri");
        __result.putString("uri", uri);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_name_search_to_image_search;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUri() {
      return (String) arguments.get("uri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNameSearchToImageSearch that = (ActionNameSearchToImageSearch) object;
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      // Null-aware comparison of the uri strings by content; equal uris plus the same action id
      // make two requests equal.
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null uri hashes as 0; for example uri "a" gives (31*1+97)*31+actionId.
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNameSearchToImageSearch(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + "}";
    }
  }
}
