/*
 * Builds the editor's text-editing models for fonts, text size, colors and alignment into a new
 * list on the presenter, then gives that list to the pager adapter.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.models.AlignmentsModel
import com.briletec.mememaker.models.ColorsModel
import com.briletec.mememaker.models.Editable
import com.briletec.mememaker.models.FontsModel
import com.briletec.mememaker.models.TextSizeModel

class EditorEditablesLoader(private val activity: EditorActivity) {

	suspend fun load() {
		with(activity) {
			presenter.textEditingList = mutableListOf<Editable>(
				FontsModel(FontsModel.buildFonts(this)),
				TextSizeModel(),
				ColorsModel(),
				AlignmentsModel()
			)
			// The adapter and the presenter then hold the same list object, so a change through
			// either one shows in both.
			viewPagerAdapter.items = presenter.textEditingList
		}
	}
}
