/*
 * Holds the single shared coroutine scope factory returned by its create method.
 */
package com.briletec.mememaker.di;

public abstract class CoroutineScopeFactoryHolder {
  public static final CoroutineScopeModule_ProvidesCoroutineScopeFactory coroutineScopeFactory = new CoroutineScopeModule_ProvidesCoroutineScopeFactory();
}
