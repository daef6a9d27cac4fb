/*
 * Supplies ActionsPresenter instances, which need no dependencies. get() delegates to newInstance,
 * which builds a new presenter on every call.
 */
package com.briletec.mememaker.presenters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionsPresenter_Factory implements Factory<ActionsPresenter> {
  @Override
  public ActionsPresenter get() {
    return newInstance();
  }

  public static ActionsPresenter_Factory create() {
    // Returns the same shared factory on every call instead of allocating a new one.
    return ActionsPresenterFactoryHolder.factory;
  }

  public static ActionsPresenter newInstance() {
    return new ActionsPresenter();
  }
}
