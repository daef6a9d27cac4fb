/*
 * Joins Identifiable and Changeable<T> into one view-model interface type.
 */
package com.briletec.ui.viewmodels

import com.briletec.mememaker.models.Identifiable

interface BaseViewModel<T> : Identifiable, Changeable<T>
