/*
 * Shows the font-download form and sends the user into a step flow to enter a font name or a font
 * weight. The current FontDownloadState comes from the hosting activity when it is a
 * FontDownloadHost and is bound to the layout on creation and again on each resume; the italic
 * toggle writes straight into that host state. Navigation goes through the activity as a
 * FragmentController. Messages, errors, progress and responses from the presenter go to
 * TextAppearanceConfig helpers or a Toast.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import lib.core.action.HideProgressAction
import lib.core.action.ProgressAction
import lib.core.action.ProgressStateStrategy
import lib.core.action.ResponseAction
import lib.core.app.base.BaseBindingFragment2
import lib.core.app.databinding.DownloadFontsBinding
import lib.core.app.state.FontDownloadState
import lib.core.app.state.FontStepParams
import lib.core.app.view.DownloadFontsFragmentMvpView
import lib.core.app.view.FontDownloadHost
import lib.core.network.ResponseWrapper
import lib.core.ui.progress.ProgressInfo
import com.google.android.material.resources.TextAppearanceConfig
import com.briletec.mememaker.R
import com.briletec.mememaker.models.FontQueryParamModel
import com.briletec.mememaker.models.FragmentController
import com.briletec.mememaker.models.QueryParamType
import com.briletec.mememaker.presenters.DownloadFontsFragmentPresenter
import moxy.presenter.InjectPresenter
import moxy.viewstate.strategy.StateStrategyType

class DownloadFontsFragment : BaseBindingFragment2<DownloadFontsBinding>(R.layout.fragment_download_fonts),
    DownloadFontsFragmentMvpView {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Filled by DownloadFontsFragment$$PresentersBinder through its bind method.
     */
    @InjectPresenter
    lateinit var presenter: DownloadFontsFragmentPresenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no host activity a new FontDownloadState is bound, and no host sees changes made to
        // it.
        binding.state = (activity as? FontDownloadHost)?.fontDownloadState ?: FontDownloadState()
        TextAppearanceConfig.y1(binding.etTextName, 500L) { onTextClicked(it) }
        TextAppearanceConfig.y1(binding.etTextWeight, 500L) { onTextClicked(it) }
        // Flips the checkbox by hand, copies the new value into the host's model and notifies the
        // host; with no host only the checkbox changes.
        TextAppearanceConfig.y1(binding.ctvItalic, 500L) { _ ->
            binding.ctvItalic.isChecked = !binding.ctvItalic.isChecked
            (activity as? FontDownloadHost)?.let {
                it.fontDownloadState.model.italic = binding.ctvItalic.isChecked
                it.onStateChanged()
            }
        }
        TextAppearanceConfig.y1(binding.btnApplyFont, 500L) { (activity as? FontDownloadHost)?.applyFont() }
    }

    /**
     * Binds the host's state again on every resume, so edits made while another fragment was shown
     * appear here; with no host the earlier binding stays.
     */
    override fun onResume() {
        super.onResume()
        (activity as? FontDownloadHost)?.fontDownloadState?.let {
            binding.state = it
        }
    }

    private fun onTextClicked(view: View) {
        // Views other than the two text fields leave the step, the action and the destination at
        // 0.
        var currentStep = DEFAULT_MODE
        var actionId = 0
        when (view.id) {
            R.id.et_text_name -> {
                currentStep = 0
                // Both fields use the same action; only currentStep and the destination differ,
                // for example the weight field gives step 1 and the enter-font-weight destination.
                actionId = R.id.action_download_fonts_fragment_to_steps_fragment
            }
            R.id.et_text_weight -> {
                currentStep = 1
                actionId = R.id.action_download_fonts_fragment_to_steps_fragment
            }
        }
        // desId goes into the bundle under "destination", beside a FontStepParams whose list
        // always holds the name entry and then the weight entry, each prefilled from the host's
        // model, or an empty string, and given the current preview text.
        var desId = 0
        when(view.id) {
            R.id.et_text_name -> desId = R.id.action_steps_fragment_to_enter_font_name_fragment
            R.id.et_text_weight -> desId = R.id.action_steps_fragment_to_enter_font_weight_fragment
        }
        (activity as? FragmentController)?.let { controller ->
            controller.navigateTo(
                actionId, bundleOf(
                    Pair("destination", desId),
                    Pair(
                        "model", FontStepParams(
                            currentStep, listOf(
                                FontQueryParamModel(TextAppearanceConfig.P1(R.string.font_name),
                                    TextAppearanceConfig.P1(R.string.enter_font_name), 1, 5, QueryParamType.FONT_NAME,
                                    (activity as? FontDownloadHost)?.fontDownloadState?.model?.fontName ?: "",
                                    "", binding.etPreviewText.text.toString()),
                                FontQueryParamModel(TextAppearanceConfig.P1(R.string.font_weight),
                                    TextAppearanceConfig.P1(R.string.enter_font_weight), 2, 6, QueryParamType.FONT_WEIGHT,
                                    (activity as? FontDownloadHost)?.fontDownloadState?.model?.fontWeight ?: "",
                                    "", binding.etPreviewText.text.toString()))))
                )
            )
        }
    }

    override fun showMessage(message: String?) {
        TextAppearanceConfig.G1(this, message)
    }

    override fun showError(errorMessage: String) {
        // Falls back to a short Toast when the activity is not an AppCompatActivity.
        val appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            TextAppearanceConfig.I1(appCompatActivity, errorMessage, null)
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    @StateStrategyType(value = ProgressStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressInfo) {
        TextAppearanceConfig.k(this, ProgressAction(mode))
    }

    @StateStrategyType(value = ProgressStateStrategy::class, tag = "TAG_PROGRESS")
    override fun hideProgress() {
        TextAppearanceConfig.k(this, HideProgressAction)
    }

    override fun showResponse(response: ResponseWrapper<out Any>) {
        TextAppearanceConfig.j(this, ResponseAction(this, response))
    }

    override fun setFontDownloadState(item: Any?) {
        // Any item that is not a FontDownloadState, including null, clears the bound state.
        binding.state = item as? FontDownloadState
    }

    override fun onEmpty() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
