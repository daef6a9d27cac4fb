package com.briletec.mememaker.adapters.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemMemeBinding
import com.briletec.mememaker.screens.Payload
import com.briletec.mememaker.server.HttpImageRequestEx
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.requests.ui.setImage
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.setOnGroupSingleTap

class MemeHolder(
    parent: ViewGroup,
    onItemClick: (view: View, item: MemeViewModel?) -> Unit,
) :
    BindingHolder<ItemMemeBinding>(parent, R.layout.item_meme) {
    override fun update(item: Any, payloads: List<Any>) {
        super.update(item, payloads)
        // Only the favourite payload is handled here. It rebinds the view model without reloading
        // the image. If the item is not a MemeViewModel it is silently ignored.
        if (Payload.UPDATE_FAVOURITE in payloads) {
            binding.viewModel = item as? MemeViewModel ?: return
        }
    }

    companion object {
        private fun bindViewModel(holder: MemeHolder, viewModel: MemeViewModel) =
            with(holder.binding) {
                this.viewModel = viewModel
                vGradient.background = drawable(R.drawable.corner_gradient)
                // Flushes pending bindings so the bound values are applied before the image
                // request starts.
                executePendingBindings()
                ivMeme.setImage(
                    imageUrlBuilder = HttpImageRequestEx(viewModel.imageUrl.orEmpty()),
                    backgroundDrawable = drawable(R.drawable.holder_background_image),
                    scaleType = ImageView.ScaleType.CENTER_CROP,
                    animate = true,
                    cache = MemeViewModel.cachePeriod,
                    useMemoryCache = false,
                    retryCount = 3
                )
            }
    }

    private fun updateAll(item: Any) {
        val viewModel = item as? MemeViewModel ?: return
        // Shows the placeholder at once so a recycled view does not keep the previous meme's image
        // while the new one waits.
        binding.ivMeme.setImageDrawable(drawable(R.drawable.holder_background_image))
        // The ratio is set before loading so the cell takes its final height before the image
        // arrives.
        binding.ivMeme.layoutParams =
            (binding.ivMeme.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = viewModel.dimensionRatio
            }
        // Binding is posted to the view's queue, so it runs after the layout requested by the new
        // ratio.
        binding.ivMeme.post {
            bindViewModel(this, viewModel)
        }
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll(item)
    }

    init {
        // Repeated taps within 500 ms are treated as one.
        binding.btnFavorite.setOnGroupSingleTap(
            500L,
            FavoriteClickListener(this)
        )
        binding.cvContent.setOnGroupSingleTap(
            500L,
            ItemClickListener(onItemClick, this)
        )
    }
}
