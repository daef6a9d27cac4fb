/*
 * Contract for editing the drawing: add a draw record with its canvas size, or clear the active
 * one.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.IntSize
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

@Stable
interface ChangeDrawData {
    fun clearActiveDrawData()
    fun addDrawData(data: DrawData, size: IntSize)
}
