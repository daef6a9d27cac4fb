// Stand-in for androidx.compose.ui:ui-viewbinding (not served): hosts an inflated view binding in AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    // Unlike the library, which hosts the binding root directly, this stub wraps it in an extra
    // FrameLayout.
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                val binding = factory(LayoutInflater.from(context), this, false)
                addView(binding.root)
                tag = binding
            }
        },
        modifier = modifier,
        update = { holder ->
            @Suppress("UNCHECKED_CAST")
            (holder.tag as T).update()
        }
    )
}
