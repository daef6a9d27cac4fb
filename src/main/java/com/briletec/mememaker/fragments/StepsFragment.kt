/*
 * Runs a step-by-step font entry screen. A FontStepParams model is kept in the binding, and one
 * child fragment per step is swapped into R.id.container. Presenter view calls go either to
 * dispatch helpers or to the child fragments. onActivityCreated must run before the buttons are
 * used, because it sets the model and the starting step that moveToStep reads. replaceStepFragment
 * reads currentStep when it is called, so moveToStep changes the step before replacing the
 * fragment.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import core.arch.data.progress.ProgressInfo
import core.arch.network.ResponseWrapper
import core.arch.progress.HideProgressAction
import core.arch.progress.ProgressAction
import core.arch.progress.ProgressStateStrategy
import core.arch.progress.ResponseAction
import core.arch.ui.base.BaseBindingFragment
import core.arch.ui.base.MvpBindingFragment
import core.arch.ui.databinding.FragmentStepsBinding
import core.arch.ui.model.FontDownloadState
import core.arch.ui.model.FontStepParams
import core.arch.ui.view.StepsMvpView

import com.google.android.material.transition.MaterialSharedAxis
import com.briletec.mememaker.R
import com.briletec.mememaker.presenters.StepsPresenter

import moxy.presenter.InjectPresenter
import moxy.viewstate.strategy.StateStrategyType

class StepsFragment : MvpBindingFragment<FragmentStepsBinding>(R.layout.fragment_steps), StepsMvpView {

    @InjectPresenter
    lateinit var presenter: StepsPresenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @StateStrategyType(
        tag = "TAG_PROGRESS",
        value = ProgressStateStrategy::class
    )
    /**
     * Wraps the mode in a ProgressAction for dispatchAction, and shares the TAG_PROGRESS tag with
     * hideProgress.
     */
    override fun showProgress(mode: ProgressInfo) {
        dispatchAction(
            ProgressAction(
                mode
            )
        )
    }

    override fun showMessage(message: String?) {
        showToast(message)
    }

    override fun handleResponse(response: ResponseWrapper<*>) {
        dispatchResponseAction(ResponseAction(this, response))
    }

    /**
     * Acts only when item is a FontDownloadState whose fontModel is non-null, and any other item
     * is ignored. It then passes currentTypeFace to each child that is an MvpBindingFragment.
     */
    override fun applyTypeface(item: Any?) {
        val typeface = (item as? FontDownloadState)?.fontModel
        if (typeface != null) {
            childFragmentManager.fragments.forEach {
                (it as? MvpBindingFragment<*>)?.applyTypeface(typeface.currentTypeFace)
            }
        }
    }

    /**
     * The host shows nothing itself; it passes the message to each child that is an
     * MvpBindingFragment.
     */
    override fun showError(errorMessage: String) {
        childFragmentManager.fragments.forEach {
            (it as? MvpBindingFragment<*>)?.showError(errorMessage)
        }
    }

    override fun reset() {

    }

    /**
     * Does nothing when the model is null. For example, with currentStep 0 and lastStep 1, Next
     * checks the font name and moves to step 1. Next again on step 1 checks the name, toggles the
     * keyboard and goes back. Previous on step 0 does nothing.
     */
    override fun moveToStep(isNext: Boolean) {
        val fontParams = mBinding.model
        fontParams?.let {
            // && binds tighter than ||, so this reads as (Next on the last step) or (Previous on
            // the first step).
            if (isNext && it.currentStep == it.lastStep || !isNext && it.currentStep == 0) {
                if (isNext && it.currentStep == it.lastStep) {
                    childFragmentManager.fragments.forEach {
                        (it as? BaseBindingFragment)?.checkFontName()
                    }
                    (activity as? AppCompatActivity)?.run { toggleKeyboard(this) }
                    activity?.onBackPressed()
                }
            } else {
                childFragmentManager.fragments.forEach {
                    (it as? BaseBindingFragment)?.checkFontName()
                }
                val direction: Int = if (isNext) 1 else -1
                it.currentStep = it.currentStep + direction
                // params must be non-null here and hold an entry at the new step index.
                val queryParam = it.params!!.get(it.currentStep)
                // 0: font name step, 1: font weight step
                when (queryParam.type.ordinal) {
                    0 -> {
                        // The name step enters from the top and the weight step from the bottom,
                        // and the pop animations mirror this, so the direction of the slide
                        // matches the direction of the move.
                        replaceStepFragment(EnterFontNameFragment()) {
                            setCustomAnimations(
                                R.anim.slide_in_top,
                                R.anim.slide_out_bottom,
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_top
                            )
                        }
                    }
                    1 -> {
                        replaceStepFragment(EnterFontWeightFragment()) {
                            setCustomAnimations(
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_top,
                                R.anim.slide_in_top,
                                R.anim.slide_out_bottom
                            )
                        }
                    }
                }
                // Makes the bound views show the changed currentStep.
                mBinding.invalidateAll()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The model may be null, and then the ?. step assignments below are skipped.
        val item = arguments.readArgument("model") as FontStepParams?
        mBinding.setModel(item)
        // A missing or unmatched destination falls to step 0 with the name fragment.
        val destination = getArguments()?.getInt("destination")
        val fragment: Fragment = if (destination == R.id.action_steps_fragment_to_enter_font_weight_fragment) {
            mBinding.model?.currentStep = 1
            EnterFontWeightFragment()
        } else {
            mBinding.model?.currentStep = 0
            EnterFontNameFragment()
        }
        mBinding.invalidateAll()
        // The identity block adds no animations to the first replacement.
        replaceStepFragment(fragment) { this }

        mBinding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        mBinding.btnNext.setOnClickListener {
            moveToStep(true)
        }

        mBinding.btnPrevious.setOnClickListener {
            moveToStep(false)
        }
    }

    /**
     * Gives nextFragment a "model" argument holding params at currentStep, which is index 0 when
     * the model is null, or a null argument when there are no params. The block adds options
     * before the replace and must return the transaction. commitAllowingStateLoss commits even
     * after the host state has been saved.
     */
    fun replaceStepFragment(nextFragment: Fragment, block: FragmentTransaction.() -> FragmentTransaction) {
        val fontQueryParamModel = mBinding.model?.params?.get(mBinding.model?.currentStep ?: 0)
        childFragmentManager
            .beginTransaction()
            .block()
            .replace(
                R.id.container,
                nextFragment.apply {
                    arguments = bundleOf(
                        "model" to fontQueryParamModel
                    )
                }
            )
            .commitAllowingStateLoss()
    }

    /**
     * Sets Z-axis shared-axis transitions, forward on enter and backward on return, both with the
     * same duration resource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val triangleEnter = MaterialSharedAxis(
            MaterialSharedAxis.Z,
            true
        )
        triangleEnter.setDuration(
            resources.getInteger(R.integer.animation_duration_large).toLong()
        )
        enterTransition = triangleEnter

        val triangleExit = MaterialSharedAxis(
            MaterialSharedAxis.Z,
            false
        )
        triangleExit.setDuration(
            resources.getInteger(R.integer.animation_duration_large).toLong()
        )
        returnTransition = triangleExit
    }

    @StateStrategyType(
        tag = "TAG_PROGRESS",
        value = ProgressStateStrategy::class
    )
    /**
     * Dispatches HideProgressAction under the same tag as showProgress.
     */
    override fun hideProgress() {
        dispatchAction(
            HideProgressAction
        )
    }
}
