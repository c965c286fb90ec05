/*
 * Shows a list of product reviews, with the review count in the title. onCreate binds a list and a
 * toolbar and reads "product_id" and "count" from the intent, closing the screen when the id is
 * zero. It then subscribes to an event-bus key and the view model's loadingLiveData, sets up the
 * list, and asks the view model for the first load. The adapter and the lazy view model are
 * created in the constructor and only attached in onCreate.
 */
package com.garlavio.product.pages;


import com.garlavio.R;
import app.clicks.FunctionObserverAdapter;

import app.course.ui.MultiTypeAdapter;

import utils.ToastUtils;

import app.binding.ListHolder;

import app.logging.CodecAdapterFactory;

import results.ItemDecorationFactory;

import app.views.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.LiveDataObserver;

import app.user.ui.ActionHandler;

import com.garlavio.product.viewmodels.VoteLessHelpViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.vote.comment.VoteLessHelpClickFactory;
import app.vote.comment.VoteLessHelpObserverFactory;
import app.guide.DefaultFactoryProvider;

import app.widgets.AlbumItemBinding;

import logs.LogBuffer;

import java.util.ArrayList;
import java.util.Arrays;

public final class VoteLessHelpReviewsActivity extends Hilt_VoteLessHelpReviewsActivity {

    public static final int DEFAULT_POSITION;

    public final ViewModelLazy viewModelLazy;
    /**
     * Built in the constructor over an empty ArrayList with an ActionHandler bound to this
     * activity; it is attached to the list in onCreate.
     */
    public final MultiTypeAdapter reviewAdapter;
    public ListHolder binding;
    /**
     * The "count" extra, 0 when absent; it is used only to format the title.
     */
    public int reviewCount;

    public final VoteLessHelpViewModel getViewModel() {
        return (VoteLessHelpViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        View root = getLayoutInflater().inflate(R.layout.activity_vote_less_help_reviews, null, false);
        // missingId names the view being looked up, so the exception at the end of the method
        // names the first one not found.
        int missingId = R.id.recycler_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (listView != null) {
            missingId = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar != null) {
                AlbumItemBinding toolbarBinding = AlbumItemBinding.bind(toolbar);
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                binding = new ListHolder(rootLayout, listView, toolbarBinding);
                setContentView(rootLayout);
                getViewModel().productId = getIntent().getLongExtra("product_id", 0L);
                reviewCount = getIntent().getIntExtra("count", 0);
                // A missing or zero "product_id" logs a trace message and finishes before any
                // subscription or load starts.
                if (getViewModel().productId == 0L) {
                    ArrayList entries = LogBuffer.entries;
                    CodecAdapterFactory.logTrace("id 为空");
                    finish();
                    return;
                }
                ListHolder binding3 = binding;
                if (binding3 != null) {
                    TextView titleView = (TextView) binding3.toolbarBinding.contentLayout;
                    // Formats product_reviews_num with the count as its only argument. For a count
                    // of 12, the title shows that string with 12 filled in.
                    String text = this.getString(R.string.product_reviews_num);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    Object[] args = new Object[]{Integer.valueOf(reviewCount)};
                    String formatted = String.format(text, Arrays.copyOf(args, args.length));
                    titleView.setText(formatted);
                    ToastUtils.showLoading(this);
                    // Subscribes to "vote_comment_blocked" with LiveDataObserver variant 19, tied
                    // to this activity's lifecycle.
                    LiveEventBus.get("vote_comment_blocked").observe(this, new LiveDataObserver(19, this));
                    LiveData loadingLiveData = getViewModel().loadingLiveData;
                    VoteLessHelpObserverFactory obs = new VoteLessHelpObserverFactory(this);
                    // loadingLiveData changes go to VoteLessHelpObserverFactory, wrapped in a
                    // FunctionObserverAdapter.
                    loadingLiveData.observe(this, new FunctionObserverAdapter(21, obs));
                    ListHolder binding7 = binding;
                    if (binding7 != null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        binding7.listView.setLayoutManager(layoutManager);
                        ListHolder binding8 = binding;
                        if (binding8 != null) {
                            // Orientation 1 is DividerItemDecoration.VERTICAL, which draws
                            // dividers between rows stacked top to bottom.
                            androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(this, 1);
                            binding8.listView.addItemDecoration(itemDecoration);
                            ListHolder binding9 = binding;
                            if (binding9 != null) {
                                binding9.listView.setAdapter(reviewAdapter);
                                ListHolder binding10 = binding;
                                if (binding10 != null) {
                                    RecyclerView rv = binding10.listView;
                                    VoteLessHelpClickFactory cb = new VoteLessHelpClickFactory(this, 1);
                                    ResultKt.bindScrollListener(rv, cb);
                                    // The first load is requested only after the layout manager,
                                    // decoration, adapter and scroll listener are all in place.
                                    VoteLessHelpViewModel.loadComments(getViewModel(), false);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached only through a failed view lookup; getResourceName turns missingId into the full
        // resource name for the message.
        String prefix = "Missing required view with ID: ";
        String name = root.getResources().getResourceName(missingId);
        String message = prefix + name;
        throw new NullPointerException(message);
    }

    static {
        DEFAULT_POSITION = 0;
    }

    public VoteLessHelpReviewsActivity() {
        super();
        DefaultFactoryProvider factory = new DefaultFactoryProvider(this);
        VoteLessHelpClickFactory stateProvider = new VoteLessHelpClickFactory(this, 2);
        VoteLessHelpClickFactory extrasProvider = new VoteLessHelpClickFactory(this, 3);
        // Arguments in ViewModelLazy order: store producer VoteLessHelpClickFactory 2,
        // DefaultFactoryProvider as the factory producer, and extras producer
        // VoteLessHelpClickFactory 3. The view model is created on the first getViewModel call.
        ViewModelLazy lazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VoteLessHelpViewModel.class), stateProvider, factory, extrasProvider);
        viewModelLazy = lazy;
        ArrayList list = new ArrayList();
        MultiTypeAdapter replyAdapter = new MultiTypeAdapter(list, new ActionHandler(13, this), 7);
        reviewAdapter = replyAdapter;
        // Registered in the constructor because the activity result API requires registration
        // before the activity is started; results go to ItemDecorationFactory variant 17.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ItemDecorationFactory(17, this));
    }
}
