/*
 * Provides a clickable switch that steps through the TextSettingsType values and shows the icon
 * for the current one. The size icon is shown for TEXT and the stroke icon for STROKE. Each
 * assignment to type, from code or from a click, posts a shared-axis transition that swaps which
 * icon is visible. Clicks also report the new type to typeChangeListener.
 */
package com.briletec.mememaker.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialSharedAxis
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemTextSettingsSwitchBinding
import com.briletec.mememaker.models.TextSettingsType

class TextSettingsSwitch(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * The setter starts a transition even when the value does not change.
     */
    var type: TextSettingsType = TextSettingsType.TEXT
        set(value) {
            field = value
            startTransition()
        }

    var typeChangeListener: OnTypeChangeListener? = null

    var binding: ItemTextSettingsSwitchBinding

    interface OnTypeChangeListener { fun onChange(type: TextSettingsType) }
    init {
        // The layout is inflated with attachToRoot true, so it becomes this frame's child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_text_settings_switch,
                                          this,
            true
        )

        // Cycles to the next settings type on each click
        setOnClickListener {
            // When ordinal+1 equals the number of values, the modulo wraps the switch back to the
            // first value.
            type = TextSettingsType.values()[(type.ordinal + 1) % TextSettingsType.values().size]
            typeChangeListener?.onChange(type)
        }
    }

    private fun startTransition() {
        // The change is posted to run on a later turn of the message queue, after a layout has
        // been requested, so the transition can capture the starting state of the icons.
        if (!isLaidOut) requestLayout()
        post {
            TransitionManager.beginDelayedTransition(
                this,
                MaterialSharedAxis(MaterialSharedAxis.Y,
                                   true)
            )

            // For any type other than TEXT or STROKE, both icons are hidden.
            binding.ivTextSize.isVisible = type == TextSettingsType.TEXT
            binding.ivTextStroke.isVisible = type == TextSettingsType.STROKE
        }
    }

}
