/*
 * Builds an ObservableMutableList that starts with the given elements in argument order.
 */
package com.briletec.databinding.observable

fun <T> observableMutableListOf(vararg elements: T): ObservableMutableList<T> = ObservableMutableList(elements.asList())
