/*
 * Forwards a selected page index to the content fragment's presenter for logging.
 */
package com.briletec.mememaker.fragments

class ContentPageSelectLambda(private val fragment: ContentFragment) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.presenter.logSelectPage(p1)
    }
}
