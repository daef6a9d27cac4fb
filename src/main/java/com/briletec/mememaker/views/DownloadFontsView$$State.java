/*
 * Wraps the view interface of the font download screen in a Moxy view state. Calls for progress,
 * errors, typeface results and exit become command objects that are queued and then delivered to
 * every attached view. Progress commands use a dedicated progress strategy, errors are one-shot,
 * and the typeface, failure and exit commands each keep only their latest instance. That latest
 * instance is replayed whenever a view attaches. The same three steps (queue through beforeApply,
 * deliver unless no view is attached, then afterApply) are repeated in every public method.
 */
package com.briletec.mememaker.views;

import android.graphics.Typeface;

import core.app.ui.views.DownloadFontsMvpView;
import core.app.strategies.ProgressStateStrategy;
import core.app.network.ResponseWrapper;
import core.app.models.progress.ProgressInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DownloadFontsView$$State extends MvpViewState<DownloadFontsMvpView> implements DownloadFontsMvpView {
    @Override
    public void showProgress(ProgressInfo progressInfo) {
        com.briletec.mememaker.views.DownloadFontsView$$State.ShowProgressCommand showProgressCommand = new com.briletec.mememaker.views.DownloadFontsView$$State.ShowProgressCommand(progressInfo);
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsMvpView view : views) {
            view.showProgress(progressInfo);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * exit is stored with AddToEndSingleStrategy, so the command is never removed after it runs. A
     * view attached later also receives exit with the most recent font name.
     */
    @Override
    public void exit(String fontName) {
        com.briletec.mememaker.views.DownloadFontsView$$State.ExitCommand exitCommand = new com.briletec.mememaker.views.DownloadFontsView$$State.ExitCommand(fontName);
        viewCommands.beforeApply(exitCommand);
        // If no view is present, the exit command waits in the queue and is applied as soon as a
        // view attaches.
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsMvpView view : views) {
            view.exit(fontName);
        }
        viewCommands.afterApply(exitCommand);
    }

    /**
     * Only the newest SetTypefaceCommand is kept: setTypeface(a) then setTypeface(b) leaves just b
     * in the queue for later views.
     */
    @Override
    public void setTypeface(Typeface typeface) {
        com.briletec.mememaker.views.DownloadFontsView$$State.SetTypefaceCommand setTypefaceCommand = new com.briletec.mememaker.views.DownloadFontsView$$State.SetTypefaceCommand(typeface);
        viewCommands.beforeApply(setTypefaceCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsMvpView view : views) {
            view.setTypeface(typeface);
        }
        viewCommands.afterApply(setTypefaceCommand);
    }

    /**
     * The reason code is forwarded unchanged; this state neither checks its range nor maps it to
     * text.
     */
    @Override
    public void typefaceRequestFailed(int reason) {
        com.briletec.mememaker.views.DownloadFontsView$$State.TypefaceRequestFailedCommand typefaceRequestFailedCommand = new com.briletec.mememaker.views.DownloadFontsView$$State.TypefaceRequestFailedCommand(reason);
        viewCommands.beforeApply(typefaceRequestFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsMvpView view : views) {
            view.typefaceRequestFailed(reason);
        }
        viewCommands.afterApply(typefaceRequestFailedCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        com.briletec.mememaker.views.DownloadFontsView$$State.ShowErrorMessageCommand showErrorMessageCommand = new com.briletec.mememaker.views.DownloadFontsView$$State.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsMvpView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void hideProgress() {
        com.briletec.mememaker.views.DownloadFontsView$$State.HideProgressCommand hideProgressCommand = new com.briletec.mememaker.views.DownloadFontsView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsMvpView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showErrorResult(ResponseWrapper<?> result) {
        com.briletec.mememaker.views.DownloadFontsView$$State.ShowErrorResultCommand showErrorResultCommand = new com.briletec.mememaker.views.DownloadFontsView$$State.ShowErrorResultCommand(result);
        viewCommands.beforeApply(showErrorResultCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsMvpView view : views) {
            view.showErrorResult(result);
        }
        viewCommands.afterApply(showErrorResultCommand);
    }

    /**
     * Like the message variant, this command is delivered once and then removed from the queue.
     * The result object is passed through as received.
     */
    public class ShowErrorResultCommand extends ViewCommand<DownloadFontsMvpView> {
        public final ResponseWrapper<?> result;

        public ShowErrorResultCommand(ResponseWrapper<?> result) {
            super("showError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(DownloadFontsMvpView view) {
            view.showErrorResult(result);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<DownloadFontsMvpView> {
        public final String message;

        public ShowErrorMessageCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DownloadFontsMvpView view) {
            view.showErrorMessage(message);
        }
    }

    /**
     * The tag onTypefaceRequestFailed differs from the method name, but AddToEndSingleStrategy
     * matches queued commands by class rather than tag.
     */
    public class TypefaceRequestFailedCommand extends ViewCommand<DownloadFontsMvpView> {
        public final int reason;

        public TypefaceRequestFailedCommand(int reason) {
            // Each new failure replaces the earlier failure command and moves to the end of the
            // queue. After setTypeface then typefaceRequestFailed, a reattached view gets the
            // typeface first and then the failure; a later setTypeface would move the typeface
            // back to the end.
            super("onTypefaceRequestFailed", AddToEndSingleStrategy.class);
            this.reason = reason;
        }

        @Override
        public void apply(DownloadFontsMvpView view) {
            view.typefaceRequestFailed(reason);
        }
    }

    public class SetTypefaceCommand extends ViewCommand<DownloadFontsMvpView> {
        public final Typeface typeface;

        public SetTypefaceCommand(Typeface typeface) {
            // Failure and success are separate classes, so the queue can hold both at once, one of
            // each, and replays them in the order they were last issued.
            super("onTypefaceRetrieved", AddToEndSingleStrategy.class);
            this.typeface = typeface;
        }

        @Override
        public void apply(DownloadFontsMvpView view) {
            view.setTypeface(typeface);
        }
    }

    public class ExitCommand extends ViewCommand<DownloadFontsMvpView> {
        public final String fontName;

        public ExitCommand(String fontName) {
            // A single-instance strategy keeps one exit command; a second exit call replaces the
            // stored font name.
            super("exit", AddToEndSingleStrategy.class);
            this.fontName = fontName;
        }

        @Override
        public void apply(DownloadFontsMvpView view) {
            view.exit(fontName);
        }
    }

    public class ShowProgressCommand extends ViewCommand<DownloadFontsMvpView> {
        public final ProgressInfo progressInfo;

        public ShowProgressCommand(ProgressInfo progressInfo) {
            // Progress display follows ProgressStateStrategy and the shared TAG_PROGRESS tag
            // rather than the single-instance rule used by the typeface commands.
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progressInfo = progressInfo;
        }

        @Override
        public void apply(DownloadFontsMvpView view) {
            view.showProgress(progressInfo);
        }
    }

    public class HideProgressCommand extends ViewCommand<DownloadFontsMvpView> {
        public HideProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(DownloadFontsMvpView view) {
            view.hideProgress();
        }
    }
}
