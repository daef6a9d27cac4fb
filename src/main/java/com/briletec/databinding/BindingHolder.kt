/*
 * Builds a list holder around a data binding: unless one is passed, layoutRes is inflated against
 * parent without attaching it, and the binding's root becomes the item view.
 */
package com.briletec.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briletec.ui.adapters.BaseHolder

open class BindingHolder<T : ViewDataBinding> constructor(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int,
        val binding: T = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false))
    : BaseHolder(binding.root)
