/*
 * Thin static wrappers around Android framework calls for building a recents-screen task
 * description and for querying spans on PrecomputedText.
 */
package com.briletec.ui.utils;

import android.app.ActivityManager;
import android.text.PrecomputedText;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;

public abstract class SpanUtils {
    public static ActivityManager.TaskDescription createTaskDescription(String label, int iconRes) {
        return new ActivityManager.TaskDescription(label, iconRes);
    }

    /**
     * spanTypeId is used as the end offset, so this returns ImageSpans overlapping the range from
     * 0 to that offset.
     */
    public static Object[] getImageSpans(PrecomputedText text, int spanTypeId) {
        return text.getSpans(0, spanTypeId, ImageSpan.class);
    }

    /**
     * Returns every CharacterStyle span overlapping start through end, which includes subclasses
     * of CharacterStyle.
     */
    public static Object[] getCharacterStyleSpans(PrecomputedText text, int start, int end) {
        return text.getSpans(start, end, CharacterStyle.class);
    }
}
