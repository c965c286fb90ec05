/*
 * Shows the signed-in user's course progress as a list, with loading, error-placeholder and empty
 * states. The constructor prepares the ViewModel lazies and the invitation-code launcher.
 * onCreateView inflates and binds the views, and onViewCreated subscribes to bus events, builds
 * the adapter and starts the first load. loadProgress launches the ViewModel's load coroutine,
 * whose result reaches ProgressResultCallback; that callback fills the adapter and switches states
 * through showPlaceholder and showEmptyState. Every view access goes through binding, so these
 * methods throw if called before onCreateView has set it.
 */
package app.click;

import android.os.Bundle;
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
import com.garlavio.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.study.viewmodels.ProgressViewModel;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ViewCallback;
import app.community.OwnerStoreLambda;
import community.PropsHandler;
import app.community.ProviderFactoryLambda;
import app.course.ui.CourseProgressAdapter;
import app.forms.FormItemsBinding;
import app.dispatch3.ImagePreviewBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import progress.LoadProgressCoroutine;
import app.common2.UserSession;
import app.binding.ErrorStateBinding;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class ProgressFragment extends HiltFragmentBaseAlt {
    /**
     * Set in onCreateView. Each method that touches a view reads it and throws an
     * uninitialized-property error while it is still null.
     */
    public FormItemsBinding binding;

    /**
     * Created in onViewCreated with ProgressClickHandler kind 1 as its item-click handler.
     * ProgressResultCallback skips filling it while it is null.
     */
    public CourseProgressAdapter adapter;
    /**
     * Lazy holder for the ProgressViewModel; its value is first read in loadProgress, where the
     * load coroutine is launched.
     */
    public final ViewModelLazy viewModel;
    /**
     * Launches VerifyInvitationCodeActivity for videos that are not visible; ProgressClickHandler
     * calls it.
     */
    public final ActivityResultLauncher verifyCodeLauncher;

    public ProgressFragment() {
        super();
        // Kind 3 returns this fragment itself; it is the owner source handed to PropsHandler and
        // to the lazies built from it.
        FragmentViewModelSource fragmentViewModelSource = new FragmentViewModelSource(
                this, 3);
        PropsHandler propsHandler = new PropsHandler(9, fragmentViewModelSource);
        Lazy lazyOwner = LazyKt.lazy(propsHandler);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ProgressViewModel.class),
                new OwnerStoreLambda(6, lazyOwner),
                new OwnerStoreLambda(7, lazyOwner),
                new ProviderFactoryLambda(this, 5, lazyOwner)
        );
        // Kinds 0, 1 and 2 take the store, creation extras and factory from the host activity, so
        // MainViewModel is resolved at activity scope.
        FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new FragmentViewModelSource(
                        this, 0),
                new FragmentViewModelSource(
                        this, 1),
                new FragmentViewModelSource(
                        this, 2)
        );
        // Registering in the constructor meets the rule that activity-result launchers are
        // registered before the fragment is created.
        ActivityResultLauncher registerForActivityResult = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ViewCallback(18));

        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.verifyCodeLauncher = registerForActivityResult;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflates with the fragment's own inflater and no parent, ignoring the passed inflater
        // and container. The layout root must be a FrameLayout for the cast below to succeed.
        View inflate = this.getLayoutInflater().inflate(
                R.layout.fragment_progress, null, false);

        // Each required child is looked up in turn: the empty view, the recycler, the loading
        // animation and the placeholder. The first one missing ends the nesting with a
        // NullPointerException that names its resource.
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.empty_view);
        if (findChildViewById != null) {
            ImagePreviewBinding imagePreviewBinding = ImagePreviewBinding.bind(findChildViewById);

            RecyclerView recyclerView = (RecyclerView)
                    ViewBindings.findChildViewById(inflate, R.id.recycler_view);
            if (recyclerView != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView)
                        ViewBindings.findChildViewById(inflate, R.id.loading_view);
                if (lottieAnimationView != null) {
                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.placeholder_view);
                    if (findChildViewById2 != null) {
                        ErrorStateBinding errorStateBinding = ErrorStateBinding.bind(findChildViewById2);
                        FrameLayout root = (FrameLayout) inflate;
                        // The binding keeps the empty-state header, recycler, loading view and
                        // error placeholder together. It is stored before the root is returned, so
                        // onViewCreated can use it.
                        FormItemsBinding formItemsBinding = new FormItemsBinding(root, imagePreviewBinding,
                                recyclerView, lottieAnimationView, errorStateBinding);
                        this.binding = formItemsBinding;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }

                    String resourceName = inflate.getResources().getResourceName(R.id.placeholder_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName = inflate.getResources().getResourceName(R.id.loading_view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            String resourceName = inflate.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        String resourceName = inflate.getResources().getResourceName(R.id.empty_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);

        // Four bus channels, sign-in, sign-out, verified invitation code and video progress, each
        // get a ProgressFragmentObserver, with kinds 0 to 3 in that order.
        LiveEventBus.get("signin")
                .observe(this.getViewLifecycleOwner(), new ProgressFragmentObserver(this, 0));

        LiveEventBus.get("signout")
                .observe(this.getViewLifecycleOwner(), new ProgressFragmentObserver(this, 1));

        // This observer is also bound to the view lifecycle, so it ends with each view.
        LiveEventBus.get("invitation_code_verified")
                .observe(this.getViewLifecycleOwner(), new ProgressFragmentObserver(this, 2));

        LiveEventBus.get("video_progress")
                .observe(this.getViewLifecycleOwner(), new ProgressFragmentObserver(this, 3));

        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Kind 1 makes a clicked video either open or ask for an invitation code, and in both
        // cases log an analytics event.
        ProgressClickHandler handlerFunction = new ProgressClickHandler(this, 1);
        adapter = new CourseProgressAdapter(requireActivity, handlerFunction);

        FormItemsBinding binding = this.binding;
        // Needs the binding from onCreateView; without it the uninitialized-property error at the
        // end is thrown and no load starts.
        if (binding != null) {
            requireContext();
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

            ((ErrorStateBinding) binding.placeholderView).actionText
                    .setOnClickListener(new ProgressFragmentClickListener(this, 0));

            ((YYButton) ((ImagePreviewBinding) binding.header).actionButton)
                    .setOnClickListener(new ProgressFragmentClickListener(this, 1));

            // The first load runs only after the adapter is attached, because
            // ProgressResultCallback fills fragment.adapter.
            loadProgress();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Without a signed-in user it shows only the empty state and returns, leaving the loading and
     * placeholder views as they were. Otherwise it shows the loading animation, hides the
     * placeholder and empty state, and launches LoadProgressCoroutine in the ViewModel's scope
     * with a ProgressResultCallback for the result.
     */
    public final void loadProgress() {
        if (!UserSession.isLoggedIn()) {
            showEmptyState(true);
            return;
        }

        FormItemsBinding binding = this.binding;
        if (binding != null) {
            ((LottieAnimationView) binding.loadingView).setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        showPlaceholder(false);
        showEmptyState(false);

        ProgressViewModel value = (ProgressViewModel) this.viewModel.getValue();
        ProgressResultCallback resultHandlerLambda = new ProgressResultCallback(this);

        // A ViewModel already marked as loading gets no second coroutine, although the view states
        // above have already been switched.
        if (!value.loading) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new LoadProgressCoroutine(value, resultHandlerLambda, null));
        }
    }

    /**
     * Shows or hides the empty-state container. When showing, it hides the hint and picks the
     * button and title strings by whether a user is signed in. Hiding touches only the container's
     * visibility, so the texts from the last show remain.
     */
    public final void showEmptyState(boolean show) {

        FormItemsBinding binding = this.binding;
        if (binding != null) {
            ImagePreviewBinding imagePreviewBinding = (ImagePreviewBinding) binding.header;
            View emptyContainer = (View) imagePreviewBinding.emptyContainer;
            // Starts as GONE and becomes VISIBLE only on the show path, so one setVisibility call
            // at the end covers both cases.
            int visibility = View.GONE;
            if (show) {
                ((TextView) imagePreviewBinding.hintView).setVisibility(View.GONE);
                // Sign-in state is read again here, so the texts follow the session at the time of
                // the call.
                if (UserSession.isLoggedIn()) {
                    FormItemsBinding formItemsBinding = this.binding;
                    if (formItemsBinding != null) {
                        ((YYButton) ((ImagePreviewBinding) formItemsBinding.header).actionButton).setText(
                                this.getString(R.string.course_simple_json));
                        formItemsBinding = this.binding;
                        if (formItemsBinding != null) {
                            ((TextView) ((ImagePreviewBinding) formItemsBinding.header).titleView).setText(
                                    this.getString(R.string.no_progress_for_sign_in));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FormItemsBinding formItemsBinding = this.binding;
                    if (formItemsBinding != null) {
                        ((YYButton) ((ImagePreviewBinding) formItemsBinding.header).actionButton).setText(
                                this.getString(R.string.free_course_to_study));
                        formItemsBinding = this.binding;
                        if (formItemsBinding != null) {
                            ((TextView) ((ImagePreviewBinding) formItemsBinding.header).titleView).setText(
                                    this.getString(R.string.no_progress_for_no_sign_in));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                visibility = View.VISIBLE;
            }
            emptyContainer.setVisibility(visibility);
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Switches between the error placeholder and the list. Showing one always hides the other, so
     * exactly one of them is visible after any call.
     */
    public final void showPlaceholder(boolean show) {
        if (show) {
            FormItemsBinding binding = this.binding;
            if (binding != null) {
                ((FrameLayout) ((ErrorStateBinding) binding.placeholderView).container).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            FormItemsBinding binding = this.binding;
            if (binding != null) {
                ((FrameLayout) ((ErrorStateBinding) binding.placeholderView).container).setVisibility(View.GONE);
                ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
