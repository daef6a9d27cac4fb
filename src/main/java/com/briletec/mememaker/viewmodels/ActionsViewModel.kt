/*
 * Keeps an undo history for the image and text layer views on an editing canvas and replays it
 * backwards. Each add method takes a view's current state, keys it by the view's Long tag in an
 * Action and pushes it onto a bounded stack. Move and scale snapshots are held as a transient
 * action and pushed only when completeTransientAction finds that the view really changed. revert
 * pops the newest action and writes the stored values back, rebuilding deleted views through the
 * companion helpers, then relayouts, selects the item and sends an update event. The save and
 * restore methods put both the stack and the live layer items into a Bundle, so history and canvas
 * are rebuilt together.
 */
package com.briletec.mememaker.viewmodels

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.briletec.mememaker.R
import com.briletec.mememaker.controls.layer.BaseLayer
import com.briletec.mememaker.controls.layer.BaseLayerItem
import com.briletec.mememaker.controls.layer.LayerImageView
import com.briletec.mememaker.controls.layer.LayerItem
import com.briletec.mememaker.controls.layer.LayerItemType
import com.briletec.mememaker.controls.layer.LayerTextView
import com.briletec.mememaker.models.Alignment
import com.briletec.mememaker.models.editorhistory.Action
import com.briletec.mememaker.models.editorhistory.ActionType
import com.briletec.mememaker.models.editorhistory.AlignmentState
import com.briletec.mememaker.models.editorhistory.CropAttachedViewState
import com.briletec.mememaker.models.editorhistory.CropState
import com.briletec.mememaker.models.editorhistory.DeleteState
import com.briletec.mememaker.models.editorhistory.FontState
import com.briletec.mememaker.models.editorhistory.ImageItemState
import com.briletec.mememaker.models.editorhistory.ItemState
import com.briletec.mememaker.models.editorhistory.LimitedStack
import com.briletec.mememaker.models.editorhistory.MoveState
import com.briletec.mememaker.models.editorhistory.ReorderState
import com.briletec.mememaker.models.editorhistory.ScaleState
import com.briletec.mememaker.models.editorhistory.TextColorState
import com.briletec.mememaker.models.editorhistory.TextItemState
import com.briletec.mememaker.models.editorhistory.TextSizeState
import com.briletec.mememaker.models.editorhistory.TextState
import com.briletec.mememaker.models.editorhistory.TransformationState
import com.briletec.ui.utils.color
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.viewScope

class ActionsViewModel {
    /**
     * The stack is built with a limit of 60, and the callback given to LimitedStack reports the
     * current size and top action to onChangeListener, so callers can update undo controls without
     * polling.
     */
    private val actionStack: LimitedStack<Action> = LimitedStack(60) { _, _ ->
        onChangeListener?.invoke(actionStack.size, actionStack.lastOrNull())
    }

    /**
     * Holds the pre-gesture move or scale snapshot of one view until completeTransientAction
     * either pushes it or drops it; at most one is pending at a time.
     */
    private var transientAction: Action? = null

    /**
     * Receives the number of recorded actions and the newest one, or null when there is none.
     */
    var onChangeListener: ((Int, Action?) -> Unit)? = null

    fun hasActions() : Boolean = actionStack.isNotEmpty()

    /**
     * Views without a tag or that are not layer items cannot be found again by revert, so nothing
     * is recorded for them.
     */
    fun addDeleteAction(parent: View, v: View) {
        if (v.tag == null || v !is LayerItem)
            return

        // A text with anchorViewId -1 stands alone and records its own delete; one whose anchor id
        // is set but missing from parent is skipped here.
        if (v is LayerTextView && v.anchorViewId != -1 && parent.findViewById<View>(v.anchorViewId) == null)
            return // The delete is going to be controlled by its image (if any)

        val action: DeleteState? = when (v) {
            is LayerImageView -> DeleteState(initImageItemState(parent, v))
            is LayerTextView -> {
                // The anchor's tag is stored instead of its id so that a restore can find the
                // image again with findViewWithTag after views are recreated.
                val anchor = parent.findViewById<View>(v.anchorViewId)
                val anchorTag = anchor?.tag as? Long
                DeleteState(initTextItemState(v, anchorTag))
            }

            else -> null
        }
        // Only image and text layers produce a DeleteState; any other LayerItem leaves the stack
        // unchanged.
        if (action == null) return

        // The Long tag is the identity that revert later matches with findViewWithTag, so every
        // recorded view must carry one.
        val actionItem = Action(v.tag as Long, ActionType.DELETE, action)
        actionStack.push(actionItem)
    }

