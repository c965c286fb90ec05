/*
 * Runs the screen where a user reviews one product from the launch intent, attaches photos or a
 * video, and submits. onCreate binds the layout and reads the product. It then sets up the spec
 * row, media grid and listeners, and hands upload callbacks to the view model. Each picked item
 * goes through addMedia, which checks the video count and file size, tags the item, appends it to
 * the media adapter and starts its upload. updateSubmitState recomputes the submit button after
 * media changes and at the end of onCreate.
 */
package com.garlavio.product.review.pages;

import utils.ToastUtils;

import app.home.flow.ActionDispatcher;
import app.home.flow.DialogActionHandler;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import spans.HighlightBuilder;

import text.HighlightText;

import app.binding.AddReviewBinding;

import androidx.viewbinding.ViewBindings;
import app.review.ui.DispatchClickListener;
import app.review.ui.StarRatingAdapter;

import app.decor.ListSpacingDecoration;

import decoration.HorizontalSpacingDecoration;

import watchers.TextWatcherAdapter;

import app.dispatch.CallbackDispatcher;

import app.multi.KindedCallbackAdapter;

import app.comments.VoteDetailAdapter;

import app.dispatch2.ReviewsObserverFactory;

import app.review.main.AddReviewClickListener;
import app.review.main.AddReviewFactoryFunction;
import app.review.main.AddReviewResultHandler;
import app.review.main.AddReviewStoreFunction;

import results.ResultCallbackAdapter;

import app.photo.AddReviewFragment;
import app.photo.PhotoFragment;

import app.holder.ComponentHolder;

import app.dispatch3.MultiTypeHandler;


import app.album.data.MediaItem;

import widgets.IndexTitlePair;

import ui.dialog2.OptionListDialog;

import app.widgets.AlbumItemBinding;

import kotlin.text.StringsKt;

import app.views.ResultKt;

import com.garlavio.data.Product;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.UUID;
import android.content.pm.PackageManager;

/**
 * Hilt_AddReviewActivity supplies the component manager and the wrapped view-model factory that
 * the lazy view model below is built with.
 */
public final class AddReviewActivity extends Hilt_AddReviewActivity {

    public static final int STABLE = 0;
    /**
     * Assigned in onCreate only after every required child view is found; any method that touches
     * views needs onCreate to have reached that point.
     */
    public AddReviewBinding binding;
    /**
     * Read from the "product" parcelable extra; when it is absent the activity finishes before any
     * observer or listener is attached.
     */
    public Product product;
    /**
     * Created in onCreate over the view model's pending list; addMedia and updateMediaVisibility
     * dereference it, so they depend on onCreate having completed.
     */
    public VoteDetailAdapter mediaAdapter;
    public int selectedIndex;
    public final ViewModelLazy viewModel;
    /**
     * Starts empty and is overwritten by each showSpec call with the value currently shown in the
     * spec label.
     */
    public String specValue;
    public final ActivityResultLauncher resultLauncher;

    public AddReviewActivity() {
        AddReviewFactoryFunction factoryProducer = new AddReviewFactoryFunction(this);
        // ViewModelLazy takes the view-model class followed by the store, factory and
        // creation-extras producers; nothing is built until getViewModel first reads the value.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddReviewViewModel.class), new AddReviewStoreFunction(this, 1), factoryProducer, new AddReviewStoreFunction(this, 2));
        specValue = "";
        // Activity-result launchers must be registered before the activity is started, so
        // registration happens at construction; this contract asks for several permissions in one
        // prompt and passes the grant map to the callback adapter.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallbackAdapter(20, this));
    }

