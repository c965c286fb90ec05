/*
 * Holds a GoodsRepository and a loading flag on top of BaseViewModel, for callers to use.
 */
package com.garlavio.study.viewmodels;

import app.remote.GoodsRepository;

import base.BaseViewModel;

public final class ProgressViewModel extends BaseViewModel {

    public final GoodsRepository repository;
    public boolean loading;

    public ProgressViewModel(GoodsRepository goodsRepository) {
        this.repository = goodsRepository;
    }
}
