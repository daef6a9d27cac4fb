/*
 * Turns each list of favourite records from upstream into a list of their meme models and re-emits
 * it on the repository's favourites shared flow. The repository is the only shared state. Element
 * order is kept, so three favourites yield three memes in the same order.
 */
package com.briletec.mememaker.repository;

import com.briletec.mememaker.models.MemeFavouriteModel;
import com.briletec.mememaker.models.MemeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavouritesFlowCollector implements FlowCollector {

    public final MemesRepositoryImpl repository;

    public FavouritesFlowCollector(MemesRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        return emit((List) value, $completion);
    }

    @Nullable
    public final Object emit(@NotNull List<MemeFavouriteModel> value, @NotNull Continuation<? super Unit> $completion) {
        MutableSharedFlow<List<MemeModel>> favouritesFlow = repository.getFavouritesFlow();
        // The capacity comes from the incoming list, so 3 favourites start the list at capacity 3.
        // An empty input gives an empty list, and that empty list is still emitted.
        Collection arrayList = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(value, 10));

        for (Object item : value) {
            arrayList.add(((MemeFavouriteModel) item).getMemeModel());
        }

        Object emit = favouritesFlow.emit((List<MemeModel>) arrayList, $completion);
        // If the shared flow's emit suspends, the suspension marker is returned so the calling
        // coroutine suspends as well; otherwise the collector completes with Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
