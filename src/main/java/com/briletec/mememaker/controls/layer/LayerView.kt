package com.briletec.mememaker.controls.layer

import android.view.View
import android.view.ViewGroup

/**
 * Distance from the layer's top to where the text starts; padding is added only when the layer is
 * anchored to another view.
 */
val LayerItem.offsetYStart: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                binding.tvText.y + if (anchorViewId == View.NO_ID) {
                    0
                } else {
                    binding.tvText.paddingTop
                }
            }
            else -> 0f
        }
    }

/**
 * Distance from the text's bottom to the layer's bottom; for an image layer it is the image's
 * bottom margin, or 0 without margin params.
 */
val LayerItem.offsetYEnd: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                height - binding.tvText.y - binding.tvText.height + if (anchorViewId == View.NO_ID) {
                    0
                } else {
                    binding.tvText.paddingBottom
                }
            }
            is LayerImageView -> {
                return (binding.ivImage.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.bottomMargin?.toFloat() ?: 0f
            }
            else -> 0f
        }
    }

val LayerItem.offsetXStart: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                binding.tvText.x + binding.tvText.paddingStart
            }
            else -> 0f
        }
    }

/**
 * Space to the right of the text, with the end padding counted in.
 */
val LayerItem.offsetXEnd: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                width - binding.tvText.x - binding.tvText.width + binding.tvText.paddingEnd
            }
            else -> 0f
        }
    }
