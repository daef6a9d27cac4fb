/*
 * Forwards each MemeModel emitted by a flow, null included, to
 * MemesPresenter.syncFavoritesInMemesTab. It returns Unit.INSTANCE at once, so collection never
 * suspends in this collector.
 */
package com.briletec.mememaker.presenters;

import com.briletec.mememaker.models.MemeModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemesTabCollector implements FlowCollector<MemeModel> {
    public final MemesPresenter presenter;

    public MemesTabCollector(MemesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @Nullable
    public Object emit(@Nullable MemeModel memeModel, @NotNull Continuation<? super Unit> continuation) {
        this.presenter.syncFavoritesInMemesTab(memeModel);
        return Unit.INSTANCE;
    }
}
