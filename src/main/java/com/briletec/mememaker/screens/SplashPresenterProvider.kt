/*
 * Gets the splash activity's presenter from its provider and casts it to SplashPresenter, so any
 * other type throws ClassCastException.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.presenters.SplashPresenter

class SplashPresenterProvider(private val activity: SplashActivity) : () -> SplashPresenter {

    override fun invoke(): SplashPresenter = activity.presenterProvider.get() as SplashPresenter
}
