/*
 * Fills the whole draw area with the bitmap, repeated as a tile in both directions, and then draws
 * the node's content over it, so the pattern serves as the background.
 */
package com.briletec.mememaker.compose.controls

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.briletec.mememaker.compose.utils.canvas

class ImageBackgroundDrawer(private val imageBackground: Bitmap) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.canvas.apply {
            val rect = Rect(offset = Offset.Zero, size = drawScope.size)
            // A new Paint and ImageShader are built on every draw, and because the rect starts at
            // Offset.Zero the tiles line up with the top-left corner.
            val paint = Paint()
            paint.shader = ImageShader(
                image = imageBackground.asImageBitmap(),
                tileModeX = TileMode.Repeated,
                tileModeY = TileMode.Repeated
            )
            drawRect(rect, paint)
        }
        drawScope.drawContent()
    }

}
