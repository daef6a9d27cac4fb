/*
 * changeToBase drops null, does an unchecked cast to T and forwards the result to changeToImpl.
 */
package com.briletec.ui.viewmodels

interface Changeable<T> {
  fun changeToBase(model: Any?) {
    model ?: return
    @Suppress("UNCHECKED_CAST")
    val fixedModel: T = model as T
    changeToImpl(fixedModel)
  }

  fun changeToImpl(model: T)
}
