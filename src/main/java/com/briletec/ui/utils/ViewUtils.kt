/*
 * Extensions on Android views, text views and a few widgets, mostly pure helpers over the view
 * hierarchy. The position helpers walk up the parent chain, adding each ancestor's offset.
 * showProgress swaps a TextView's text for a single spinner span, and dismissProgress puts the
 * text back. Between those calls, the saved text, the padding and the two callbacks live in view
 * tags, so the pair must share the same tag keys. Click debouncing also keeps its last accepted
 * time in a tag: on the view for single taps, and on the activity's decor view for group taps.
 */
package com.briletec.ui.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Editable
import android.text.Layout
import android.text.PrecomputedText
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isEmpty
import androidx.core.view.iterator
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.utils.asActivity
import com.briletec.utils.dp

import java.util.Stack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Finds the spinner that showProgress placed by scanning the text's spans for ImageSpans. It
 * returns the first span's drawable only if it is a ProgressDrawable. Plain text with no spans
 * gives an empty array and so null, and PrecomputedText is checked only on API 28 and above.
 */
private val TextView.progressDrawable: ProgressDrawable?
    get() {
        val text = text ?: return null
        val length = text.length

        val list = when {
            text is SpannableString -> text.getSpans(0, length, ImageSpan::class.java)
            text is SpannedString -> text.getSpans(0, length, ImageSpan::class.java)
            text is SpannableStringBuilder -> text.getSpans(0, length, ImageSpan::class.java)
            text is Editable -> text.getSpans(0, length, ImageSpan::class.java)
            text is Spannable -> text.getSpans(0, length, ImageSpan::class.java)
            text is PrecomputedTextCompat -> text.getSpans(0, length, ImageSpan::class.java)
            Build.VERSION.SDK_INT >= 28 && text is PrecomputedText -> text.getSpans(0, length, ImageSpan::class.java)
            else -> arrayOf<ImageSpan>()
        }
        return list.firstOrNull()?.drawable as? ProgressDrawable
    }

/* Get view position globally */

fun View.totalBottom(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var bottom = bottom
    if (!withScroll) bottom -= scrollY
    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        val viewGroup = parent as ViewGroup
        bottom += viewGroup.top
        if (!withScroll) bottom -= viewGroup.scrollY
        parent = viewGroup.parent
    }
    return bottom
}

val View.bottomF: Float
    get() = bottom.toFloat()

/**
 * Same walk as totalBottom, starting from the view's top.
 */
fun View.totalTop(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var top = top
    if (!withScroll) top -= scrollY
    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        val viewGroup = parent as ViewGroup
        top += viewGroup.top
        if (!withScroll) top -= viewGroup.scrollY
        parent = viewGroup.parent
    }
    return top
}

val View.topF: Float
    get() = top.toFloat()

/**
 * Horizontal counterpart of totalBottom: it adds each ancestor's left and subtracts scrollX.
 */
fun View.totalRight(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var right = right
    if (!withScroll) right -= scrollX
    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        val viewGroup = parent as ViewGroup
        right += viewGroup.left
        if (!withScroll) right -= viewGroup.scrollX
        parent = viewGroup.parent
    }
    return right
}

val View.rightF: Float
    get() = right.toFloat()

fun View.totalLeft(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var left = left
    if (!withScroll) left -= scrollX
    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        val viewGroup = parent as ViewGroup
        left += viewGroup.left
        if (!withScroll) left -= viewGroup.scrollX
        parent = viewGroup.parent
    }
    return left
}

val View.leftF: Float
    get() = left.toFloat()

/**
 * Each edge is computed by its own walk up to inParent, so the rect is in inParent's coordinates.
 */
fun View.rectIn(inParent: ViewGroup) =
    Rect(totalLeft(inParent), totalTop(inParent), totalRight(inParent), totalBottom(inParent))

fun View.rectFIn(inParent: ViewGroup) = RectF(rectIn(inParent))

/**
 * With no inParent, the walks run to the topmost ViewGroup and include its own offset.
 */
val View.globalRect
    get() = Rect(totalLeft(), totalTop(), totalRight(), totalBottom())

val View.globalRectF
    get() = RectF(globalRect)

/* RecyclerView compats */

val RecyclerView.linearManager: LinearLayoutManager? get() = layoutManager as? LinearLayoutManager
val RecyclerView.gridManager: GridLayoutManager? get() = layoutManager as? GridLayoutManager
val RecyclerView.staggeredGridManager: StaggeredGridLayoutManager? get() = layoutManager as? StaggeredGridLayoutManager
/**
 * The cast is unchecked against null, so it throws when layoutManager is null or of another type;
 * the nullable getters above return null instead.
 */
inline fun <reified T : RecyclerView.LayoutManager> RecyclerView.manager(): T = layoutManager as T

