/*
 * Adds a typed value property and coroutine-scoped observation to ObservableField. Writes through
 * value lock Lockable fields while they are set, which lets observers created with userChangesOnly
 * skip changes made from code. Each observation registers a property callback and returns a job,
 * and when that job completes the callback is handed to CallbackRemover.
 */
package com.briletec.databinding.observable

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Suppress("UNCHECKED_CAST")
var <T> ObservableField<T>.value: T
    get() = get() as T
    // The field stays locked while set from code, so observers of user changes only skip it
    set(value) {
        (this as? Lockable)?.isLocked = true
        set(value)
        (this as? Lockable)?.isLocked = false
    }

fun <T> ObservableField<T>.observe(scope: CoroutineScope, getCurrentValue: Boolean = false, userChangesOnly: Boolean = false, onChanged: (T) -> Unit): Job = observeWithOldValue(scope, getCurrentValue, userChangesOnly, ChangeNotifier(onChanged))

fun <T> ObservableField<T>.observeWithOldValue(scope: CoroutineScope, getCurrentValue: Boolean = false, userChangesOnly: Boolean = false, onChanged: (T, T) -> Unit): Job {
    if (getCurrentValue) onChanged(value, value)
    var previous = value
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // previous moves on only when onChanged runs, so a skipped locked change is folded
            // into the next delivered one: with previous 1, a code set to 2 and then a user set to
            // 3 report (1, 3).
            if (!userChangesOnly || (this@observeWithOldValue as? Lockable)?.isLocked != true) {
                onChanged(previous, value)
                previous = value
            }
        }
    }
    addOnPropertyChangedCallback(callback)
    return launchUI(scope, AwaitCancellationCoroutine()).apply { invokeOnCompletion(CallbackRemover(this@observeWithOldValue, callback)) }
}
