/*
 * Supplies DataServiceImpl objects through Dagger's Factory interface. create returns the shared
 * factory kept in DataServiceFactoryHolder rather than building one. get delegates to newInstance,
 * which constructs a fresh DataServiceImpl on each call.
 */
package com.briletec.mememaker.server;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataServiceImpl_Factory implements Factory<DataServiceImpl> {
  @Override
  public DataServiceImpl get() {
    // Nothing is cached here, so repeated get calls yield distinct objects.
    return newInstance();
  }

  public static DataServiceImpl_Factory create() {
    return DataServiceFactoryHolder.dataServiceFactory;
  }

  public static DataServiceImpl newInstance() {
    return new DataServiceImpl();
  }
}
