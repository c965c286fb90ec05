/*
 * Runs one of several parameterless callbacks through a single invoke(), chosen by the integer
 * kind fixed at construction. Most kinds resolve a ViewModelProvider.Factory. They force the Lazy
 * held in extra and use that object's own default factory when it offers one, otherwise the
 * default factory of the fragment held in target. Kinds 9 and 21 instead refresh a screen: they
 * clear an overlay on the activity in target, show a loading indicator, start a background load
 * when the view model's id is non-empty, and reload each added post fragment listed in extra. The
 * constructor sets the three fields once, and each kind casts target and extra to the types it
 * expects.
 */
package app.community;

import app.click.ProgressFragment;


import android.text.TextUtils;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.user.ui.FollowFragment;
import app.user.ui.SignInHostFragment;
import app.user.ui.ProvincesFragment;
import app.user.ui.RegionsFragment;


import com.garlavio.base.page.BaseWebViewFragment;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.group.viewmodels.GroupViewModel;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.topic.viewmodels.TopicViewModel;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import search.ui.SearchPostsFragment;
import search.ui.SearchProductsFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each instance is bound to one kind for its whole life, so calling invoke() again repeats the
 * same branch with the same target and extra.
 */
public final class ProviderFactoryLambda extends Lambda implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    /**
     * Cast to a different concrete type in each branch: the fallback fragment for factory kinds,
     * or the activity being refreshed for kinds 9 and 21.
     */
    public final Object target;
    /**
     * Holds a Lazy for factory kinds and an ArrayList of Pairs for kinds 9 and 21; a value of the
     * wrong type throws ClassCastException only when invoke() runs, not at construction.
     */
    public final Object extra;

    /**
     * Dispatches on kind; a kind with no case of its own, such as 2, 3, 11 or 18, falls to the
     * default branch and casts target to ChallengePostListFragment.
     */
    @Override
    public final Object invoke() {
        // Only kinds 9 and 21 return this Unit; every other branch returns the resolved factory
        // instead.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Reading the Lazy forces its initializer on first use, and later reads return the
                // same object; an exception thrown there propagates out of invoke().
                Object value = ((Lazy) this.extra).getValue();
                // instanceof is false for null, so a null owner takes the fallback path just like
                // an owner that does not implement the interface.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // The factory is assigned inside the condition, and short-circuiting skips that
                // call when the owner check already failed. For example, an owner implementing the
                // interface with a non-null factory returns that factory, while a plain owner or a
                // null factory falls through to the next line.
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    // Kind 0 falls back to the CommunityFragment held in target.
                    defaultViewModelProviderFactory = ((CommunityFragment) this.target).getDefaultViewModelProviderFactory();
                }
                // Returned without a null check; only kind 23 asserts the result.
                return defaultViewModelProviderFactory;
            }
            // Same owner-first lookup as kind 0, falling back to a TopicPostsFragment.
            case 1: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((TopicPostsFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 4 falls back to a CourseHomeFragment when the owner from the Lazy gives no
            // factory.
            case 4: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((app.click.CourseHomeFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 5 falls back to a ProgressFragment.
            case 5: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((ProgressFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 6 falls back to a DiscoveryFeaturedFragment.
            case 6: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((discovery.featured.DiscoveryFeaturedFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 7 falls back to a DiscoveryFragment from the same package as kind 6.
            case 7: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((discovery.featured.DiscoveryFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 8 falls back to a TopicPostFragment, the same type that kind 9 reloads.
            case 8: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((app.topic.TopicPostFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Refreshes a topic screen, and unlike the factory kinds returns Unit.
            case 9: {
                // Target must be the TopicActivity here; the view model, the overlay and the
                // loading indicator all come from it.
                TopicActivity topicActivity = (TopicActivity) this.target;
                // The overlay is cleared before the loading indicator is shown, so the indicator
                // is not placed under a leftover overlay.
                app.core.AppUtils.clearActivityOverlay(topicActivity);
                // The indicator is attached to android.R.id.content, the activity's root content
                // view.
                utils.ToastUtils.showLoading(topicActivity, android.R.id.content);
                int initialIndex = TopicActivity.INITIAL_INDEX;
                TopicViewModel viewModel = topicActivity.getViewModel();
                // The id is read from the same view model that the loader is given, so the load
                // targets whatever topic that view model currently holds.
                String topicId = topicActivity.getViewModel().topicId;
                viewModel.getClass();
                // TextUtils.isEmpty is true for both null and "", so an empty id launches no topic
                // load, yet the loop below still reloads the posts.
                if (!TextUtils.isEmpty(topicId)) {
                    // The loader runs in the view model's coroutine scope, which is cancelled when
                    // the view model is cleared. invoke() returns without waiting, so the topic
                    // load and the post reloads below run independently.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.topic2.TopicLoader(viewModel, topicId, null));
                }
                // For kind 9, extra must be an ArrayList whose elements hold a TopicPostFragment
                // as their second.
                Iterator it = ((ArrayList) this.extra).iterator();
                // Each Pair's first value is never read; only the fragment in its second slot is
                // used.
                while (it.hasNext()) {
                    app.topic.TopicPostFragment topicPostFragment = (app.topic.TopicPostFragment) ((Pair) it.next()).getSecond();
                    // Fragments not currently added are skipped: with three pairs of which one
                    // fragment is detached, two reload.
                    if (topicPostFragment.isAdded()) {
                        topicPostFragment.loadPosts(false);
                    }
                }
                // Unit is returned at once, before the launched load has finished.
                return unit;
            }
            // Kind 10 falls back to a HomeFragment.
            case 10: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((app.home2.HomeFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 12 falls back to a FollowFragment.
            case 12: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((FollowFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 13 falls back to a SignInHostFragment.
            case 13: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((SignInHostFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 14 falls back to a ProfileLoggedInFragment.
            case 14: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((ProfileLoggedInFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 15 falls back to a ProfileNotLoggedInFragment.
            case 15: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((ProfileNotLoggedInFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 16 falls back to a ProvincesFragment.
            case 16: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((ProvincesFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 17 falls back to a RegionsFragment; kind 18 has no case and goes to default.
            case 17: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((RegionsFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 19 falls back to a GoodsListFragment.
            case 19: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((app.goods.ui.GoodsListFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 20 falls back to a GoodsSearchFragment.
            case 20: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((app.goods.ui.GoodsSearchFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Refreshes a group screen in the same order as kind 9: it clears the overlay, shows
            // loading, starts a conditional detail load, then reloads the added post fragments.
            case 21: {
                // Target must be the GroupActivity whose view model supplies the group id.
                GroupActivity groupActivity = (GroupActivity) this.target;
                app.core.AppUtils.clearActivityOverlay(groupActivity);
                utils.ToastUtils.showLoading(groupActivity, android.R.id.content);
                int initialIndex = GroupActivity.INITIAL_ZERO;
                GroupViewModel viewModel = groupActivity.getViewModel();
                // An id that is null or "" skips the detail load below, but the post fragments
                // still reload.
                String groupId = groupActivity.getViewModel().groupId;
                viewModel.getClass();
                if (!TextUtils.isEmpty(groupId)) {
                    // The detail load runs in the view model's scope and is not awaited; invoke()
                    // returns right after the loop.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.group2.GroupDetailLoader(viewModel, groupId, null));
                }
                // For kind 21, extra must be an ArrayList whose elements hold a GroupPostFragment
                // as their second, and only added fragments reload.
                Iterator it = ((ArrayList) this.extra).iterator();
                while (it.hasNext()) {
                    // Only the second value of each Pair is used; a pair whose second is not a
                    // GroupPostFragment throws ClassCastException partway through the loop, after
                    // earlier fragments have already reloaded.
                    app.group.GroupPostFragment groupPostFragment = (app.group.GroupPostFragment) ((Pair) it.next()).getSecond();
                    if (groupPostFragment.isAdded()) {
                        // Each fragment reloads with its own groupId and recommend fields, so
                        // fragments in the list may hold different values, unlike kind 9's single
                        // false argument.
                        groupPostFragment.loadPosts(groupPostFragment.groupId, false, groupPostFragment.recommend);
                    }
                }
                return unit;
            }
            // Kind 22 falls back to a GroupPostFragment, the same type that kind 21 reloads.
            case 22: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((app.group.GroupPostFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 23 falls back to a BaseWebViewFragment and is the only kind that checks its
            // result for null.
            case 23: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((BaseWebViewFragment) this.target).getDefaultViewModelProviderFactory();
                }
                // A null factory throws NullPointerException with this message instead of being
                // returned to the caller.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            // Kind 24 falls back to a SearchCoursesFragment.
            case 24: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((search.ui.SearchCoursesFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 25 falls back to a SearchPostsFragment.
            case 25: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((SearchPostsFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Kind 26 falls back to a SearchProductsFragment.
            case 26: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((SearchProductsFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
            // Catches every kind without a case, including values above 26, so an unexpected kind
            // casts target to ChallengePostListFragment and fails with ClassCastException if it is
            // not one.
            default: {
                Object value = ((Lazy) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ((challenge.postlist.ChallengePostListFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
        }
    }

    /**
     * Argument order differs from field order: the first argument becomes target, the second kind,
     * and the third extra.
     */
    public ProviderFactoryLambda(Object obj, int i, Object obj2) {
        // Passes arity zero to the Kotlin Lambda base, matching the parameterless invoke() of
        // Function0.
        super(0);
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

}
