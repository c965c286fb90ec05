/*
 * Provides two shared no-argument actions, with the $arity field choosing between them:
 * OPEN_COMMUNITY posts a null event on the "discovery_to_community" bus channel, and FEATURED_TABS
 * builds the discovery tab list.
 */
package discovery.featured;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.community.CommunityFragment;

import kotlin.Pair;
import kotlin.Unit;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class DiscoveryCommandLambda extends Lambda implements Function0 {
    public static final DiscoveryCommandLambda OPEN_COMMUNITY = new DiscoveryCommandLambda(0, 0);
    public static final DiscoveryCommandLambda FEATURED_TABS = new DiscoveryCommandLambda(0, 1);
    public final int $arity;

    public DiscoveryCommandLambda(int i, int i2) {
        super(i);
        this.$arity = i2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Any value other than 0 takes the default branch. It returns two pairs of a string
        // resource id and a fresh fragment, featured first and community second, and each call
        // creates new fragment instances.
        switch (this.$arity) {
            case 0:
                LiveEventBus.get("discovery_to_community").post(null);
                return Unit.INSTANCE;
            default:
                return CollectionsKt.listOf(new Pair[]{new Pair(Integer.valueOf(2131886415), new DiscoveryFeaturedFragment()), new Pair(Integer.valueOf(2131886259), new CommunityFragment())});
        }
    }
}
