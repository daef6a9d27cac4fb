/*
 * Supplies TemplateServiceImpl objects through Dagger's Factory interface. create returns the
 * shared instance from TemplateServiceFactoryHolder. get and newInstance both build a new
 * TemplateServiceImpl on every call, because nothing here keeps a reference to earlier results.
 */
package com.briletec.mememaker.server;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemplateServiceImpl_Factory implements Factory<TemplateServiceImpl> {
  @Override
  public TemplateServiceImpl get() {
    return newInstance();
  }

  public static TemplateServiceImpl_Factory create() {
    return TemplateServiceFactoryHolder.templateServiceFactory;
  }

  public static TemplateServiceImpl newInstance() {
    return new TemplateServiceImpl();
  }
}
