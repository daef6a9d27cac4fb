/*
 * Fetches a main presenter from the activity's presenterProvider on each call and keeps no copy
 * here.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.presenters.MainPresenter

class MainPresenterProvider(private val activity: MainActivity) : () -> MainPresenter {
    override fun invoke(): MainPresenter {
        return activity.presenterProvider.get()
    }
}
