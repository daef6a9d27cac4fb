/*
 * Holds the single shared analytics adapter factory returned by its create method.
 */
package com.briletec.mememaker.di;

public abstract class AnalyticsAdapterFactoryHolder {
  public static final ServiceModuleProvider_ProvidesAnalyticsAdapterFactory analyticsAdapterFactory = new ServiceModuleProvider_ProvidesAnalyticsAdapterFactory();
}
