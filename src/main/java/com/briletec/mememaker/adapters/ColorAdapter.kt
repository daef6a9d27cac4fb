/*
 * Builds holders for a color list on top of a header-capable array adapter. View types -1 and -2
 * get a text-settings type holder wired to typeChangeListener. Any other type gets a color holder
 * wired to onColorClick.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.adapters.holders.ColorHolder
import com.briletec.mememaker.adapters.holders.TextSettingsTypeHolder
import com.briletec.mememaker.controls.TextSettingsSwitch
import com.briletec.mememaker.models.ColorModel
import com.briletec.mememaker.models.TextSettingsColorModel
import com.briletec.ui.adapters.HeaderArrayAdapter

class ColorAdapter(
    private val typeChangeListener: TextSettingsSwitch.OnTypeChangeListener,
    private val onColorClick: (ColorModel) -> Unit
) : HeaderArrayAdapter<ColorModel, TextSettingsColorModel, Any>(ArrayList()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<out ViewDataBinding> {
        // Both negative types share one holder class, and any other view type value falls through
        // to ColorHolder.
        return when (viewType) {
            -2, -1 -> TextSettingsTypeHolder(parent, typeChangeListener)
            else -> ColorHolder(parent, onColorClick)
        }
    }
}