    /**
     * Before storing the new start position, any pending gesture is closed against this view; a
     * different tag just discards it.
     */
    fun addMoveAction(v: View) {
        // If there is a transient action, the current move leads to completing it
        completeTransientAction(v)

        // Only x and y are captured, so undoing a move restores position and nothing else.
        val action = Action(v.tag as Long, ActionType.MOVE, MoveState(v.x, v.y))
        transientAction = action
    }

    fun addScaleAction(v: View) {
        // If there is a transient action, the current scale leads to completing it
        completeTransientAction(v)

        // Captures position, rotation and pixel size together, because revert derives a scale
        // factor from the stored width and restores rotation and position in one step.
        val action = Action(
            v.tag as Long, ActionType.SCALE, ScaleState(
                v.x, v.y,
                v.rotation,
                v.width, v.height
            )
        )
        transientAction = action
    }

    fun addReorderAction(v: View) {
        // A view that has no ViewGroup parent has no index, so no reorder is recorded.
        val parent = v.parent as? ViewGroup ?: return
        // The child index is the drawing order within the parent, which is what ReorderState
        // keeps.
        val index = parent.indexOfChild(v)
        val action = Action(v.tag as Long, ActionType.REORDER, ReorderState(index))
        actionStack.push(action)
    }

    fun addCropAction(
        parent: ViewGroup,
        v: LayerImageView
    ) {
        // Texts attached to the image are recorded by tag and position so that undoing the crop
        // can put them back where they were.
        val attachedViews = mutableListOf<CropAttachedViewState>()
        v.attachedViewIds.forEach {
            val attachedView = parent.findViewById<View>(it)
            // Ids that no longer resolve to a view are skipped rather than stored.
            if (attachedView != null)
                attachedViews.add(
                    CropAttachedViewState(
                        attachedView.tag as Long,
                        MoveState(attachedView.x, attachedView.y)
                    )
                )
        }
        val action = Action(
            v.tag as Long, ActionType.CROP, CropState(
                ScaleState(v.x, v.y, v.rotation, v.width, v.height), v.imageUri, attachedViews
            )
        )
        actionStack.push(action)
    }

    fun addAddAction(v: View) {
        // An ADD carries no state; undoing it just removes the view with this tag.
        val action = Action(v.tag as Long, ActionType.ADD, null)
        actionStack.push(action)
    }

    fun addTextAction(v: LayerTextView) {
        // Position is stored with the text so revert can also put the view back where it stood.
        val action = Action(v.tag as Long, ActionType.TEXT, TextState(MoveState(v.x, v.y), v.binding.tvText.text))
        actionStack.push(action)
    }

    fun addFontAction(v: LayerTextView) {
        val action = Action(v.tag as Long, ActionType.FONT, FontState(MoveState(v.x, v.y), v.binding.tvText.fontId, v.binding.tvText.fontFilePath))
        actionStack.push(action)
    }

