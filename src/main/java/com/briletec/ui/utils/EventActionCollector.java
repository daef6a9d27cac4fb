/*
 * Filters a Flow of Event objects by action. It calls the listener only for events whose action
 * appears in the given array.
 */
package com.briletec.ui.utils;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventActionCollector implements FlowCollector<Event> {
    public final String[] actions;
    public final Function1<? super Event, Unit> listener;

    public EventActionCollector(String[] actions, Function1<? super Event, Unit> listener) {
        this.actions = actions;
        this.listener = listener;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    @Nullable
    public Object emit(@NotNull Event event, @NotNull Continuation<? super Unit> continuation) {
        // ArraysKt.contains compares with equals and accepts null. An empty array matches nothing,
        // and a null action matches only if the array holds a null.
        boolean matches = ArraysKt.contains(this.actions, event.getAction());
        if (matches) {
            this.listener.invoke(event);
        }
        // Returns without suspending, so the listener runs synchronously inside the flow's collect
        // call and delays upstream emission until it finishes.
        return Unit.INSTANCE;
    }
}
