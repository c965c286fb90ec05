/*
 * Hosts the course home list. The constructor wires a fragment-scoped HomeCourseViewModel and a
 * result launcher, onCreateView inflates the layout into binding, and onViewCreated builds the
 * adapter, starts the load and attaches observers. From then on, control comes back through
 * callbacks: HomeCourseCallback kind 0 handles item taps by launching the invitation-code screen,
 * and kind 1 reacts to hasData by swapping the loading animation for the list or the error view.
 * ObserverRefreshHandler refreshes the adapter on sign-in, sign-out and code-verified bus events.
 * binding and adapter exist only after view setup, so their order of creation matters to every
 * callback.
 */
package app.click;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import app.binding.ErrorStateBinding;
import app.callback.ViewCallback;
import app.dispatch3.MainBinding;
import app.course.ui.ClassroomAdapter;
import app.community.ComposeLambda;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;
import app.clicks.FunctionObserverAdapter;
import app.clicks.ClickDispatcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.study.viewmodels.HomeCourseViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class CourseHomeFragment extends HiltFragmentBase {
    /**
     * Set in onCreateView. Every read checks for null and throws the uninitialized-property
     * exception, so touching it before the view is built fails at once.
     */
    public MainBinding binding;
    /**
     * Created in onViewCreated. ObserverRefreshHandler skips its refresh while this is still null.
     */
    public ClassroomAdapter adapter;
    /**
     * Resolves HomeCourseViewModel lazily, so nothing is created until getValue is first called in
     * onViewCreated.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Used by HomeCourseCallback kind 0 when a course item is tapped.
     */
    public final ActivityResultLauncher resultLauncher;

    public CourseHomeFragment() {
        // Kind 3 of RequireActivityProvider returns this fragment itself, so the view model's
        // owner, and with it its store, is this fragment rather than the activity.
        RequireActivityProvider requireActivityProvider = new RequireActivityProvider(this, 3);
        Lazy lazy = LazyKt.lazy(new ComposeLambda(8, requireActivityProvider));
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeCourseViewModel.class), new OwnerStoreLambda(4, lazy), new OwnerStoreLambda(5, lazy), new ProviderFactoryLambda(this, 4, lazy));
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new RequireActivityProvider(this, 0), new RequireActivityProvider(this, 1), new RequireActivityProvider(this, 2));
        // Registering in the constructor keeps the androidx rule that result launchers be
        // registered before the fragment reaches the created state; registering later throws
        // IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ViewCallback(18));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.resultLauncher = launcher;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Layout holds the course list, a loading animation and an error view
        View viewInflate = layoutInflater.inflate(2131493047, viewGroup, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first child view that was not found.
        int i = 2131296817;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131296817);
        if (recyclerView != null) {
            i = 2131296823;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, 2131296823);
            if (lottieAnimationView != null) {
                i = 2131296951;
                View viewFindView = ViewBindings.findChildViewById(viewInflate, 2131296951);
                if (viewFindView != null) {
                    ErrorStateBinding errorStateBinding = ErrorStateBinding.bind(viewFindView);
                    // The root is cast to FrameLayout, so the inflated layout's root must be one
                    // or a ClassCastException follows.
                    this.binding = new MainBinding((FrameLayout) viewInflate, recyclerView, lottieAnimationView, errorStateBinding, 18);
                    FrameLayout frameLayout = (FrameLayout) viewInflate;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                    return frameLayout;
                }
            }
        }
        // Reached only when one of the three child lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        new Handler(Looper.getMainLooper());
        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) mainBinding.lottie).setVisibility(View.VISIBLE);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Kind 0 of the callback receives the tapped course video and launches the invitation-code
        // screen for it.
        this.adapter = new ClassroomAdapter(activity, new HomeCourseCallback(this, 0));
        MainBinding mainBinding2 = this.binding;
        if (mainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requireContext();
        ((RecyclerView) mainBinding2.recycler).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        MainBinding mainBinding3 = this.binding;
        if (mainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClassroomAdapter classroomAdapter = this.adapter;
        if (classroomAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ((RecyclerView) mainBinding3.recycler).setAdapter(classroomAdapter);
        // Both getValue calls below return the same instance, because the lazy caches the view
        // model after the first resolution.
        Lazy lazyOwner = this.viewModelLazy;
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when this view is destroyed. hasData is then observed with the view lifecycle as
        // owner, so that observer stays active as long as this view does.
        BuildersKt.launch(ViewModelKt.getViewModelScope((HomeCourseViewModel) lazyOwner.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCourseLoader(this));
        ((HomeCourseViewModel) lazyOwner.getValue()).hasData.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(4, new HomeCourseCallback(this, 1)));
        // Bus events are observed with the view lifecycle as owner. Each event refreshes the adapter's
        // receiver through ObserverRefreshHandler.
        LiveEventBus.get("invitation_code_verified").observe(getViewLifecycleOwner(), new ObserverRefreshHandler(this, 0));
        LiveEventBus.get("signin").observe(getViewLifecycleOwner(), new ObserverRefreshHandler(this, 1));
        LiveEventBus.get("signout").observe(getViewLifecycleOwner(), new ObserverRefreshHandler(this, 2));
        MainBinding mainBinding4 = this.binding;
        // The error view's action text gets a ClickDispatcher of kind 3 bound to this fragment;
        // this must come after binding exists, which the null check enforces.
        if (mainBinding4 != null) {
            ((ErrorStateBinding) mainBinding4.errorState).actionText.setOnClickListener(new ClickDispatcher(3, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