    fun addTextSizeAction(
        v: LayerTextView,
        changeSize: Boolean,
        changeStroke: Boolean
    ) {
        // Consecutive size or stroke edits on the same text are merged into one entry so that a
        // single undo returns to the values from before the whole run.
        val prev = actionStack.lastOrNull()
        if (prev != null) {
            val tag = v.tag
            if (tag is Long && prev.tag == tag && prev.type == ActionType.TEXT_SIZE) {
                val state = prev.state as? TextSizeState
                if (state != null) {
                    // The first group reduces to state.changeSize && changeSize; e.g. a stored
                    // entry with changeSize=true and a new call with changeSize=true merges, as
                    // does stroke-after-stroke, while a stored size-only entry followed by a
                    // stroke-only call pushes a separate entry.
                    if (((changeSize || changeStroke) && state.changeSize && changeSize) || (state.changeStroke && changeStroke)) {
                        actionStack.pop()
                        // The merged entry keeps the earliest position, size and stroke from the
                        // popped state and only takes the flags from the current call.
                        val action = Action(v.tag as Long, ActionType.TEXT_SIZE, TextSizeState(state.moveState, state.textSize, state.strokeWidth, changeSize, changeStroke))
                        actionStack.push(action)
                        return
                    }
                }
            }
        }

        // No mergeable predecessor, so the current size, stroke and position start a new entry.
        val action = Action(v.tag as Long, ActionType.TEXT_SIZE, TextSizeState(MoveState(v.x, v.y), v.binding.tvText.textSize, v.binding.tvText.strokeWidth, changeSize, changeStroke))
        actionStack.push(action)
    }

    fun addTextColorAction(v: LayerTextView) {
        val action = Action(v.tag as Long, ActionType.TEXT_COLOR, TextColorState(MoveState(v.x, v.y), v.binding.tvText.textColor, v.binding.tvText.strokeColor))
        actionStack.push(action)
    }

    fun addAlignmentAction(v: LayerTextView) {
        val action = Action(v.tag as Long, ActionType.ALIGNMENT, AlignmentState(MoveState(v.x, v.y), v.binding.tvText.gravity))
        actionStack.push(action)
    }

    fun addTransformationAction(v: LayerImageView) {
        val action = Action(v.tag as Long, ActionType.TRANSFORMATION, TransformationState(v.transformationPosition))
        actionStack.push(action)
    }

    /**
     * Compares the pending snapshot with the view's current values and pushes it only on a real
     * change; e.g. a MoveState of (10, 20) with the view still at (10, 20) is discarded as a tap.
     */
    fun completeTransientAction(v: View) {
        transientAction?.let { action ->
            if (v.tag !is Long || action.tag != v.tag as Long) {
                transientAction = null
                return
            }
            val moveState = action.state as? MoveState
            // When a MoveState matches, the else branch runs but the ScaleState cast yields null,
            // so nothing is pushed.
            if (moveState != null && !moveState.equals(v.x, v.y))
                actionStack.push(action)
            else {
                val scaleState = action.state as? ScaleState
                if (scaleState != null && !scaleState.equals(
                        v.x,
                        v.y,
                        v.rotation,
                        v.width,
                        v.height
                    ))
                    actionStack.push(action)
            }
            // Cleared on every path so the next gesture starts with no pending snapshot.
            transientAction = null
        }
    }

    fun onSaveInstanceState(parent: ViewGroup, outState: Bundle) {
        // The stack is copied into an ArrayList so it can be stored as one Serializable value.
        outState.putSerializable("actions", ArrayList(actionStack))

        val items = parent.children
            .mapNotNull {
                // A text that names an anchor is left out here; it is written inside its image's
                // attachedItems by initImageItemState.
                if (it is LayerTextView && it.anchorViewId != -1) // Attached texts are saved together with their image
                    return@mapNotNull null
                when (it) {
                    is LayerImageView -> initImageItemState(parent, it)
                    is LayerTextView -> {
                        val anchor = parent.findViewById<View>(it.anchorViewId)
                        val anchorTag = anchor?.tag as? Long
                        initTextItemState(it, anchorTag)
                    }

                    else -> null
                }
            }
            .toList()
        // Items keep the parent's child order, so recreating them in sequence keeps the same
        // stacking.
        outState.putSerializable("items", ArrayList(items))
    }

