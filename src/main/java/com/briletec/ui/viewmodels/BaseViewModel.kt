package com.briletec.ui.viewmodels

/**
 * Combines Identifiable and Changeable for a model type T.
 */
interface BaseViewModel<T> : Identifiable, Changeable<T>
