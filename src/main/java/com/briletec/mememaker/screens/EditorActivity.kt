/*
 * Runs the meme editor screen: a layer canvas (binding.layerView) holding text and image layers, a
 * tools panel, and a view pager of text-setting pages, moved between the MotionLayout states
 * tools_set, edit_set, editing_text_set and editing_image_set. The presenter drives the screen
 * through the EditorView overrides, while layer edits arrive as events collected by action string
 * and as dialog fragment results keyed by tag, and are routed to layerView methods. Checking a
 * layer copies that layer's settings into the pages and asks the presenter for matching tools;
 * unchecking returns to the tools panel after a short delay. Other screens (camera, gallery,
 * search, favourites, crop, draw, font download, preview) are opened through result launchers, and
 * their results go to the presenter or straight to the canvas.
 */
package com.briletec.mememaker.screens

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.EditItemsAdapter
import com.briletec.mememaker.adapters.ToolsAdapter
import com.briletec.mememaker.adapters.TransformationsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.controls.layer.LayerImageView
import com.briletec.mememaker.controls.layer.LayerTextView
import com.briletec.mememaker.controls.layer.OnCheckedChangeListener
import com.briletec.mememaker.controls.layer.OnTextDoubleTapListener
import com.briletec.mememaker.databinding.ActivityEditorBinding
import com.briletec.mememaker.decorations.MarginDecoration
import com.briletec.mememaker.dialogs.MemeStructuresDialog
import com.briletec.mememaker.dialogs.TextDialog
import com.briletec.mememaker.models.Alignment
import com.briletec.mememaker.models.AlignmentModel
import com.briletec.mememaker.models.AlignmentsModel
import com.briletec.mememaker.models.BaseAction
import com.briletec.mememaker.models.ColorModel
import com.briletec.mememaker.models.ColorsModel
import com.briletec.mememaker.models.CustomFontModel
import com.briletec.mememaker.models.DownloadFontAction
import com.briletec.mememaker.models.DownloadFontActionModel
import com.briletec.mememaker.models.EditableFont
import com.briletec.mememaker.models.FontModel
import com.briletec.mememaker.models.FontsModel
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.MemeStructure
import com.briletec.mememaker.models.SearchImageAction
import com.briletec.mememaker.models.SearchImageActionModel
import com.briletec.mememaker.models.Settings
import com.briletec.mememaker.models.TextSettingsType
import com.briletec.mememaker.models.TextSizeModel
import com.briletec.mememaker.models.ToolViewModel
import com.briletec.mememaker.models.TransformationModel
import com.briletec.mememaker.models.ViewEventActions
import com.briletec.mememaker.presenters.EditorPresenter
import com.briletec.mememaker.utils.AppUtils
import com.briletec.mememaker.utils.addPageChangeCallbacks
import com.briletec.mememaker.utils.fileName
import com.briletec.mememaker.utils.materialShapeDrawable
import com.briletec.mememaker.utils.setOnMenuItemSingleTap
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.EditorView
import com.briletec.ui.decorations.DividerDecoration
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.ui.dialogs.DialogResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.Event
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDimen
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setOnSingleTap
import com.briletec.ui.utils.paddingBottomCompat
import com.briletec.ui.utils.paddingTopCompat
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.statusBar
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import moxy.ktx.moxyPresenter

/**
 * The EditorView overrides below are how the presenter calls back into the screen: they switch the
 * MotionLayout state, act on the layer canvas or start another screen.
 */
@AndroidEntryPoint
class EditorActivity : Hilt_EditorActivity<ActivityEditorBinding>(R.layout.activity_editor), EditorView {

    /**
     * Keeps the last loading job so that a repeated init call cancels the earlier load before
     * starting a new one, leaving at most one loader launched from here.
     */
    private var initJob: Job? = null

    @Inject
    lateinit var presenterProvider: Provider<EditorPresenter>
    /**
     * moxyPresenter decides when the injected provider is asked for an instance; the presenter it
     * returns receives all tool clicks and log calls made below.
     */
    internal val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Pages of the editing_text_set panel: positions 0 to 3 are opened by showFonts, showSkittle,
     * showColor and showAlignment, and updateTextSettings rewrites each page's chosen state from
     * the checked text layer.
     */
    internal val viewPagerAdapter: EditItemsAdapter by lazy { EditItemsAdapter() }
    /**
     * Tool clicks go to the presenter rather than being handled here; the presenter answers
     * through EditorView methods such as changeImage or deleteText.
     */
    private val toolsAdapter: ToolsAdapter by lazy { ToolsAdapter(presenter::toolsItemClick) }
    /**
     * Items are cast to TransformationModel in updateImageSettings, and an item's index is
     * compared with the image layer's transformationPosition, so list order must match the
     * canvas's transformation positions.
     */
    private val transformationsAdapter: TransformationsAdapter by lazy { TransformationsAdapter() }

