/*
 * Holds the single shared Mutex factory returned by its create method.
 */
package com.briletec.mememaker.di;

public abstract class DatabaseSyncWrapperFactoryHolder {
  public static final DatabaseModule_ProvideDatabaseSyncWrapperFactory databaseSyncWrapperFactory = new DatabaseModule_ProvideDatabaseSyncWrapperFactory();
}
