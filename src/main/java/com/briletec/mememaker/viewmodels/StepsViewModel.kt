/*
 * Tracks the current step of a multi-step font query form and derives the button label, back-arrow
 * icon and visibility from it. build creates the two steps, font name then font weight. Every
 * check compares currentStep with the last index, so currentStep should stay within 0 until the
 * last index.
 */
package com.briletec.mememaker.viewmodels

import android.graphics.drawable.Drawable
import com.briletec.mememaker.R
import com.briletec.mememaker.models.FontQueryParamModel
import com.briletec.mememaker.models.QueryParamType
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import java.io.Serializable

data class StepsViewModel(
        var currentStep: Int = 0,
        val fontQuerySteps: List<FontQueryParamModel>,
): Serializable {

    /**
     * This is the last index, not the count: two steps give 1, and an empty list gives -1.
     */
    val fontQueryStepsLength: Int
        get() = fontQuerySteps.size - 1

    /**
     * Only the last step reads done; with two steps, step 1 reads done and step 0 reads next.
     */
    val currentStepText: String
        get() = string(if (currentStep == fontQueryStepsLength) R.string.done else R.string.next)

    /**
     * The arrow is inactive only on step 0, the first step.
     */
    val prevStepDrawable: Drawable
        get() = drawable(if (currentStep == 0) R.drawable.ic_inactive_arrow else R.drawable.ic_active_arrow)

    /**
     * Hidden only on the last step.
     */
    val stepDrawableVisibility: Boolean
        get() = when (currentStep) {
            fontQueryStepsLength -> false
            else -> true
        }

    companion object {
        /**
         * Both steps share previewText; values and errors default to empty, so a fresh form needs
         * only the preview text.
         */
        fun build(
                fontName: String = "",
                fontWeight: String = "",
                fontNameError: String = "",
                fontWeightError: String = "",
                previewText: String,
        ): List<FontQueryParamModel> {
            return listOf(
                    FontQueryParamModel(
                            title = string(R.string.font_name),
                            hint = string(R.string.enter_font_name),
                            stepNumber = 1,
                            helpDescResId = 5,
                            propertyName = QueryParamType.FONT_NAME,
                            value = fontName,
                            error = fontNameError,
                            previewText = previewText,
                    ),
                    FontQueryParamModel(
                            title = string(R.string.font_weight),
                            hint = string(R.string.enter_font_weight),
                            stepNumber = 2,
                            helpDescResId = 6,
                            propertyName = QueryParamType.FONT_WEIGHT,
                            value = fontWeight,
                            error = fontWeightError,
                            previewText = previewText,
                    ),
            )
        }
    }
}
