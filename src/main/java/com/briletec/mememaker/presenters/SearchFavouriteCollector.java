/*
 * Receives items from a coroutine flow and, for each non-null item, calls
 * AppUtilsKt.changeFavourite with the presenter's memes list, the item and a new
 * FavouriteChangeCallback bound to the same presenter. The presenter given at construction is the
 * shared state that every emission reads.
 */
package com.briletec.mememaker.presenters;

import com.briletec.mememaker.models.MemeModel;
import com.briletec.mememaker.utils.AppUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchFavouriteCollector implements FlowCollector {

    public final SearchImagePresenter presenter;

    public SearchFavouriteCollector(SearchImagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        return emit((MemeModel) value, $completion);
    }

    @Nullable
    public final Object emit(@Nullable MemeModel item, @NotNull Continuation<? super Unit> $completion) {
        // A null item is skipped, and the collector finishes at once without touching the
        // presenter.
        if (item == null) return Unit.INSTANCE;
        AppUtilsKt.changeFavourite(
                presenter.getMemesList(),
                item,
                new FavouriteChangeCallback(presenter)
        );
        return Unit.INSTANCE;
    }
}
