/*
 * Holds a fixed list of image filters, each paired with a string resource for its label, and
 * exposes it as Editable data. The companion builds this list once, so every instance that uses
 * the default shares the same transformation objects. Many entries take Utils.context, which must
 * already be set when the companion first loads. transformationByPosition indexes this built-in
 * list, not an instance's data, so an instance given a custom list still gets lookups from the
 * default one.
 */
package com.briletec.mememaker.models

import com.briletec.imagetransformations.core.BlurTransformation
import com.briletec.imagetransformations.core.ColorFilterTransformation
import com.briletec.imagetransformations.core.GrayscaleTransformation
import com.briletec.imagetransformations.core.RoundedCornersTransformation
import com.briletec.imagetransformations.gpu.BrightnessFilterTransformation
import com.briletec.imagetransformations.gpu.InvertFilterTransformation
import com.briletec.imagetransformations.gpu.PixelationFilterTransformation
import com.briletec.imagetransformations.gpu.SepiaFilterTransformation
import com.briletec.imagetransformations.gpu.SketchFilterTransformation
import com.briletec.imagetransformations.gpu.SwirlFilterTransformation
import com.briletec.imagetransformations.gpu.ToonFilterTransformation
import com.briletec.imagetransformations.gpu.VignetteFilterTransformation
import com.briletec.mememaker.R
import com.briletec.ui.controls.ImageTransformation
import com.briletec.ui.utils.color
import com.briletec.utils.Utils
import com.briletec.utils.dp

/**
 * Without an argument, data is the shared companion list. Passing a list changes only what this
 * instance exposes through Editable.
 */
class TransformationsModel(override val data: List<TransformationModel> = transformations) : Editable {

    companion object {
        /**
         * An entry's position is its lookup index, so inserting or reordering entries changes
         * which filter a given index returns. The 18 entries span indexes 0 to 17.
         */
        private val transformations: List<TransformationModel> = listOf(
            TransformationModel(RoundedCornersTransformation(20.dp), R.string.rounded),
            TransformationModel(BlurTransformation(Utils.context, 10), R.string.blur),
            TransformationModel(GrayscaleTransformation(), R.string.grayscale),
            TransformationModel(ColorFilterTransformation(color(R.color.red_50)), R.string.red),
            TransformationModel(ColorFilterTransformation(color(R.color.orange_50)), R.string.orange),
            TransformationModel(ColorFilterTransformation(color(R.color.yellow_50)), R.string.yellow),
            TransformationModel(ColorFilterTransformation(color(R.color.green_50)), R.string.green),
            TransformationModel(ColorFilterTransformation(color(R.color.blue_50)), R.string.blue),
            TransformationModel(ColorFilterTransformation(color(R.color.purple_50)), R.string.purple),

            TransformationModel(BrightnessFilterTransformation(Utils.context, 0.6f), R.string.high_brightness),
            TransformationModel(BrightnessFilterTransformation(Utils.context, -0.5f), R.string.low_brightness),
            TransformationModel(InvertFilterTransformation(Utils.context), R.string.negative),
            TransformationModel(PixelationFilterTransformation(Utils.context), R.string.pixel),
            TransformationModel(SepiaFilterTransformation(Utils.context), R.string.sepia),
            TransformationModel(SketchFilterTransformation(Utils.context), R.string.sketch),
            TransformationModel(SwirlFilterTransformation(Utils.context), R.string.swirl),
            TransformationModel(ToonFilterTransformation(Utils.context), R.string.toon),
            TransformationModel(VignetteFilterTransformation(Utils.context), R.string.vignette)
        )

        /**
         * getOrNull returns null for an index outside 0..17, such as -1 or 18, and the safe call
         * then returns null instead of throwing.
         */
        fun transformationByPosition(position: Int): ImageTransformation? {
            return transformations.getOrNull(position)?.transformation
        }
    }
}