    /**
     * Resolved on first access; setupWindow is the first reader, through memeModel, and it runs
     * before super.onCreate.
     */
    internal val editorIn: EditorIn by lazy(EditorInProvider(this))
    /**
     * Decides whether a preview result ends the editor with a result Uri, and is passed on to the
     * search and preview screens.
     */
    private val isInsertMode: Boolean by lazy { editorIn.isInsertMode }

    private val memeModel: MemeModel by lazy { editorIn.memeModel }
    /**
     * Posted with a 200 ms delay when a layer loses its check, and removed at the start of every
     * check change, so moving the check from one layer straight to another does not bounce the
     * panel back to tools_set in between.
     */
    private val closeEditPanelRunnable = Runnable {
        binding.motionLayout.transitionToState(R.id.tools_set)
    }

    override fun init() {
        // Cancelling first means a second init call replaces a load still in progress instead of
        // running beside it.
        initJob?.cancel()
        initJob = lifecycleScope.launchUI {
            EditorEditablesLoader(this@EditorActivity).load()
        }
    }

    /**
     * Runs after super.onCreate and before onCreate adds the first layers, so the check,
     * double-tap and action listeners are already attached when those layers appear.
     */
    private fun setupBindings() {
        toolbar?.title = ""
        initViewPager()
        initLayerView()
        initRvs()
        initBindingsClicks()
        createToolbarMenu()
        initDialogResults()
        // Subscribes onEvent to the same eight action strings it switches on; an action that has a
        // branch in onEvent but is missing here never arrives there.
        collectEvents(
            {
                onEvent(it)
            },
            "com.briletec.mememaker.ACTION_TEXT_SIZE_CHANGE",
            "com.briletec.mememaker.ACTION_FONTS_CHANGE",
            "com.briletec.mememaker.ACTION_TEXT_COLOR_CHANGE",
            "com.briletec.mememaker.ACTION_TEXT_ALIGNMENT_CHANGE",
            "com.briletec.mememaker.ACTION_IMAGE_TRANSFORMATION_CHANGE",
            "com.briletec.mememaker.ACTION_TEXT_UPDATE",
            "com.briletec.mememaker.ACTION_IMAGE_UPDATE",
            "com.briletec.mememaker.ACTION_GET_FONT_FROM_STORAGE"
        )
        initElevationPanels()
        initLayerViewEventListener()
    }

    private fun createToolbarMenu() {
        toolbar?.inflateMenu(R.menu.editor)
        // The 400 ms argument guards the menu against quick repeated taps; unhandled ids fall
        // through to setMenuItemSelect's false result.
        toolbar?.setOnMenuItemSingleTap(400L) { setMenuItemSelect(it.itemId) }
        updateRevertAction()
        // Re-evaluates revert on every canvas action change, so the item tracks whether there is
        // anything to undo.
        binding.layerView.addActionChangeListener { _, _ -> updateRevertAction() }
    }

    /**
     * Finds the revert item among the toolbar menu's children; if the toolbar, menu or item is
     * absent, every step is a null-safe no-op. Alpha 255 is fully opaque and 120 about half, so a
     * disabled revert also looks dimmed.
     */
    internal fun updateRevertAction() {
        val revert = toolbar?.menu?.children?.find { it.itemId == R.id.action_revert }
        val hasActions = binding.layerView.hasActions()
        revert?.isEnabled = hasActions
        revert?.icon?.alpha = if (hasActions) 255 else 120
    }

    /**
     * Returns true for the three handled ids and false otherwise, as a menu-item callback expects.
     * The structure dialog opens only when the canvas reports at least one structure, and its
     * choice comes back under MEME_STRUCTURE_DIALOG_TAG.
     */
    internal fun setMenuItemSelect(itemId: Int): Boolean {
        var result = true
        when (itemId) {
            android.R.id.home -> exit()
            R.id.action_revert -> {
                binding.layerView.revert()
                presenter.logCancelChangeEvent()
            }
            R.id.action_structure -> {
                val structures = binding.layerView.getStructures()
                if (structures.isNotEmpty()) {
                    showDialog(
                        MemeStructuresDialog::class,
                        bundleOf("model" to structures),
                        MEME_STRUCTURE_DIALOG_TAG
                    )
                    presenter.logShowLayersEvent()
                }
            }
            else -> result = false
        }
        return result
    }

