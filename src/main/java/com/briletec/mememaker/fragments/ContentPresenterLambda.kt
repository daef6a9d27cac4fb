/*
 * Builds the content fragment's presenter by taking an instance from its injected provider.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.presenters.ContentPresenter

class ContentPresenterLambda(private val fragment: ContentFragment) :
    Function0<ContentPresenter> {
    override fun invoke(): ContentPresenter = fragment.presenterProvider.get()
}
