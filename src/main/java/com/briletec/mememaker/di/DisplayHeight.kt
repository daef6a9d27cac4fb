package com.briletec.mememaker.di

import javax.inject.Qualifier

/**
 * Qualifier for an injected display height value.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DisplayHeight
