/*
 * Holds the one required string argument "uri" for the search image screen in a map keyed by
 * argument name. fromBundle and fromSavedStateHandle read the value and reject it when it is
 * missing or null. toBundle and toSavedStateHandle write it back under the same key. The nested
 * Builder assembles a map, and build() copies that map into a new instance. equals, hashCode and
 * toString all read through getUri.
 */
package com.briletec.mememaker.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SearchImageFragmentArgs implements NavArgs {
  /**
   * "uri" is the only key this class reads or writes. The map is public and mutable, so anything
   * put here after construction shows up in getUri, in equals and in both conversions.
   */
  public final HashMap arguments = new HashMap();

  public SearchImageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public SearchImageFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the passed map, so later changes to a Builder's map do
    // not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchImageFragmentArgs __result = new SearchImageFragmentArgs();
    // Points the bundle at this class's class loader before any value is read, so unparcelling
    // uses it.
    bundle.setClassLoader(SearchImageFragmentArgs.class.getClassLoader());
    // A present key holding null and an absent key both throw IllegalArgumentException, because
    // the argument has no default. A bundle holding uri="abc" yields an instance whose getUri()
    // returns "abc".
    if (bundle.containsKey("uri")) {
      String uri;
      uri = bundle.getString("uri");
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uri", uri);
    } else {
      throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchImageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchImageFragmentArgs __result = new SearchImageFragmentArgs();
    if (savedStateHandle.contains("uri")) {
      String uri;
      // The typed get is unchecked, so a non-String stored under "uri" fails with
      // ClassCastException on this assignment.
      uri = savedStateHandle.get("uri");
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uri", uri);
    } else {
      throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUri() {
    // Despite @NonNull, this returns null when the map lacks "uri", for example for an instance
    // made by the no-argument constructor.
    return (String) arguments.get("uri");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Nothing is written when "uri" is absent, and fromBundle would then reject the resulting
    // bundle.
    if (arguments.containsKey("uri")) {
      String uri = (String) arguments.get("uri");
      __result.putString("uri", uri);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("uri")) {
      String uri = (String) arguments.get("uri");
      __result.set("uri", uri);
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
    SearchImageFragmentArgs that = (SearchImageFragmentArgs) object;
    // Key presence is compared first. An instance with no key therefore differs from one whose
    // "uri" entry is null, even though getUri returns null for both.
    if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
      return false;
    }
    if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the uri hash with multiplier 31. With no uri the result is 31 * 1
    // + 0 = 31.
    result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchImageFragmentArgs{"
        + "uri=" + getUri()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull SearchImageFragmentArgs original) {
      // Copies the original's map, so edits through this builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    @NonNull
    public SearchImageFragmentArgs build() {
      SearchImageFragmentArgs result = new SearchImageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUri(@NonNull String uri) {
      // Repeats the constructor's null check, so a builder made from a String keeps a non-null
      // uri.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUri() {
      return (String) arguments.get("uri");
    }
  }
}
