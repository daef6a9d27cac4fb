/*
 * Qualifier separating the app-wide CoroutineScope from any other injected scope.
 */
package com.briletec.mememaker.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope
