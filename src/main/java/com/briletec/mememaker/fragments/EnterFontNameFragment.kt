/*
 * A screen where the user types a font family name, with a list of known family names shown under
 * the input field. Typing and editor actions reach the fragment through the text watcher and the
 * editor-action listener attached in onActivityCreated. checkQueryParam then writes the typed name
 * into the download host's font state and checks it against familyNames. It asks the host to
 * refresh only when the name matches. updateErrorState keeps the bound model's error text and the
 * host's fontNameError in step, and progress, message and response calls from the presenter are
 * forwarded as actions.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.core.meme.adapters.FontListAdapter
import app.core.meme.databinding.EnterFontNameBinding
import app.core.meme.fragments.BaseBindingFragment
import app.core.meme.fragments.EditorActionListener
import app.core.meme.fragments.FontNameTextWatcher
import app.core.meme.views.EnterFontNameMvpView
import app.core.moxy.HideProgressAction
import app.core.moxy.ProgressAction
import app.core.moxy.ProgressStateStrategy
import app.core.moxy.ShowResponseAction
import app.core.network.ResponseWrapper
import app.core.utils.Utils
import app.core.widgets.decorations.FontListItemDecoration
import app.core.widgets.progress.ProgressInfo
import com.google.android.material.resources.TextAppearanceConfig
import com.briletec.mememaker.R
import com.briletec.mememaker.models.FontQueryParamModel
import com.briletec.mememaker.presenters.EnterFontNamePresenter
import moxy.presenter.InjectPresenter
import moxy.viewstate.strategy.StateStrategyType

class EnterFontNameFragment : BaseBindingFragment<EnterFontNameBinding>(R.layout.fragment_enter_font_name), EnterFontNameMvpView {

    @InjectPresenter
    lateinit var presenter: EnterFontNamePresenter

    /**
     * Read once, when the fragment is constructed. It uses the host's names if a download host is
     * available, and otherwise the list built from the family_names array resource.
     */
    val familyNames = downloadHost()?.familyNames ?: TextAppearanceConfig.b2(Utils.context.resources.getStringArray(R.array.family_names))

    val fontAdapter = FontListAdapter(familyNames, ::proceedFontParam)

    override fun checkQueryParam() {
        // Without a download host, nothing is stored, flagged or refreshed.
        val wrapper = downloadHost() ?: return
        val queryParam = binding().model?.queryParam
        wrapper.downloadState.font.fontName = queryParam
        // The match is plain equality with an entry of familyNames, so "arial" does not match
        // "Arial". The name was already written to the font state above, even if it fails here.
        val isError = queryParam == null || familyNames.find { queryParam == it} == null
        updateErrorState(isError)
        if (!isError) {
            wrapper.refresh()
        }
    }

    fun updateErrorState(isError: Boolean) {
        val model = binding().model ?: return
        val queryError = if (isError) {
            val query = binding().etFontQueryParam.text
            // Text that is non-null and empty or only spaces gets the "must be filled" message. A
            // null text, or any other text that failed the check, gets the "unknown font name"
            // message.
            if (query != null && query.isBlank()) {
                TextAppearanceConfig.P1(R.string.name_must_be_filled)
            } else {
                TextAppearanceConfig.P1(R.string.unknown_font_name)
            }
        } else ""
        model.queryError = queryError
        // Rebinds every expression so the layout shows the new queryError.
        binding().invalidateAll()
        downloadHost()?.downloadState?.fontNameError = queryError
        if (isError) {
            // A failed name also clears the current typeface, so the host keeps no face for it.
            downloadHost()?.downloadState?.font?.currentTypeFace = null
        }
    }

    /**
     * showMode and hideProgress share ProgressStateStrategy and the "TAG_PROGRESS" tag, so the
     * view state handles them under one progress tag.
     */
    @StateStrategyType(value = ProgressStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showMode(mode: ProgressInfo) {
        TextAppearanceConfig.k(this, ProgressAction(mode))
    }

    override fun showMessage(message: String) {
        TextAppearanceConfig.G1(this, message)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val model = arguments?.let { TextAppearanceConfig.u0(it, "model") } as FontQueryParamModel?
        binding().model = model
        // When the arguments hold no model, it is null and the field falls back to TYPE_NULL input
        // and IME_NULL options.
        binding().etFontQueryParam.inputType = model?.inputType ?: InputType.TYPE_NULL
        binding().etFontQueryParam.imeOptions = model?.imeOptions ?: EditorInfo.IME_NULL
        binding().rvFonts.adapter = fontAdapter
        val context = context ?: Utils.context
        binding().rvFonts.addItemDecoration(FontListItemDecoration(context, colorRes = android.R.color.transparent, defaultSize = TextAppearanceConfig.w0(10), orientation = 1))
        // The listeners are attached last, after the input type, IME options, adapter and
        // decoration are set.
        binding().etFontQueryParam.setupEditText()
    }

    private fun AppCompatEditText.setupEditText() {
        initEditText(this)
        setOnEditorActionListener(EditorActionListener(this@EnterFontNameFragment))
        addTextChangedListener(FontNameTextWatcher(this@EnterFontNameFragment))
    }

    @StateStrategyType(value = ProgressStateStrategy::class, tag = "TAG_PROGRESS")
    override fun hideProgress() {
        TextAppearanceConfig.k(this, HideProgressAction)
    }

    override fun showResponse(response: ResponseWrapper<*>) {
        TextAppearanceConfig.j(this, ShowResponseAction(this, response))
    }

    override fun showItems(item: Any?) {
        // The dummy text is attached before the base class handles the items.
        binding().tvDummyText.attachDummyText()
        super.showItems(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getFontQueryParam(): FontQueryParamModel? {
        // Null until onActivityCreated binds a model.
        return binding().model
    }

    override fun clearState() {

    }
}
