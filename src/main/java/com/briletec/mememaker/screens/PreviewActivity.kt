/*
 * Shows a finished meme and lets the user share it, save it to the gallery, open it enlarged, or
 * send it back to the main screen. A Moxy presenter from a Hilt Provider drives the screen: it
 * calls showImage, openExpand, exitWithResult and the progress and snackbar methods, while the
 * button handlers call back into it. The meme and the insert-mode flag are read lazily from the
 * launching intent's extras. imageUri holds whatever image the presenter last showed, so share and
 * save act on that image.
 */
package com.briletec.mememaker.screens

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toFile
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.davemorrissey.labs.subscaleview.ImageSource
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.databinding.ActivityPreviewBinding
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.presenters.PreviewPresenter
import com.briletec.mememaker.utils.AppUtils
import com.briletec.mememaker.utils.setOnMenuItemSingleTap
import com.briletec.mememaker.utils.materialShapeDrawable
import com.briletec.mememaker.views.PreviewView
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.PermissionIn
import com.briletec.ui.utils.PermissionOut
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDimen
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.statusBar
import com.briletec.utils.launchUI
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import moxy.ktx.moxyPresenter
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.Skip

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class PreviewActivity :
    Hilt_PreviewActivity<ActivityPreviewBinding>(R.layout.activity_preview),
    PreviewView {

    @Inject
    @JvmSuppressWildcards
    lateinit var presenterProvider: Provider<PreviewPresenter>

    /**
     * moxyPresenter keeps the presenter across configuration changes and calls the provider when a
     * new instance is needed.
     */
    private val presenter: PreviewPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * Requires intent extras: the !! throws if there are none, and fromBundle throws
     * IllegalArgumentException when no model is stored.
     */
    private val previewIn by lazy { PreviewIn.fromBundle(this.intent.extras!!) }
    /**
     * Makes increaseRating reach the presenter at most once per activity instance, however many
     * times share, save or send are tapped.
     */
    private var ratingIncreased = false
    private val memeModel: MemeModel by lazy { previewIn.memeModel }
    private val isInsertMode by lazy { previewIn.isInsertMode }

    /**
     * Stays Uri.EMPTY until the presenter calls showImage; share and save convert it with toFile,
     * which needs a file-scheme URI.
     */
    private var imageUri: Uri = Uri.EMPTY


    /**
     * Launched only below Android Q; the outcome goes to onReadStoragePermissionRequest.
     */
    private val permissionLauncher = registerForActivityResult(
        SinglePermissionContract(
            { cString(R.string.permission_save_meme) },
            { cString(R.string.permission_save_meme_denied) },
            { this }
        ),
        ::onReadStoragePermissionRequest
    ).addDefaultCallbacks(this)

    /**
     * out is nullable, so getNewImage can receive a null URI.
     */
    private val expandLauncher = registerForActivityResult(ExpandActivityContract()) { out ->
        presenter.getNewImage(out?.uri)
    }

    private fun createToolbarMenu() {
        // The preview menu, whose only handled item is go home, is added only outside insert mode.
        if (!isInsertMode) {
            toolbar?.apply {
                inflateMenu(R.menu.preview)
                setOnMenuItemSingleTap(400L) {
                    setMenuItemSelect(it.itemId)
                }
            }

        }
    }

    private fun increaseRating() {
        if (ratingIncreased) {
            return
        }
        val id = memeModel.id
        presenter.increaseRating(id)
        ratingIncreased = true
    }


    private fun initBindingsClick() {
        with(binding) {
            btnShare.setOnClickListener { onShareClick() }
            btnSaveToGallery.setOnClickListener { onSaveClick() }
            btnSend.setOnClickListener { onExitClick() }
            btnExpand.setOnClickListener { onExpandClick() }
        }
    }

    private fun onShareClick() {
        increaseRating()
        AppUtils.share(this, "", "Share", imageUri.toFile())
        presenter.sendEvent(AnalyticsTargetType.TYPE_PREVIEW_SHARE)

    }

    private fun onSaveClick() {
        increaseRating()
        onSaveToGalleryClick()
        presenter.sendEvent(AnalyticsTargetType.TYPE_PREVIEW_SAVE)
    }

    private fun onExitClick() {
        increaseRating()
        presenter.prepareUriAndExit()
    }

    private fun onExpandClick() {
        presenter.clickExpand()
    }

    private fun onReadStoragePermissionRequest(result: PermissionOut) {
        // From Q on, saving needs no storage permission, so the save runs whatever state is
        // reported; below Q it runs only when the permission is granted.
        if (result.state == PermissionState.GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToGallery()
        }
    }

    private fun onSaveToGalleryClick() {
        // WRITE_EXTERNAL_STORAGE is requested only before Android Q; from Q on the save starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToGallery()
        } else {
            permissionLauncher.launch(PermissionIn(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    private suspend fun saveToGalleryCoroutine() {
        try {
            showProgress(ProgressMode.ACTION)
            // Either toFile or the save can throw; any exception falls to the catch, which shows
            // the generic error snackbar, and finally always dismisses the progress shown above.
            val uri = AppUtils.saveToGallery(applicationContext, imageUri.toFile())
            showSnackbar(uri)

        } catch (exception: Exception) {
            showSnackbar(null)
        } finally {
            dismissProgress()
        }
    }

    private fun saveToGallery(): Job {
        // Launched from lifecycleScope, which ties the save coroutine to this activity's
        // lifecycle.
        return lifecycleScope.launchUI {
            saveToGalleryCoroutine()
        }
    }

    private fun setMenuItemSelect(itemId: Int): Boolean {
        // Returns true only for go home, which clears the task and starts MainActivity as its new
        // root; any other id is reported as unhandled.
        if (itemId == R.id.action_go_home) {
            showActivity(
                MainActivity::class,
                null,
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            presenter.sendEvent(AnalyticsTargetType.TYPE_PREVIEW_HOME)
            return true
        }
        return false
    }

    override fun onSetupEdgeToEdge(insets: WindowInsetsCompat, isAnimating: Boolean) {
        with(binding) {
            // The bottom share panel is padded by the navigation-bar inset, while the app bar and
            // the content are pushed below the status bar.
            sharePanel.setPaddingBottomCompat(insets.navigationBars().bottom)
            appbarActivity.setPaddingTopCompat(insets.statusBar().top)
            llContent.setPaddingTopCompat(insets.statusBar().top)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBindingsClick()
        createToolbarMenu()
        binding.isInsertMode = isInsertMode

        // The share panel gets a shape drawable in the primary colour with elevation; if the
        // helper returns null, the panel keeps its existing background.
        materialShapeDrawable(cColor(R.color.primary), cDimen(R.dimen.elevation_drawable))?.let {
            ViewCompat.setBackground(binding.sharePanel, it)
        }
        // Back in insert mode behaves like send (rating plus result); otherwise the close is
        // logged and the screen finished.
        onBackPressedDispatcher.addCallback(this, onBackPressed = {
            if (isInsertMode) {
                increaseRating()
                presenter.prepareUriAndExit()
            } else {
                presenter.sendEvent(AnalyticsTargetType.TYPE_PREVIEW_CLOSE)
                finish()
            }
        })

    }

    override fun openExpand(uri: Uri) {
        expandLauncher.launch(ExpandIn(uri))
    }

    override fun showImage(uri: Uri) {
        binding.ivMeme.setImage(ImageSource.uri(uri))
        // Stored after the image is set, so share and save use the image currently on screen.
        imageUri = uri

    }

    /**
     * Both progress commands share one tag, so Moxy's view state keeps only the latest show or
     * dismiss and replays just that one after recreation.
     */
    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun dismissProgress() = super.dismissProgress()

    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)

    override fun showError(message: String?) = super.showError(message)

    override fun showError(info: ResponseInfo<*>) = super.showError(info)

    /**
     * Passes a message and no URI, so the snackbar shows that text with no action.
     */
    override fun showError(messageId: Int) = showSnackbar(null, cString(messageId))

    override fun showSnackbar(
        uri: Uri?,
        message: String?,
        actionName: String?,
        action: (() -> Unit)?,
    ) {
        // Precedence is the explicit message, then the saved text when a URI is present, else the
        // generic error. Example: showSnackbar(savedUri) yields the saved text with an Open
        // action, and showSnackbar(null) yields the error with no action.
        val realMessage = when {
            message != null -> message
            uri != null -> cString(R.string.meme_was_saved)
            else -> cString(R.string.something_went_wrong)
        }
        // The action name and action fall back to Open and OpenUrlAction only when a URI exists;
        // with a null URI and no explicit action, the snackbar has no action.
        val realActionName = actionName ?: uri?.let { cString(R.string.open) }
        val realAction = action ?: uri?.let { OpenUrlAction(this, uri) }
        showMessageSnackbar(realMessage, R.id.share_panel, R.id.coordinator, realActionName, realAction)
    }

    @Skip
    override fun showMessageSnackbar(
        message: String?,
        anchorId: Int?,
        coordinatorId: Int?,
        actionName: String?,
        action: (() -> Unit)?,
    ) {
        super.showMessageSnackbar(message, anchorId, coordinatorId, actionName, action)
    }

    override fun exitWithResult(uri: Uri) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and finishes anything
        // above it. That instance gets this intent, with the URI in data, through onNewIntent
        // instead of a new instance being created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.data = uri
        startActivity(intent)
        finish()
    }

}
