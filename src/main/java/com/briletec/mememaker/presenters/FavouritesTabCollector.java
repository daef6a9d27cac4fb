/*
 * Receives lists of MemeModel from a flow and hands each list to
 * MemesPresenter.syncFavoritesInFavouritesTab. It returns Unit.INSTANCE right away, so the flow
 * keeps collecting without suspending here.
 */
package com.briletec.mememaker.presenters;

import com.briletec.mememaker.models.MemeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavouritesTabCollector implements FlowCollector {
    public final MemesPresenter presenter;

    public FavouritesTabCollector(MemesPresenter presenter) {
        this.presenter = presenter;
    }

    // Untyped entry point forwarding to the typed emit
    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The cast means an emitted value that is not a List fails with ClassCastException before
        // reaching the presenter.
        return emit((List) obj, continuation);
    }

    @Nullable
    public Object emit(@NotNull List<MemeModel> list, @NotNull Continuation<? super Unit> continuation) {
        this.presenter.syncFavoritesInFavouritesTab(list);
        return Unit.INSTANCE;
    }
}