fun Toolbar.setArrowColor(color: Int) {
    // Mutating the wrapped drawable gives it its own state, so the tint does not spread to other
    // users of the same indicator drawable.
    val actionBarDrawable = drawable(context.cAttr(androidx.appcompat.R.attr.homeAsUpIndicator))
    val mutated = DrawableCompat.wrap(actionBarDrawable).mutate()
    DrawableCompat.setTint(mutated, color)
    navigationIcon = mutated
}

inline fun View.onGlobalLayout(crossinline block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        // Runs only once: the listener removes itself right after the first layout pass that calls
        // it.
        override fun onGlobalLayout() {
            block()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.makeAsButton(block: (View) -> Unit) {
    // Without a key listener the field takes no typed input, yet it can still gain focus and
    // receive touches.
    keyListener = null
    val job = Ref.ObjectRef<Job?>();
    clearFocus()
    // Restarts the click job, so a tap and the focus gain it causes run the block only once
    val invokeBlock: () -> Unit = {
        job.element?.cancel()
        job.element = CoroutineScope(Dispatchers.Main).launch {
            // The block runs on a later main-thread dispatch, and focus is cleared afterwards, so
            // the next tap gains focus again and triggers once more.
            block(this@makeAsButton)
            clearFocus()
        }
    }

    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) invokeBlock()
        // Returning false lets the EditText's own touch handling go on, which is what moves focus
        // to it.
        false
    }
    // The focus listener is installed one message-loop turn later, so focus changes before then do
    // not run the block.
    post {
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                invokeBlock()
            } else {
                // Losing focus before the queued job starts stops the block from running.
                job.element?.cancel()
            }
        }
    }
}

var View.scale: Float
    /**
     * Reads as the average of the two axes, so scaleX 1 and scaleY 2 give 1.5, while the setter
     * makes both equal.
     */
    @JvmName("scale") get() = (scaleX + scaleY) / 2
    @JvmName("scale") set(value) {
        scaleX = value; scaleY = value
    }

fun View.getScale() = scale

fun View.setScale(value: Float) {
    scale = value
}

val View.localRect: Rect
    get() = Rect(left, top, right, bottom)

val View.localRectF: RectF
    get() = RectF(localRect)

val View.locationInWindow: Point
    get() {
        val location = intArrayOf(0, 0)
        getLocationInWindow(location)
        return Point(location[0], location[1])
    }

val View.transformedLocalRectF: RectF
    get() = localRectF.also { matrix.mapRect(it) }

/**
 * For example, width 100 with paddingStart 8 and paddingEnd 12 gives 80; the result can be
 * negative before layout.
 */
val View.internalWidth get() = width - paddingStart - paddingEnd

val View.internalHeight get() = height - paddingTop - paddingBottom

val View.hasNoSize get() = width == 0 || height == 0

/**
 * Resumes after the view's message queue runs the posted block, which is usually after the pending
 * layout pass.
 */
suspend fun View.awaitPost() = suspendCancellableCoroutine<Unit> { continuation ->
    post { continuation.resume(Unit) }
}

// Waits a frame at a time until the view has been laid out or the timeout has passed
suspend fun View.awaitSize(timeout: Long = 1000L) {
    val start = System.currentTimeMillis()
    // The loop gives up silently at the timeout, so callers must still check hasNoSize; a timeout
    // of 0 returns at once.
    while (hasNoSize && System.currentTimeMillis() - start < timeout) {
        awaitPost()
    }
}

