/*
 * Treats two view models as the same item when their serials are equal, and instance is one shared
 * comparator that can be reused.
 */
package com.briletec.databinding.observable

import com.briletec.ui.viewmodels.BaseViewModel

class SerialComparator : (BaseViewModel<*>, BaseViewModel<*>) -> Boolean {
    override fun invoke(t1: BaseViewModel<*>, t2: BaseViewModel<*>) = t1.serial == t2.serial

    companion object {
        val instance = SerialComparator()
    }
}
