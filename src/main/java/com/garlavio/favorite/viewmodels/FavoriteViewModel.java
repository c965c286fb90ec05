/*
 * Holds state for a favorites screen: the repository it reads through, a loading flag, the
 * favorite list, the items the user has selected, and live data that screens can observe.
 */
package com.garlavio.favorite.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.remote.GoodsRepository;

import base.BaseViewModel;

public final class FavoriteViewModel extends BaseViewModel {
    public final GoodsRepository repository;
    public boolean loading;
    public ArrayList favorites;
    public ArrayList selectedItems;
    public final MutableLiveData favoritesState;
    /** Set when a favorite change was refused for want of a signed-in user. */
    public final MutableLiveData tokenMissing = new MutableLiveData();

    public FavoriteViewModel(GoodsRepository goodsRepository) {
        super();
        // A null repository fails here with an exception, before any field is assigned.
        Intrinsics.checkNotNullParameter(goodsRepository, "repository");
        this.repository = goodsRepository;
        this.favorites = new ArrayList();
        this.selectedItems = new ArrayList();
        this.favoritesState = new MutableLiveData();
    }
}
