/*
 * Mirrors a multi-step screen's view contract: progress, errors, and a signal carrying whether the
 * user can move on. Each call is turned into a Moxy command, queued according to its strategy, and
 * applied to all attached views, or held back until one attaches. Errors are applied once and
 * removed, progress follows ProgressStateStrategy, and the step signal keeps only its latest
 * value, which every newly attached view receives.
 */
package com.briletec.mememaker.views;

import core.app.ui.views.StepsMvpView;
import core.app.strategies.ProgressStateStrategy;
import core.app.network.ResponseWrapper;
import core.app.models.progress.ProgressInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StepsView$$State extends MvpViewState<StepsMvpView> implements StepsMvpView {
    /**
     * As in every method here, the command is queued before the view check, so no call is dropped
     * while the screen is detached.
     */
    @Override
    public void showProgress(ProgressInfo progressInfo) {
        com.briletec.mememaker.views.StepsView$$State.ShowProgressCommand showProgressCommand = new com.briletec.mememaker.views.StepsView$$State.ShowProgressCommand(progressInfo);
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (StepsMvpView view : views) {
            view.showProgress(progressInfo);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        com.briletec.mememaker.views.StepsView$$State.ShowErrorMessageCommand showErrorMessageCommand = new com.briletec.mememaker.views.StepsView$$State.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (StepsMvpView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Repeated calls replace each other: stepChange(true) then stepChange(false) with no view
     * leaves only the false command, so the attaching view is told it cannot continue.
     */
    @Override
    public void stepChange(boolean canContinue) {
        com.briletec.mememaker.views.StepsView$$State.StepChangeCommand stepChangeCommand = new com.briletec.mememaker.views.StepsView$$State.StepChangeCommand(canContinue);
        viewCommands.beforeApply(stepChangeCommand);
        // Skipping delivery leaves the step command queued; because its strategy never removes it
        // after running, it is also replayed on every later attach.
        if (hasNotView()) {
            return;
        }
        for (StepsMvpView view : views) {
            view.stepChange(canContinue);
        }
        // For StepChangeCommand, afterApply does not remove the entry, so the current canContinue
        // value remains available to future views.
        viewCommands.afterApply(stepChangeCommand);
    }

    @Override
    public void hideProgress() {
        com.briletec.mememaker.views.StepsView$$State.HideProgressCommand hideProgressCommand = new com.briletec.mememaker.views.StepsView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (StepsMvpView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showErrorResult(ResponseWrapper<?> result) {
        com.briletec.mememaker.views.StepsView$$State.ShowErrorResultCommand showErrorResultCommand = new com.briletec.mememaker.views.StepsView$$State.ShowErrorResultCommand(result);
        viewCommands.beforeApply(showErrorResultCommand);
        if (hasNotView()) {
            return;
        }
        for (StepsMvpView view : views) {
            view.showErrorResult(result);
        }
        viewCommands.afterApply(showErrorResultCommand);
    }

    /**
     * This command is one-shot like the message variant; a screen attached after delivery will not
     * show the error again.
     */
    public class ShowErrorResultCommand extends ViewCommand<StepsMvpView> {
        public final ResponseWrapper<?> result;

        public ShowErrorResultCommand(ResponseWrapper<?> result) {
            super("showError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(StepsMvpView view) {
            view.showErrorResult(result);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<StepsMvpView> {
        public final String message;

        public ShowErrorMessageCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(StepsMvpView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<StepsMvpView> {
        public final ProgressInfo progressInfo;

        /**
         * Progress uses the TAG_PROGRESS tag shared with HideProgressCommand, and
         * ProgressStateStrategy governs both.
         */
        public ShowProgressCommand(ProgressInfo progressInfo) {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progressInfo = progressInfo;
        }

        @Override
        public void apply(StepsMvpView view) {
            view.showProgress(progressInfo);
        }
    }

    public class HideProgressCommand extends ViewCommand<StepsMvpView> {
        public HideProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(StepsMvpView view) {
            view.hideProgress();
        }
    }

    /**
     * Holds the continue flag as a primitive boolean, so it can only be true or false, never null.
     */
    public class StepChangeCommand extends ViewCommand<StepsMvpView> {
        public final boolean canContinue;

        public StepChangeCommand(boolean canContinue) {
            // AddToEndSingleStrategy matches by class, so the tag onStepChange does not affect
            // replacement; only one StepChangeCommand is ever queued at a time.
            super("onStepChange", AddToEndSingleStrategy.class);
            this.canContinue = canContinue;
        }

        @Override
        public void apply(StepsMvpView view) {
            view.stepChange(canContinue);
        }
    }
}
