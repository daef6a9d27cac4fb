package com.briletec.mvp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView

internal class ShowProgressLambda(
    private val mode: ProgressMode
) : (LifecycleOwner) -> Unit {

    override fun invoke(owner: LifecycleOwner) {
        // No parent when the activity is finishing or the owner is neither activity nor fragment.
        val parent = when (owner) {
            is AppCompatActivity -> if (!owner.isFinishing) owner.window?.decorView else null
            is Fragment -> owner.activity?.let { if (!it.isFinishing) it.window?.decorView else null }
            else -> null
        }
        // Only the Set type of the tag is checked; Set is covariant, so the result fits any element type
        @Suppress("UNCHECKED_CAST")
        val insets =
            parent?.getTag(R.string.list_of_progress_view_insets) as? Set<Nothing>
        // Insets is null when there is no parent or the tag is not a Set.
        ProgressView.show(target = owner, mode = mode, insets = insets)
    }

}