fun TextView.showProgress(
    padding: Int = 0,
    strokeWidth: Int = 2.dp,
    color: Int = currentTextColor
) {
    // Returns early when a running spinner already has the same stroke, first color and padding,
    // so repeated calls do not rebuild it.
    progressDrawable?.let {
        val storedPadding = getTag(R.string.tag_button_progress_padding) as? Int
        if (it.isRunning && it.strokeWidthPx == strokeWidth && it.colors.firstOrNull() == color && storedPadding == padding) return
    }
    // Detaching the callback and stopping the old spinner keep it from driving redraws after it is
    // replaced.
    progressDrawable?.callback = null
    progressDrawable?.stop()
    setTag(R.string.tag_button_progress_padding, padding)
    val progressDrawable = ProgressDrawable().apply {
        this.strokeWidthPx = strokeWidth
        // The spinner is a square that fits the inner area less the padding on both sides. A 200
        // by 48 view with horizontal padding 16 and vertical padding 12 gives min(168, 24) minus
        // 4, which is 20.
        sizePx = min(
            width - paddingStart - paddingEnd,
            height - paddingTop - paddingBottom
        ) - (padding * 2)
        setColors(color)
        setBounds(0, 0, sizePx, sizePx)
        bind(this@showProgress)
    }
    progressDrawable.start()
    // Removing old callbacks first stops watchers and size callbacks from a previous call from
    // piling up.
    removeProgressCallbacks()
    // Checks the current text before it is replaced, so only the real text is saved and never the
    // placeholder of an earlier spinner.
    if (this.progressDrawable == null) setTag(R.string.tag_button_text, text)
    // The single placeholder character carries the ImageSpan that draws the spinner in place of
    // the text.
    val spannableString = SpannableString("*").apply {
        setSpan(ImageSpan(progressDrawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setTag(
        R.string.tag_button_progress_size_change_callback,
        addOnSizeChangedCallback { _, _, _, _ ->
            progressDrawable.strokeWidthPx = strokeWidth
            progressDrawable.sizePx = min(internalWidth, internalHeight) - (padding * 2)
            progressDrawable.setBounds(0, 0, progressDrawable.sizePx, progressDrawable.sizePx)
        }
    )
    // The text is set before the watcher is added, so this assignment is not seen as an outside
    // change.
    text = spannableString
    setTag(
        R.string.tag_button_progress_watcher,
        addTextChangedCallbacks(
            afterTextChanged = {
                // Text set while the progress is shown becomes the text to restore later
                if (text.toString() != spannableString.toString()) {
                    setTag(R.string.tag_button_text, text)
                    // Setting the placeholder again calls the watcher once more, but the strings
                    // then match, so it does not loop.
                    text = spannableString
                }
            }
        )
    )
    // Clicks are turned off while the spinner shows and turned back on by dismissProgress.
    isClickable = false
}

fun TextView.dismissProgress() {
    isClickable = true
    progressDrawable?.callback = null
    progressDrawable?.stop()
    // Callbacks are removed before the text is restored; otherwise the watcher would save the
    // restored text and put the placeholder back. If no text was saved, the placeholder stays.
    removeProgressCallbacks()
    (getTag(R.string.tag_button_text) as? CharSequence)?.let { text = it }
    setTag(R.string.tag_button_text, null)
}

private fun TextView.removeProgressCallbacks() {
    // Reads the size callback that showProgress stored and expects it to be a layout change
    // listener; tags are cleared only for listeners that were found.
    val listener =
        (getTag(R.string.tag_button_progress_size_change_callback) as? View.OnLayoutChangeListener)
    listener?.let(this::removeOnLayoutChangeListener)
    if (listener != null) setTag(R.string.tag_button_progress_size_change_callback, null)
    val textWatcher = getTag(R.string.tag_button_progress_watcher) as? android.text.TextWatcher
    if (textWatcher != null) {
        removeTextChangedListener(textWatcher)
        setTag(R.string.tag_button_progress_watcher, null)
    }
}

fun View.setOnSingleTap(delay: Long = 200L, block: (viewRef: View) -> Unit) =
    setOnClickListener { invokeSingleTap(this, delay, block, it) }

/**
 * Debounces per view using the last accepted time kept in a tag. With a delay of 200, taps at 1000
 * and 1150 run once, and a tap at 1250 runs again. Ignored taps do not move the stored time.
 */
fun invokeSingleTap(view: View, delay: Long, block: (viewRef: View) -> Unit, clicked: View) = with(view) {
    val tag = getTag(R.string.view_click_tag) as? Long
    if (tag == null || System.currentTimeMillis() - tag >= delay) {
        setTag(R.string.view_click_tag, System.currentTimeMillis())
        block(this)
    }
}

fun View.setOnGroupSingleTap(delay: Long = 200L, block: (viewRef: View) -> Unit) =
    setOnClickListener { invokeGroupSingleTap(this, delay, block, it) }

/**
 * The time is kept on the window's decor view, so every view in the same activity using this
 * shares one debounce window. If any step of the lookup gives null, the block never runs.
 */
fun invokeGroupSingleTap(view: View, delay: Long, block: (viewRef: View) -> Unit, clicked: View) {
        view.context.asActivity()?.window?.decorView?.run {
            val tag = getTag(R.string.view_group_click_tag) as? Long
            if (tag == null || System.currentTimeMillis() - tag >= delay) {
                setTag(R.string.view_group_click_tag, System.currentTimeMillis())
                block(view)
            }
        }
    }

fun View.setBackgroundAndSaveViewPaddings(resId: Int) {
    // The locals hold the old left, top, right and bottom paddings despite their names, and
    // setPadding puts them back in that order. The view therefore keeps its padding after the new
    // background is set.
    val top = paddingBottom
    val start = paddingTop
    val end = paddingRight
    val bottom = paddingLeft
    setBackgroundResource(resId)
    setPadding(bottom, start, end, top)
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> View.tag(key: Int): T = getTag(key) as T

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> View.tagOrNull(key: Int): T? = getTag(key) as? T

/**
 * True only when a spinner span is present and its drawable is running.
 */
fun TextView.hasProgress() = progressDrawable?.isRunning == true

var TextView.drawableTintCompat: ColorStateList?
    @JvmName("drawableTintCompat") get() = TextViewCompat.getCompoundDrawableTintList(this)
    @JvmName("drawableTintCompat") set(value) = TextViewCompat.setCompoundDrawableTintList(this, value)

fun TextView.getDrawableTintCompat() = drawableTintCompat

fun TextView.setDrawableTintCompat(value: ColorStateList?) {
    drawableTintCompat = value
}

var TextView.drawableTintModeCompat: PorterDuff.Mode?
    get() = TextViewCompat.getCompoundDrawableTintMode(this)
    @JvmName("drawableTintModeCompat") set(value) = TextViewCompat.setCompoundDrawableTintMode(this, value)

fun TextView.setDrawableTintModeCompat(value: PorterDuff.Mode?) {
    drawableTintModeCompat = value
}

var View.paddingEndCompat: Int
    get() = paddingEnd
    set(value) = setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)

var View.paddingBottomCompat: Int
    get() = paddingBottom
    @JvmName("paddingBottomCompat") set(value) = setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)

fun View.setPaddingBottomCompat(value: Int) {
    paddingBottomCompat = value
}

var View.paddingStartCompat: Int
    get() = paddingStart
    set(value) = setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)

var View.paddingTopCompat: Int
    get() = paddingTop
    @JvmName("paddingTopCompat") set(value) = setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)