    /**
     * With unsaved canvas actions, asks for confirmation through an AlertFragment tagged
     * EXIT_DIALOG_TAG, whose answer is handled in initDialogResults; with none, logs and finishes
     * at once with the reverse shared element transition.
     */
    private fun exit() {
        if (binding.layerView.hasActions()) {
            showDialog(
                AlertFragment::class,
                AlertFragment.args(
                    messageId = R.string.exit_from_editor_question,
                    negativeTextId = R.string.cancel,
                    hasNegative = true,
                    positiveTextId = R.string.ok,
                    canceledOnTouchOutside = true
                ),
                EXIT_DIALOG_TAG
            )
        } else {
            presenter.logFinishScreenEvent()
            supportFinishAfterTransition()
        }
    }

    private fun initLayerViewEventListener() {
        // Hands this activity to the handler so canvas events can reach the activity's members
        // marked internal.
        binding.layerView.onEventListener = EditorViewEventHandler(this)
    }

    /**
     * materialShapeDrawable may return null; each apply block then returns early and the view
     * keeps the background from its layout. The top drawable, built with the extra 8f arguments,
     * is set on both the view pager and the filters container.
     */
    private fun initElevationPanels() {
        val elevation = cDimen(R.dimen.elevation_drawable)
        val backgroundColor = cColor(R.color.primary)
        val elevationDrawableBottom = materialShapeDrawable(backgroundColor, elevation)
        binding.panelTools.panelTools.apply {
            elevationDrawableBottom ?: return@apply
            ViewCompat.setBackground(this, elevationDrawableBottom)
        }
        val elevationDrawableTop = materialShapeDrawable(backgroundColor, elevation, 8f, 8f)
        binding.viewpager.apply {
            elevationDrawableTop ?: return@apply
            ViewCompat.setBackground(this, elevationDrawableTop)
        }
        binding.flRvFilters.apply {
            elevationDrawableTop ?: return@apply
            ViewCompat.setBackground(this, elevationDrawableTop)
        }
    }

    private fun initDialogResults() {
        this.setDialogsResult()
        // Only answers from the exit dialog are acted on: positive finishes without the
        // logFinishScreenEvent call made on a direct exit, negative logs the cancel, and other
        // tags or results are ignored.
        setAlertResultListener { d ->
            run {
                when {
                    d.dialogResult == DialogResult.POSITIVE && d.tag == EXIT_DIALOG_TAG -> supportFinishAfterTransition()
                    d.dialogResult == DialogResult.NEGATIVE && d.tag == EXIT_DIALOG_TAG -> presenter.logCancelFinishScreenEvent()
                }
            }
        }
    }

    /**
     * Every button is wrapped with a 400 ms single-tap guard; apply on the edit panel goes through
     * applyText, which in turn delegates to applyImage.
     */
    private fun initBindingsClicks() {
        binding.panelTools.btnAddText.setOnSingleTap(400L) { addText() }
        binding.panelTools.btnAddImage.setOnSingleTap(400L, ShowActionsDialogClickListener(this))
        binding.panelTools.btnSave.setOnGroupSingleTap(400L) { onSaveClick() }
        binding.panelEdit.ivApply.setOnGroupSingleTap(400L) { applyText() }
    }

    private fun initRvs() {
        // The filters list gets a transparent 5 dp divider between items plus a margin decoration
        // built from divider_width.
        binding.rvFilters.addItemDecoration(
            DividerDecoration(
                this,
                colorId = android.R.color.transparent,
                size = 5.dp,
                params = DividerDecoration.MIDDLE
            )
        )
        binding.rvFilters.addItemDecoration(
            MarginDecoration(
                R.dimen.divider_width
            )
        )
        binding.rvFilters.adapter = transformationsAdapter
        binding.panelEdit.rvTools.adapter = toolsAdapter
        // With no item animator, updating the tool items through setItems redraws the tools
        // without change animations.
        binding.panelEdit.rvTools.itemAnimator = null
    }

    private fun initLayerView() {
        binding.layerView.checkedChangeListener = checkedChangeListener
        binding.layerView.textDoubleTapListener = textDoubleTapListener
    }

    /**
     * Swiping is disabled, so pages change only through scrollViewPagerToItem. An offscreen limit
     * of 3 keeps every page within three positions of the current one bound, which covers all
     * pages from 0 to 3.
     */
    private fun initViewPager() {
        binding.viewpager.adapter = viewPagerAdapter
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.offscreenPageLimit = 3
        binding.viewpager.addPageChangeCallbacks {
            // Tells the page that became current to refresh its scroll state, using the
            // UPDATE_SCROLL payload rather than a full rebind.
            viewPagerAdapter.notifyItemChanged(it, Payload.UPDATE_SCROLL)
        }
    }

