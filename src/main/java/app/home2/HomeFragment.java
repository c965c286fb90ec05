/*
 * Drives a home screen built from a hand-checked layout binding and fed by a shared
 * GardaNoViewModel. onCreateView builds the binding. onViewCreated wires adapters, tab and page
 * listeners, LiveData observers and the event-bus scroll request, then starts the model's fetches.
 * The fragment's handler runs two self-rescheduling timers: message 99 ticks every 30 ms to fill
 * the progress bar and turn the header pager every 3 s. Message 100 fires every 3 s and either
 * advances the current page's banners or moves the outer pager on. bindProduct shows one product
 * and restarts the 99 tick from zero.
 */
package app.home2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.binding.ErrorStateBinding;
import app.binding.PageLayoutBinding;
import app.clicks.ClickDispatcher;
import app.views.ResultKt;
import app.community.ComposeLambda;
import app.community.LiveDataObserver;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;
import app.course.ui.ProductAdapter;
import app.decor.GridSpacingDecoration;
import app.gardano.viewmodel.FetchBenefitsCoroutine;
import app.gardano.viewmodel.FetchKeyedCoroutine;
import app.gardano.viewmodel.FetchLiveDataCoroutine;
import app.binding.BannerItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;
import config.AppConfig;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.Category;
import com.garlavio.data.Product;
import com.garlavio.data.ProductListResult;
import com.garlavio.gardano.viewmodels.GardaNoViewModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.RoundedProgressBar;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeFragment extends HiltBaseFragment {
    /**
     * Read by scrollToHotSpot, which does nothing while this is false.
     */
    public boolean hotSpotScrolled;
    /**
     * Assigned in onCreateView. Every later read checks it and throws
     * UninitializedPropertyAccessException if the view has not been created yet.
     */
    public PageLayoutBinding binding;
    /**
     * Milliseconds counted by the 99 tick in steps of 30. bindProduct resets it to 0 so the
     * 3-second header cycle restarts with the new product.
     */
    public long elapsedTime;
    public final Lazy viewModel$delegate;
    /**
     * Maps an outer pager position to its banner fragment. Message 100 looks up the current
     * position here, and a missing entry means no rotation happens on that tick.
     */
    public final HashMap<Integer, BannerFragment> pageStates;
    public final ProductAdapter productAdapter;
    public final ProductAdapter bannerAdapter;

    public HomeFragment() {
        // The owner lazy is shared by the store and extras producers, so both resolve to the same
        // owner. The view model itself is created only on the first getViewModel call.
        HomeStateSupplier ownerProducer = new HomeStateSupplier(this, 1);
        Lazy owner = LazyKt.lazy(new ComposeLambda(19, ownerProducer));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GardaNoViewModel.class), new OwnerStoreLambda(14, owner), new OwnerStoreLambda(15, owner), new ProviderFactoryLambda(this, 10, owner));
        this.pageStates = new HashMap<>();
        // Two ProductAdapter instances: this one goes to the horizontal list, the other to the
        // header pager in onViewCreated.
        this.productAdapter = new ProductAdapter(new HomeClickAction(this, 1), 1);
        this.bannerAdapter = new ProductAdapter(new HomeClickAction(this, 0), 0);
    }

    /**
     * Shows the product at the given index of the list held in errorState. It does nothing if the
     * result, its data, the list or the entry is null. An index outside the list makes List.get
     * throw.
     */
    public final void bindProduct(int position) {
        ProductListResult result = ((ProductListResult)this.getViewModel().errorState.getValue());
        if(result != null) {
            ProductListResult.Data data = result.getData();
            if(data != null) {
                List<Product> products = data.getList();
                if(products != null) {
                    Product product = products.get(position);
                    if(product != null) {
                        String saleStatus = product.getSaleStatus();
                        if(saleStatus != null) {
                            // Locale.ROOT keeps the upper-casing independent of the device
                            // language. A null status stays null, does not match, and takes the
                            // hide branch.
                            saleStatus = saleStatus.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(saleStatus, "toUpperCase(...)");
                        }
                        // Only an "UN_SOLD" status in any letter case shows the subtitle text.
                        // Every other status hides it.
                        if(Intrinsics.areEqual(saleStatus, "UN_SOLD")) {
                            PageLayoutBinding showBinding = this.binding;
                            if(showBinding == null) {
                                // Kotlin lateinit-style check: reading binding before it is set
                                // throws here. The throw null after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView forShow = showBinding.subtitleText;
                            Intrinsics.checkNotNullExpressionValue(forShow, "forShow");
                            ResultKt.show(forShow);
                        }
                        else {
                            PageLayoutBinding hideBinding = this.binding;
                            if(hideBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView forShow = hideBinding.subtitleText;
                            Intrinsics.checkNotNullExpressionValue(forShow, "forShow");
                            ResultKt.hide(forShow);
                        }

                        PageLayoutBinding progressBinding = this.binding;
                        if(progressBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedProgressBar)progressBinding.contentView).setProgress(0);
                        PageLayoutBinding titleBinding = this.binding;
                        if(titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleBinding.priceText.setText(product.getTitle());
                        PageLayoutBinding introBinding = this.binding;
                        if(introBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        introBinding.countText.setText(product.getIntroduce());
                        // The progress bar and the elapsed time reset together, so the next tick
                        // starts the bar again from 0.
                        this.elapsedTime = 0L;
                        PageLayoutBinding resetBinding = this.binding;
                        if(resetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedProgressBar)resetBinding.contentView).setProgress(0);
                        // Removing pending 99 messages first keeps a single tick chain running.
                        // Without it, each call would add another chain and speed up the bar.
                        this.getHandler().removeMessages(99);
                        this.getHandler().sendEmptyMessageDelayed(99, 30L);
                    }
                }
            }
        }

    }

    public final GardaNoViewModel getViewModel() {
        return (GardaNoViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Handles the two timer messages and ignores any other what value. Message 100 reschedules
     * itself before doing its work, while message 99 reschedules itself at the end, even when
     * paused.
     */
    @Override  // app.photo.HandlerFragment
    public final void onHandleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        int what = message.what;
        if(what != 99) {
            // 100: rotate the banners of the current page, or move on to the next page
            if(what == 100) {
                // Rescheduling first keeps the 3-second rotation going even if no page state
                // exists for the current position.
                this.getHandler().removeMessages(100);
                this.getHandler().sendEmptyMessageDelayed(100, 3000L);
                PageLayoutBinding pageBinding = this.binding;
                if(pageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BannerFragment page = this.pageStates.get(((ViewPager2)pageBinding.optionOne).getCurrentItem());
                if(page != null) {
                    boolean hasNextBanner = false;
                    BannerItemBinding itemBinding = page.binding;
                    if(itemBinding != null) {
                        RecyclerView.Adapter adapter = ((ViewPager2)itemBinding.bannerPager).getAdapter();
                        // A banner pager with no adapter or zero items counts as empty, so control
                        // falls to the outer pager.
                        if((adapter != null ? adapter.getItemCount() : 0) > 0) {
                            BannerItemBinding currentBinding = page.binding;
                            if(currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int currentItem = ((ViewPager2)currentBinding.bannerPager).getCurrentItem();
                            BannerItemBinding countBinding = page.binding;
                            if(countBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView.Adapter countAdapter = ((ViewPager2)countBinding.bannerPager).getAdapter();
                            // There is a next banner only when the current banner is before the
                            // last one. For example, with 4 banners the pager advances from 0, 1
                            // or 2, but at 3 the outer pager moves instead.
                            if(currentItem < (countAdapter != null ? countAdapter.getItemCount() : 0) - 1) {
                                hasNextBanner = true;
                            }
                        }
                    }

                    if(hasNextBanner) {
                        BannerItemBinding currentBinding = page.binding;
                        if(currentBinding != null) {
                            int currentItem = ((ViewPager2)currentBinding.bannerPager).getCurrentItem();
                            BannerItemBinding countBinding = page.binding;
                            if(countBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView.Adapter adapter = ((ViewPager2)countBinding.bannerPager).getAdapter();
                            if(currentItem < (adapter != null ? adapter.getItemCount() : 0)) {
                                BannerItemBinding pagerBinding = page.binding;
                                if(pagerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewPager2 bannerPager = (ViewPager2)pagerBinding.bannerPager;
                                int nextItem = bannerPager.getCurrentItem() + 1;
                                BannerItemBinding sizeBinding = page.binding;
                                if(sizeBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RecyclerView.Adapter sizeAdapter = ((ViewPager2)sizeBinding.bannerPager).getAdapter();
                                // The modulo keeps the target inside the adapter's range. For
                                // example, with 4 items, going from 2 gives 3.
                                bannerPager.setCurrentItem(nextItem % (sizeAdapter != null ? sizeAdapter.getItemCount() : 0));
                            }
                        }
                    }
                    else {
                        PageLayoutBinding nextBinding = this.binding;
                        if(nextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int nextItem = ((ViewPager2)nextBinding.optionOne).getCurrentItem() + 1;
                        PageLayoutBinding countBinding = this.binding;
                        if(countBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter adapter = ((ViewPager2)countBinding.optionOne).getAdapter();
                        // The next outer page wraps around the end. For example, with 3 pages at
                        // position 2, the target is 3 % 3 = 0.
                        int target = nextItem % (adapter != null ? adapter.getItemCount() : 0);
                        PageLayoutBinding followingBinding = this.binding;
                        if(followingBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int following = ((ViewPager2)followingBinding.optionOne).getCurrentItem() + 1;
                        PageLayoutBinding sizeBinding = this.binding;
                        if(sizeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter sizeAdapter = ((ViewPager2)sizeBinding.optionOne).getAdapter();
                        // When the step wraps to the start, the pager jumps to the target without
                        // animation instead of scrolling back across every page. Otherwise it
                        // scrolls smoothly.
                        if(following >= (sizeAdapter != null ? sizeAdapter.getItemCount() : 0)) {
                            PageLayoutBinding targetBinding = this.binding;
                            if(targetBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ViewPager2) targetBinding.optionOne).setCurrentItem(target, false);
                        }
                        else {
                            PageLayoutBinding targetBinding = this.binding;
                            if(targetBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ViewPager2)targetBinding.optionOne).setCurrentItem(target);
                        }
                    }
                }
            }
        }
        else {
            // 99: fills the progress bar every 30 ms and turns the header page every 3 s
            if(!this.paused) {
                // elapsedTime grows by 30 per tick and is reduced modulo 3000, giving progress
                // values 0 to 99. For example, after 45 ticks elapsedTime is 1350, so the progress
                // is 45.
                long elapsed = (this.elapsedTime += 30L) % 3000L;
                PageLayoutBinding progressBinding = this.binding;
                if(progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RoundedProgressBar)progressBinding.contentView).setProgress(((int)(elapsed / 30L)));
                // elapsed returns to 0 every 100 ticks, which is every 3000 ms of unpaused time,
                // and only then does the header turn.
                if(elapsed == 0L) {
                    PageLayoutBinding headerBinding = this.binding;
                    if(headerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((ViewPager2)headerBinding.header).getAdapter();
                    // A missing adapter counts as one item, so a header with one page or none
                    // never turns.
                    if((adapter != null ? adapter.getItemCount() : 1) > 1) {
                        PageLayoutBinding nextBinding = this.binding;
                        if(nextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int nextItem = ((ViewPager2)nextBinding.header).getCurrentItem() + 1;
                        PageLayoutBinding countBinding = this.binding;
                        if(countBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter countAdapter = ((ViewPager2)countBinding.header).getAdapter();
                        int target = nextItem % (countAdapter != null ? countAdapter.getItemCount() : 1);
                        PageLayoutBinding targetBinding = this.binding;
                        if(targetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Moving forward animates, but wrapping back to item 0 jumps without
                        // animation. For example, with 3 header items at position 2, the target is
                        // 0 and the pager jumps.
                        boolean smoothScroll = target != 0;
                        ((ViewPager2) targetBinding.header).setCurrentItem(target, smoothScroll);
                    }
                }
            }

            // Runs whether or not the fragment is paused, so the tick keeps polling and resumes
            // filling as soon as paused is false.
            this.getHandler().removeMessages(99);
            this.getHandler().sendEmptyMessageDelayed(99, 30L);
        }
    }

    /**
     * Called for the scroll-to-hot-spot event. It acts only once hotSpotScrolled is true and the
     * text has a non-zero top, meaning it has been laid out away from the origin.
     */
    public final void scrollToHotSpot() {
        if(this.hotSpotScrolled) {
            PageLayoutBinding current = this.binding;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if(current.durationText.getTop() != 0) {
                PageLayoutBinding logBinding = this.binding;
                if(logBinding != null) {
                    ArrayList trees = LogBuffer.entries;
                    CodecAdapterFactory.logDebug("hotSpotText TOP:" + logBinding.durationText.getTop());
                    PageLayoutBinding scrollBinding = this.binding;
                    if(scrollBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The scroll deltas are differences from the current position. For example,
                    // with a top of 800 and a scroll Y of 200, the view scrolls down by 600 and
                    // back to x 0, over 100 ms.
                    int top = scrollBinding.durationText.getTop();
                    NestedScrollView scrollView = (NestedScrollView)scrollBinding.optionTwo;
                    // smooth scroll so that the hot spot text reaches the top
                    scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY(), 100);
                }

                return;
            }
        }
    }

    /**
     * Styles a tab's custom view as selected or not. z picks which of two color resources the
     * title uses and whether the indicator is visible.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean z) {
        if(tab != null) {
            View customView = tab.getCustomView();
            if(customView != null) {
                TextView title = (TextView)customView.findViewById(2131297347);
                if(title != null) {
                    Context context = this.getContext();
                    // With no context the color falls back to 0, which is fully transparent.
                    title.setTextColor((context == null ? 0 : context.getColor((z ? 2131100480 : 2131100488))));
                }
            }
        }

        View customView;
        View indicator;
        // A tab that is null or has no custom view leaves the indicator null, so nothing is
        // changed.
        if(tab != null && (customView = tab.getCustomView()) != null) {
            indicator = customView.findViewById(2131296716);
        }
        else {
            indicator = null;
        }
        if(indicator != null) {
            // A GONE indicator takes no layout space.
            indicator.setVisibility((!z ? View.GONE : View.VISIBLE));
        }
    }

    /**
     * Builds the binding by looking up each required child in a fixed order. The first lookup that
     * returns null stops the chain and leads to the exception below.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493042, group, false);
        // missingId always holds the id being looked up, so the error message names the first
        // child that is missing.
        int missingId = 2131296379;
        ViewPager2 headerPager = (ViewPager2)ViewBindings.findChildViewById(view, 2131296379);
        if(headerPager != null) {
            missingId = 2131296389;
            ViewPager2 secondPager = (ViewPager2)ViewBindings.findChildViewById(view, 2131296389);
            if(secondPager != null) {
                missingId = 2131296390;
                TextView infoText = (TextView)ViewBindings.findChildViewById(view, 2131296390);
                if(infoText != null) {
                    missingId = 2131296496;
                    NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, 2131296496);
                    if(scrollView != null) {
                        missingId = 2131296563;
                        LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131296563);
                        if(contentLayout != null) {
                            missingId = 2131296644;
                            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131296644);
                            if(subtitleText != null) {
                                missingId = 2131296658;
                                TextView countText = (TextView)ViewBindings.findChildViewById(view, 2131296658);
                                if(countText != null) {
                                    missingId = 2131296660;
                                    TextView priceText = (TextView)ViewBindings.findChildViewById(view, 2131296660);
                                    if(priceText != null) {
                                        missingId = 2131296690;
                                        ViewPager2 optionPager = (ViewPager2)ViewBindings.findChildViewById(view, 2131296690);
                                        if(optionPager != null) {
                                            missingId = 2131296691;
                                            TextView durationText = (TextView)ViewBindings.findChildViewById(view, 2131296691);
                                            if(durationText != null) {
                                                missingId = 2131296710;
                                                RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(view, 2131296710);
                                                if(listView != null) {
                                                    missingId = 2131296776;
                                                    YYButton button = (YYButton)ViewBindings.findChildViewById(view, 2131296776);
                                                    if(button != null) {
                                                        missingId = 2131296951;
                                                        View errorStateView = ViewBindings.findChildViewById(view, 2131296951);
                                                        if(errorStateView != null) {
                                                            // The error-state child is bound as its own nested
                                                            // binding rather than kept as a plain view.
                                                            ErrorStateBinding errorStateBinding = ErrorStateBinding.bind(errorStateView);
                                                            missingId = 2131296957;
                                                            RoundedProgressBar progressBar = (RoundedProgressBar)ViewBindings.findChildViewById(view, 2131296957);
                                                            if(progressBar != null) {
                                                                missingId = 2131297043;
                                                                Group contentGroup = (Group)ViewBindings.findChildViewById(view, 2131297043);
                                                                if(contentGroup != null) {
                                                                    missingId = 2131297283;
                                                                    TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, 2131297283);
                                                                    if(tabLayout != null) {
                                                                        missingId = 2131297453;
                                                                        TextView categoryText = (TextView)ViewBindings.findChildViewById(view, 2131297453);
                                                                        if(categoryText != null) {
                                                                            missingId = 2131297454;
                                                                            YYLinearLayout actionLayout = (YYLinearLayout)ViewBindings.findChildViewById(view, 2131297454);
                                                                            if(actionLayout != null) {
                                                                                missingId = 2131297481;
                                                                                // This child must exist, but it is not passed into
                                                                                // the binding.
                                                                                if((TextView)ViewBindings.findChildViewById(view, 2131297481) != null) {
                                                                                    ConstraintLayout root = (ConstraintLayout)view;
                                                                                    // Binding is assigned only after every lookup
                                                                                    // succeeds, so a missing view leaves it unset and
                                                                                    // later reads throw.
                                                                                    this.binding = new PageLayoutBinding(root, headerPager, secondPager, infoText, scrollView, contentLayout, subtitleText, countText, priceText, optionPager, durationText, listView, button, errorStateBinding, progressBar, contentGroup, tabLayout, categoryText, actionLayout);
                                                                                    return root;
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

        // getResourceName turns the numeric id into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Wiring and fetches run in order: binding-based listeners and adapters first, then observers,
     * then the default category, then the data requests. The category name is read last, after it
     * has been assigned.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view does not get duplicate scroll callbacks.
        LiveEventBus.get("scroll_to_hot_spot").observe(this.getViewLifecycleOwner(), new LiveDataObserver(4, this));
        PageLayoutBinding clickBinding = this.binding;
        if(clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClickDispatcher clickDispatcher = new ClickDispatcher(19, this);
        ((YYLinearLayout)clickBinding.actionLayout).setOnClickListener(clickDispatcher);
        int screenWidth = AppConfig.getScreenWidth();
        PageLayoutBinding headerBinding = this.binding;
        if(headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2)headerBinding.header).setAdapter(this.bannerAdapter);
        PageLayoutBinding headerCallbackBinding = this.binding;
        if(headerCallbackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The page callback receives the screen width along with this fragment.
        ProductSnapListener headerCallback = new ProductSnapListener(this, screenWidth);
        ((ViewPager2)headerCallbackBinding.header).registerOnPageChangeCallback(headerCallback);
        PageLayoutBinding managerBinding = this.binding;
        if(managerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.requireContext();
        // The product list scrolls horizontally, not vertically.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView)managerBinding.listView).setLayoutManager(manager);
        PageLayoutBinding decorationBinding = this.binding;
        if(decorationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        GridSpacingDecoration decoration = new GridSpacingDecoration((byte) 0, 2);
        ((RecyclerView) decorationBinding.listView).addItemDecoration(decoration);
        PageLayoutBinding listBinding = this.binding;
        if(listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView)listBinding.listView).setAdapter(this.productAdapter);
        PageLayoutBinding tabBinding = this.binding;
        if(tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HomeTabSelectedListener tabListener = new HomeTabSelectedListener(this);
        ((TabLayout)tabBinding.tabLayout).addOnTabSelectedListener(tabListener);
        PageLayoutBinding optionBinding = this.binding;
        if(optionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Page changes on the outer pager are reported to this listener. That pager is also the
        // one message 100 advances.
        HomePageChangeListener optionCallback = new HomePageChangeListener(this);
        ((ViewPager2)optionBinding.optionOne).registerOnPageChangeCallback(optionCallback);
        // Observers are registered before the fetches start. The product list itself comes from
        // errorState, which bindProduct also reads.
        this.getViewModel().errorState.observe(this.getViewLifecycleOwner(), new ProductListObserver(this));
        this.getViewModel().loadingState.observe(this.getViewLifecycleOwner(), new BannerListObserver(this));
        this.getViewModel().resultState.observe(this.getViewLifecycleOwner(), new HomeDataObserver(0, this));
        GardaNoViewModel model = this.getViewModel();
        String string = this.getString(2131886140);
        // The model gets a default category named from a string resource before any fetch is
        // launched, and its name is shown below.
        Category category = new Category("", string);
        model.category = category;
        GardaNoViewModel benefitsModel = this.getViewModel();
        // Each fetch runs as a coroutine in the view model scope, so it lives as long as the view
        // model rather than the view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(benefitsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchBenefitsCoroutine(benefitsModel, null));
        this.getViewModel().loadCategories();
        GardaNoViewModel keyedModel = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(keyedModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchKeyedCoroutine(keyedModel, null));
        GardaNoViewModel liveDataModel = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(liveDataModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLiveDataCoroutine(liveDataModel, null));
        PageLayoutBinding categoryBinding = this.binding;
        if(categoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads the category set a few lines above, so the label starts with the default name.
        String name = this.getViewModel().category.getName();
        categoryBinding.categoryText.setText(name);
    }
}
