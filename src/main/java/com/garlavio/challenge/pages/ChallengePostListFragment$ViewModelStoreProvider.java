/*
 * Returns the ViewModelStore of the owner held by the shared Lazy, reading the Lazy's value on
 * every call, so the store belongs to whatever owner it yields.
 */
package com.garlavio.challenge.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengePostListFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ChallengePostListFragment$ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