    /**
     * Static entry point for one picked photo or video. It refuses a second video or an oversize
     * file with a toast; otherwise it tags, appends and uploads the item. mediaAdapter must
     * already exist.
     */
    public static final void addMedia(AddReviewActivity activity, MediaItem media) {
        if (media.isVideo()) {
            final ArrayList<MediaItem> items = activity.mediaAdapter.items;
            int count = 0;
            if (!items.isEmpty()) {
                for (final MediaItem item : items) {
                    // Counts videos already in the adapter, throwing if the incremented int ever
                    // wraps negative. Example: one existing video gives count 1, so a new video is
                    // refused.
                    if (item.isVideo() && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            // 只能添加一个视频
            if (count > 0) {
                ToastUtils.show(activity, 2131887154, 1000);
                return;
            }
        }
        // 图片大于5120000字节或视频大于51200000字节时不能添加
        boolean isVideo = media.isVideo();
        // Both limits are strict greater-than, so an image of exactly 5,120,000 bytes or a video
        // of exactly 51,200,000 bytes is accepted.
        long size = media.getFileSize();
        if ((!isVideo && size > 5120000L) || (media.isVideo() && size > 51200000L)) {
            // Videos and images get different toast texts; nothing is added in either case.
            if (media.isVideo())
                ToastUtils.show(activity, 2131887155, 1000);
            else
                ToastUtils.show(activity, 2131887151, 1000);
        } else {
            // The single item is wrapped in a list so the tagging loop and the range notification
            // below work on a batch of size one.
            final ArrayList<MediaItem> pickedItems = CollectionsKt.arrayListOf(new MediaItem[]{media});
            final ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickedItems, 10));
            for (final MediaItem item : pickedItems) {
                // 生成36位的本地ID，不足时补A
                String localId = UUID.randomUUID().toString();
                if (localId.length() > 36) {
                    localId = localId.substring(0, 36);
                } else if (localId.length() < 36) {
                    StringBuilder builder = new StringBuilder(localId);
                    int missing = 36 - localId.length();
                    for (int i = 0; i < missing; i++) {
                        builder.append("A");
                    }
                    localId = builder.toString();
                }
                // The tag is set before the item enters the adapter list, so every appended item
                // already carries its local id.
                item.tag = localId;
                results.add(Unit.INSTANCE);
            }
            final VoteDetailAdapter adapter = activity.mediaAdapter;
            final ArrayList<MediaItem> items = adapter.items;
            items.addAll(pickedItems);
            // The start position is the new size minus the batch size. Example: two items before
            // and three after means position 2, count 1.
            adapter.notifyItemRangeInserted(items.size() - pickedItems.size(), pickedItems.size());
            // Submit state is recomputed both before and after uploadMedia, so any change
            // uploadMedia makes to pending items reaches the button; the media area is switched
            // afterwards.
            activity.updateSubmitState();
            activity.getViewModel().uploadMedia(media);
            activity.updateSubmitState();
            activity.updateMediaVisibility();
        }
    }

    /**
     * Stores the value in specValue and shows the name plus a colon and two spaces in default
     * style, then the value in a highlight color. Example: "Color" and "Red" show "Color:  Red"
     * with only "Red" highlighted.
     */
    public static final void showSpec(AddReviewActivity activity, final String name, final String val) {
        activity.specValue = val;
        final HighlightBuilder highlightBuilder = new HighlightBuilder();
        HighlightText.appendHighlight(highlightBuilder, String.format("%s%s", name, ":  "), null, null);
        HighlightText.appendHighlight(highlightBuilder, val, activity.getColor(2131100486), 1);
        highlightBuilder.applySpans();
        final SpannableStringBuilder spannable = highlightBuilder.builder;
        ((TextView) activity.binding.specLabel).setText(spannable);
    }

    /**
     * Does nothing once five or more items are pending, so this path never opens the chooser
     * beyond five. Otherwise it shows a two-entry option dialog whose handler receives the same
     * option list.
     */
    public final void showAddMediaOptions() {
        if (getViewModel().pendingItems.size() >= 5) {
            return;
        }
        final ArrayList<IndexTitlePair> titles = CollectionsKt.arrayListOf(new IndexTitlePair[]{
                new IndexTitlePair(2131231033, getString(2131886494)),
                new IndexTitlePair(2131231035, getString(2131887172))
        });
        final OptionListDialog dialog = new OptionListDialog(this, titles, new DialogActionHandler(titles, 8, this));
        dialog.show();
    }

    /**
     * The first read creates the view model through the lazy producers; later calls return that
     * same instance.
     */
    public final AddReviewViewModel getViewModel() {
        return (AddReviewViewModel) viewModel.getValue();
    }

    /**
     * Builds a new PhotoFragment on each call and points both of its activity fields at this
     * screen. It then sets the result listener and starts capture or pick.
     */
    public final void pickPhotos() {
        final PhotoFragment photoPicker = new PhotoFragment();
        photoPicker.activity = this;
        photoPicker.hostActivity = this;
        photoPicker.resultListener = new ComponentHolder(29, this);
        photoPicker.launchCaptureOrPick();
    }

    /**
     * Picks a video through a helper fragment. The fragment is added without a container and
     * pending transactions run at once, so it is attached before it requests permissions or
     * launches a result.
     */
    public final void pickMedia() {
        final AddReviewFragment addReviewFragment = new AddReviewFragment(this);
        addReviewFragment.binding = new MultiTypeHandler(22, this);
        if (!addReviewFragment.isAdded()) {
            final FragmentActivity hostActivity = addReviewFragment.hostActivity;
            hostActivity.getSupportFragmentManager().beginTransaction().add(addReviewFragment, null).commitAllowingStateLoss();
            hostActivity.getSupportFragmentManager().executePendingTransactions();
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Below Android 13 the read-storage permission is checked first; if it is missing, it is
        // requested with code 1000 and the method returns without opening any picker in this call.
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            final AppCompatActivity activity = addReviewFragment.hostActivity;
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                addReviewFragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1000);
                return;
            }
        }
        // Android 13 and later use the system visual-media picker restricted to videos, through
        // the fragment's permissionLauncher. Older versions send an ACTION_PICK intent over the
        // external video collection through mediaLauncher.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            final PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                    .build();
            addReviewFragment.permissionLauncher.launch(request);
        } else {
            final ActivityResultLauncher launcher = addReviewFragment.mediaLauncher;
            final Intent intent = new Intent("android.intent.action.PICK");
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/video");
            launcher.launch(intent);
        }
    }

    /**
     * Enables submit only when the trimmed text is non-empty and every pending item has a
     * non-empty netUrl; with no pending items, text alone is enough. Example: three spaces trim to
     * empty, which disables the button whatever media exists.
     */
    public final void updateSubmitState() {
        boolean enable = StringsKt.trim(((AppCompatEditText) binding.inputText).getEditableText().toString()).toString().length() > 0;
        if (enable) {
            if (getViewModel().pendingItems.isEmpty()) {
                enable = true;
            } else {
                // 所有媒体都上传完成后才能提交
                for (MediaItem media : getViewModel().pendingItems) {
                    // TextUtils.isEmpty treats null and "" alike; the first item without a URL
                    // settles the result, so the loop stops there.
                    if (TextUtils.isEmpty(media.netUrl)) {
                        enable = false;
                        break;
                    }
                }
            }
        }

        ((YYButton) binding.submitButton).setAlpha(enable ? 1.0f : 0.5f);
        ((YYButton) binding.submitButton).setEnabled(enable);
    }

    /**
     * With more than one adapter item the grid replaces the standalone add area; with zero or one
     * item the add area is shown and the grid hidden.
     */
    public final void updateMediaVisibility() {
        if (mediaAdapter.getItemCount() > 1) {
            ResultKt.hide((ConstraintLayout) binding.addMediaLayout);
            ResultKt.show((RecyclerView) binding.mediaList);
        } else {
            ResultKt.show((ConstraintLayout) binding.addMediaLayout);
            ResultKt.hide((RecyclerView) binding.mediaList);
        }
    }

    /**
     * Each required view is looked up in turn, with id updated just before each lookup. If one is
     * missing, the exception at the end names that view. Binding and all later setup run only when
     * every lookup succeeds.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is later cast to LinearLayout and becomes the
        // content view.
        View view = getLayoutInflater().inflate(2131492900, null, false);
        int id = 2131296330;
        View addMediaView = ViewBindings.findChildViewById(view, 2131296330);
        if (addMediaView != null) {
            id = 2131296331;
            ConstraintLayout addMediaLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296331);
            if (addMediaLayout != null) {
                id = 2131296493;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296493);
                if (textView != null) {
                    id = 2131296584;
                    AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296584);
                    if (inputText != null) {
                        id = 2131296876;
                        RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296876);
                        if (mediaList != null) {
                            id = 2131296979;
                            TextView specLabel = (TextView) ViewBindings.findChildViewById(view, 2131296979);
                            if (specLabel != null) {
                                id = 2131296981;
                                YYLinearLayout specLayout = (YYLinearLayout) ViewBindings.findChildViewById(view, 2131296981);
                                if (specLayout != null) {
                                    id = 2131297044;
                                    AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297044);
                                    if (productImage != null) {
                                        id = 2131297045;
                                        TextView productTitle = (TextView) ViewBindings.findChildViewById(view, 2131297045);
                                        if (productTitle != null) {
                                            id = 2131297074;
                                            RecyclerView specList = (RecyclerView) ViewBindings.findChildViewById(view, 2131297074);
                                            if (specList != null) {
                                                id = 2131297312;
                                                YYButton submitButton = (YYButton) ViewBindings.findChildViewById(view, 2131297312);
                                                if (submitButton != null) {
                                                    id = 2131297384;
                                                    View toolbarView = ViewBindings.findChildViewById(view, 2131297384);
                                                    if (toolbarView != null) {
                                                        // The toolbar child gets its own binding, whose
                                                        // title is set once the product is known.
                                                        AlbumItemBinding albumItemBinding = AlbumItemBinding.bind(toolbarView);
                                                        id = 2131297481;
                                                        // This view is only checked for presence and is not
                                                        // passed into the binding.
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131297481) != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            binding = new AddReviewBinding(root, addMediaView, addMediaLayout, textView, inputText, mediaList,
                                                                    specLabel, specLayout, productImage, productTitle, specList, submitButton, albumItemBinding);
                                                            setContentView(root);
                                                            // The progress dialog is shown before the product
                                                            // check, so with no product the activity finishes
                                                            // right after the layout is set.
                                                            showProgressDialog();

                                                            // 获取商品内容
                                                            final Intent intent = getIntent();
                                                            // A null intent or a missing extra leaves product
                                                            // null, which ends the activity on the next line.
                                                            product = intent != null ? (Product) intent.getParcelableExtra("product") : null;
                                                            if (product == null) {
                                                                finish();
                                                                return;
                                                            }
                                                            ((TextView) ((AlbumItemBinding) binding.albumItemBinding).title).setText(getString(2131887215));

                                                            // Observed with this activity as lifecycle owner, so
                                                            // updates arrive only while it is at least started,
                                                            // and the observer is removed when it is destroyed.
                                                            final LiveData uploadStatus = getViewModel().uploadStatus;
                                                            uploadStatus.observe(this, new ReviewsObserverFactory(new AddReviewResultHandler(this, 2), 24));

                                                            ((RecyclerView) binding.specList).setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                                            ((RecyclerView) binding.specList).addItemDecoration(new ListSpacingDecoration(8));
                                                            ((RecyclerView) binding.specList).setAdapter(new StarRatingAdapter(this));

                                                            ((RecyclerView) binding.mediaList).setLayoutManager(new GridLayoutManager(this, 3));
                                                            ((RecyclerView) binding.mediaList).addItemDecoration(new HorizontalSpacingDecoration(3));
                                                            // The adapter gets the view model's pendingItems
                                                            // list, the view model itself and several callbacks;
                                                            // addMedia later appends to the adapter's items.
                                                            mediaAdapter = new VoteDetailAdapter(this, getViewModel().pendingItems, getViewModel(), new ActionDispatcher(9, this), new AddReviewStoreFunction(this, 0), new AddReviewResultHandler(this, 0), new AddReviewResultHandler(this, 1));
                                                            ((RecyclerView) binding.mediaList).setAdapter(mediaAdapter);
                                                            ((ConstraintLayout) binding.addMediaLayout).setOnClickListener(new AddReviewClickListener(this, 1));

                                                            // Both view-model callbacks are assigned before the
                                                            // add area or submit button have click listeners, so
                                                            // they are in place before any media can be picked.
                                                            getViewModel().uploadListener = new CallbackDispatcher(26, this);
                                                            getViewModel().uploadRequest = new KindedCallbackAdapter(2, this);
                                                            // Sets the first choice between add area and grid
                                                            // from the adapter count at creation.
                                                            updateMediaVisibility();

                                                            if (product != null) {
                                                                // Glide shows the placeholder drawable until the
                                                                // product's first image URL has loaded.
                                                                Glide.with(this).load(product.getFirstImageUrl()).placeholder(2131231048).into((AppCompatImageView) binding.productImage);
                                                                ((TextView) binding.productTitle).setText(product.getTitle());
                                                                ((YYLinearLayout) binding.specLayout).setOnClickListener(new DispatchClickListener(product, 5, this));
                                                                // 预先显示第一个规格
                                                                if (product.getSpecs() != null && !product.getSpecs().isEmpty() && !TextUtils.isEmpty(product.getSpecs().get(0).getName())) {
                                                                    // Only the first spec is shown, with its first
                                                                    // value, or "" when its value list is null or empty.
                                                                    // Example: values "S" and "M" show "S". With no
                                                                    // specs or an empty first name, the row is hidden
                                                                    // instead.
                                                                    final String val = product.getSpecs().get(0).getValues() != null && !product.getSpecs().get(0).getValues().isEmpty() ? product.getSpecs().get(0).getValues().get(0) : "";
                                                                    // Null name or value is replaced by "" before
                                                                    // reaching showSpec.
                                                                    showSpec(this, product.getSpecs().get(0).getName() != null ? product.getSpecs().get(0).getName() : "", val != null ? val : "");
                                                                    ResultKt.show((YYLinearLayout) binding.specLayout);
                                                                } else {
                                                                    ResultKt.hide((YYLinearLayout) binding.specLayout);
                                                                }
                                                            }

                                                            ((YYButton) binding.submitButton).setOnClickListener(new AddReviewClickListener(this, 0));
                                                            ((AppCompatEditText) binding.inputText).addTextChangedListener(new TextWatcherAdapter(12, this));
                                                            // Runs once at the end, so the button matches the
                                                            // starting text and pending list before any typing.
                                                            updateSubmitState();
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
        // Reached only when a lookup above returned null; getResourceName turns the last recorded
        // id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
