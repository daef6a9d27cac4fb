/*
 * Ignores the page index and only signals the InverseBindingListener that the bound value changed.
 */
package com.briletec.databinding

import androidx.databinding.InverseBindingListener

class PageAttrChangeLambda(private val attrChange: InverseBindingListener): (Int) -> Unit {

    override fun invoke(p1: Int) {
        attrChange.onChange()
    }

}
