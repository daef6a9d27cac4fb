/*
 * Presents the meme editor's bottom tool bar and routes the taps made on it. Two fixed tool sets
 * exist, one for text layers and one for image layers, and currentTools records which one is on
 * screen. toolsItemClick matches a tapped tool by id and calls a handler. The handler switches
 * currentTools, opens the matching view panel, repaints the tool list through updateTools and logs
 * an analytics event. Font import, crop results, meme fetching and preview saving run as
 * coroutines in presenterScope with a progress mode. The log methods forward gestures and screen
 * actions to AnalyticsAdapter, some with a source name in a Bundle.
 */
package com.briletec.mememaker.presenters

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.models.Editable
import com.briletec.mememaker.models.SearchImageAction
import com.briletec.mememaker.models.ToolViewModel
import com.briletec.mememaker.views.EditorView
import com.briletec.mvp.BasePresenter
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import javax.inject.Inject

class EditorPresenter @Inject constructor(private val analyticsAdapter: AnalyticsAdapter) :
	BasePresenter<EditorView>() {
	companion object {
		/**
		 * Each id is a string resource number plus a suffix. The delete tool uses the same string
		 * in both sets, so the suffix keeps its two ids distinct.
		 */
		private val textTools = listOf(
			ToolViewModel("${R.string.font}text", R.drawable.ic_change_font, R.string.font),
			ToolViewModel(
				"${R.string.skittle}text",
				R.drawable.ic_change_text_size,
				R.string.skittle
			),
			ToolViewModel("${R.string.color}text", R.drawable.ic_change_color, R.string.color),
			ToolViewModel("${R.string.alignment}text", R.drawable.ic_alignment, R.string.alignment),
			ToolViewModel(
				"${R.string.delete}text",
				R.drawable.ic_basket_del,
				R.string.delete
			),
		)
		private val imageTools = listOf(
			ToolViewModel("${R.string.text}image", R.drawable.ic_add_text, R.string.text),
			ToolViewModel("${R.string.change}image", R.drawable.ic_crop, R.string.change),
			ToolViewModel("${R.string.draw}image", R.drawable.ic_brush, R.string.draw),
			ToolViewModel("${R.string.effects}image", R.drawable.ic_image_filter, R.string.effects),
			ToolViewModel(
				"${R.string.delete}image",
				R.drawable.ic_basket_del,
				R.string.delete
			),
		)
	}
	
	
	/**
	 * Kept so that starting a new font import can cancel the one still running.
	 */
	private var fontLoadJob: Job? = null
	lateinit var textEditingList: List<Editable>
	/**
	 * Starts empty, matching neither set, so applyEditClick takes the image branch until a set is
	 * chosen.
	 */
	private var currentTools = listOf<ToolViewModel>()
	
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		viewState.init()
	}
	
	
	fun applyEditClick() {
		// List == compares contents, so this holds only while currentTools holds the text tools.
		if (currentTools == textTools) {
			viewState.applyText()
		} else {
			viewState.applyImage()
		}
		
	}
	
	fun loadFontFromUri(context: Context, uri: Uri) {
		// A second import started while one is running cancels the earlier job before the new one
		// is stored.
		fontLoadJob?.cancel()
		fontLoadJob = presenterScope.launchHere { SaveCustomFontTask(context, uri, this@EditorPresenter).run() }.withProgress(
			ProgressMode.ACTION,
			200,
		)
	}
	
	
	fun toolsItemClick(tool: ToolViewModel) {
		// The first branch whose id matches is taken; an id found in neither set falls through and
		// does nothing.
		when (tool.id) {
			textTools[0].id -> {
				onClickFont(tool)
			}
			textTools[1].id -> {
				onClickSkittle(tool)
			}
			textTools[2].id -> {
				onClickColor(tool)
			}
			textTools[3].id -> {
				onClickAlignment(tool)
			}
			textTools[4].id -> {
				onClickDeleteText()
			}
			imageTools[0].id -> {
				onClickAddText()
			}
			imageTools[1].id -> {
				onClickChangeImage()
			}
			imageTools[2].id -> {
				onClickDraw(tool)
			}
			imageTools[3].id -> {
				onClickChangeEffects(tool)
			}
			imageTools[4].id -> {
				onClickDeleteImage()
			}
		}
		
		
	}
	
	
	private fun onClickChangeImage() {
		currentTools = imageTools
		updateTools("", null)
		viewState.changeImage()
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_CHANGE_IMAGE)
		
	}
	
	

	/**
	 * The tool acts as a toggle. With no backgroundId it is not highlighted, so the effects panel
	 * opens and the tool is marked with the rounded ripple drawable. When the tapped tool already
	 * has a backgroundId, showEdit runs and passing null clears every highlight. Example: the
	 * first tap opens the effects panel and highlights the tool; a tap on that highlighted copy
	 * returns to edit and clears it.
	 */
	private fun onClickChangeEffects(tool: ToolViewModel) {
		if (tool.backgroundId == null) {
			viewState.changeEffects()
		} else {
			viewState.showEdit()
		}
		currentTools = imageTools
		updateTools(tool.id, if (tool.backgroundId == null) R.drawable.rect_ripple_color_rounded_13 else null)
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_EFFECTS)
		
	}
	
	private fun onClickDraw(tool: ToolViewModel) {
		currentTools = imageTools
		updateTools("", null)
		viewState.drawOnImage()
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_DRAW_ON_IMAGE)
		
	}
	
	/**
	 * Uses the same toggle as onClickChangeEffects, but on the text set, with the alignment panel.
	 */
	private fun onClickAlignment(tool: ToolViewModel) {
		if (tool.backgroundId == null) {
			viewState.showAlignment()
		} else {
			viewState.showEdit()
		}
		currentTools = textTools
		updateTools(tool.id, if (tool.backgroundId == null) R.drawable.rect_ripple_color_rounded_13 else null)
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_CLICK_ALIGNMENT)
		
	}
	
	
	/**
	 * Uses the same toggle for the text colour panel.
	 */
	private fun onClickColor(tool: ToolViewModel) {
		if (tool.backgroundId == null) {
			viewState.showColor()
		} else {
			viewState.showEdit()
		}
		currentTools = textTools
		updateTools(tool.id, if (tool.backgroundId == null) R.drawable.rect_ripple_color_rounded_13 else null)
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_CLICK_COLOR)
		
	}
	
	/**
	 * Uses the same toggle for the text size panel, which the text tools show with the size icon.
	 */
	private fun onClickSkittle(tool: ToolViewModel) {
		if (tool.backgroundId == null) {
			viewState.showSkittle()
		} else {
			viewState.showEdit()
		}
		currentTools = textTools
		updateTools(tool.id, if (tool.backgroundId == null) R.drawable.rect_ripple_color_rounded_13 else null)
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_CLICK_SKITTLE)
		
	}
	
	/**
	 * Uses the same toggle for the font panel. Any other highlighted text tool is cleared, because
	 * updateTools marks only the id passed in.
	 */
	private fun onClickFont(tool: ToolViewModel) {
		if (tool.backgroundId == null) {
			viewState.showFonts()
		} else {
			viewState.showEdit()
		}
		currentTools = textTools
		updateTools(tool.id, if (tool.backgroundId == null) R.drawable.rect_ripple_color_rounded_13 else null)
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_CLICK_FONT)
		
		
	}
	
	/**
	 * Switches to the image set with nothing highlighted, then logs the add with the image as its
	 * source.
	 */
	private fun onClickAddText() {
		currentTools = imageTools
		updateTools("", null)
		viewState.addText()
		logAddTextEvent(AnalyticsTargetActionFrom.TYPE_IMAGE.typeName)
	}
	
	private fun onClickDeleteText() {
		currentTools = textTools
		updateTools("", null)
		viewState.deleteText()
		logDeleteTextEvent(AnalyticsTargetActionFrom.TYPE_TOOL_PANEL.typeName)
	}
	
	private fun onClickDeleteImage() {
		currentTools = textTools
		updateTools("", null)
		viewState.deleteImage()
		logDeleteImageEvent(AnalyticsTargetActionFrom.TYPE_TOOL_PANEL.typeName)
	}
	
	
	// Shows the current tool set with only the tool matching id highlighted
	private fun updateTools(id: String, backgroundId: Int?) {
		// Each entry is copied, so the stored lists are never changed. Example: id "Xtext" with a
		// drawable gives that drawable on the matching tool and null on the other four.
		if (currentTools == textTools) {
			viewState.updateTools(textTools.map {
				it.copy(backgroundId = if (it.id == id) backgroundId else null)
			})
		} else
			viewState.updateTools(imageTools.map {
				it.copy(backgroundId = if (it.id == id) backgroundId else null)
			})
	}
	
	/**
	 * Launches the preview save for a possibly null bitmap. The returned job is not kept, so
	 * repeated calls are not cancelled.
	 */
	fun preparePreview(bitmap: Bitmap?) =
		presenterScope.launchHere { SaveBitmapPreviewLambda(bitmap) }.withProgress(
			ProgressMode.ACTION,
			200,
		)
	
	
	fun setTextTools() {
		// This runs against whatever set was current. If that was the image set, the image list is
		// pushed first, and then the stored text list is sent as it stands.
		updateTools("", null)
		if (currentTools != textTools) {
			currentTools = textTools
			viewState.updateTools(currentTools)
		}
	}
	
	fun setImageTools() {
		// updateTools then pushes the image list with no highlight, whether or not the set
		// changed.
		if (currentTools != imageTools) {
			currentTools = imageTools
		}
		updateTools("", null)
	}
	
	/**
	 * The tag is passed on to the crop task together with the cropped image's uri.
	 */
	fun handleCropResult(uri: Uri, tag: Long) =
		presenterScope.launchHere { ChangeCroppedMemeTask(uri, this@EditorPresenter, tag).run() }.withProgress(
			ProgressMode.ACTION, 200,
		)
	
	/**
	 * The add task receives this presenter, which gives it access to the view state.
	 */
	fun fetchMeme(uri: Uri) = presenterScope.launchHere { AddMemeFromUriTask(uri, this@EditorPresenter).run() }.withProgress(
		ProgressMode.ACTION,
		200,
	)
	
	
	fun logScaleTextEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_SCALE_TEXT)
	}
	
	fun logRotateTextEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_ROTATE_TEXT)
	}
	
	
	fun logScaleImageEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_SCALE_IMAGE)
	}
	
	fun logRotateImageEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_ROTATE_IMAGE)
	}
	
	fun logGestureEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_GESTURE_TRANSFORM)
	}
	
	fun logFinishScreenEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_EDITOR_CLOSE)
	}
	
	fun logCancelFinishScreenEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_EDITOR_CANCEL_CLOSE)
	}
	
	fun logCancelChangeEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_CANCEL_CHANGE)
	}
	
	
	/**
	 * The source name is sent under the TYPE_FROM key, so reports can split adds by where they
	 * started.
	 */
	fun logAddTextEvent(actionName: String) {
		analyticsAdapter.logEvent(
			AnalyticsTargetType.TYPE_ADD_TEXT,
			bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to actionName),
		)
	}
	
	fun logDeleteTextEvent(actionName: String) {
		analyticsAdapter.logEvent(
			AnalyticsTargetType.TYPE_DELETE_TEXT,
			bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to actionName),
		)
	}
	
	fun logDeleteImageEvent(actionName: String) {
		analyticsAdapter.logEvent(
			AnalyticsTargetType.TYPE_DELETE_IMAGE,
			bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to actionName),
		)
	}
	
	fun logAddImageEvent(action: SearchImageAction) {
		// The when is an expression over the enum, so it must cover every case: adding a
		// SearchImageAction value will not compile until it is mapped here.
		val typeName = when (action) {
			SearchImageAction.ADD_FROM_ALL_MEME -> AnalyticsTargetActionFrom.TYPE_SEARCH.typeName
			SearchImageAction.ADD_FROM_FAVOURITE -> AnalyticsTargetActionFrom.TYPE_FAVOURITE.typeName
			SearchImageAction.TAKE_PHOTO -> AnalyticsTargetActionFrom.TYPE_PHOTO.typeName
			SearchImageAction.ADD_IMAGE_FROM_GALLERY -> AnalyticsTargetActionFrom.TYPE_GALLERY.typeName
		}
		analyticsAdapter.logEvent(
			AnalyticsTargetType.TYPE_ADD_IMAGE,
			bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to typeName),
		)
	}
	
	fun logShowLayersEvent() {
		analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_LAYERS_CLICK)
	}
	
	
}
