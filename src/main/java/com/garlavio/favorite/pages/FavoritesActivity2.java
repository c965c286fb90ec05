/*
 * Shows a user's favorites as one scrolling list built from a ConcatAdapter, with a video section,
 * a spacer and an instructor section, plus an empty-state view when the list has no rows. onCreate
 * builds the binding, creates the section adapters, attaches an initially empty ConcatAdapter,
 * wires the action button and the bus and LiveData observers, and starts a load through
 * FavoriteViewModel unless one is already running. updateListVisibility then adds or removes each
 * section based on the view model's favorites and selectedItems lists and switches between the
 * list and the empty view. Both view models are obtained lazily through ViewModelLazy.
 */
package com.garlavio.favorite.pages;

import app.clicks.FunctionObserverAdapter;

import recycler.RefreshableAdapter;
import androidx.recyclerview.widget.ConcatAdapter;

import app.logging.CodecAdapterFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.VoteItemBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import favorite.ui.FavoritesAdapter;
import favorite.ui.HeaderAdapter;
import favorite.ui.SpacerAdapter;

import app.user.ui.ClickDispatcher;
import app.user.ui.ActionHandler;

import com.garlavio.R;
import com.garlavio.base.view.Title;
import com.garlavio.favorite.viewmodels.FavoriteViewModel;
import com.garlavio.instructor.viewmodels.InstructorViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import favorite.pages.DefaultFactoryProvider;
import favorite.pages.FavoriteRemovalObserver;
import favorite.pages.ViewModelFactoryLambda;
import favorite.pages.ViewModelLookup;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.forms.FormItemsBinding;

import favorite.action.LoadFavorites;

import app.widgets.AlbumItemBinding;

