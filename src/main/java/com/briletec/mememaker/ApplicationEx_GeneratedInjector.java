/*
 * Entry point through which the application-level component injects ApplicationEx; installing it
 * in SingletonComponent makes SingletonC below implement its injection method.
 */
package com.briletec.mememaker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = ApplicationEx.class
)
@GeneratedEntryPoint
public interface ApplicationEx_GeneratedInjector {
  void injectApplicationEx(ApplicationEx application);
}
