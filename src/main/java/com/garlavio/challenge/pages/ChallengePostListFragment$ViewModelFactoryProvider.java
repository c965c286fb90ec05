/*
 * Chooses the ViewModelProvider.Factory for the fragment's ChallengeViewModel. The shared owner
 * Lazy goes through z_2.l, and the owner's default factory is used when that owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory. Otherwise the fragment's own
 * default factory is returned, so a factory is always produced.
 */
package com.garlavio.challenge.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import go.z_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengePostListFragment$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public final Fragment fragment;

    public ChallengePostListFragment$ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = z_2.l(this.owner);
        HasDefaultViewModelProviderFactory ownerWithFactory;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            ownerWithFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            ownerWithFactory = null;
        }

        ViewModelProvider.Factory factory;
        if (ownerWithFactory != null) {
            factory = ownerWithFactory.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        ViewModelProvider.Factory result = factory;
        // The fallback covers two cases: an owner that lacks the interface, and one whose factory
        // is null.
        if (factory == null) {
            result = this.fragment.getDefaultViewModelProviderFactory();
        }

        return result;
    }
}
