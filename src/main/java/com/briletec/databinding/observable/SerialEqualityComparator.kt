/*
 * Treats two Identifiable items as the same when their serial values match, regardless of any
 * other properties.
 */
package com.briletec.databinding.observable

import com.briletec.mememaker.models.Identifiable

object SerialEqualityComparator : Function2<Identifiable, Identifiable, Boolean> {
    override fun invoke(
        t1: Identifiable,
        t2: Identifiable,
    ): Boolean {
        return t1.serial == t2.serial
    }
}
