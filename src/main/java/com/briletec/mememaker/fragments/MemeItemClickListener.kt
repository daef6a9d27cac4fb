/*
 * Handles a tap on a meme item by naming the shared transition, asking the host activity to open
 * the meme, and then logging the open.
 */
package com.briletec.mememaker.fragments

import android.view.View
import com.briletec.mememaker.models.AppModeController
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.viewmodels.MemeViewModel

class MemeItemClickListener(private val fragment: SearchImageFragment) :
    (View, MemeViewModel?) -> Unit {

    override fun invoke(viewHolderView: View, memeViewModel: MemeViewModel?) {
        this.let {
            // The transition name falls back from image to image URI to the id text, so a null
            // view model gives the text "null".
            viewHolderView.transitionName =
                memeViewModel?.meme?.image ?: memeViewModel?.meme?.imageUri ?: memeViewModel?.meme?.id.toString()

            // Only an activity implementing AppModeController can open the meme, and a missing
            // meme is replaced by a default MemeModel; the log call below runs either way.
            if (fragment.activity is AppModeController) {
                (fragment.activity as AppModeController).openMeme(viewHolderView, memeViewModel?.meme ?: MemeModel())
            }
            fragment.presenter.logOpenMeme()
        }
    }

}
