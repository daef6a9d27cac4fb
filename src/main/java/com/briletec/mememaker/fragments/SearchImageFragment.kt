/*
 * Shows a chosen image beneath a bottom sheet of meme templates, driven by a Moxy presenter that
 * calls back setImage and initTemplates. The sheet starts hidden, and initTemplates fills the grid
 * and may expand the sheet and lock it open. Tapping a template hands it to the presenter and
 * hides the sheet, while favorite events from the event stream become favorite changes on the
 * presenter. Inset updates pad the app bar and image below the status bar and the list above the
 * navigation bar.
 */
package com.briletec.mememaker.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.MemeAdapter
import com.briletec.mememaker.databinding.FragmentSearchImageBinding
import com.briletec.mememaker.decorations.GridSpacingDecorator
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.presenters.SearchImagePresenter
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.SearchImageView
import com.briletec.ui.controls.AsymmetricCardView
import com.briletec.ui.decorations.EmptyDecoration
import com.briletec.ui.utils.Event
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.statusBar
import com.briletec.utils.Utils
import com.briletec.utils.dp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class SearchImageFragment : Hilt_SearchImageFragment<FragmentSearchImageBinding>(R.layout.fragment_search_image), SearchImageView {

    /**
     * Source of the presenter instance that the moxyPresenter delegate below asks for.
     */
    @Inject
    lateinit var presenterProvider: Provider<SearchImagePresenter>
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Created on first use in setupRv; a tap on a non-null template hands it to the presenter and
     * makes the sheet invisible, while a null item is ignored.
     */
    private val adapter by lazy {
        MemeAdapter { _, view ->
            if (view != null) {
                presenter.changeMeme(view)
                binding.includeMemesList.bottomSheet.isInvisible = true
            }
        }
    }

    /**
     * Looked up from the sheet's view on every access, so it reads binding and must only be used
     * while the view exists.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<AsymmetricCardView>
        get() = BottomSheetBehavior.from(binding.includeMemesList.bottomSheet)

    private val gridSpacingDecorator = GridSpacingDecorator(5.dp, true)

    override fun updateInsets(insets: WindowInsetsCompat, isAnimating: Boolean) {
        binding.appbarFragment.setPaddingTopCompat(insets.statusBar().top)
        binding.ivImage.setPaddingTopCompat(insets.statusBar().top)
        binding.includeMemesList.rvMemes.setPaddingBottomCompat(insets.navigationBars().bottom)
    }

    private fun setupBottomSheet() {
        // Heights come from the screen height with the integer division done first: a 2100 px
        // screen gives a 1800 px maximum and a 300 px peek.
        bottomSheetBehavior.maxHeight = resources.displayMetrics.heightPixels / 7 * 6
        bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels / 7
    }

    private fun setupRv() {
        binding.includeMemesList.rvMemes.adapter = adapter
        binding.includeMemesList.rvMemes.addItemDecoration(gridSpacingDecorator)
        binding.includeMemesList.rvMemes.addItemDecoration(
            EmptyDecoration((context ?: Utils.context)!!, R.layout.empty_search_decoration)
        )
    }

    fun onEvent(event: Event) {
        // Only favorite events that carry a MemeModel under the model key reach the presenter;
        // other actions and payloads do nothing.
        if (event.action == "com.briletec.mememaker.ACTION_FAVORITE") {
            val model = event.data?.get("model") as? MemeModel
            if (model != null) {
                presenter.changeFavorite(model)
            }
        }
    }

    override fun initTemplates(templates: List<MemeViewModel>, expandedBottomSheet: Boolean) {
        adapter.submitList(templates)
        if (expandedBottomSheet) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Once expanded, the sheet can no longer be swiped away
            binding.includeMemesList.bottomSheet.post {
                bottomSheetBehavior.isHideable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRv()
        // The sheet starts hidden; in this file only initTemplates, with expandedBottomSheet set,
        // brings it up.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        setupBottomSheet()
        collectEvents(
            ::onEvent,
            "com.briletec.mememaker.ACTION_UPDATE_ITEMS_VIEW",
            "com.briletec.mememaker.ACTION_FAVORITE"
        )
    }

    override fun setImage(bitmap: Bitmap?) {
        binding.ivImage.setImageBitmap(bitmap)
    }
}
