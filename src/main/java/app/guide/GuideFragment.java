/*
 * Shows one guide question per page. onViewCreated reads the page index from the arguments,
 * observes the shared GuideViewModel's errorMessage through a QuestionUpdateHandler for that
 * index, and renders the question already held in pageCache for that index. renderQuestion
 * rebuilds the grid with one or two columns, replaces the spacing decoration, sets a LessonAdapter
 * over the answer options, fills the title texts, then records an empty answer for the question's
 * sort order in courseCache and bannerData. binding is created in onCreateView, so renderQuestion
 * must not run before the view exists.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.course.ui.LessonAdapter;
import app.decor.GridSpacingDecoration;
import app.dispatch3.MainBinding;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Question;
import com.garlavio.guide.viewmodels.GuideViewModel;

import java.util.List;

public final class GuideFragment extends HiltFragmentBase {
    /**
     * The GuideViewModel is resolved on the first getValue and the same instance serves every
     * later access here; the three RequireActivityProvider objects give createViewModelLazy what
     * it needs to find or create it.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class),
            new RequireActivityProvider(0, this), new RequireActivityProvider(1, this), new RequireActivityProvider(2, this));
    /**
     * Assigned in onCreateView; each read in renderQuestion throws if it is still null.
     */
    public MainBinding binding;

    public final void renderQuestion(Question question) {
        int i;
        int order;
        Intrinsics.checkNotNullParameter(question, "question");
        // A null option list counts as zero options, which gives one column.
        List questionAnswerOptionList = question.getQuestionAnswerOptionList();
        // Two columns when the question has more than four options
        if ((questionAnswerOptionList != null ? questionAnswerOptionList.size() : 0) > 4) {
            i = 2;
        } else {
            i = 1;
        }
        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getContext();
        ((RecyclerView) mainBinding.recyclerView).setLayoutManager(new GridLayoutManager(getContext(), i));
        MainBinding mainBinding2 = this.binding;
        if (mainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The count is read once before decorations are removed by index, clearing the one an
        // earlier renderQuestion call added so spacing does not pile up on re-render.
        int itemDecorationCount = ((RecyclerView) mainBinding2.recyclerView).getItemDecorationCount();
        for (int i2 = 0; i2 < itemDecorationCount; i2++) {
            MainBinding mainBinding3 = this.binding;
            if (mainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) mainBinding3.recyclerView).removeItemDecorationAt(i2);
        }
        List questionAnswerOptionList2 = question.getQuestionAnswerOptionList();
        // The decoration receives the same column count as the layout manager plus the option
        // count, 0 when the list is null.
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(i, questionAnswerOptionList2 != null ? questionAnswerOptionList2.size() : 0);
        MainBinding mainBinding4 = this.binding;
        // Every later binding read repeats the null check; the normal path runs inside these
        // nested blocks, and the throws after them cover each branch where binding is null.
        if (mainBinding4 != null) {
            ((RecyclerView) mainBinding4.recyclerView).addItemDecoration(gridSpacingDecoration);
            MainBinding mainBinding5 = this.binding;
            if (mainBinding5 != null) {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // whereas getContext may return null.
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ((RecyclerView) mainBinding5.recyclerView).setAdapter(new LessonAdapter(requireContext, question, (GuideViewModel) this.viewModel$delegate.getValue()));
                MainBinding mainBinding6 = this.binding;
                if (mainBinding6 != null) {
                    ((TextView) mainBinding6.titleText).setText(question.getQuestionBody());
                    MainBinding mainBinding7 = this.binding;
                    if (mainBinding7 != null) {
                        ((TextView) mainBinding7.subtitleText).setText(question.getQuestionSubBody());
                        GuideViewModel viewModel = (GuideViewModel) this.viewModel$delegate.getValue();
                        // A missing sort order falls back to 0, so all such questions share key 0
                        // in courseCache and bannerData.
                        Integer sortOrder = question.getSortOrder();
                        if (sortOrder != null) {
                            order = sortOrder;
                        } else {
                            order = 0;
                        }
                        // Start with an empty answer for this question
                        viewModel.courseCache.put(Integer.valueOf(order), "");
                        // bannerData gets a Pair of the same order and an empty answer, matching
                        // the courseCache entry just written.
                        viewModel.bannerData.setValue(new Pair(Integer.valueOf(order), ""));
                        return;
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
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflater argument is only null-checked; inflation uses the fragment's own
        // getLayoutInflater, with attachToRoot false because the fragment manager adds the
        // returned view.
        View inflate = getLayoutInflater().inflate(2131493058, viewGroup, false);
        // i tracks the id being looked up so the exception names the missing child view.
        int i = 2131296817;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296817);
        if (recyclerView != null) {
            i = 2131296983;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296983);
            if (textView != null) {
                i = 2131297066;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297066);
                if (textView2 != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    // binding is stored before the root is returned, which renderQuestion and
                    // onViewCreated depend on.
                    this.binding = new MainBinding(linearLayout, recyclerView, textView, textView2, 19);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Missing arguments or a missing index key both give page 0.
        int i = arguments != null ? arguments.getInt("index", 0) : 0;
        ((GuideViewModel) this.viewModel$delegate.getValue()).errorMessage.observe(getViewLifecycleOwner(), new FunctionObserver(new QuestionUpdateHandler(i, this), 1));
        // The observer above is bound to the view lifecycle owner, so it stops with the view; the
        // question is rendered right away only when pageCache returns one for this index.
        Question question = (Question) ((GuideViewModel) this.viewModel$delegate.getValue()).pageCache.get(i);
        if (question != null) {
            renderQuestion(question);
        }
    }
}
