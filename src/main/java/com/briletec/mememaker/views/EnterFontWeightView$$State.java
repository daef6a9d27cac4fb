/*
 * Gives the font-weight entry screen a Moxy view state that records each progress and error call
 * before forwarding it. A presenter can call these methods whether or not a view is attached.
 * Calls made while no view is attached stay queued, and a view that attaches later receives them
 * through each command's apply method, with the strategy in each constructor choosing what is
 * kept.
 */
package com.briletec.mememaker.views;

import core.app.ui.views.EnterFontWeightMvpView;
import core.app.strategies.ProgressStateStrategy;
import core.app.network.ResponseWrapper;
import core.app.models.progress.ProgressInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EnterFontWeightView$$State extends MvpViewState<EnterFontWeightMvpView> implements EnterFontWeightMvpView {
    /**
     * The steps run in a fixed order: queue the command, leave if no view is attached, deliver to
     * each view, then notify the strategy. Changing that order would alter what later views
     * receive.
     */
    @Override
    public void showProgress(ProgressInfo progressInfo) {
        com.briletec.mememaker.views.EnterFontWeightView$$State.ShowProgressCommand showProgressCommand = new com.briletec.mememaker.views.EnterFontWeightView$$State.ShowProgressCommand(progressInfo);
        viewCommands.beforeApply(showProgressCommand);
        // An early return leaves the freshly queued command untouched, so it is applied on the
        // next attach.
        if (hasNotView()) {
            return;
        }
        for (EnterFontWeightMvpView view : views) {
            view.showProgress(progressInfo);
        }
        // Progress commands pass through ProgressStateStrategy's afterApply here, which is its
        // chance to adjust the queue after delivery.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        com.briletec.mememaker.views.EnterFontWeightView$$State.ShowErrorMessageCommand showErrorMessageCommand = new com.briletec.mememaker.views.EnterFontWeightView$$State.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (EnterFontWeightMvpView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void hideProgress() {
        com.briletec.mememaker.views.EnterFontWeightView$$State.HideProgressCommand hideProgressCommand = new com.briletec.mememaker.views.EnterFontWeightView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (EnterFontWeightMvpView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showErrorResult(ResponseWrapper<?> result) {
        // ShowErrorResultCommand captures the wrapper reference at call time, so the view receives
        // that same object whether the command runs now or on a later attach.
        com.briletec.mememaker.views.EnterFontWeightView$$State.ShowErrorResultCommand showErrorResultCommand = new com.briletec.mememaker.views.EnterFontWeightView$$State.ShowErrorResultCommand(result);
        viewCommands.beforeApply(showErrorResultCommand);
        if (hasNotView()) {
            return;
        }
        for (EnterFontWeightMvpView view : views) {
            view.showErrorResult(result);
        }
        viewCommands.afterApply(showErrorResultCommand);
    }

    /**
     * The one-execution strategy drops this command from the queue right after it is applied, so
     * each error appears once.
     */
    public class ShowErrorResultCommand extends ViewCommand<EnterFontWeightMvpView> {
        public final ResponseWrapper<?> result;

        public ShowErrorResultCommand(ResponseWrapper<?> result) {
            super("showError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(EnterFontWeightMvpView view) {
            view.showErrorResult(result);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<EnterFontWeightMvpView> {
        public final String message;

        public ShowErrorMessageCommand(String message) {
            // The tag matches the result variant, but it does not link the two; both are queued
            // and delivered independently.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterFontWeightMvpView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<EnterFontWeightMvpView> {
        public final ProgressInfo progressInfo;

        public ShowProgressCommand(ProgressInfo progressInfo) {
            // Show and hide progress carry the TAG_PROGRESS tag; the progress strategy receives
            // both with that tag.
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progressInfo = progressInfo;
        }

        @Override
        public void apply(EnterFontWeightMvpView view) {
            view.showProgress(progressInfo);
        }
    }

    public class HideProgressCommand extends ViewCommand<EnterFontWeightMvpView> {
        public HideProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(EnterFontWeightMvpView view) {
            view.hideProgress();
        }
    }
}
