/*
 * A MotionLayout that shrinks a large label into a Toolbar title as its parent AppBarLayout
 * scrolls. Each AppBarLayout offset becomes MotionLayout progress, and the toolbar can be kept in
 * view through a ViewOffsetHelper. Once updateScene has run, the label and the toolbar title swap
 * visibility at full collapse, and the label's text size is interpolated between the two sizes.
 * updateScene waits on post calls until the toolbar and any ActionMenuView are ready. It then lays
 * out the label text and rewrites the start and end ConstraintSets of the transition named by
 * transitionId, including the bottom margin of a one-pixel spacer that sets the expanded height.
 */
package com.briletec.ui.controls

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.briletec.ui.R
import com.briletec.ui.utils.ViewOffsetHelper
import com.briletec.ui.utils.staticLayout
import com.briletec.ui.viewmodels.Indents
import com.briletec.utils.dp
import kotlin.math.roundToInt

class CollapsingToolbarEx(context: Context, attrs: AttributeSet? = null) : MotionLayout(context,
    attrs), AppBarLayout.OnOffsetChangedListener {

    /**
     * While true, onOffsetChanged still sets progress and the toolbar offset, but skips visibility
     * and text size handling.
     */
    private var sceneUpdatePending = false
    /**
     * Set by the first updateScene call and never cleared, so label handling starts only after a
     * scene update has been requested.
     */
    private var sceneInitialized = false
    /**
     * Falls back to -1 when the attribute is absent, and every scene edit looks the transition up
     * through getTransition with this id.
     */
    private val transitionId: Int
    private val isToolbarPinned: Boolean
    /**
     * Last value applied by changeSceneStartHeight, so applying the same height again does
     * nothing.
     */
    private var sceneStartHeight = 0
    private val spacerView: View
    /**
     * Label size minus toolbar title size in pixels, e.g. 32 - 20 = 12; zero makes changeTextSize
     * return early.
     */
    private var textSizeDifference = 0F
    /**
     * Lazy, so the first direct text view child other than the toolbar title is found after
     * inflation and then cached, null included.
     */
    private val labelTextView: AppCompatTextView? by lazy {
        children.filterIsInstance<AppCompatTextView>().firstOrNull { it != toolbarTextView }
    }
    internal val toolbar: Toolbar? by lazy {
        children.filterIsInstance<Toolbar>().firstOrNull()
    }
    /**
     * Looks only among the Toolbar's own children; if no text view exists on first read, the
     * cached null stays.
     */
    internal val toolbarTextView: AppCompatTextView? by lazy {
        val tb = toolbar ?: return@lazy null
        tb.children.filterIsInstance<AppCompatTextView>().firstOrNull()
    }
    /**
     * Captured once, so later changes to the title size are not seen by changeTextSize.
     */
    private val toolbarTextSize: Float? by lazy {
        toolbarTextView?.textSize
    }
    /**
     * Starts as a default Indents rather than null, and processTVIndents compares against it to
     * skip repeat work.
     */
    private var lastIndents: Indents? = Indents()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarEx)
        transitionId = a.getResourceId(R.styleable.CollapsingToolbarEx_transitionId, -1)
        isToolbarPinned = a.getBoolean(R.styleable.CollapsingToolbarEx_isToolbarPinned, true)
        a.recycle()

        // Gets a generated id so both constraint sets can refer to it; it is added after the
        // inflated children.
        spacerView = View(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 1)
        }
        addView(spacerView)
    }

    /**
     * Registers only when the direct parent is an AppBarLayout; any other parent leaves progress
     * unchanged by scrolling.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Posted so that children have been laid out; their summed heights become the spacer's
        // bottom margin in both constraint sets.
        spacerView.post {
            ensureMinimumHeight()

            var height = 0
            for (child in children) {
                height += child.height
            }
            changeSceneStartHeight(height)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout ?: return

        // verticalOffset runs from 0 down to minus totalScrollRange, so an offset of -150 with a
        // range of 300 gives progress 0.5.
        progress = -verticalOffset.toFloat() / appBarLayout.totalScrollRange

        if (isToolbarPinned) {
            applyOffsetToToolbar(verticalOffset)
        }

        if (sceneInitialized && !sceneUpdatePending) {
            handleProgress(progress)
        }
    }

    fun updateScene(indents: Indents?, withNavigationIcon: Boolean, textParamsHasChanged: Boolean) {
        sceneInitialized = true
        val tb = toolbar ?: return
        // Cleared once processSceneUpdate has returned, whichever way it exits.
        sceneUpdatePending = true
        // Copying the label text into the toolbar title gives the toolbar a title view that the
        // end set is sized from.
        tb.title = labelTextView?.text

        // we also must wait until ActionMenuView appears
        tb.post {
            val menuView = tb.children.firstOrNull { it is ActionMenuView }
            if (menuView != null) {
                menuView.post {
                    processSceneUpdate(indents, withNavigationIcon, textParamsHasChanged)
                    sceneUpdatePending = false
                }
            } else {
                processSceneUpdate(indents, withNavigationIcon, textParamsHasChanged)
                sceneUpdatePending = false
            }
        }
    }

    /**
     * -1 is the no-change value and is also the default; otherwise the spacer is tied to the
     * parent's top and bottom in both sets with this bottom margin.
     */
    fun changeSceneStartHeight(newHeight: Int = -1) {
        if (sceneStartHeight == newHeight || newHeight == -1) {
            return
        }

        val height = newHeight
        sceneStartHeight = height

        val scene = getTransition(transitionId)
        val cs = getConstraintSet(scene.startConstraintSetId)
        cs.connect(spacerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        cs.connect(spacerView.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM)
        cs.setMargin(spacerView.id, ConstraintSet.BOTTOM, newHeight)

        val cs1 = getConstraintSet(scene.endConstraintSetId)
        cs1.connect(spacerView.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM)
        cs1.connect(spacerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        cs1.setMargin(spacerView.id, ConstraintSet.BOTTOM, newHeight)
    }

    private fun processSceneUpdate(indents: Indents?,
        withNavigationIcon: Boolean,
        textParamsHasChanged: Boolean) {
        val tv = labelTextView ?: return

        val text = tv.text
        val params = tv.paint
        // Width left for the text after side indents, e.g. 360 - 16 - 16 = 328.
        val width = width - (indents?.start ?: 0) - (indents?.end ?: 0)
        val align = Layout.Alignment.ALIGN_NORMAL
        val spacingMult = tv.lineSpacingMultiplier
        val spacingAdd = tv.lineSpacingExtra

        val layout = staticLayout(text, params, width, align, true, spacingMult, spacingAdd)

        // Run here so handleProgress has a fresh size difference once sceneUpdatePending clears.
        calculateTextSizeDifference()

        // height change
        val scene = getTransition(transitionId)
        // height
        val startSet = getConstraintSet(scene.startConstraintSetId)
        // Returns early when the start set knows no TextView, leaving both sets untouched.
        val textId = getCollapsingTextId(scene.startConstraintSetId) ?: return
        startSet.constrainHeight(textId, layout.height)
        // collapsed state height
        val endSet = getConstraintSet(scene.endConstraintSetId)
        val id = getCollapsingTextId(scene.endConstraintSetId) ?: return
        val toolbarTextView = toolbarTextView ?: return
        // The collapsed text takes the toolbar title's current height.
        endSet.constrainHeight(id, toolbarTextView.height)

        // For example a 80 px text layout with top 24 and bottom 8 indents gives 112.
        val startHeight = layout.height + (indents?.top ?: 0) + (indents?.bottom ?: 0)

        // -1 leaves the spacer margin set by onFinishInflate or an earlier update.
        val sceneStartHeight = if (textParamsHasChanged) {
            getSceneStartHeight(startHeight)
        } else {
            -1
        }
        changeSceneStartHeight(sceneStartHeight)

        processTVIndents(indents, withNavigationIcon, textParamsHasChanged)
    }

    private fun processTVIndents(indents: Indents?,
        withNavigationIcon: Boolean,
        textHasChanged: Boolean) {
        // Skipped when neither the indents nor the text changed.
        if (lastIndents == indents && !textHasChanged) {
            return
        }

        val transition = getTransition(transitionId)
        // Only positive indent sides are written, so zero or negative values keep the margins
        // already in the start set.
        val tvId = getCollapsingTextId(transition.startConstraintSetId)?.also { tvId ->
            // change collapsing text view indents
            val startSet = getConstraintSet(transition.startConstraintSetId)

            if (indents != null && indents.start > 0) {
                startSet.setMargin(tvId, ConstraintSet.START, indents.start)
            }
            if (indents != null && indents.top > 0) {
                startSet.setMargin(tvId, ConstraintSet.TOP, indents.top)
            }
            if (indents != null && indents.end > 0) {
                startSet.setMargin(tvId, ConstraintSet.END, indents.end)
            }
            if (indents != null && indents.bottom > 0) {
                startSet.setMargin(tvId, ConstraintSet.BOTTOM, indents.bottom)
            }
        } ?: return
        val tbId = getCollapsingTextId(transition.endConstraintSetId) ?: return
        // change toolbar title indents; these indents depend on positions of toolbar title and right side buttons
        // change left margin for textView in toolbar
        val endTextView = toolbarTextView ?: return
        val toolbar = toolbar ?: return
        // Gap between the title's right edge and the toolbar's right edge, less 2 dp; a 360 px
        // toolbar with a title at x 72 and 200 wide gives 88 px minus 2 dp.
        val rightIndent =
            (toolbar.width - (endTextView.x + endTextView.width)).roundToInt() - 2.dp
        val endSet = getConstraintSet(transition.endConstraintSetId)
        // With a navigation icon or no positive start indent, the title's own x is used so the
        // collapsed text lines up with the toolbar title.
        val startIndent = when {
            withNavigationIcon || indents == null || indents.start <= 0 -> endTextView.x.toInt()
            else -> indents.start
        }
        endSet.setMargin(tbId, ConstraintSet.START, startIndent)
        endSet.setMargin(tbId, ConstraintSet.TOP, 0)
        endSet.setMargin(tbId, ConstraintSet.END, rightIndent)
        endSet.setMargin(tbId, ConstraintSet.BOTTOM, 0)

        // request layout and save indents
        requestLayout()
        // Saved only after a full pass; an early return leaves the old value, so the next call is
        // not skipped.
        lastIndents = indents
        sceneUpdatePending = false
    }

    /**
     * Sums the heights of children that are not TextViews, toolbar and spacer included, and adds
     * the computed text height; with no label, every child's height is summed.
     */
    private fun getSceneStartHeight(textViewStartingHeight: Int): Int {
        if (labelTextView == null) {
            return this.children.fold(0) { acc, v -> acc + v.height }
        } else {
            return this.children
                .filter { it !is TextView }
                .fold(0) { acc, v -> acc + v.height } + textViewStartingHeight
        }
    }

    /**
     * Returns the first id in the set's known ids whose view is a TextView, so with several text
     * views their order decides.
     */
    private fun getCollapsingTextId(constraintSetId: Int): Int? {
        val cs = getConstraintSet(constraintSetId)
        for (childId in cs.knownIds) {
            val view = findViewById<View>(childId)
            if (view is TextView) {
                return childId
            }
        }
        return null
    }

    /**
     * Reads the title size fresh from the toolbar, unlike the cached toolbarTextSize.
     */
    private fun calculateTextSizeDifference() {
        val tb = toolbar ?: return

        val toolbarTextSize =
            (tb.children.firstOrNull { it is AppCompatTextView } as? AppCompatTextView)?.textSize ?: return
        labelTextView?.also {
            this.textSizeDifference = it.textSize - toolbarTextSize
        }
    }

    private fun changeTextSize(progress: Float) {
        if (this.textSizeDifference == 0F) {
            return
        }

        val toolbarTextSize = toolbarTextSize ?: return
        // interpolate from the expanded label size down to the toolbar title size
        val endTextSize = (1F - progress) * textSizeDifference + toolbarTextSize
        val label = labelTextView
        if (endTextSize != label?.textSize) {
            label?.setTextSize(TypedValue.COMPLEX_UNIT_PX, endTextSize)
        }
    }

    private fun applyOffsetToToolbar(verticalOffset: Int) {
        val tb = toolbar ?: return

        // Moves the toolbar down by the scrolled amount, clamped to the pin limit: offset -100
        // with a limit of 150 gives 100, and offset -200 gives 150.
        getViewOffsetHelper(tb).setTopAndBottomOffset(MathUtils.clamp(-verticalOffset,
            0,
            getMaxOffsetForPinChild(tb)))
    }

    private fun handleProgress(progress: Float) {
        // The swap happens only at full collapse, so any progress below 1 keeps the label showing.
        val toolbarTVVisibility = if (progress >= 1F) View.VISIBLE else View.INVISIBLE
        val labelTVVisibility = if (progress >= 1F) View.INVISIBLE else View.VISIBLE

        if (toolbarTextView?.visibility != toolbarTVVisibility) {
            toolbarTextView?.visibility = toolbarTVVisibility
        }
        if (labelTextView?.visibility != labelTVVisibility) {
            labelTextView?.visibility = labelTVVisibility
        }

        changeTextSize(progress)
    }

    private fun ensureMinimumHeight() {
        // check root's minimum size
        val root = parent
        var rootParent = root
        // Walks up to the nearest CoordinatorLayout ancestor, whose height sets the minimum.
        while (rootParent !is CoordinatorLayout) {
            rootParent = rootParent.parent
        }

        val rootHeight = (rootParent as CoordinatorLayout).height
        val onePercentHeight = rootHeight / 100F

        // Height as a percentage of the root: with a 1280 px root, one percent is 12.8, so a
        // height below 200 px is raised to 200.
        if (height / onePercentHeight < MINIMUM_HEIGHT_PERCENTAGE) {
            val lp = layoutParams as ViewGroup.LayoutParams
            lp.height = (onePercentHeight * MINIMUM_HEIGHT_PERCENTAGE).toInt()
            layoutParams = lp
        }
    }

    /**
     * Kept in the view's tag, so every call for the same view gets the same helper.
     */
    private fun getViewOffsetHelper(view: View): ViewOffsetHelper {
        var viewOffsetHelper = view.getTag(R.string.view_offset_helper_tag) as? ViewOffsetHelper
        if (viewOffsetHelper == null) {
            viewOffsetHelper = ViewOffsetHelper(view)
            view.setTag(R.string.view_offset_helper_tag, viewOffsetHelper)
        }
        return viewOffsetHelper
    }

    /**
     * Distance from the toolbar's laid-out bottom, plus its bottom margin, to this view's bottom:
     * 300 - 0 - 56 - 0 = 244; 0 when the toolbar has no margin params.
     */
    private fun getMaxOffsetForPinChild(child: View): Int {
        val offsetHelper = getViewOffsetHelper(child)
        val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
        return if (lp != null) {
            height - offsetHelper.layoutTop - child.height - lp.bottomMargin
        } else 0
    }

    companion object {
        // minimum height in percent of the CoordinatorLayout height
        private const val MINIMUM_HEIGHT_PERCENTAGE = 15.625
    }
}
