/*
 * Shows a product's detail page. onCreate inflates the layout and builds a ProductDetailBinding
 * from its required child views. It reads the product id from the launching intent and closes the
 * page when none was given. It then subscribes to LiveEventBus channels about votes and reviews,
 * sets click handlers on the page's controls, observes the view model's product, votes and loading
 * LiveData, and starts loading the product in the view model's coroutine scope. The player in
 * playerView is paused in onPause and released in finish. getViewModel creates the view model on
 * first use.
 */
package com.garlavio.product;

import app.dispatch.PlaybackHelper;

import utils.ToastUtils;

import app.binding.ErrorStateBinding;
import app.binding.ProductDetailBinding;

import app.logging.CodecAdapterFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.guide.DefaultFactoryProvider;
import app.product.PlayerListener;
import app.product.ProductClickListener;
import app.product.ProductDetailCallback;
import app.product.ProductDetailResultHandler;
import app.product.ProductObserver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.FunctionObserverAdapter;

import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.product.viewmodels.ProductDetailViewModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.views.YYProportionView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import callbacks.ActivityCallbacks;

import app.vote.ProductDetailLoader;

import scrolling.ScrollViewUtils;


import androidx.core.view.ViewCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProductDetailActivity extends Hilt_ProductDetailActivity {
    /**
     * Fallback when the intent has no "id" extra. A product id equal to it makes onCreate finish
     * the activity.
     */
    public static final int NO_ID = 0;
    /**
     * Set in onCreate once every required view is found. Each later read checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ProductDetailBinding binding;
    /**
     * Must be registered during construction, because androidx only allows result registration
     * before the activity reaches the started state.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * finish and onPause skip their player work while this is null.
     */
    public ElteZoStandardView playerView;
    /**
     * Resolves ProductDetailViewModel on the first getValue call. The two ProductDetailCallback
     * instances act as the store and extras producers, and DefaultFactoryProvider as the factory
     * producer.
     */
    public final ViewModelLazy viewModel;
    public final PlaybackHelper tracker;
    public final PlayerListener eventHelper;

    public ProductDetailActivity() {
        final DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // Only the lazy holder is built here. The view model itself is not created until
        // getViewModel is first called.
        this.viewModel = new ViewModelLazy<>(
                        Reflection.getOrCreateKotlinClass(ProductDetailViewModel.class),
                        new ProductDetailCallback(this, 1),
                        factoryProducer,
                        new ProductDetailCallback(this, 2));
        // Results of launches made through this launcher go to the ActivityCallbacks instance
        // passed here.
        this.resultLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallbacks(28));
        this.tracker = new PlaybackHelper();
        this.eventHelper = new PlayerListener(this);
    }

    public final ProductDetailViewModel getViewModel() {
        // The first call creates the view model. Later calls return the same cached instance for
        // as long as the activity's view model store keeps it.
        return (ProductDetailViewModel)this.viewModel.getValue();
    }

    @Override
    public final void finish() {
        // The base finish runs first. The player cleanup below still runs on this same call, even
        // though the activity is already marked as finishing.
        super.finish();
        ElteZoStandardView playerView = this.playerView;
        if (playerView != null) {
            playerView.release();
        }

        // The same player object is used here as a ViewGroup, and all its child views are removed
        // after the release.
        ViewGroup playerContainer = this.playerView;
        if (playerContainer != null) {
            playerContainer.removeAllViews();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog is shown before any lookup, so it is already up even when the page
        // closes for a missing id.
        this.showProgressDialog();
        // Inflated with no parent and not attached. The root becomes the content view only after
        // the binding is complete.
        View view = this.getLayoutInflater().inflate(2131492939, null, false);
        int id = 2131296377;
        AppCompatImageView action_bar = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
        if (action_bar != null) {
            id = 2131296418;
            YYButton agree_button = (YYButton)ViewBindings.findChildViewById(view, id);
            if (agree_button != null) {
                id = 2131296419;
                FrameLayout agree_container = (FrameLayout)ViewBindings.findChildViewById(view, id);
                if (agree_container != null) {
                    id = 2131296489;
                    FrameLayout comment_button = (FrameLayout)ViewBindings.findChildViewById(view, id);
                    if (comment_button != null) {
                        id = 2131296679;
                        LinearLayout comment_container = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (comment_container != null) {
                            id = 2131296702;
                            AppCompatImageView comments_close = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                            if (comments_close != null) {
                                id = 2131296774;
                                TextView comments_label = (TextView)ViewBindings.findChildViewById(view, id);
                                if (comments_label != null) {
                                    id = 2131296933;
                                    TextView comments_number = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (comments_number != null) {
                                        id = 2131296951;
                                        View empty_line = ViewBindings.findChildViewById(view, id);
                                        if (empty_line != null) {
                                            ErrorStateBinding.bind(empty_line);
                                            id = 2131297112;
                                            TextView feed_title = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (feed_title != null) {
                                                id = 2131297113;
                                                RecyclerView feed_list = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                                if (feed_list != null) {
                                                    id = 2131297114;
                                                    TextView go_comments = (TextView)ViewBindings.findChildViewById(view, id);
                                                    if (go_comments != null) {
                                                        id = 2131297115;
                                                        View list_divider = ViewBindings.findChildViewById(view, id);
                                                        if (list_divider != null) {
                                                            id = 2131297116;
                                                            ConstraintLayout main_group = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                            if (main_group != null) {
                                                                id = 2131297146;
                                                                NestedScrollView main_scroll = (NestedScrollView)ViewBindings.findChildViewById(view, id);
                                                                if (main_scroll != null) {
                                                                    id = 2131297293;
                                                                    LinearLayout no_comments = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                    if (no_comments != null) {
                                                                        id = 2131297401;
                                                                        TextView player_container = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        if (player_container != null) {
                                                                            id = 2131297481;
                                                                            if ((LinearLayout)ViewBindings.findChildViewById(view, id) != null) {
                                                                                id = 2131297514;
                                                                                FrameLayout playlist_container = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                                                                if (playlist_container != null) {
                                                                                    id = 2131297535;
                                                                                    TextView product_artist_chick = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                    if (product_artist_chick != null) {
                                                                                        id = 2131297548;
                                                                                        ConstraintLayout product_info = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                                        if (product_info != null) {
                                                                                            id = 2131297550;
                                                                                            if ((YYConstraintLayout)ViewBindings.findChildViewById(view, id) != null) {
                                                                                                id = 2131297551;
                                                                                                LinearLayout share_button = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                if (share_button != null) {
                                                                                                    id = 2131297552;
                                                                                                    YYButton share_container = (YYButton)ViewBindings.findChildViewById(view, id);
                                                                                                    if (share_container != null) {
                                                                                                        id = 2131297553;
                                                                                                        AppCompatImageView star_button = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                                        if (star_button != null) {
                                                                                                            id = 2131297554;
                                                                                                            YYProportionView switch_cover_bg = (YYProportionView)ViewBindings.findChildViewById(view, id);
                                                                                                            if (switch_cover_bg != null) {
                                                                                                                id = 2131297557;
                                                                                                                TextView title = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                if (title != null) {
                                                                                                                    id = 2131297558;
                                                                                                                    YYButton vote_button = (YYButton)ViewBindings.findChildViewById(view, id);
                                                                                                                    if (vote_button != null) {
                                                                                                                        // The inflated root must be a ConstraintLayout. Any
                                                                                                                        // other root type makes this cast throw
                                                                                                                        // ClassCastException.
                                                                                                                        ConstraintLayout root = (ConstraintLayout)view;
                                                                                                                        // Arguments must follow the ProductDetailBinding
                                                                                                                        // constructor's order. Several parameters share a
                                                                                                                        // type, so a swap would still compile but put views
                                                                                                                        // in the wrong fields.
                                                                                                                        this.binding = new ProductDetailBinding(root, action_bar, agree_button, agree_container, comment_button, comment_container, comments_close, comments_label, comments_number, feed_title, feed_list, go_comments, list_divider, main_group, main_scroll, no_comments, player_container, playlist_container, product_artist_chick, product_info, share_button, share_container, star_button, switch_cover_bg, title, vote_button);
                                                                                                                        // The content view is set before the id check, so
                                                                                                                        // even a page that is about to close has its layout
                                                                                                                        // attached.
                                                                                                                        this.setContentView((View)root);
                                                                                                                        // The id is stored on the view model before the
                                                                                                                        // loader starts at the end of this method.
                                                                                                                        this.getViewModel().productId = this.getIntent().getLongExtra("id", (long)NO_ID);
                                                                                                                        // An intent without the extra yields NO_ID, so the
                                                                                                                        // page closes instead of loading a product with that
                                                                                                                        // id.
                                                                                                                        if (this.getViewModel().productId == (long)NO_ID) {
                                                                                                                            CodecAdapterFactory.logTrace("没有id");
                                                                                                                            // finish also runs the player cleanup, which does
                                                                                                                            // nothing while playerView is null.
                                                                                                                            this.finish();
                                                                                                                            // Returning here skips all subscriptions, click
                                                                                                                            // handlers and the load, so a closing page registers
                                                                                                                            // no observers and starts no work.
                                                                                                                            return;
                                                                                                                        }

                                                                                                                        android.view.Window window = this.getWindow();
                                                                                                                        View decorView = window.getDecorView();
                                                                                                                        ActivityCallbacks insets = new ActivityCallbacks(29);
                                                                                                                        // The decor view's window insets go to the
                                                                                                                        // ActivityCallbacks listener created just above.
                                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(decorView, insets);
                                                                                                                        // Each bus channel is observed with this activity as
                                                                                                                        // lifecycle owner, so deliveries follow the
                                                                                                                        // activity's lifecycle and stop when it is
                                                                                                                        // destroyed. One ProductObserver class handles all
                                                                                                                        // seven channels: the three vote channels use 4 to 6
                                                                                                                        // and the four review channels use 0 to 3.
                                                                                                                        LiveEventBus.get("vote_deleted").observe(this, new ProductObserver(this,4));
                                                                                                                        LiveEventBus.get("vote_blocked").observe(this, new ProductObserver(this,5));
                                                                                                                        LiveEventBus.get("vote_add_or_changed").observe(this, new ProductObserver(this,6));
                                                                                                                        LiveEventBus.get("review_like_change").observe(this, new ProductObserver(this,0));
                                                                                                                        LiveEventBus.get("product_review_post").observe(this, new ProductObserver(this,1));
                                                                                                                        LiveEventBus.get("product_review_blocked").observe(this, new ProductObserver(this,2));
                                                                                                                        LiveEventBus.get("product_review_deleted").observe(this, new ProductObserver(this,3));
                                                                                                                        // The field is copied to a local and checked before
                                                                                                                        // each use, in Kotlin's lateinit style. It was
                                                                                                                        // assigned above, so these checks pass, but they
                                                                                                                        // would throw if that assignment were ever moved
                                                                                                                        // below them.
                                                                                                                        ProductDetailBinding binding = this.binding;
                                                                                                                        if (binding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        View actionBar = binding.actionBar;
                                                                                                                        // All click handlers come from one
                                                                                                                        // ProductClickListener class, told apart by the
                                                                                                                        // number given with each instance. The action bar
                                                                                                                        // uses 0. The agree, share, star, vote,
                                                                                                                        // share-container and divider views use 1 to 6 in
                                                                                                                        // that order.
                                                                                                                        View.OnClickListener clickListener = new ProductClickListener(this, 0);
                                                                                                                        actionBar.setOnClickListener(clickListener);
                                                                                                                        binding = this.binding;
                                                                                                                        if (binding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        } else {
                                                                                                                            YYButton agreeButton = binding.agreeButton;
                                                                                                                            clickListener = new ProductClickListener(this, 1);
                                                                                                                            agreeButton.setOnClickListener(clickListener);
                                                                                                                            binding = this.binding;
                                                                                                                            if (binding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            } else {
                                                                                                                                View shareButton = binding.shareButton;
                                                                                                                                clickListener = new ProductClickListener(this, 2);
                                                                                                                                shareButton.setOnClickListener(clickListener);
                                                                                                                                binding = this.binding;
                                                                                                                                if (binding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                } else {
                                                                                                                                    AppCompatImageView starButton = binding.starButton;
                                                                                                                                    clickListener = new ProductClickListener(this, 3);
                                                                                                                                    starButton.setOnClickListener(clickListener);
                                                                                                                                    // Product, votes and loading LiveData are each
                                                                                                                                    // observed through a FunctionObserverAdapter around
                                                                                                                                    // a ProductDetailResultHandler, numbered 0 to 2.
                                                                                                                                    // They are observed before the load starts, so the
                                                                                                                                    // values it publishes reach these handlers while the
                                                                                                                                    // activity is active.
                                                                                                                                    LiveData liveData = this.getViewModel().productLiveData;
                                                                                                                                    ProductDetailResultHandler productResult = new ProductDetailResultHandler(this, 0);
                                                                                                                                    // The activity is the lifecycle owner, so each
                                                                                                                                    // handler runs only while the activity is at least
                                                                                                                                    // started, and the observer is removed when it is
                                                                                                                                    // destroyed.
                                                                                                                                    liveData.observe(this, new FunctionObserverAdapter(3, productResult));
                                                                                                                                    liveData = this.getViewModel().votesLiveData;
                                                                                                                                    productResult = new ProductDetailResultHandler(this, 1);
                                                                                                                                    liveData.observe(this, new FunctionObserverAdapter(3, productResult));
                                                                                                                                    liveData = this.getViewModel().loadingLiveData;
                                                                                                                                    productResult = new ProductDetailResultHandler(this, 2);
                                                                                                                                    liveData.observe(this, new FunctionObserverAdapter(3, productResult));
                                                                                                                                    binding = this.binding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    } else {
                                                                                                                                        YYButton voteButton = binding.voteButton;
                                                                                                                                        clickListener = new ProductClickListener(this, 4);
                                                                                                                                        voteButton.setOnClickListener(clickListener);
                                                                                                                                        binding = this.binding;
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        } else {
                                                                                                                                            YYButton shareContainer = binding.shareContainer;
                                                                                                                                            clickListener = new ProductClickListener(this, 5);
                                                                                                                                            shareContainer.setOnClickListener(clickListener);
                                                                                                                                            binding = this.binding;
                                                                                                                                            if (binding == null) {
                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                throw null;
                                                                                                                                            } else {
                                                                                                                                                View listDivider = binding.listDivider;
                                                                                                                                                clickListener = new ProductClickListener(this, 6);
                                                                                                                                                listDivider.setOnClickListener(clickListener);
                                                                                                                                                binding = this.binding;
                                                                                                                                                if (binding == null) {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    throw null;
                                                                                                                                                } else {
                                                                                                                                                    NestedScrollView mainScroll = binding.mainScroll;
                                                                                                                                                    // The scroll container is configured through
                                                                                                                                                    // ScrollViewUtils before any content is loaded into
                                                                                                                                                    // it.
                                                                                                                                                    ScrollViewUtils.setup(mainScroll);
                                                                                                                                                    // A loading toast is shown just before the fetch, in
                                                                                                                                                    // addition to the progress dialog shown at the start
                                                                                                                                                    // of onCreate.
                                                                                                                                                    ToastUtils.showLoading(this);
                                                                                                                                                    ProductDetailViewModel model = this.getViewModel();
                                                                                                                                                    // Starts ProductDetailLoader in the view model's
                                                                                                                                                    // scope with the default start mode. The load
                                                                                                                                                    // therefore outlives a configuration change of this
                                                                                                                                                    // activity and is cancelled only when the view model
                                                                                                                                                    // is cleared. The null argument is the coroutine
                                                                                                                                                    // body's initial completion.
                                                                                                                                                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailLoader(model, null));
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null. id still holds that view's id, and getResourceName
        // turns it into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final void onPause() {
        // Pauses only when a player exists. The player is released only in finish, so a paused
        // player keeps its resources until the page closes.
        super.onPause();
        ElteZoStandardView playerView = this.playerView;
        if (playerView != null) {
            playerView.pausePlayback();
        }

    }

}