    override fun updateTools(items: List<ToolViewModel>) {
        toolsAdapter.setItems(items)
        // A current state of -1 means MotionLayout has no state yet, so the scene is rebuilt only
        // in that case.
        if (binding.motionLayout.currentState == -1) {
            binding.motionLayout.rebuildScene()
        }
    }

    /**
     * Any check change first removes a pending close. Unchecking schedules the close; checking an
     * image or text layer copies its settings, asks the presenter for that layer type's tools and
     * opens edit_set. Checking any other view type only cancels the pending close. For example,
     * text A unchecked and text B checked within 200 ms leaves the panel in edit_set.
     */
    private val checkedChangeListener = object : OnCheckedChangeListener {
        override fun onCheckedChanged(view: View?, isChecked: Boolean) {
            binding.layerView.removeCallbacks(closeEditPanelRunnable)
            when {
                !isChecked -> binding.layerView.postDelayed(closeEditPanelRunnable, 200)
                view is LayerImageView -> {
                    updateImageSettings()
                    presenter.setImageTools()
                    binding.motionLayout.transitionToState(R.id.edit_set)
                }
                view is LayerTextView -> {
                    updateTextSettings()
                    presenter.setTextTools()
                    binding.motionLayout.transitionToState(R.id.edit_set)
                }
            }
        }
    }

