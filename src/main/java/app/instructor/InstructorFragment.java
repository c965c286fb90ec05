/*
 * Shows an instructor's courses in a vertical list. The view model is taken from the host
 * activity's store, so it is shared at activity scope. When its instructor info changes,
 * CourseListCallback refills the adapter. onCreateView builds the list and binding, and
 * onViewCreated then subscribes both observers to the view's lifecycle.
 */
package app.instructor;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.instructor.viewmodels.InstructorViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.BannerItemBinding;
import app.clicks.SimpleLiveDataObserver;
import app.course.ui.InstructorCourseAdapter;
import app.decor.ListSpacingDecoration;
import app.guide.FunctionObserver;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public final class InstructorFragment extends HiltFragment {

    public final Lazy viewModel;
    public final InstructorCourseAdapter adapter;
    public BannerItemBinding binding;

    public InstructorFragment() {
        super();
        // The three RequireActivityProvider instances of types 0, 1 and 2 supply the activity's
        // store, creation extras and factory, in the order createViewModelLazy takes them. Nothing
        // is resolved until the first getValue, so requireActivity is not called during
        // construction.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InstructorViewModel.class), new RequireActivityProvider(this, 0), new RequireActivityProvider(this, 1), new RequireActivityProvider(this, 2));
        // The adapter belongs to the fragment, not to its view, so it outlives view recreation and
        // is attached again in each onCreateView.
        this.adapter = new InstructorCourseAdapter(this, new ArrayList());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View rootView = layoutInflater.inflate(2131493051, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296513);
        // The inflated layout must contain this list. If it is missing, inflation fails with a
        // NullPointerException that names the missing resource.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296513)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // The binding keeps the root layout and the list, and the later steps read both back
        // through it.
        this.binding = new BannerItemBinding(constraintLayout, 21, recyclerView);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        BannerItemBinding fragmentInstructorBinding = this.binding;
        // Each read of binding is checked, and a null binding ends in
        // UninitializedPropertyAccessException.
        if (fragmentInstructorBinding != null) {
            // The decoration is added once per view creation, because every onCreateView builds a
            // fresh list.
            ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(13);
            ((RecyclerView) fragmentInstructorBinding.recyclerView).addItemDecoration(listSpacingDecoration);
            BannerItemBinding fragmentInstructorBinding2 = this.binding;
            if (fragmentInstructorBinding2 != null) {
                ((RecyclerView) fragmentInstructorBinding2.recyclerView).setAdapter(this.adapter);
                BannerItemBinding fragmentInstructorBinding3 = this.binding;
                if (fragmentInstructorBinding3 != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) fragmentInstructorBinding3.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                    return constraintLayout2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and added again for each new view, which avoids duplicate observers.
        LiveEventBus.get("video_progress").observe(getViewLifecycleOwner(), new SimpleLiveDataObserver(2));
        // The first getValue creates or fetches the activity-scoped view model. Each
        // instructorInfo update then goes through CourseListCallback into the adapter.
        Object obj = this.viewModel.getValue();
        ((InstructorViewModel) obj).instructorInfo.observe(getViewLifecycleOwner(), new FunctionObserver(new CourseListCallback(this), 4));
    }
}
