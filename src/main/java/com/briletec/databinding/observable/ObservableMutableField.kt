/*
 * An ObservableField that carries a Lockable flag, compares by value, and skips setting when the
 * value is unchanged.
 */
package com.briletec.databinding.observable

import androidx.databinding.ObservableField

class ObservableMutableField<T>(value: T?) : ObservableField<T>(value), Lockable {

    override var isLocked: Boolean = false

    override fun equals(other: Any?): Boolean {
        // Equal to any ObservableField that holds an equal value.
        return (other as? ObservableField<*>)?.let {
            value == it.value
        } ?: false
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun set(value: T?) {
        // Observers get no change event when an equal value is set.
        if (get() != value) {
            super.set(value)
        }
    }

    override fun toString(): String {
        return value.toString()
    }
}