    /**
     * All launchers are registered as property initializers, that is while the activity is
     * constructed, as the Activity Result API requires before the activity is started.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        getPhotoFromGalleryActivityResult(uri)
    }

    /**
     * TakePicture writes into the Uri given at launch and returns only a success flag, so the
     * handler asks AppUtils.getCaptureUri again and depends on it returning the same Uri.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        getPhotoFromCameraActivityResult(it)
    }

    private val searchLauncher = registerForActivityResult(SearchActivityContract()) {
        onSearchActivityResult(it)
    }

    private val downloadFontsLauncher = registerForActivityResult(DownloadFontsActivityContract()) {
        downloadFontsActivityResult(it)
    }

    /**
     * GetContent returns null when the user cancels; getFontFromGalleryActivityResult then does
     * nothing.
     */
    private val getContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        getFontFromGalleryActivityResult(uri)
    }

    private val previewLauncher = registerForActivityResult(PreviewActivityContract()) {
        onPreviewActivityResult(it)
    }

    private val cropLauncher = registerForActivityResult(CropActivityContract()) {
        // A null crop result is dropped here, so onCropActivityResult always receives a value.
        it?.let { onCropActivityResult(it) }
    }

    private val drawLauncher = registerForActivityResult(DrawActivityContract()) {
        onDrawActivityResult(it)
    }

    private val favouriteLauncher = registerForActivityResult(FavouriteActivityContract()) {
        onFavouriteActivityResult(it)
    }

    /**
     * Each of the four show methods opens editing_text_set and then selects its fixed page index:
     * 0 fonts, 1 the size page, 2 colour, 3 alignment.
     */
    override fun showFonts() {
        binding.motionLayout.transitionToState(R.id.editing_text_set)
        scrollViewPagerToItem(0)
    }

    override fun showSkittle() {
        binding.motionLayout.transitionToState(R.id.editing_text_set)
        scrollViewPagerToItem(1)
    }

    override fun showColor() {
        binding.motionLayout.transitionToState(R.id.editing_text_set)
        scrollViewPagerToItem(2)
    }

    override fun showAlignment() {
        binding.motionLayout.transitionToState(R.id.editing_text_set)
        scrollViewPagerToItem(3)
    }

    override fun showEdit() {
        binding.motionLayout.transitionToState(R.id.edit_set)
    }

    /**
     * After selecting the page, all pages, not only the target one, are notified with
     * UPDATE_SCROLL.
     */
    private fun scrollViewPagerToItem(position: Int) {
        binding.viewpager.setCurrentItem(position)
        viewPagerAdapter.notifyItemRangeChanged(0, viewPagerAdapter.itemCount, Payload.UPDATE_SCROLL)
    }

    /**
     * Must run before super.onCreate, because a window feature has to be requested before content
     * is added. The transition name must equal the one the opening screen gave its shared view:
     * image is used first, then imageUri, then id as text, so with image null and imageUri set,
     * the Uri string becomes the name.
     */
    private fun setupWindow() {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val model = memeModel
        findViewById<View>(android.R.id.content)?.transitionName = model.image ?: model.imageUri ?: model.id.toString()
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = true
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300L
        }
    }

    /**
     * Layers are seeded only on a fresh start; after recreation the canvas brings back its own
     * layers through onRestoreInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.setupWindow()
        super.onCreate(savedInstanceState)
        this.setupBindings()
        if (savedInstanceState == null) {
            val model = memeModel
            // With the new meme style and a topSpacing of zero or less, an empty text layer is put
            // at the top and the image is shifted down 80, so a topSpacing of 0 gives text at (0,
            // 0) and the image at (0, 80).
            val needTextSpacing = Settings.isNewMemeStyle && model.topSpacing <= 0
            if (needTextSpacing) {
                binding.layerView.addText(0f, 0f, userAdd = false)
            }
            // The trailing false mirrors userAdd = false on the text above, so the first image is
            // added without being selected.
            binding.layerView.addImage(
                0f,
                if (needTextSpacing) 80f else 0f,
                MemeViewModel(model),
                false
            )
        }

        // System back goes through onBackPressedCallback: it first clears the layer check and only
        // exits when nothing is checked.
        onBackPressedDispatcher.addCallback(this) { onBackPressedCallback() }
    }

    internal fun onEvent(event: Event) {
        when (event.action) {
            "com.briletec.mememaker.ACTION_TEXT_SIZE_CHANGE" -> {
                (event.data?.get("model") as? TextSizeModel)?.let {
                    handleTextSizeChange(it)
                }
            }
            "com.briletec.mememaker.ACTION_FONTS_CHANGE" -> {
                (event.data?.get("model") as? EditableFont)?.let {
                    handleFontChange(it)
                }
            }
            "com.briletec.mememaker.ACTION_GET_FONT_FROM_STORAGE" -> {
                val type = if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                    "font/*"
                } else {
                    "application/*"
                }
                getContentLauncher.launch(type)
            }
            "com.briletec.mememaker.ACTION_TEXT_COLOR_CHANGE" -> {
                handleTextColorChange(event)
            }
            "com.briletec.mememaker.ACTION_TEXT_ALIGNMENT_CHANGE" -> {
                (event.data?.get("model") as? AlignmentModel)?.let {
                    handleTextAlignmentChange(it)
                }
            }
            "com.briletec.mememaker.ACTION_IMAGE_TRANSFORMATION_CHANGE" -> {
                (event.data?.get("position") as? Int)?.let {
                    handleImageTransformation(it)
                }
            }
            "com.briletec.mememaker.ACTION_TEXT_UPDATE" -> {
                updateTextSettings()
            }
            "com.briletec.mememaker.ACTION_IMAGE_UPDATE" -> {
                updateImageSettings()
            }
        }
    }

    /**
     * Acts only while a text layer is checked. A font entry is chosen when its built-in fontId or
     * custom file path matches the text view. A negative stroke width is shown as 5. When no
     * colour entry matches, the text colour falls back to the first entry and the stroke colour to
     * the second. All pages are then rebound with the ALL payload and the scene is rebuilt.
     */
    private fun updateTextSettings() {
        (binding.layerView.checkedView as? LayerTextView)?.let { editView ->
            viewPagerAdapter.items.forEach {
                when (it) {
                    is FontsModel -> {
                        val tvText = editView.binding.tvText
                        it.data.forEach { models ->
                            models.isChosen = (models is FontModel && models.fontId == tvText.fontId) ||
                                    (models is CustomFontModel && models.fontFilePath == tvText.fontFilePath)
                        }
                    }
                    is TextSizeModel -> {
                        it.currentSize = editView.binding.tvText.textSize.toInt()
                        it.currentStroke = if (editView.binding.tvText.strokeWidth < 0) 5 else editView.binding.tvText.strokeWidth
                    }
                    is ColorsModel -> {
                        it.currentTextColor = it.data.find { data -> data.color == editView.binding.tvText.textColor } ?: it.data[0]
                        it.currentStrokeColor = it.data.find { data -> data.color == editView.binding.tvText.strokeColor } ?: it.data[1]
                        it.updateChosenItem()
                    }
                    is AlignmentsModel -> {
                        it.data.forEach { alignmentModel ->
                            alignmentModel.isChosen = alignmentModel.alignment == Alignment.fromGravity(editView.binding.tvText.gravity) ||
                                    alignmentModel.alignment == Alignment.fromGravity(editView.binding.tvText.gravity) ||
                                    alignmentModel.alignment == Alignment.fromGravity(editView.binding.tvText.gravity)
                        }
                    }
                }
            }
            viewPagerAdapter.notifyItemRangeChanged(0, viewPagerAdapter.itemCount, Payload.ALL)
            binding.motionLayout.rebuildScene()
        }
    }

    /**
     * Acts only while an image layer is checked: marks just the transformation at the layer's
     * transformationPosition as chosen, then refreshes the whole list with the SELECTION payload.
     */
    private fun updateImageSettings() {
        (binding.layerView.checkedView as? LayerImageView)?.let { editView ->
            transformationsAdapter.items.forEachIndexed { i, item ->
                (item as TransformationModel).isChosen = i == editView.transformationPosition
            }
            transformationsAdapter.notifyItemRangeChanged(0, transformationsAdapter.itemCount, Payload.SELECTION)
        }
    }

    private fun handleImageTransformation(position: Int) {
        binding.layerView.applyImageTransformation(position)
    }

    private fun handleTextAlignmentChange(model: AlignmentModel) {
        binding.layerView.changeTextAlignment(model)
    }

    /**
     * Needs both a ColorModel and a TextSettingsType in the event; if either is missing, the
     * canvas is not changed.
     */
    private fun handleTextColorChange(event: Event) {
        val model = event.data?.get("model") as? ColorModel ?: return
        val type = event.data?.get("type") as? TextSettingsType ?: return
        binding.layerView.changeTextColor(model, type)
    }

    private fun handleTextSizeChange(model: TextSizeModel) {
        binding.layerView.changeTextSize(model)
    }

    /**
     * A built-in font is passed as its model and a custom font by its file path; any other
     * EditableFont kind is ignored.
     */
    private fun handleFontChange(model: EditableFont) {
        if (model is FontModel) {
            binding.layerView.changeTextFont(model)
        } else if (model is CustomFontModel) {
            binding.layerView.changeTextFont(model.fontFilePath)
        }
    }

    internal fun onBackPressedCallback() {
        if (binding.layerView.checkedView != null) {
            binding.layerView.clearCheck()
        } else {
            exit()
        }
    }

    /**
     * Pads the app bar by the status bar inset and both bottom panels by the navigation bar inset,
     * then rebuilds the MotionLayout scene because the padded panels changed size.
     */
    override fun onSetupEdgeToEdge(insets: WindowInsetsCompat, isAnimating: Boolean) {
        binding.appbarActivity.paddingTopCompat = insets.statusBar().top
        binding.panelTools.panelTools.paddingBottomCompat = insets.navigationBars().bottom
        binding.panelEdit.panelEdit.paddingBottomCompat = insets.navigationBars().bottom
        binding.motionLayout.rebuildScene()
    }

    override fun addText() {
        // Places the new text 30% of a screen height below the current scroll position: with
        // scrollY 500 and heightPixels 2000, y is 1100.
        binding.layerView.addText(0f, binding.layerScrollView.scrollY + resources.displayMetrics.heightPixels * 0.3f)
        presenter.logAddTextEvent(AnalyticsTargetActionFrom.TYPE_GLOBAL.typeName)
    }

    /**
     * Switches to edit_set before checking for an image layer, so it does so even when nothing is
     * cropped. The crop target is the screen width, and the height keeps the layer's aspect: a 300
     * by 600 layer on a 1080 pixel wide screen gives 1080 / 0.5 = 2160. The layer tag travels with
     * the request so the result can be matched to its layer.
     */
    override fun changeImage() {
        binding.motionLayout.transitionToState(R.id.edit_set)
        val imageView = binding.layerView.checkedView as? LayerImageView ?: return
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height
        cropLauncher.launch(
            CropIn(
                Uri.parse(imageView.imageUri),
                imageView.tag as Long,
                resources.displayMetrics.widthPixels,
                (resources.displayMetrics.widthPixels / (width.toFloat() / height)).toInt()
            )
        )
    }

    /**
     * Applying text and applying an image behave the same way.
     */
    override fun applyText() {
        applyImage()
    }

    override fun deleteImage() {
        binding.layerView.removeCheckedView()
    }

    /**
     * With a layer checked, clearing the check lets the check listener schedule the delayed return
     * to tools_set; with none checked, it goes to tools_set at once.
     */
    override fun applyImage() {
        if (binding.layerView.checkedView != null) {
            binding.layerView.clearCheck()
        } else {
            binding.motionLayout.transitionToState(R.id.tools_set)
        }
    }

    override fun changeCroppedMeme(meme: MemeModel?, tag: Long) {
        meme?.let { binding.layerView.cropImage(it, tag) }
    }

    override fun deleteText() {
        binding.layerView.removeCheckedView()
    }

    /**
     * Uses the same size rule as changeImage, but returns before any state change when no image
     * layer is checked.
     */
    override fun drawOnImage() {
        val imageView = binding.layerView.checkedView as? LayerImageView ?: return
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height
        drawLauncher.launch(
            DrawIn(
                Uri.parse(imageView.imageUri),
                imageView.tag as Long,
                resources.displayMetrics.widthPixels,
                (resources.displayMetrics.widthPixels / (width.toFloat() / height)).toInt()
            )
        )
    }

    override fun changeEffects() {
        binding.motionLayout.transitionToState(R.id.editing_image_set)
    }

    /**
     * Uses the same 30%-below-scroll position as addText; a null meme adds nothing.
     */
    override fun addMeme(meme: MemeModel?) {
        meme ?: return
        binding.layerView.addImage(0f, binding.layerScrollView.scrollY + resources.displayMetrics.heightPixels * 0.3f, MemeViewModel(meme))
    }

    private fun handleChangeTextAction(data: Bundle?) {
        data?.getString("text")?.let {
            binding.layerView.changeText(it)
        }
    }

    /**
     * On API 33 and later, the typed getSerializable overload is used; below it, the untyped call
     * is cast. Launching an image source may throw, and any throwable shows a generic error and
     * skips the analytics call. The download action passes the checked text layer's text, or an
     * empty string when no text layer is checked.
     */
    private fun handleDialogAction(data: Bundle?) {
        val model: BaseAction? = if (Build.VERSION.SDK_INT >= 33) {
            data?.getSerializable("model", BaseAction::class.java)
        } else {
            data?.getSerializable("model") as? BaseAction
        }
        model ?: return
        run {
            if (model is SearchImageActionModel) {
                try {
                    when (model.searchImageAction) {
                        SearchImageAction.TAKE_PHOTO -> takePictureLauncher.launch(AppUtils.getCaptureUri())
                        SearchImageAction.ADD_IMAGE_FROM_GALLERY -> pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        SearchImageAction.ADD_FROM_FAVOURITE -> favouriteLauncher.launch(null)
                        SearchImageAction.ADD_FROM_ALL_MEME -> searchLauncher.launch(SearchIn(isInsertMode, false))
                    }
                    presenter.logAddImageEvent(model.searchImageAction)
                } catch (e: Throwable) {
                    showError(cString(R.string.something_went_wrong))
                }
            }
            if (model is DownloadFontActionModel) {
                when (model.action) {
                    DownloadFontAction.LOAD_FROM_DISK -> {
                        getContentLauncher.launch(if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) "font/*" else "application/*")
                    }
                    DownloadFontAction.DOWNLOAD -> {
                        val text = (binding.layerView.checkedView as? LayerTextView)?.binding?.tvText?.text
                        downloadFontsLauncher.launch(DownloadFontsIn((text ?: "") as CharSequence))
                    }
                }
            }
        }
    }

    /**
     * Without a fonts page, returns before anything is applied. An entry with the same file name
     * is reused; otherwise a new custom entry is added and the list is re-sorted by name, so
     * adding b.ttf to [a, c] gives [a, b, c]. Only the matching entry stays chosen, the fonts page
     * is refreshed with ADD_DATA and the font is applied by path.
     */
    override fun addCustomFont(fontFilePath: String) {
        val fontModel = viewPagerAdapter.items.find { it is FontsModel } as? FontsModel ?: return
        val fileName = fontFilePath.fileName()
        val model = fontModel.data.find { it.fontName == fileName } ?: CustomFontModel(fontFilePath, fileName, true).also { newModel ->
            fontModel.data.add(newModel)
            fontModel.data.sortBy { it.fontName }
        }
        fontModel.data.forEach {
            it.isChosen = it.fontName == model.fontName
        }
        viewPagerAdapter.apply {
            notifyItemChanged(items.indexOfFirst { it is FontsModel }, Payload.ADD_DATA)
        }
        binding.layerView.changeTextFont(fontFilePath)
    }

    /**
     * Routes each fragment result by its request key; keys other than the three registered in
     * setDialogsResult are never delivered here.
     */
    private fun onFragmentResult(requestKey: String, bundle: Bundle?) {
        when (requestKey) {
            "com.briletec.mememaker.screens.action_dialog_tag" -> handleDialogAction(bundle)
            MEME_STRUCTURE_DIALOG_TAG -> handleMemeStructureClicked(bundle)
            TEXT_CHANGE_DIALOG_TAG -> handleChangeTextAction(bundle)
        }
    }

    /**
     * Checks the canvas view whose tag equals the structure's tag; if no view carries that tag,
     * View.NO_ID is passed to check.
     */
    private fun handleMemeStructureClicked(bundle: Bundle?) {
        bundle ?: return
        val structure = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("model", MemeStructure::class.java)
        } else {
            bundle.getSerializable("model") as? MemeStructure
        }
        structure ?: return
        binding.layerView.check(binding.layerView.findViewWithTag<View>(structure.tag)?.id ?: View.NO_ID)
    }

    /**
     * Opens TextDialog filled with the layer's current text; the edited text comes back under
     * TEXT_CHANGE_DIALOG_TAG and reaches handleChangeTextAction.
     */
    private val textDoubleTapListener = object : OnTextDoubleTapListener {
        override fun onDoubleTap(view: LayerTextView) {
            showDialog(
                TextDialog::class,
                bundleOf("text" to view.binding.tvText.text),
                TEXT_CHANGE_DIALOG_TAG
            )
        }
    }

    /**
     * The activity is passed as lifecycle owner, so each result is delivered while the activity is
     * at least started and the listeners end with it.
     */
    private fun setDialogsResult() {
        supportFragmentManager.apply {
            setFragmentResultListener("com.briletec.mememaker.screens.action_dialog_tag", this@EditorActivity) { k, b ->
                onFragmentResult(k, b)
            }
            setFragmentResultListener(MEME_STRUCTURE_DIALOG_TAG, this@EditorActivity) { k, b ->
                onFragmentResult(k, b)
            }
            setFragmentResultListener(TEXT_CHANGE_DIALOG_TAG, this@EditorActivity) { k, b ->
                onFragmentResult(k, b)
            }
        }
    }

    /**
     * Renders the canvas to a bitmap and hands it to the presenter, which is expected to call
     * preview() when it is ready.
     */
    private fun onSaveClick() {
        val bitmap = binding.layerView.createBitmap()
        presenter.preparePreview(bitmap)
    }

    override fun preview() {
        // The preview screen receives the model the editor was opened with, not the rendered
        // bitmap.
        previewLauncher.launch(PreviewIn(memeModel, isInsertMode))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Canvas layers are saved next to the activity state; this pairs with onCreate skipping
        // its seed layers when a saved state exists.
        binding.layerView.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.layerView.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Only in insert mode does a preview result end the editor, returning the result Uri to the
     * caller; otherwise the result is ignored and editing continues.
     */
    internal fun onPreviewActivityResult(previewOut: PreviewOut?) {
        if (isInsertMode) {
            previewOut?.let {
                setResult(RESULT_OK, Intent().setData(previewOut.uri))
                finish()
            }
        }
    }

    internal fun getPhotoFromCameraActivityResult(result: Boolean) {
        if (result) {
            presenter.fetchMeme(AppUtils.getCaptureUri())
        }
    }

    internal fun getPhotoFromGalleryActivityResult(imageUri: Uri?) {
        imageUri?.let {
            presenter.fetchMeme(it)
        }
    }

    /**
     * A crop that produced no content Uri is ignored; the tag routes the new image back to the
     * layer that was cropped.
     */
    internal fun onCropActivityResult(result: CropOut) {
        result.result.uriContent?.let {
            presenter.handleCropResult(it, result.tag)
        }
    }

    internal fun onSearchActivityResult(searchOut: SearchOut?) {
        searchOut ?: return
        addMeme(searchOut.memeModel)
    }

    private fun onFavouriteActivityResult(out: FavouriteActivityOut?) {
        out ?: return
        addMeme(out.memeModel)
    }

    /**
     * Drawing results go through the same presenter path as crop results, matched to their layer
     * by tag.
     */
    internal fun onDrawActivityResult(result: DrawOut?) {
        result?.uri?.let {
            presenter.handleCropResult(it, result.tag)
        }
    }

    internal fun getFontFromGalleryActivityResult(imageUri: Uri?) {
        imageUri ?: return
        presenter.loadFontFromUri(this, imageUri)
    }

    /**
     * A downloaded font arrives as a file path and is added, selected and applied through
     * addCustomFont.
     */
    internal fun downloadFontsActivityResult(fonts: DownloadFontsOut?) {
        fonts?.path?.let {
            addCustomFont(it)
        }
    }

    /**
     * Two of these tags also serve as fragment result request keys; EXIT_DIALOG_TAG is matched
     * only against alert dialog results.
     */
    companion object {
        private const val EXIT_DIALOG_TAG = "exitFromEditor"
        private const val MEME_STRUCTURE_DIALOG_TAG = "com.briletec.mememaker.screens.MemeStructuresDialog"
        private const val TEXT_CHANGE_DIALOG_TAG = "com.briletec.mememaker.screens.EditTextDialog"
    }

}
