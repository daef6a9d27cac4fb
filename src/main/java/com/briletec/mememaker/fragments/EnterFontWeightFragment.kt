/*
 * A screen where the user enters a font weight for the download host's font state. Text changes
 * and editor actions reach the fragment through the watcher and the listener attached in
 * onActivityCreated. checkQueryParam copies the bound model's queryParam into the host's font
 * weight and its queryError into fontWeightError. It asks the host to refresh only when that error
 * is blank. Unlike the name screen, it compares the value against no list and relies on whatever
 * queryError the model already holds.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.core.meme.databinding.EnterFontWeightBinding
import app.core.meme.fragments.BaseBindingFragment
import app.core.meme.fragments.EditorActionListener
import app.core.meme.fragments.FontWeightTextWatcher
import app.core.meme.views.EnterFontWeightMvpView
import app.core.moxy.HideProgressAction
import app.core.moxy.ProgressAction
import app.core.moxy.ProgressStateStrategy
import app.core.moxy.ShowResponseAction
import app.core.network.ResponseWrapper
import app.core.widgets.progress.ProgressInfo
import com.google.android.material.resources.TextAppearanceConfig
import com.briletec.mememaker.R
import com.briletec.mememaker.models.FontQueryParamModel
import com.briletec.mememaker.presenters.EnterFontWeightPresenter
import moxy.presenter.InjectPresenter
import moxy.viewstate.strategy.StateStrategyType

class EnterFontWeightFragment : BaseBindingFragment<EnterFontWeightBinding>(R.layout.fragment_enter_font_weight), EnterFontWeightMvpView {

    @InjectPresenter
    lateinit var presenter: EnterFontWeightPresenter

    override fun checkQueryParam() {
        // Without a download host, nothing is stored or refreshed.
        val wrapper = downloadHost() ?: return
        val downloadState = wrapper.downloadState

        downloadState.font.fontWeight = binding().model?.queryParam
        // A missing model and a null error both become "", which counts as no error. For example,
        // queryError "" or "  " leads to a refresh, while a non-blank message is stored and the
        // refresh is skipped.
        val hasError = binding().model?.queryError ?: ""

        downloadState.fontWeightError = hasError
        if (hasError.isBlank()) {
            wrapper.refresh()
        }
    }

    /**
     * This uses the same strategy and "TAG_PROGRESS" tag as hideProgress, so the view state treats
     * both as one progress command group.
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
        // The listeners are attached only after the input type and IME options are set.
        binding().etFontQueryParam.setupEditText()
    }

    private fun AppCompatEditText.setupEditText() {
        initEditText(this)
        setOnEditorActionListener(EditorActionListener(this@EnterFontWeightFragment))
        addTextChangedListener(FontWeightTextWatcher(this@EnterFontWeightFragment))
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

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
