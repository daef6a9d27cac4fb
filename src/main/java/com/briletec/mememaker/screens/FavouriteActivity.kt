/*
 * Activity that hosts a MemesFragment and returns the meme the user opens to its caller. On first
 * creation it adds the fragment, and the app bar is padded below the status bar inset. openMeme,
 * from AppModeController, puts the meme into a RESULT_OK intent and finishes;
 * FavouriteActivityContract reads that intent back.
 */
package com.briletec.mememaker.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ActivityFavouriteBinding
import com.briletec.mememaker.fragments.MemesFragment
import com.briletec.mememaker.models.AppModeController
import com.briletec.mememaker.models.MemeModel
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.statusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavouriteActivity : Hilt_FavouriteActivity<ActivityFavouriteBinding>(R.layout.activity_favourite),
    AppModeController {

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        if (inState == null) {
            supportFragmentManager.beginTransaction().apply {
                // The -2 argument selects which memes the fragment lists; the fragment is added
                // only on first creation, and the fragment manager restores it after recreation.
                add(R.id.nav_host_fragment, MemesFragment.newInstance(-2), null)
            }.commit()
        }
    }

    override fun onSetupEdgeToEdge(insets: WindowInsetsCompat, isAnimating: Boolean) {
        // Only the top status-bar inset is applied, as padding so the app bar content sits below
        // the status bar.
        binding.appbarActivity.setPaddingTopCompat(insets.statusBar().top)
    }

    override fun openMeme(view: View, memeModel: MemeModel) {
        val intent = Intent().apply {
            // Uri.EMPTY is set because FavouriteActivityContract.parseResult returns null when the
            // intent data is null, which would drop the chosen meme.
            this.data = Uri.EMPTY
            // The "model" key must match the key the contract reads with getSerializable.
            this.putExtra("model", memeModel)
        }

        setResult(RESULT_OK, intent)
        finish()
    }
}
