/*
 * Buffers calls to EditorView using Moxy's MvpViewState so that views attaching later still
 * receive them. Each method builds a ViewCommand and hands it to viewCommands.beforeApply so its
 * strategy can queue it. It then calls the same method directly on every attached view, and
 * afterApply lets the strategy drop it. When no view is attached, the command stays in
 * viewCommands and its apply method replays it once a view attaches. One-execution commands leave
 * the queue after one delivery, init keeps its latest copy, and the two progress commands share
 * one tag and a strategy class from com.briletec.mvp.
 */
package com.briletec.mememaker.views

import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.ToolViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Implements every EditorView method, including showProgress, dismissProgress and both showError
 * overloads that EditorView takes from BaseView, so this state can stand in for the view.
 */
open class `EditorView$$State` : MvpViewState<EditorView>(), EditorView {
    /**
     * Tag and strategy come from the caller; init passes "init" and AddToEndSingleStrategy, so a
     * new init replaces an earlier queued one instead of stacking.
     */
    inner class InitCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.init()
        }
    }

    /**
     * Example: init is called before any view attaches. beforeApply queues the command, hasNotView
     * is true and the method returns early. The view later gets the call through
     * InitCommand.apply. afterApply is skipped on that path, so nothing removes the command first.
     */
    final override fun init() {
        val command = InitCommand("init", AddToEndSingleStrategy::class.java)
        // Must run before the view check, since this is the only place a command is recorded when
        // no view is there to take it.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Each attached view is called directly here; the queued command is only used for replay
        // on views that attach later.
        for (view in views) {
            view.init()
        }
        // For AddToEndSingleStrategy this keeps the command queued; for one-execution commands it
        // removes the command after this delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the meme, which may be null, so a replay passes the same reference that was given to
     * addMeme.
     */
    inner class AddMemeCommand(val meme: MemeModel?) : ViewCommand<EditorView>("addMeme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditorView) {
            view.addMeme(meme)
        }
    }

    /**
     * Example: with two views attached, both get addMeme(meme) now and afterApply then removes the
     * command, so a third view attaching afterwards does not get this meme.
     */
    final override fun addMeme(meme: MemeModel?) {
        val command = AddMemeCommand(meme)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addMeme(meme)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The path is stored as given; nothing here checks that the file exists.
     */
    inner class AddCustomFontCommand(val fontFilePath: String) : ViewCommand<EditorView>("addCustomFont", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditorView) {
            view.addCustomFont(fontFilePath)
        }
    }

    final override fun addCustomFont(fontFilePath: String) {
        val command = AddCustomFontCommand(fontFilePath)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addCustomFont(fontFilePath)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Long is kept as memeTag so it stays apart from the String tag that ViewCommand already
     * carries.
     */
    inner class ChangeCroppedMemeCommand(val meme: MemeModel?, val memeTag: Long) : ViewCommand<EditorView>("changeCroppedMeme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditorView) {
            view.changeCroppedMeme(meme, memeTag)
        }
    }

    /**
     * The meme and its tag reach the views unchanged; a null meme is passed on as null.
     */
    final override fun changeCroppedMeme(meme: MemeModel?, tag: Long) {
        val command = ChangeCroppedMemeCommand(meme, tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeCroppedMeme(meme, tag)
        }
        viewCommands.afterApply(command)
    }

    inner class PreviewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.preview()
        }
    }

    final override fun preview() {
        val command = PreviewCommand("preview", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.preview()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the list it was given, not a copy, so changes made to that list before a queued replay
     * show up in what the view receives.
     */
    inner class UpdateToolsCommand(val items: List<ToolViewModel>) : ViewCommand<EditorView>("updateTools", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditorView) {
            view.updateTools(items)
        }
    }

    /**
     * Each call queues its own command. Under the one-execution strategy, a second update made
     * before any view attaches does not replace the first, so both lists are replayed in call
     * order.
     */
    final override fun updateTools(items: List<ToolViewModel>) {
        val command = UpdateToolsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTools(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * From here to DeleteImageCommand, each parameterless command is built only by its matching
     * method, which passes the method name as tag and OneExecutionStateStrategy.
     */
    inner class ApplyImageCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.applyImage()
        }
    }

    final override fun applyImage() {
        val command = ApplyImageCommand("applyImage", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.applyImage()
        }
        viewCommands.afterApply(command)
    }

    inner class ApplyTextCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.applyText()
        }
    }

    /**
     * Same path as addMeme: queued, delivered once to attached views or replayed once to the next
     * view, then dropped.
     */
    final override fun applyText() {
        val command = ApplyTextCommand("applyText", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.applyText()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFontsCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.showFonts()
        }
    }

    /**
     * Opening a panel is one-execution too, so a panel requested while no view is attached opens
     * once on the next view and not again after that.
     */
    final override fun showFonts() {
        val command = ShowFontsCommand("showFonts", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFonts()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEditCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.showEdit()
        }
    }

    final override fun showEdit() {
        val command = ShowEditCommand("showEdit", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEdit()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSkittleCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.showSkittle()
        }
    }

    final override fun showSkittle() {
        val command = ShowSkittleCommand("showSkittle", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSkittle()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowColorCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.showColor()
        }
    }

    final override fun showColor() {
        val command = ShowColorCommand("showColor", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showColor()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlignmentCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.showAlignment()
        }
    }

    final override fun showAlignment() {
        val command = ShowAlignmentCommand("showAlignment", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlignment()
        }
        viewCommands.afterApply(command)
    }

    inner class DeleteTextCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.deleteText()
        }
    }

    /**
     * Repeated calls before a view attaches are not merged; two deleteText calls replay as two
     * deleteText calls.
     */
    final override fun deleteText() {
        val command = DeleteTextCommand("deleteText", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.deleteText()
        }
        viewCommands.afterApply(command)
    }

    inner class AddTextCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.addText()
        }
    }

    final override fun addText() {
        val command = AddTextCommand("addText", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addText()
        }
        viewCommands.afterApply(command)
    }

    inner class ChangeImageCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.changeImage()
        }
    }

    final override fun changeImage() {
        val command = ChangeImageCommand("changeImage", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeImage()
        }
        viewCommands.afterApply(command)
    }

    inner class DrawOnImageCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.drawOnImage()
        }
    }

    final override fun drawOnImage() {
        val command = DrawOnImageCommand("drawOnImage", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.drawOnImage()
        }
        viewCommands.afterApply(command)
    }

    inner class ChangeEffectsCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.changeEffects()
        }
    }

    final override fun changeEffects() {
        val command = ChangeEffectsCommand("changeEffects", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeEffects()
        }
        viewCommands.afterApply(command)
    }

    inner class DeleteImageCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.deleteImage()
        }
    }

    final override fun deleteImage() {
        val command = DeleteImageCommand("deleteImage", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.deleteImage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Fixes tag "TAG_PROGRESS" and AddToEndSingleByTagStateStrategy; DismissProgressCommand uses
     * the same pair, so that strategy sees show and dismiss under one tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<EditorView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EditorView) {
            view.showProgress(mode)
        }
    }

    /**
     * The mode is passed unchanged to each view; what stays queued against a later dismissProgress
     * is decided by AddToEndSingleByTagStateStrategy, not here.
     */
    final override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other parameterless commands, its tag is TAG_PROGRESS rather than its method
     * name, matching ShowProgressCommand.
     */
    inner class DismissProgressCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<EditorView>(tag, strategy) {
        override fun apply(view: EditorView) {
            view.dismissProgress()
        }
    }

    final override fun dismissProgress() {
        val command = DismissProgressCommand("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The star projection lets one command carry a ResponseInfo of any payload type.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<EditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditorView) {
            view.showError(info)
        }
    }

    final override fun showError(info: ResponseInfo<*>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The 1 in the name gives the String overload its own command class; it shares the "showError"
     * tag with ShowErrorCommand.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<EditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditorView) {
            view.showError(message)
        }
    }

    /**
     * The message may be null and is passed on as is. Both showError commands are one-execution,
     * so an error raised while no view is attached is shown once on the next view and then
     * dropped.
     */
    final override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }
}
