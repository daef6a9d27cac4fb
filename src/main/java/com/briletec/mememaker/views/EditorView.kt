/*
 * Declares what the editor screen can be told to do: load memes and fonts, swap a cropped meme,
 * refresh tools, and open each editing panel or action.
 */
package com.briletec.mememaker.views

import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.ToolViewModel
import com.briletec.mvp.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Sets the Moxy strategy for every method here that has no annotation of its own, so each such
 * call reaches a view once and is then dropped.
 */
@OneExecution
interface EditorView : BaseView {

    /**
     * Overrides that default, so the latest init stays queued for views that attach later.
     */
    @AddToEndSingle
    fun init()
    fun addMeme(meme: MemeModel?)
    fun addCustomFont(fontFilePath: String)
    fun changeCroppedMeme(meme: MemeModel?, tag: Long)
    fun updateTools(items: List<ToolViewModel>)

    fun showFonts()
    fun showColor()
    fun showEdit()
    fun showSkittle()
    fun showAlignment()
    fun deleteText()
    fun addText()
    fun applyText()
    fun changeImage()
    fun drawOnImage()
    fun changeEffects()
    fun deleteImage()
    fun applyImage()
    fun preview()

}
