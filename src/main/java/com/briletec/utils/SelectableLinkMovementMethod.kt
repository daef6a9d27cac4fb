/*
 * Keeps text selectable while making its links clickable. Every touch still reaches the arrow-key
 * movement handling. A short tap on a ClickableSpan starts that span's click after the double-tap
 * timeout, and a second tap on a link before then cancels it. touchDownTime and pendingTapJob
 * carry state between the press, the release and later taps.
 */
package com.briletec.utils

import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SelectableLinkMovementMethod : ArrowKeyMovementMethod() {

    /**
     * Set on each ACTION_DOWN and read on the following ACTION_UP to measure the press length.
     */
    private var touchDownTime: Long = 0L
    private var pendingTapJob: Job? = null

    companion object {
        private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
        private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis()

        } else if (event.action == MotionEvent.ACTION_UP && !isLongClick()) {

            var x = event.x.toInt()
            var y = event.y.toInt()

            // Moves the touch point from view space into layout space by removing padding and
            // adding scroll, so padded or scrolled text maps to the right character.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // An empty range at the offset returns every span covering that character, and only
            // the first one is clicked.
            val linkSpans = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (linkSpans.isNotEmpty()) {

                // A second tap on a link while a click is still waiting cancels that click, so a
                // double tap selects text instead.
                val pending = pendingTapJob
                if (pending != null && pending.isActive) {
                    pending.cancel()
                    pendingTapJob = null
                } else {
                    pendingTapJob = confirmSingleTap(widget, linkSpans[0])
                }
            }
        }

        // Always delegated, so selection and cursor handling keep working.
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun isLongClick(): Boolean {
        val duration = System.currentTimeMillis() - touchDownTime
        // With a 500 ms timeout, for example, a 600 ms press counts as long and opens no link.
        return duration > SelectableLinkMovementMethod.longPressTimeout
    }

    // Delays the click so that a double tap can cancel it and select text instead
    private fun confirmSingleTap(widget: TextView, span: ClickableSpan): Job {
        // Uses the activity's lifecycle scope when the context resolves to an activity, and
        // GlobalScope otherwise.
        val coroutineContext: CoroutineScope = widget.context.asActivity()?.lifecycleScope ?: GlobalScope
        return coroutineContext.launchUI {
            delay(doubleTapTimeout)
            span.onClick(widget)
            pendingTapJob = null
        }
    }
}
