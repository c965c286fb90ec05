/*
 * ViewModel for the guide screen. It keeps a user repository, LiveData for banner data and error
 * messages, and two caches that start empty.
 */
package com.garlavio.guide.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import app.remote.UserRepository;
import app.remote.GoodsRepository;

public final class GuideViewModel extends ViewModel {
    public final UserRepository userRepository;
    /**
     * GuideActivity observes this LiveData for banner results.
     */
    public final MutableLiveData bannerData;
    public final HashMap pageCache;
    public final HashMap courseCache;
    public final MutableLiveData errorMessage;

    public GuideViewModel(final GoodsRepository courseRepository, final UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
        // created but never stored
        new MutableLiveData();
        new MutableLiveData();
        this.bannerData = new MutableLiveData();
        // Both caches are raw HashMaps with no synchronization, so they should only be touched
        // from one thread.
        this.pageCache = new HashMap();
        this.courseCache = new HashMap();
        this.errorMessage = new MutableLiveData();
    }
}