fun View.setPaddingTopCompat(value: Int) {
    paddingTopCompat = value
}

var View.elevationCompat: Float
    @JvmName("elevationCompat") get() = ViewCompat.getElevation(this)
    @JvmName("elevationCompat") set(value) = ViewCompat.setElevation(this, value)

fun View.getElevationCompat() = elevationCompat

fun View.setElevationCompat(value: Float) {
    elevationCompat = value
}

/**
 * Depth-first search that tests the group itself first. Children are pushed in order, so the last
 * child is searched first, and the first match in that order is returned.
 */
inline fun ViewGroup.findView(crossinline predicate: (View) -> Boolean): View? {
    val stack = Stack<View>().apply { push(this@findView) }
    while (stack.size > 0) {
        val v = stack.pop()
        if (predicate(v)) {
            return v
        }
        if (v is ViewGroup && !v.isEmpty()) {
            val vG = v as ViewGroup
            vG.children.forEach(stack::push)
        }
    }
    return null
}

fun View.asGroupOrNull(): ViewGroup? = this as? ViewGroup
fun ViewGroup.getOrNull(index: Int): View? =
    if (index < 0 || index >= childCount) null else get(index)

inline fun ViewGroup.removeAll(crossinline filter: (View) -> Boolean): Boolean {
    var removed = false
    var i = 0
    // The index is not advanced after a removal, because the next child shifts into the same slot.
    // The result is true if at least one child was removed.
    while (i < childCount) {
        if (filter(get(i))) {
            removeView(get(i))
            removed = true
        } else {
            i++
        }
    }
    return removed
}

/**
 * Calls block on every child but never on the group itself. When recursive is set, each child
 * group is also queued, and the queued groups are handled last-in first-out.
 */
inline fun ViewGroup.forEachChildren(
    recursive: Boolean = false,
    block: (view: View) -> Unit
) {
    (Stack<ViewGroup>().also {
        it.add(this)
    }).run {
        while (!this.isEmpty()) {
            val viewGroup = pop()
            for (it in viewGroup) {
                if (recursive && it is ViewGroup) {
                    push(it)
                }
                block(it)
            }
        }
    }
}

@get:RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
var View.isForceDarkAllowedCompat: Boolean
    /**
     * Below API 29 the getter always returns false and the setter does nothing.
     */
    inline get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isForceDarkAllowed else false
    set(value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = value
        }
    }

@get:RequiresApi(Build.VERSION_CODES.M)
val TextView.justificationModeCompat
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) justificationMode
    else Layout.JUSTIFICATION_MODE_NONE

@get:RequiresApi(Build.VERSION_CODES.M)
val TextView.breakStrategyCompat
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) breakStrategy
    else Layout.HYPHENATION_FREQUENCY_NONE

fun RecyclerView.get(view: View): RecyclerView.ViewHolder? = getChildViewHolder(view)

inline val ViewPager2.recycler: RecyclerView
    get() = get(0) as RecyclerView

val BottomSheetDialog.bottomSheet
    get() = window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

val BottomSheetDialog.bottomSheetContainer
    get() = window?.findViewById<View>(com.google.android.material.R.id.container)
