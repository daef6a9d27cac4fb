/*
 * Search screen that either opens a picked meme in the editor or hands it straight back to the
 * caller, depending on SearchIn flags read lazily from the intent. In open mode a tap launches the
 * editor through editorLauncher with a shared-element transition, and in insert mode the editor's
 * returned URI becomes this screen's result. In pick mode the meme itself is returned. The open
 * event is logged once per fresh creation.
 */
package com.briletec.mememaker.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.addCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.databinding.ActivitySearchBinding
import com.briletec.mememaker.models.AppModeController
import com.briletec.mememaker.models.MemeModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>(R.layout.activity_search), AppModeController {
    @Inject
    lateinit var analyticsAdapter: AnalyticsAdapter
    /**
     * Missing extras fall back to an empty Bundle, which gives insert mode off and open mode on.
     */
    private val searchIn by lazy { SearchIn.fromBundle(intent.extras ?: Bundle()) }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * result API requires.
     */
    private val editorLauncher = registerForActivityResult(EditorActivityContract()) { onEditorActivityResult(it) }

    internal fun onEditorActivityResult(editorOut: EditorOut?) {
        // Outside insert mode, or when the editor returned nothing, this screen stays open.
        if (searchIn.toInsertMode && editorOut != null) {
            setResult(
                RESULT_OK, Intent().setData(editorOut.uri)
            )
            finish()
        }
    }

    override fun onCreate(inState: Bundle?) {
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.setSharedElementsUseOverlay(false)
        super.onCreate(inState)
        // Logged only on first creation, not when restored from saved state; toOpenMeme true is
        // reported as from main, false as from editor.
        if (inState === null) analyticsAdapter.logEvent(
            AnalyticsTargetType.TYPE_SEARCH_OPEN, bundleOf(
                AnalyticsTargetAction.TYPE_FROM.typeName to if (searchIn.toOpenMeme) AnalyticsTargetActionFrom.TYPE_MAIN.typeName else AnalyticsTargetActionFrom.TYPE_EDITOR.typeName
            )
        )

        // Back logs the close and always finishes this screen directly instead of falling through to any other back
        // handling.
        onBackPressedDispatcher.addCallback(this, onBackPressed = SearchBackPressedCallback(this))
    }

    override fun openMeme(view: View, memeModel: MemeModel) {
        if (searchIn.toOpenMeme) {
            // Tries image, then imageUri, then the id; for example, a null image with imageUri set
            // uses imageUri.
            val imageTransitionName = memeModel.image ?: memeModel.imageUri ?: memeModel.id.toString()

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, imageTransitionName)
            editorLauncher.launch(EditorIn(memeModel, searchIn.toInsertMode), options)
        } else {
            // Uri.EMPTY is needed because SearchActivityContract.parseResult returns null when the
            // result has no data.
            setResult(RESULT_OK, Intent().setData(Uri.EMPTY).putExtra("model", memeModel))
            finish()
        }
    }

    // Skips the toolbar screen's default inset padding.
    override fun onSetupEdgeToEdge(insets: WindowInsetsCompat, isAnimating: Boolean) {
    }
}