import logs.LogBuffer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FavoritesActivity2 extends Hilt_FavoritesActivity2 {
    public final ViewModelLazy favoriteViewModel$delegate;
    public final ViewModelLazy instructorViewModel$delegate;
    /**
     * Null until onCreate; updateListVisibility checks it for null before each use, but still
     * reads binding afterwards.
     */
    public ConcatAdapter concatAdapter;
    /**
     * These adapters and footerItem are created once in onCreate and reused; updateListVisibility
     * adds and removes these same instances, and its checkNotNull calls throw if any is still
     * null.
     */
    public HeaderAdapter videoHeader;
    public FavoritesAdapter videoAdapter;
    public HeaderAdapter instructorHeader;
    public FavoritesAdapter instructorAdapter;
    public FormItemsBinding binding;
    public SpacerAdapter footerItem;
    public static final int INITIAL_STATE;
    public static final int COMPANION = 0;

    public FavoritesActivity2() {
        // ViewModelLazy takes the class, then suppliers for the store, the factory and the
        // creation extras; the view model is created on first getValue and the same instance is
        // returned after that.
        favoriteViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), new ViewModelLookup(this, 0), new DefaultFactoryProvider(this), new ViewModelLookup(this, 1));
        instructorViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InstructorViewModel.class), new ViewModelLookup(this, 2), new ViewModelFactoryLambda(this), new ViewModelLookup(this, 3));
    }

    /**
     * Each call goes through the lazy delegate, so the first call creates the view model and later
     * calls reuse it.
     */
    public final FavoriteViewModel getFavoriteViewModel() {
        return (FavoriteViewModel)this.favoriteViewModel$delegate.getValue();
    }

    /**
     * Must run after onCreate, since it reads binding and throws if binding is unset. Starting
     * from an empty concatAdapter with both lists non-empty, the adds give video header, video
     * items, instructor header and instructor items, then inserting the spacer at index 2 yields
     * header, items, spacer, header, items.
     */
    public final void updateListVisibility() {
        boolean hasVideoFavorites = !this.getFavoriteViewModel().favorites.isEmpty();
        // the spacer is shown only while both sections have items
        byte showFooter;

        ConcatAdapter videoConcat;
        if (!hasVideoFavorites) {
            videoConcat = this.concatAdapter;
            if (videoConcat != null) {
                HeaderAdapter header = this.videoHeader;
                Intrinsics.checkNotNull(header);
                videoConcat.removeAdapter(header);
            }

            videoConcat = this.concatAdapter;
            if (videoConcat != null) {
                FavoritesAdapter items = this.videoAdapter;
                Intrinsics.checkNotNull(items);
                videoConcat.removeAdapter(items);
            }

            showFooter = 0;
        } else {
            videoConcat = this.concatAdapter;
            if (videoConcat != null) {
                HeaderAdapter header = this.videoHeader;
                Intrinsics.checkNotNull(header);
                videoConcat.addAdapter(header);
            }

            videoConcat = this.concatAdapter;
            if (videoConcat != null) {
                FavoritesAdapter items = this.videoAdapter;
                Intrinsics.checkNotNull(items);
                videoConcat.addAdapter(items);
            }

            showFooter = 1;
        }

        // The instructor section is driven by selectedItems on FavoriteViewModel, not by the
        // instructor view model, so it follows whatever that list holds.
        boolean hasInstructorFavorites = !this.getFavoriteViewModel().selectedItems.isEmpty();
        ConcatAdapter concat;
        if (!hasInstructorFavorites) {
            concat = this.concatAdapter;
            if (concat != null) {
                HeaderAdapter header = this.instructorHeader;
                Intrinsics.checkNotNull(header);
                concat.removeAdapter(header);
            }

            concat = this.concatAdapter;
            if (concat != null) {
                FavoritesAdapter items = this.instructorAdapter;
                Intrinsics.checkNotNull(items);
                concat.removeAdapter(items);
            }

            // This branch only clears showFooter and the other branch never sets it, so showFooter
            // stays 1 only when the video list also had items.
            showFooter = 0;
        } else {
            concat = this.concatAdapter;
            if (concat != null) {
                HeaderAdapter header = this.instructorHeader;
                Intrinsics.checkNotNull(header);
                concat.addAdapter(header);
            }

            concat = this.concatAdapter;
            if (concat != null) {
                FavoritesAdapter items = this.instructorAdapter;
                Intrinsics.checkNotNull(items);
                concat.addAdapter(items);
            }
        }

        if (showFooter != 0) {
            concat = this.concatAdapter;
            if (concat != null) {
                SpacerAdapter footer = this.footerItem;
                Intrinsics.checkNotNull(footer);
                // Index 2 puts the spacer after the first two child adapters, which is between the
                // two sections when the video header and items are present.
                concat.addAdapter(2, footer);
            }
        } else {
            concat = this.concatAdapter;
            if (concat != null) {
                SpacerAdapter footer = this.footerItem;
                Intrinsics.checkNotNull(footer);
                concat.removeAdapter(footer);
            }
        }

        // listEmpty stays true only when concatAdapter exists and reports zero rows; with a null
        // adapter, the list view is shown instead of the empty view.
        boolean listEmpty = true;
        ConcatAdapter currentAdapter = this.concatAdapter;
        if (currentAdapter == null || currentAdapter.getItemCount() != 0) {
            listEmpty = false;
        }

        if (listEmpty) {
            FormItemsBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((RecyclerView)current.recyclerView).setVisibility(View.GONE);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout)current.emptyView).setVisibility(View.VISIBLE);
        } else {
            FormItemsBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((RecyclerView)current.recyclerView).setVisibility(View.VISIBLE);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout)current.emptyView).setVisibility(View.GONE);
        }

    }

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showProgressDialog();
        View root = this.getLayoutInflater().inflate(2131492920, null, false);
        // missingId follows each lookup, so a null result reports the first absent child; the
        // action button, list, empty view and title bar are checked in that order.
        int missingId = 2131296465;
        TextView actionButton = (TextView) ViewBindings.findChildViewById(root, 2131296465);
        if (actionButton != null) {
            missingId = 2131296817;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296817);
            if (recyclerView != null) {
                missingId = 2131296964;
                LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(root, 2131296964);
                if (emptyView != null) {
                    missingId = 2131297384;
                    View titleView = ViewBindings.findChildViewById(root, 2131297384);
                    if (titleView != null) {
                        AlbumItemBinding titleBar = AlbumItemBinding.bind(titleView);
                        ConstraintLayout layout = (ConstraintLayout) root;
                        this.binding = new FormItemsBinding(layout, actionButton, recyclerView, emptyView, titleBar);
                        this.setContentView(layout);
                        FormItemsBinding current = this.binding;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((AlbumItemBinding) current.titleBar).root.setTitleText(R.string.tracked_reviews);
                        String videoTitle = this.getResources().getString(R.string.video_lessons);
                        Intrinsics.checkNotNullExpressionValue(videoTitle, "getString(...)");
                        // Both headers take 1 and a section title read from string resources; each
                        // FavoritesAdapter starts from an empty list and is given the activity and
                        // one view model.
                        this.videoHeader = new HeaderAdapter(1, videoTitle);
                        this.videoAdapter = new FavoritesAdapter(this, this.getFavoriteViewModel(), new ArrayList<>());
                        this.footerItem = new SpacerAdapter();
                        String instructorTitle = this.getResources().getString(R.string.instructors);
                        Intrinsics.checkNotNullExpressionValue(instructorTitle, "getString(...)");
                        this.instructorHeader = new HeaderAdapter(1, instructorTitle);
                        InstructorViewModel instructorViewModel = (InstructorViewModel)this.instructorViewModel$delegate.getValue();
                        this.instructorAdapter = new FavoritesAdapter(this, instructorViewModel, new ArrayList<>());
                        current = this.binding;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        ((RecyclerView)current.recyclerView).setLayoutManager(layoutManager);

                        // concatAdapter starts with no children, so no section appears until
                        // updateListVisibility adds it.
                        RefreshableAdapter[] initialAdapters = new RefreshableAdapter[0];
                        ConcatAdapter adapter = this.concatAdapter = new ConcatAdapter(initialAdapters);
                        current = this.binding;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((RecyclerView)current.recyclerView).setAdapter(adapter);
                        current = this.binding;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ClickDispatcher clickListener = new ClickDispatcher(11, this);
                        ((TextView) current.actionButton).setOnClickListener(clickListener);
                        // These LiveEventBus observers are bound to this activity's lifecycle and
                        // listen on the video_favorite and instructor_favorite keys; one
                        // FavoriteRemovalObserver class serves both, told apart by its second
                        // argument, 0 or 1.
                        LiveEventBus.get("video_favorite").observe(this, new FavoriteRemovalObserver(this, 0));
                        LiveEventBus.get("instructor_favorite").observe(this, new FavoriteRemovalObserver(this, 1));
                        LiveData favoritesState = this.getFavoriteViewModel().favoritesState;
                        ActionHandler onChanged = new ActionHandler(11, this);
                        // Changes to favoritesState reach ActionHandler through
                        // FunctionObserverAdapter, with this activity passed to the handler.
                        favoritesState.observe(this, new FunctionObserverAdapter(20, onChanged));
                        FavoriteViewModel viewModel = this.getFavoriteViewModel();
                        // The loading flag blocks a second fetch while one is running. It is set
                        // before launch, so a check made right after already sees it, and the
                        // coroutine runs in viewModelScope, which is cancelled when the view model
                        // is cleared.
                        if (viewModel.loading) {
                            ArrayList entries = LogBuffer.entries;
                            CodecAdapterFactory.logDebug("getFavorites: already loading, ignore.");
                        } else {
                            viewModel.loading = true;
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavorites(viewModel, null));
                        }
                        return;
                    }
                }
            }
        }
        // a required child view is missing from the inflated layout
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
