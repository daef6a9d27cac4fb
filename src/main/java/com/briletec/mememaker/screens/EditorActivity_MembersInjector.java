/*
 * Gives EditorActivity the EditorPresenter provider itself rather than a presenter. No presenter
 * is built at injection time, and the activity decides when and how often to call get(). create
 * wraps the provider, and injectMembers passes that same provider object to the static
 * injectPresenterProvider, which writes the field.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.presenters.EditorPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditorActivity_MembersInjector implements MembersInjector<EditorActivity> {
  public final Provider<EditorPresenter> presenterProvider;

  public EditorActivity_MembersInjector(Provider<EditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditorActivity> create(
      Provider<EditorPresenter> presenterProvider) {
    return new EditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(EditorActivity instance) {
    // get() is not called here; the stored provider object is what gets injected.
    injectPresenterProvider(instance, presenterProvider);
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.EditorActivity.presenterProvider")
  public static void injectPresenterProvider(EditorActivity instance,
      Provider<EditorPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
