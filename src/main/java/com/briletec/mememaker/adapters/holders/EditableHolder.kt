/*
 * Binding holder that keeps `isAttached` true between onAttach and onDetach, so subclasses such as
 * FontsHolder can choose how to refresh depending on whether the row is on screen.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder

open class EditableHolder<T : ViewDataBinding>(parent: ViewGroup, @LayoutRes resId: Int)
    : BindingHolder<T>(parent, resId) {

    var isAttached = false

    override fun onAttach() {
        super.onAttach()
        isAttached = true
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

}
