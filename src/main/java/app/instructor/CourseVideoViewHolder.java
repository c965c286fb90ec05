/*
 * Shows the instructor page's intro tab as a dialog fragment: it inflates the intro layout into a
 * PrivacyPolicyData binding and observes the instructor info of an InstructorViewModel kept by the
 * host activity, passing each value to an InstructorResultCallback of kind 0.
 */
package app.instructor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;

import com.garlavio.R;
import com.garlavio.instructor.viewmodels.InstructorViewModel;

import app.guide.FunctionObserver;
import app.privacy.PrivacyPolicyData;
import kotlin.jvm.internal.Reflection;

/**
 * The instructor page's intro tab: the instructor's introduction, from the page's
 * InstructorViewModel.
 */
public final class CourseVideoViewHolder extends HiltDialogFragment {
    public final Lazy viewModel;
    public PrivacyPolicyData binding;

    public CourseVideoViewHolder() {
        // All three suppliers read from requireActivity(), so the model is the activity's own
        // instance, and the lazy may only be resolved once the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InstructorViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instructor_intro, container, false);
        this.binding = new PrivacyPolicyData(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The observation below uses the view's lifecycle, so it ends with each destroyed view.
        super.onViewCreated(view, savedInstanceState);
        ((InstructorViewModel) this.viewModel.getValue()).instructorInfo.observe(getViewLifecycleOwner(), new FunctionObserver(new InstructorResultCallback(0, this), 0));
    }
}
