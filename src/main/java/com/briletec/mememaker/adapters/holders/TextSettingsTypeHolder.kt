/*
 * Shows a text settings switch whose type comes from a TextSettingsColorModel on each update. The
 * listener given to the constructor is attached once, so every type change the switch reports
 * reaches it.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.controls.TextSettingsSwitch
import com.briletec.mememaker.databinding.ItemTextSettingsTypeBinding
import com.briletec.mememaker.models.TextSettingsColorModel

class TextSettingsTypeHolder(parent: ViewGroup, typeChangeListener: TextSettingsSwitch.OnTypeChangeListener) :
    BindingHolder<ItemTextSettingsTypeBinding>(parent, R.layout.item_text_settings_type) {

    override fun update(item: Any) {
        super.update(item)
        // Only the model's type is used, and an item of another class makes the cast throw.
        binding.textSettingsSwitch.type = (item as TextSettingsColorModel).type
        binding.executePendingBindings()
    }

    init {
        binding.textSettingsSwitch.typeChangeListener = typeChangeListener
    }
}