    fun onRestoreInstanceState(parent: ViewGroup, inState: Bundle) {
        // From API 33 the typed getSerializable overload is used; older versions fall back to the
        // deprecated untyped one, and an absent key yields an empty list.
        @Suppress("UNCHECKED_CAST")
        val actions = ((if (Build.VERSION.SDK_INT >= 33)
            inState.getSerializable("actions", ArrayList::class.java) else
            @Suppress("DEPRECATION")
            inState.getSerializable("actions") as? java.util.ArrayList<*>) as java.util.ArrayList<Action>?)
            ?: java.util.ArrayList()

        // Restored actions are appended to whatever the stack already holds, and the listener is
        // told about the restored entries directly.
        actionStack.addAll(actions)
        if (actions.isNotEmpty())
            onChangeListener?.invoke(actions.size, actions.last())

        @Suppress("UNCHECKED_CAST")
        val items = ((if (Build.VERSION.SDK_INT >= 33)
            inState.getSerializable("items", ArrayList::class.java) else
            @Suppress("DEPRECATION")
            inState.getSerializable("items") as? java.util.ArrayList<*>) as java.util.ArrayList<ItemState>?)
            ?: java.util.ArrayList()

        // Views are rebuilt in saved order; an image rebuilds its attached texts itself, so each
        // text is created once.
        items
            .forEach { state ->
                when (state) {
                    is ImageItemState -> restoreImageItemState(parent, state)
                    is TextItemState -> restoreTextItemState(parent, state)
                }
            }
    }

    /**
     * Undoes the newest action by writing its stored values back to the matching view; an empty
     * stack does nothing, and a view or state that cannot be found ends the call before relayout.
     */
    fun revert(parent: ViewGroup) {
        if (actionStack.isEmpty()) return
        val action = actionStack.pop()
        val item = when (action.type) {
            ActionType.MOVE -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? MoveState ?: return
                // The item's position is read before it is reset so attached texts shift by the
                // same delta; e.g. moving from (100, 50) back to (80, 50) shifts them by (-20, 0).
                val baseX = item.x
                val baseY = item.y
                item.x = itemState.x
                item.y = itemState.y
                if (item is LayerImageView)
                    item.syncAttachedViews(item.x - baseX, item.y - baseY)
                item
            }

            ActionType.SCALE -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? ScaleState ?: return
                val baseX = item.x
                val baseY = item.y
                val baseWidth = item.width

                // Stored width over current width gives the factor; e.g. 200 stored and 400
                // current gives 0.5, and a zero current width falls back to 1 to avoid dividing by
                // zero.
                val scaleFactor =
                    if (baseWidth > 0) itemState.width / baseWidth.toFloat() else 1f
                if (item is LayerItem)
                    item.setScaleFactor(scaleFactor)
                if (item is LayerImageView)
                    // Attached views are rotated by the rotation difference and scaled around the
                    // pre-scale position before the item's own rotation changes, since the
                    // difference needs the current rotation.
                    item.syncAttachedViews(itemState.rotation - item.rotation, scaleFactor, baseX, baseY)
                item.rotation = itemState.rotation

                // Position is read again after scaling, so the second sync only covers the move
                // from wherever scaling left the item to the stored position.
                val currentX = item.x
                val currentY = item.y

                item.x = itemState.x
                item.y = itemState.y

                if (item is LayerImageView)
                    item.syncAttachedViews(item.x - currentX, item.y - currentY)
                item
            }

            ActionType.ADD -> {
                // Undoing an add removes the view if it still exists and yields null, so no item
                // is selected afterwards.
                val item = parent.findViewWithTag<View>(action.tag)
                if (item != null) {
                    item.tag = null
                    parent.removeView(item)
                }
                null
            }

            ActionType.DELETE -> {
                // The deleted view is rebuilt from its full snapshot, and for an image this
                // includes its attached texts.
                val deleteState = action.state as? DeleteState ?: return
                when (val itemState = deleteState.item) {
                    is ImageItemState -> {
                        val item =
                            restoreImageItemState(parent, itemState)
                        item
                    }
                    is TextItemState -> {
                        val item =
                            restoreTextItemState(parent, itemState)
                        item
                    }
                }
            }

