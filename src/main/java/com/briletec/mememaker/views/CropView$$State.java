/*
 * Records each call on the crop screen's view interface as a Moxy command, queues it, and forwards
 * it to every view attached at that moment. Each public method follows the same steps: build the
 * command, let its strategy place it in the queue, then stop if no view is attached, or call the
 * same method on each attached view and let the strategy react afterwards. The queue is what a
 * view receives when it attaches later, so the strategy named in each command constructor decides
 * what survives while no view is present.
 */
package com.briletec.mememaker.views;

import android.graphics.Bitmap;

import core.app.ui.views.CropMvpView;
import core.app.strategies.ProgressStateStrategy;
import core.app.network.ResponseWrapper;
import core.app.models.progress.ProgressInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CropView$$State extends MvpViewState<CropMvpView> implements CropMvpView {
    /**
     * beforeApply must run first so the command is queued even when no view is attached; delivery
     * and afterApply follow only when views exist.
     */
    @Override
    public void showProgress(ProgressInfo progressInfo) {
        com.briletec.mememaker.views.CropView$$State.ShowProgressCommand showProgressCommand = new com.briletec.mememaker.views.CropView$$State.ShowProgressCommand(progressInfo);
        viewCommands.beforeApply(showProgressCommand);
        // Returning here skips afterApply, so a one-shot command stays in the queue and runs once
        // on the next view that attaches instead of being dropped.
        if (hasNotView()) {
            return;
        }
        // views can hold several attached views; each receives the same ProgressInfo object.
        for (CropMvpView view : views) {
            view.showProgress(progressInfo);
        }
        // For the two error commands, afterApply under OneExecutionStateStrategy removes the
        // command again, so an error that has already been shown is not replayed on reattach.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        com.briletec.mememaker.views.CropView$$State.ShowErrorMessageCommand showErrorMessageCommand = new com.briletec.mememaker.views.CropView$$State.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (CropMvpView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void hideProgress() {
        com.briletec.mememaker.views.CropView$$State.HideProgressCommand hideProgressCommand = new com.briletec.mememaker.views.CropView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (CropMvpView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        com.briletec.mememaker.views.CropView$$State.SetImageCommand setImageCommand = new com.briletec.mememaker.views.CropView$$State.SetImageCommand(bitmap);
        viewCommands.beforeApply(setImageCommand);
        if (hasNotView()) {
            return;
        }
        for (CropMvpView view : views) {
            view.setImage(bitmap);
        }
        viewCommands.afterApply(setImageCommand);
    }

    @Override
    public void showErrorResult(ResponseWrapper<?> result) {
        com.briletec.mememaker.views.CropView$$State.ShowErrorResultCommand showErrorResultCommand = new com.briletec.mememaker.views.CropView$$State.ShowErrorResultCommand(result);
        viewCommands.beforeApply(showErrorResultCommand);
        if (hasNotView()) {
            return;
        }
        for (CropMvpView view : views) {
            view.showErrorResult(result);
        }
        viewCommands.afterApply(showErrorResultCommand);
    }

    /**
     * ShowErrorResultCommand and ShowErrorMessageCommand share the tag showError, but
     * OneExecutionStateStrategy adds each command and removes it by identity without matching
     * tags. Two errors raised while no view is attached are therefore both delivered, in call
     * order.
     */
    public class ShowErrorResultCommand extends ViewCommand<CropMvpView> {
        public final ResponseWrapper<?> result;

        public ShowErrorResultCommand(ResponseWrapper<?> result) {
            super("showError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CropMvpView view) {
            view.showErrorResult(result);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<CropMvpView> {
        public final String message;

        public ShowErrorMessageCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CropMvpView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<CropMvpView> {
        public final ProgressInfo progressInfo;

        public ShowProgressCommand(ProgressInfo progressInfo) {
            // Show and hide progress use the same tag and strategy class, so ProgressStateStrategy
            // sees both as one kind of command when it decides what the queue keeps.
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progressInfo = progressInfo;
        }

        @Override
        public void apply(CropMvpView view) {
            view.showProgress(progressInfo);
        }
    }

    public class HideProgressCommand extends ViewCommand<CropMvpView> {
        public HideProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(CropMvpView view) {
            view.hideProgress();
        }
    }

    public class SetImageCommand extends ViewCommand<CropMvpView> {
        public final Bitmap bitmap;

        public SetImageCommand(Bitmap bitmap) {
            // AddToEndSingleStrategy drops any queued SetImageCommand before adding this one, so
            // setImage(a) then setImage(b) with no view leaves only b. The queue keeps a reference
            // to that bitmap and replays it on each reattach until a newer image replaces it.
            super("setImage", AddToEndSingleStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(CropMvpView view) {
            view.setImage(bitmap);
        }
    }
}
