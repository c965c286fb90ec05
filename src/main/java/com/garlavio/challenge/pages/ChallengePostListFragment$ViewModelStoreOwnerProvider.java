/*
 * Casts whatever the wrapped provider returns to a ViewModelStoreOwner; with the FragmentProvider
 * that the fragment passes in, that owner is the fragment itself.
 */
package com.garlavio.challenge.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengePostListFragment$ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ChallengePostListFragment$ViewModelStoreOwnerProvider(ChallengePostListFragment$FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
