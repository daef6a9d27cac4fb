/*
 * Completion handler taking an optional Throwable; whether it is null or an error, it removes the
 * stored callback from the field.
 */
package com.briletec.databinding.observable

import androidx.databinding.Observable
import androidx.databinding.ObservableField

// Detaches the property callback once the observation ends.
class ColumnMeasurePolicies(
    private val observableField: ObservableField<out Any?>,
    private val callback: Observable.OnPropertyChangedCallback,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Runs on both normal and failed completion, so the field stops notifying.
        observableField.removeOnPropertyChangedCallback(callback)
    }
}
