/*
 * Buffers and forwards the calls a presenter makes on the font-name entry view: progress shown or
 * hidden, and errors reported as text or as a response wrapper. Every call becomes a command that
 * is added to Moxy's command queue and applied to each attached view. The command's strategy then
 * decides whether it remains for views that attach later. Progress commands are governed by
 * ProgressStateStrategy; error commands are delivered once and discarded.
 */
package com.briletec.mememaker.views;

import core.app.ui.views.EnterFontNameMvpView;
import core.app.strategies.ProgressStateStrategy;
import core.app.network.ResponseWrapper;
import core.app.models.progress.ProgressInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EnterFontNameView$$State extends MvpViewState<EnterFontNameMvpView> implements EnterFontNameMvpView {
    /**
     * Creating the command before checking for views is what allows progress requested during a
     * detach to be restored later.
     */
    @Override
    public void showProgress(ProgressInfo progressInfo) {
        com.briletec.mememaker.views.EnterFontNameView$$State.ShowProgressCommand showProgressCommand = new com.briletec.mememaker.views.EnterFontNameView$$State.ShowProgressCommand(progressInfo);
        viewCommands.beforeApply(showProgressCommand);
        // hasNotView is true when no view is attached, and in that case nothing is delivered now.
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the call directly instead of through the command's apply
        // method. The effect is the same, since apply makes the same call.
        for (EnterFontNameMvpView view : views) {
            view.showProgress(progressInfo);
        }
        // Skipping this step, as the early return does, is how an undelivered command survives
        // until a view is present.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        com.briletec.mememaker.views.EnterFontNameView$$State.ShowErrorMessageCommand showErrorMessageCommand = new com.briletec.mememaker.views.EnterFontNameView$$State.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (EnterFontNameMvpView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void hideProgress() {
        com.briletec.mememaker.views.EnterFontNameView$$State.HideProgressCommand hideProgressCommand = new com.briletec.mememaker.views.EnterFontNameView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (EnterFontNameMvpView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showErrorResult(ResponseWrapper<?> result) {
        com.briletec.mememaker.views.EnterFontNameView$$State.ShowErrorResultCommand showErrorResultCommand = new com.briletec.mememaker.views.EnterFontNameView$$State.ShowErrorResultCommand(result);
        viewCommands.beforeApply(showErrorResultCommand);
        if (hasNotView()) {
            return;
        }
        for (EnterFontNameMvpView view : views) {
            view.showErrorResult(result);
        }
        viewCommands.afterApply(showErrorResultCommand);
    }

    /**
     * Errors share the tag showError, yet each call yields its own queued entry; under
     * OneExecutionStateStrategy no error replaces another.
     */
    public class ShowErrorResultCommand extends ViewCommand<EnterFontNameMvpView> {
        public final ResponseWrapper<?> result;

        public ShowErrorResultCommand(ResponseWrapper<?> result) {
            super("showError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(EnterFontNameMvpView view) {
            view.showErrorResult(result);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<EnterFontNameMvpView> {
        public final String message;

        /**
         * A null or empty message is forwarded as given, with no check here.
         */
        public ShowErrorMessageCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterFontNameMvpView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<EnterFontNameMvpView> {
        public final ProgressInfo progressInfo;

        public ShowProgressCommand(ProgressInfo progressInfo) {
            // Sharing TAG_PROGRESS and the strategy with HideProgressCommand lets that strategy
            // treat show and hide as one progress slot in its queue decisions.
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progressInfo = progressInfo;
        }

        @Override
        public void apply(EnterFontNameMvpView view) {
            view.showProgress(progressInfo);
        }
    }

    public class HideProgressCommand extends ViewCommand<EnterFontNameMvpView> {
        public HideProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(EnterFontNameMvpView view) {
            view.hideProgress();
        }
    }
}
