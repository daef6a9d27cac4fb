/*
 * Holds the state of a drawing screen that loads one source image, records the strokes and shapes
 * drawn over it, and publishes everything as a single DrawScreenState through a state flow.
 * Selection lists for tools, colors and shapes are kept as mutable lists whose items are replaced
 * with copies, and the computed getters rebuild immutable snapshots from them on every read. Every
 * user action first mutates these fields, then assigns drawScreenState to the flow, so observers
 * only see the combined result. The draws list is shared with ChangeDrawData callbacks, which
 * append strokes and freeze the active one.
 */
package com.briletec.mememaker.compose.screen.draw

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.compose.base.BaseViewModel
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.composable.ExpandedBoxPanel
import com.briletec.mememaker.compose.composable.ExpandedPanel
import com.briletec.mememaker.compose.composable.ExpandedRowPanel
import com.briletec.mememaker.compose.composable.SliderItemState
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.compose.composable.ToolPanelState
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData
import com.briletec.mememaker.compose.theme.carnation
import com.briletec.mememaker.compose.theme.elephant
import com.briletec.mememaker.compose.theme.ripeLemon
import com.briletec.mememaker.compose.theme.teal
import com.briletec.mememaker.server.HttpImageRequestEx
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.Utils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class DrawViewModel @AssistedInject constructor(
    @Assisted val imageUri: String,
    internal val analyticsAdapter: AnalyticsAdapter,
    @Assisted("width") val srcWidth: Int,
    @Assisted("height") val srcHeight: Int,
) : BaseViewModel(), ChangeDrawData {

    /**
     * True while the brush or eraser settings panel is shown; the shape panel is tracked
     * separately and never open at the same time.
     */
    private var expanded = false
    private var shapePanelOpen = false
    /**
     * Canvas size recorded only when a valid draw is added, so it reflects the last accepted
     * stroke.
     */
    internal var drawSize = IntSize.Zero
    internal var resultUri: Uri? = null
    /**
     * Stroke width in whole units, shared by brush, eraser and shapes; starts at 25.
     */
    private var brushSize = 25
    internal var image: ImageBitmap? = null
    /**
     * The brush starts selected, so the screen opens in freehand drawing mode.
     */
    private val toolPanelItems = mutableListOf(
        ToolPanelItem(
            resourceId = R.drawable.ic_brush,
            textId = R.string.draw,
            isSelect = true
        ),
        ToolPanelItem(
            resourceId = R.drawable.ic_eraser,
            textId = R.string.eraser,
            isSelect = false
        ),
        ToolPanelItem(
            resourceId = R.drawable.ic_shape,
            textId = R.string.shape,
            isSelect = false
        )
    )

    /**
     * Black starts selected; currentColor falls back to black if no item is selected.
     */
    private val colorItems = mutableListOf(
        ColorItemState("BLACK", Color.Black, true),
        ColorItemState("WHITE", Color.White, false, Color.Gray),
        ColorItemState("Yellow_2", ripeLemon, false),
        ColorItemState("Red_2", carnation, false),
        ColorItemState("Teal", teal, false),
        ColorItemState("BLUE", elephant, false),
    )

    /**
     * No shape is selected initially; picking the shape tool while in path mode selects the line.
     */
    private val shapeTools = mutableListOf(
        ToolPanelSelectableState(R.drawable.ic_line, null, false),
        ToolPanelSelectableState(R.drawable.ic_rectangle, null, false),
        ToolPanelSelectableState(R.drawable.ic_circle, null, false),
        ToolPanelSelectableState(R.drawable.ic_arrow, null, false),
        ToolPanelSelectableState(R.drawable.ic_star_draw, null, false),
        ToolPanelSelectableState(R.drawable.ic_triangle, null, false),
    )

    /**
     * Starts empty and is only recomputed by color and shape clicks, or by tool clicks that leave
     * the panel expanded, so while collapsed it can hold an older list.
     */
    private var expandItems: List<ExpandedPanel> = listOf()

    private val currentColor: Color
        get() {
            return (colorItems.firstOrNull { it.isSelected }?.background ?: Color.Black)
        }

    private val currentExpandItems: List<ExpandedPanel>
        get() {
            // Tools are identified by the pair of icon and label resources rather than by position
            // in the list.
            val isEraser =
                toolPanelItems.firstOrNull { it.resourceId == R.drawable.ic_eraser && it.textId == R.string.eraser }?.isSelect == true
            val isDraw =
                toolPanelItems.firstOrNull { it.resourceId == R.drawable.ic_brush && it.textId == R.string.draw }?.isSelect == true
            // Eraser shows only the size slider, brush adds the colors, and any other selection
            // (the shape tool) adds the shape row as well.
            val items = if (isEraser) {
                listOf(
                    ExpandedBoxPanel(
                        item = SliderItemState(value = brushSize.toFloat())
                    )
                )
            } else if (isDraw) {
                listOf(
                    ExpandedBoxPanel(
                        item = SliderItemState(value = brushSize.toFloat())
                    ),
                    ExpandedRowPanel(colorItems.toList())
                )
            } else {
                listOf(
                    ExpandedBoxPanel(
                        item = SliderItemState(value = brushSize.toFloat())
                    ),
                    ExpandedRowPanel(colorItems.toList()),
                    ExpandedRowPanel(shapeTools.toList())
                )
            }
            return items
        }

    private val toolPanelState: ToolPanelState get() = ToolPanelState(toolPanelItems.toList(), expandItems, expanded)
    private val isEraser: Boolean get() {
        return toolPanelItems.firstOrNull { it.resourceId == R.drawable.ic_eraser && it.textId == R.string.eraser }?.isSelect
            ?: false
    }

    /**
     * While erasing, a fresh PathDrawState is passed instead of drawState, so erasing is always
     * freehand even if a shape tool is active.
     */
    private val drawImageState: DrawImageState
        get() = DrawImageState(image, draws.toList(), isEraser,
            colorItems.firstOrNull { it.isSelected }?.background ?: Color.Black,
            brushSize.toFloat(), if (isEraser) PathDrawState() else drawState
        )

    private val shapeToolPanelState: ShapeToolPanelState
        get() = ShapeToolPanelState(
            shapes = shapeTools.toList(), colors = colorItems.toList(),
            sliderState = SliderItemState(value = brushSize.toFloat()),
            showToolPanelExpand = shapePanelOpen,
            paintSizePreviewState = PaintSizePreviewState(currentColor, brushSize / 2)
        )

    private var applyJob: Job? = null
    private var drawState: DrawState = PathDrawState()
    internal val draws = arrayListOf<DrawData>()

    // Built from the state above, so it is initialized after it
    private val stateFlow = MutableStateFlow(drawScreenState)

    internal val drawScreenState: DrawScreenState
        get() = DrawScreenState(
            drawImageState, toolPanelState,
            shapeToolPanelState, resultUri
        )

    /**
     * Exposes the same mutable flow as stateFlow; init writes through this getter.
     */
    val state: MutableStateFlow<DrawScreenState> get() = stateFlow

    internal fun logEvent(type: AnalyticsTargetType) {
        analyticsAdapter.logEvent(type)
    }

    @AssistedFactory
    interface DrawViewModelFactory {
        fun create(
            imageUri: String,
            @Assisted("width") width: Int,
            @Assisted("height") height: Int
        ): DrawViewModel
    }

    companion object {
        fun getViewModel(
            factory: DrawViewModelFactory,
            uri: String,
            width: Int,
            height: Int
        ): ViewModelProvider.Factory {
            // modelClass is ignored; the assisted factory always builds a DrawViewModel and the
            // cast is unchecked.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return factory.create(uri, width, height) as T
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            // URLs go through HttpImageRequestEx; any other string becomes an HttpImageRequest
            // with static caching, sized to the source dimensions.
            val request = if (Utils.isUrl(imageUri)) {
                HttpImageRequestEx(imageUri)
            } else {
                HttpImageRequest(imageUri).apply {
                    cachingMode = Cache.STATIC
                    setSize(srcWidth, srcHeight)
                }
            }
            // Requests that report canSynchronous run on the coroutine's current dispatcher, which
            // for viewModelScope is the main thread; the rest are moved to the IO dispatcher.
            image = if (request.canSynchronous) {
                request.call<Bitmap>(null).data?.asImageBitmap()
            } else {
                withContext(Dispatchers.IO) {
                    request.call<Bitmap>(null).data?.asImageBitmap()
                }
            }
            // On failure a snackbar is shown and no new state is emitted, so the published image
            // stays null.
            if (image == null) {
                showMessage(createSnackBarEvent(stringId = R.string.something_went_wrong))
            } else {
                state.value = drawScreenState
            }
        }
    }

    private fun changeSliderValue(slider: SliderItemState) {
        // The slider value is truncated, e.g. 30.7 becomes 30; if that equals the current size
        // nothing is emitted, though the analytics event is still logged.
        if(slider.value.toInt() != brushSize) {
            brushSize = slider.value.toInt()
            // Only the last draw can be active, so only it picks up the new width while it is
            // still being edited.
            draws.lastOrNull()?.also {
                if(it.isActive) {
                    it.paint.strokeWidth = brushSize.toFloat()
                }
            }
            stateFlow.value = drawScreenState
        }
        logEvent(AnalyticsTargetType.TYPE_DRAW_CHANGE_BRUSH_SIZE)
    }

    // Replaces the last draw with an inactive copy of it
    private fun clearActiveDraws() {
        draws.lastOrNull()?.copy(isActive = false)?.also {
            draws.removeLast()
            draws.add(it)
        }
    }

    private fun clickCloseShapeToolPanel() {
        if(shapePanelOpen) {
            shapePanelOpen = false
            stateFlow.value = drawScreenState
        }
    }

    private fun clickColorItem(colorItem: ColorItemState) {
        // The index is looked up before deselecting, so the clicked item is found by equality with
        // its current state; if it is not found, every color ends unselected and the color falls
        // back to black.
        val index = colorItems.indexOf(colorItem)
        colorItems.firstOrNull { it.isSelected }?.also {
            val i = colorItems.indexOf(it)
            colorItems[i] = colorItems[i].copy(isSelected = false)
        }
        if (index >= 0) {
            colorItems[index] = colorItem.copy(isSelected = true)
        }
        // A still-active last draw is recolored in place, so the color change applies to the
        // stroke being edited.
        draws.lastOrNull()?.also {
            if(it.isActive) {
                it.paint.color = colorItem.background
            }
        }
        expandItems = currentExpandItems
        stateFlow.value = drawScreenState
        logEvent(AnalyticsTargetType.TYPE_DRAW_COLOR_SELECT)
    }

    private fun clickTypeItem(toolPanelSelectableState: ToolPanelSelectableState) {
        // The draw being edited is frozen first, so switching shape does not reshape it.
        clearActiveDraws()
        val index = shapeTools.indexOf(toolPanelSelectableState)
        // Same select-one pattern as colors: clear the old selection, then mark the clicked copy.
        shapeTools.firstOrNull { it.isSelect }?.also {
            val i = shapeTools.indexOf(it)
            shapeTools[i] = shapeTools[i].copy(isSelect = false)
        }
        if (index >= 0) {
            shapeTools[index] = toolPanelSelectableState.copy(isSelect = true)
        }
        // Each shape icon maps to its DrawState; an unknown icon leaves drawState unchanged.
        if(toolPanelSelectableState.resourceId == R.drawable.ic_line) {
            logEvent(AnalyticsTargetType.TYPE_DRAW_LINE_SELECT)
            drawState = LineDrawState()
        } else if(toolPanelSelectableState.resourceId == R.drawable.ic_rectangle) {
            logEvent(AnalyticsTargetType.TYPE_DRAW_RECTANGLE_SELECT)
            drawState = RectangleDrawState()
        } else if(toolPanelSelectableState.resourceId == R.drawable.ic_circle) {
            logEvent(AnalyticsTargetType.TYPE_DRAW_OVAL_SELECT)
            drawState = OvalDrawState()
        } else if(toolPanelSelectableState.resourceId == R.drawable.ic_arrow) {
            logEvent(AnalyticsTargetType.TYPE_DRAW_ARROW_SELECT)
            drawState = ArrowDrawState()
        } else if(toolPanelSelectableState.resourceId == R.drawable.ic_star_draw) {
            logEvent(AnalyticsTargetType.TYPE_DRAW_STAR_SELECT)
            drawState = FivePointStarDrawState()
        } else if(toolPanelSelectableState.resourceId == R.drawable.ic_triangle) {
            logEvent(AnalyticsTargetType.TYPE_DRAW_TRIANGLE_SELECT)
            drawState = TriangleDrawState()
        }
        expandItems = currentExpandItems
        stateFlow.value = drawScreenState
    }


    override fun addDrawData(data: DrawData, size: IntSize) {
        // Invalid data is dropped entirely, leaving drawSize and the list untouched.
        if(data.isValid) {
            drawSize = size
            draws.add(data)
            stateFlow.value = drawScreenState
        }
    }

    override fun clearActiveDrawData() {
        clearActiveDraws()
        stateFlow.value = drawScreenState
    }

    fun clickToolPanelItem(toolPanelItem: ToolPanelItem) {
        shapePanelOpen = false
        // selected remains -1 if nothing was selected; the old item is only deselected when it
        // differs from the clicked one.
        var index = toolPanelItems.indexOf(toolPanelItem)
        var selected = -1
        toolPanelItems.firstOrNull { it.isSelect }?.also {
            selected = toolPanelItems.indexOf(it)
            if(selected != index) {
                toolPanelItems[selected] = toolPanelItems[selected].copy(isSelect = false)
            }
        }
        if (index >= 0) {
            toolPanelItems[index] = toolPanelItem.copy(isSelect = true)
        }
        if(toolPanelItem.resourceId == R.drawable.ic_brush &&
            toolPanelItem.textId == R.string.draw) {
            // Leaving shape mode resets to freehand drawing and freezes the active shape.
            if(drawState !is PathDrawState) {
                drawState = PathDrawState()
                clearActiveDraws()
            }
            // Clicking a different tool always expands; clicking the already selected tool while
            // expanded collapses, e.g. brush then brush again toggles the panel closed.
            expanded = if(!expanded) {
                true
            } else {
                if(selected != index) true else false
            }
            logEvent(AnalyticsTargetType.TYPE_DRAW_PATH_SELECT)
        }
        if(toolPanelItem.resourceId == R.drawable.ic_eraser &&
            toolPanelItem.textId == R.string.eraser) {
            expanded = if(!expanded) {
                true
            } else {
                if(selected != index) true else false
            }
            logEvent(AnalyticsTargetType.TYPE_DRAW_ERASER_SELECT)
        }
        if(toolPanelItem.resourceId == R.drawable.ic_shape &&
            toolPanelItem.textId == R.string.shape) {
            // Entering shape mode from freehand defaults to the line and marks only the line
            // selected; otherwise the previously chosen shape is kept.
            if(drawState is PathDrawState) {
                drawState = LineDrawState()
                for (i in shapeTools.indices) shapeTools[i] = shapeTools[i].copy(isSelect = false)
                shapeTools.firstOrNull { it.resourceId == R.drawable.ic_line }?.also {
                    val i = shapeTools.indexOf(it)
                    shapeTools[i] = shapeTools[i].copy(isSelect = true)
                }
            }
            // The shape panel replaces the expanded settings panel rather than stacking with it.
            expanded = false
            shapePanelOpen = true
            logEvent(AnalyticsTargetType.TYPE_DRAW_SHAPE_SELECT)
        } else {
            // Every non-shape tool click freezes the active draw.
            clearActiveDraws()
        }
        if(expanded) {
            expandItems = currentExpandItems
        }
        stateFlow.value = drawScreenState
    }

    fun onApplyClick() {
        // A new apply starts only if none has run or the previous one has finished, so repeated
        // taps do not launch concurrent applies.
        if (applyJob == null || applyJob?.isActive == false) {
            applyJob = viewModelScope.launch {
                applyDraws(this@DrawViewModel)
            }
        }
    }

    fun onGoBack() {
        draws.clear()
        // Uri.EMPTY is published as the result after the draws are discarded.
        resultUri = Uri.EMPTY
        stateFlow.value = drawScreenState
        logEvent(AnalyticsTargetType.TYPE_DRAW_GO_BACK)
    }

    /**
     * Dispatches by item type; anything that is not a color, slider or shape item closes the shape
     * panel.
     */
    fun onSelectableClick(select: Identifiable) {
        if(select is ColorItemState) {
            clickColorItem(select)
        } else if(select is SliderItemState) {
            changeSliderValue(select)
        } else if(select is ToolPanelSelectableState) {
            clickTypeItem(select)
        } else {
            clickCloseShapeToolPanel()
        }
    }

    fun revertPath() {
        // Undo removes the most recent draw, whether or not it is still active.
        draws.removeLast()
        stateFlow.value = drawScreenState
        logEvent(AnalyticsTargetType.TYPE_DRAW_REVERT)
    }
}
