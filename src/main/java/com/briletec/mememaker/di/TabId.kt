/*
 * Qualifier marking an injected Int as the tab id from fragment arguments.
 */
package com.briletec.mememaker.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TabId
