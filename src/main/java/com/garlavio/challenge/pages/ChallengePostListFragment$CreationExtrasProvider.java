/*
 * Supplies the CreationExtras used when the fragment's ChallengeViewModel is created. On each call
 * it passes the shared owner Lazy through z_2.l. If the result implements
 * HasDefaultViewModelProviderFactory, that owner's default creation extras are returned. If it
 * does not, or those extras are null, CreationExtras.Empty.INSTANCE is returned instead, so the
 * caller never receives null.
 */
package com.garlavio.challenge.pages;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import go.z_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengePostListFragment$CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ChallengePostListFragment$CreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = z_2.l(this.owner);
        CreationExtras extras = null;

        HasDefaultViewModelProviderFactory factory;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factory = null;
        }

        if (factory != null) {
            extras = factory.getDefaultViewModelCreationExtras();
        }

        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
