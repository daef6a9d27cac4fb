/*
 * Tells Moxy that DownloadFontsFragment has one presenter field, "presenter". providePresenter
 * builds a new DownloadFontsFragmentPresenter, and bind stores it in the fragment.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.presenters.DownloadFontsFragmentPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DownloadFontsFragment$$PresentersBinder`: PresenterBinder<DownloadFontsFragment>() {
    override fun getPresenterFields() = ArrayList<PresenterField<in DownloadFontsFragment>>(1).apply {
        add(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<DownloadFontsFragment>(
        "presenter", null, DownloadFontsFragmentPresenter::class.java) {

        override fun bind(target: DownloadFontsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns this type.
            target.presenter = presenter as DownloadFontsFragmentPresenter
        }

        override fun providePresenter(delegateProvider: DownloadFontsFragment): MvpPresenter<*> {
            return delegateProvider.run {
                // The presenter takes nothing from the fragment.
                DownloadFontsFragmentPresenter()
            }
        }
    }
}
