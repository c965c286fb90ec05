/*
 * A zero-argument function that returns the fragment it was built with; it is the first link in
 * the chain that yields the ViewModel store owner.
 */
package com.garlavio.challenge.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengePostListFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ChallengePostListFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
