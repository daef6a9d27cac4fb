/*
 * Hosts the main meme screen as a Moxy view whose presenter comes from a Hilt provider, routing
 * bottom-bar menu taps and floating-menu actions to the gallery picker, camera, search, settings
 * and editor screens. Gallery and camera images go to the presenter's fetchMeme, while openMeme
 * and editMeme launch the editor. When started with GET_CONTENT or PICK, the activity works as a
 * picker: a URI coming back from the editor or search screen, or arriving in a new intent, is
 * returned to the caller with read permission and the activity finishes.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.databinding.ActivityMainBinding
import com.briletec.mememaker.models.AppModeController
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.presenters.MainPresenter
import com.briletec.mememaker.utils.AppUtils
import com.briletec.mememaker.utils.setOnMenuItemSingleTap
import com.briletec.mememaker.views.MainView
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import moxy.viewstate.strategy.StateStrategyType

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(R.layout.activity_main), MainView, AppModeController {

    @Inject
    lateinit var analyticsAdapter: AnalyticsAdapter

    @Inject
    lateinit var presenterProvider: Provider<MainPresenter>

    /**
     * moxyPresenter asks the provider only when Moxy holds no retained presenter, so a presenter
     * outlives configuration changes.
     */
    private val presenter: MainPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Reads getIntent(), which onNewIntent below does not replace, so the mode stays that of the
     * launching intent.
     */
    private val isInsertMode: Boolean
        get() = intent.action == Intent.ACTION_GET_CONTENT || intent.action == Intent.ACTION_PICK

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * activity reaches STARTED.
     */
    private val editorLauncher = registerForActivityResult(EditorActivityContract(), ::onEditorContent)

    private val searchLauncher = registerForActivityResult(SearchActivityContract(), ::onSearchActivityResult)

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ::getPhotoFromCameraActivityResult)

    /**
     * A null URI means the picker was cancelled, and nothing is fetched.
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            presenter.fetchMeme(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, hence before
        // super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false

        super.onCreate(savedInstanceState)

        // Clears the bar's own insets handling; its bottom padding is set in onSetupEdgeToEdge
        // instead.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomAppbar, null)
        // Taps closer together than 500 ms are treated as one.
        binding.bottomAppbar.setOnMenuItemSingleTap(500L, MainMenuItemHandler(this))
        binding.fabMenu.onItemClick = MainActionClickHandler(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Checks the new intent's data but the mode of the original launch.
        if (isInsertMode && intent?.data != null) {
            val result = Intent()
            result.data = intent.data
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    override fun onSetupEdgeToEdge(insets: WindowInsetsCompat, isAnimating: Boolean) {
        // Only bottom padding changes: with a 48 px navigation bar, bottom padding becomes 48
        // while left, top and right keep their values.
        binding.bottomAppbar.run { setPadding(paddingLeft, paddingTop, paddingRight, insets.navigationBars().bottom) }
        binding.frContent.run { setPadding(paddingLeft, paddingTop, paddingRight, insets.navigationBars().bottom) }
    }

    override fun openMeme(view: View, memeModel: MemeModel) {
        // Transition name falls back from image to imageUri to the id's text, so it is never null.
        val sharedElementName = memeModel.image ?: memeModel.imageUri ?: memeModel.id.toString()
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, sharedElementName)
        val editorOptions = EditorIn(memeModel, isInsertMode)
        editorLauncher.launch(editorOptions, options)
    }

    override fun editMeme(memeModel: MemeModel) {
        val editorOptions = EditorIn(memeModel, isInsertMode)
        editorLauncher.launch(editorOptions)
    }

    override fun showError(response: ResponseInfo<*>) {
        showError(response.errorString)
    }

    /**
     * Both progress calls share one tag, so the view state keeps only the latest and a restored
     * view never replays a stale spinner.
     */
    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) {
        super.showProgress(mode)
    }

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() {
        super.dismissProgress()
    }

    override fun showError(message: String?) {
        // The snackbar is anchored to the add button so it does not cover it.
        showSnackbar(message, R.id.fab_add)
    }

    override fun updateItemsView(isGrid: Boolean) {
        val menuItem = binding.bottomAppbar.menu.findItem(R.id.action_view)
        // The icon shows the layout a tap switches to: in grid mode it offers the linear view.
        menuItem.icon = drawable(if (isGrid) R.drawable.ic_view_linear else R.drawable.ic_view_grid)
        sendEvent("com.briletec.mememaker.ACTION_UPDATE_ITEMS_VIEW")
    }

    private fun onMenuSelect(item: MenuItem) {
        when (item.itemId) {
            R.id.action_settings -> {
                openSettings()
            }
            R.id.action_view -> {
                changeLayoutManager()
            }
            R.id.action_search -> {
                searchClick()
            }
        }
    }

    internal fun openSettings() {
        showActivity(SettingsActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    internal fun changeLayoutManager() {
        presenter.toggleItemsView()
    }

    internal fun searchClick() {
        val searchOptions = SearchIn(isInsertMode, true)
        searchLauncher.launch(searchOptions)
    }

    internal fun onActionClick(@IdRes id: Int) {
        when (id) {
            R.id.action_gallery -> {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            R.id.action_photo -> {
                // The capture URI is read again on success, so getCaptureUri must return the same
                // URI on both calls.
                cameraLauncher.launch(AppUtils.getCaptureUri())
            }
        }

        // Logged for every id, including ones that match neither branch above.
        presenter.logAddMeme(id)
    }

    private fun getPhotoFromCameraActivityResult(isSuccess: Boolean) {
        if (isSuccess) {
            presenter.fetchMeme(AppUtils.getCaptureUri())
        }
    }

    internal fun onEditorContent(editorOut: EditorOut?) {
        // A null result, as when the editor closes without output, is ignored.
        editorOut?.also { onEditorActivityResult(it.uri) }
    }

    private fun onEditorActivityResult(localUri: Uri) {
        // Outside insert mode the returned URI is not used.
        if (isInsertMode) {
            val result = Intent()
            result.data = localUri
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    private fun onSearchActivityResult(result: SearchOut?) {
        // Search results take the same return path as editor results.
        result?.also { onEditorActivityResult(it.uri) }
    }

}