            ActionType.CROP -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? CropState ?: return
                item.x = itemState.scaleState.x
                item.y = itemState.scaleState.y
                // Size is restored through the layout params, which take effect on the
                // requestLayout at the end of revert.
                val layoutParams = item.layoutParams
                layoutParams.width = itemState.scaleState.width
                layoutParams.height = itemState.scaleState.height
                if (item is LayerImageView)
                    item.imageUri = itemState.image

                // Attached texts go back to the positions they had when the crop was recorded.
                itemState.cropAttachedViewStates.forEach {
                    val attachedItem =
                        parent.findViewWithTag<View>(it.tag) ?: return

                    attachedItem.x = it.moveState.x
                    attachedItem.y = it.moveState.y
                }
                item
            }

            ActionType.TEXT -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? TextState ?: return
                item.x = itemState.moveState.x
                item.y = itemState.moveState.y
                if (item is LayerTextView)
                    // A null stored text is shown as empty.
                    item.binding.tvText.text = itemState.text ?: ""
                item
            }

            ActionType.FONT -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? FontState ?: return
                item.x = itemState.moveState.x
                item.y = itemState.moveState.y
                // A font entry whose tag now points to a view that is not text ends revert before
                // the relayout and event.
                if (item is LayerTextView) {
                    item.binding.tvText.fontId = itemState.fontId
                    item.binding.tvText.fontFilePath = itemState.fontFilePath
                } else
                    return
                item
            }

            ActionType.TEXT_SIZE -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? TextSizeState ?: return
                item.x = itemState.moveState.x
                item.y = itemState.moveState.y
                if (item is LayerTextView)
                    item.binding.tvText.textSize = itemState.textSize

                if (item is LayerTextView) {
                    item.binding.tvText.strokeWidth =
                        itemState.strokeWidth
                    // A negative stroke width means the stroke colour is drawn as a background;
                    // any other width clears it to transparent.
                    item.setTextBackground(
                        if (itemState.strokeWidth < 0) item.binding.tvText.strokeColor else color(
                            R.color.transparent
                        )
                    )
                }
                item
            }

            ActionType.TEXT_COLOR -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? TextColorState ?: return
                item.x = itemState.moveState.x
                item.y = itemState.moveState.y
                if (item is LayerTextView)
                    item.binding.tvText.textColor = itemState.textColor

                if (item is LayerTextView)
                    item.binding.tvText.strokeColor = itemState.strokeColor
                item
            }

            ActionType.ALIGNMENT -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? AlignmentState ?: return
                item.x = itemState.moveState.x
                item.y = itemState.moveState.y
                if (item is LayerTextView)
                    item.binding.tvText.setAlign(itemState.alignment)
                item
            }

            ActionType.TRANSFORMATION -> {
                val item = parent.findViewWithTag<View>(action.tag) ?: return
                val itemState = action.state as? TransformationState ?: return
                if (item is LayerImageView)
                    item.transform(itemState.position)
                item
            }

            else -> null
        }
        // Relayout is needed because several branches change layout params or text metrics rather
        // than only translation.
        parent.requestLayout()
        (item as? BaseLayerItem)?.isChecked = true
        // Both ranges depend on the declaration order of ActionType: the FONT to ALIGNMENT span
        // raises the text update event and the CROP to TRANSFORMATION span the image one.
        if (action.type.ordinal >= ActionType.FONT.ordinal && action.type.ordinal <= ActionType.ALIGNMENT.ordinal)
            parent.viewScope.sendEvent("com.briletec.mememaker.ACTION_TEXT_UPDATE")
        if (action.type.ordinal >= ActionType.CROP.ordinal && action.type.ordinal <= ActionType.TRANSFORMATION.ordinal)
            parent.viewScope.sendEvent("com.briletec.mememaker.ACTION_IMAGE_UPDATE")
    }

    companion object {
        private fun initImageItemState(
            listOfItems: View,
            item: LayerImageView
        ): ImageItemState {
            // The snapshot is enough to rebuild the image with its attached texts, each of which
            // is recorded with this image's tag as its anchor.
            val itemState = ImageItemState(
                ScaleState(item.x, item.y, item.rotation, item.width, item.height),
                item.tag as Long,
                item.imageUri,
                item.transformationPosition,
                item.attachedViewIds.mapNotNull {
                    // Attached ids that no longer resolve to a text view are dropped from the
                    // snapshot.
                    val attachedView = listOfItems.findViewById<LayerTextView?>(it) ?: return@mapNotNull null
                    initTextItemState(attachedView, item.tag as Long)
                }
            )
            return itemState
        }

        private fun initTextItemState(
            item: LayerTextView,
            anchorTag: Long?
        ) = TextItemState(
            ScaleState(item.x, item.y, item.rotation, item.width, -2),
            item.tag as Long,
            anchorTag,
            item.binding.tvText.text,
            item.binding.tvText.fontId,
            item.binding.tvText.textSize,
            item.binding.tvText.strokeWidth,
            item.binding.tvText.textColor,
            item.binding.tvText.strokeColor,
            Alignment.fromGravity(item.binding.tvText.gravity)
        )

        /**
         * listOfItems must be a BaseLayer; for any other view the null from the else branch fails
         * the cast to LayerImageView and the call throws.
         */
        private fun restoreImageItemState(listOfItems: View, item: ImageItemState): LayerImageView {
            val scaleState = item.scaleState

            val newItem = when (listOfItems) {
                is BaseLayer -> listOfItems.addLayerItem(
                    LayerItemType.IMAGE, item.tag, scaleState.x, scaleState.y,
                    scaleState.rotation, scaleState.width, scaleState.height,
                    null
                )

                else -> null
            } as LayerImageView

            // A non-negative transformation position is applied together with the image; a
            // negative one means the image is set without a transformation.
            if (item.transformationPosition >= 0)
                newItem.transform(item.transformationPosition, item.image)
            else
                newItem.imageUri = item.image
            item.attachedItems.forEach {
                restoreTextItemState(listOfItems, it)
            }
            return newItem
        }

        private fun restoreTextItemState(listOfItems: View, item: TextItemState): LayerTextView {
            val scaleState = item.scaleState
            // A null anchor tag or an image that has not been rebuilt yet leaves anchor null, and
            // the text is created free-standing.
            val anchor = listOfItems.findViewWithTag<LayerImageView>(item.anchorViewTag)
            val newItem = when (listOfItems) {
                is BaseLayer -> listOfItems.addLayerItem(
                    LayerItemType.TEXT, item.tag, scaleState.x, scaleState.y,
                    scaleState.rotation, scaleState.width, scaleState.height,
                    anchor
                )

                else -> null
            } as LayerTextView
            // The new id is registered on the anchor so later moves, scales and crops of the image
            // carry the text along.
            anchor?.attachedViewIds?.add(newItem.id)
            newItem.anchorViewId = anchor?.id ?: -1
            newItem.binding.tvText.text = item.text
            newItem.binding.tvText.fontId = item.fontId
            newItem.binding.tvText.textSize = item.textSize
            newItem.binding.tvText.strokeWidth = item.strokeWidth
            newItem.binding.tvText.textColor = item.textColor
            newItem.binding.tvText.strokeColor = item.strokeColor
            // Only a stroke width of exactly -1 brings back the background colour here, while
            // revert uses any negative width.
            if (item.strokeWidth == -1)
                newItem.setTextBackground(item.strokeColor)
            // Stored alignments map to START, CENTER or END gravity; any other value leaves the
            // view's default alignment.
            when (item.alignment) {
                Alignment.LEFT -> newItem.binding.tvText.setAlign(Gravity.START)
                Alignment.CENTER -> newItem.binding.tvText.setAlign(Gravity.CENTER)
                Alignment.RIGHT -> newItem.binding.tvText.setAlign(Gravity.END)
                else -> Unit
            }
            return newItem
        }
    }
}
