/*
 * A tap on this row starts adding a font. If Google services are available, it opens an
 * ActionsDialog that lists the download-font actions. Otherwise it sends an event through the view
 * scope asking for a font to be taken from storage.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemAddFontHolderBinding
import com.briletec.mememaker.dialogs.ActionsDialog
import com.briletec.mememaker.models.DownloadFontActionModel
import com.briletec.mememaker.utils.AppUtils
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.showDialog
import com.briletec.utils.asActivity
import com.briletec.utils.viewScope

class AddFontHolder(parent: ViewGroup)
	: BindingHolder<ItemAddFontHolderBinding>(parent, R.layout.item_add_font_holder) {
	init {
		binding.root.setOnClickListener {
			if (AppUtils.isGoogleServicesEnable())
				// If the context does not resolve to an activity, asActivity gives null and the
				// tap shows nothing.
				context.asActivity()?.showDialog(
					ActionsDialog::class,
					bundleOf("model" to DownloadFontActionModel.buildActions()),
					"com.briletec.mememaker.screens.action_dialog_tag")
			else
				itemView.viewScope.sendEvent("com.briletec.mememaker.ACTION_GET_FONT_FROM_STORAGE")
		}
	}
}
