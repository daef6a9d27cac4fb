/*
 * Supplies FirebaseAnalyticsAdapter objects through Dagger's Factory interface. create returns the
 * shared factory from FirebaseAnalyticsAdapterFactoryHolder. get delegates to newInstance, which
 * calls the no-argument constructor.
 */
package com.briletec.mememaker.servicesadapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import factories.FirebaseAnalyticsAdapterFactoryHolder;

/**
 * The Singleton scope is recorded only as metadata; this class itself does no caching, so each get
 * still constructs a new adapter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseAnalyticsAdapter_Factory
    implements Factory<FirebaseAnalyticsAdapter> {
  @Override
  public FirebaseAnalyticsAdapter get() {
    return newInstance();
  }

  public static FirebaseAnalyticsAdapter_Factory create() {
    return FirebaseAnalyticsAdapterFactoryHolder.firebaseAnalyticsAdapterFactory;
  }

  public static FirebaseAnalyticsAdapter newInstance() {
    return new FirebaseAnalyticsAdapter();
  }
}
