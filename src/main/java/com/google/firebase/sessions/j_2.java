package com.google.firebase.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collects FirebaseSessionsData from a flow and hands each value to set on the c member of the
 * SessionDatastoreImpl given at construction. It returns Unit, so each emit completes at once
 * without suspending.
 */
public final class j_2 implements FlowCollector {
    public final SessionDatastoreImpl a;

    public j_2(SessionDatastoreImpl sessionDatastoreImpl) {
        this.a = sessionDatastoreImpl;
    }

    @Nullable
    public final Object emit(@NotNull FirebaseSessionsData firebaseSessionsData, @NotNull Continuation<? super Unit> continuation) {
        this.a.c.set(firebaseSessionsData);
        return Unit.INSTANCE;
    }

    // Untyped collector entry point; forwards to the typed overload.
    @Override
    public Object emit(Object value, Continuation continuation) {
        // A value that is not FirebaseSessionsData throws ClassCastException here.
        return emit((FirebaseSessionsData) value, continuation);
    }
}
