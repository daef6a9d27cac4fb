/*
 * Lists the crop aspect ratios a user can pick, each pairing a string resource for its label with
 * a drawable resource for its icon; declaration order sets each entry's ordinal.
 */
package com.briletec.mememaker.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briletec.mememaker.R

enum class CropRatio(@StringRes val title: Int, @DrawableRes val icon: Int) {
    FREE(R.string.ratio_free, R.drawable.ic_crop_free),
    ORIGINAL(R.string.ratio_original, R.drawable.ic_crop_original),
    SQUARE(R.string.ratio_1_1, R.drawable.ic_crop_square),
    CROP_4_3(R.string.ratio_4_3, R.drawable.ic_crop_4_3),
    CROP_16_9(R.string.ratio_16_9, R.drawable.ic_crop_16_9),
    CROP_3_4(R.string.ratio_3_4, R.drawable.ic_crop_3_4),
    CROP_9_16(R.string.ratio_9_16, R.drawable.ic_crop_9_16)
}
