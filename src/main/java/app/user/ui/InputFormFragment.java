/*
 * Builds a three-row input form with a submit control, styles each row the same way, and enables
 * submission only while three filled flags are all set. onCreateView inflates the layout and
 * assembles the binding, which every later step reads. Each row is a nested binding whose first,
 * second, third and fourth members serve as item, error text, input and title. onViewCreated
 * attaches text watchers to the three inputs and lets updateSubmitButton turn the flags into the
 * control's state. It also observes verification results from a lazily created ProfileViewModel
 * and hands submit taps to a separate dispatcher.
 */
package app.user.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.base.view.EditItem;
import com.garlavio.user.viewmodels.ProfileViewModel;

import app.forms.FormItemsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.dispatch2.ReviewsObserverFactory;
import androidx.viewbinding.ViewBindings;
public final class InputFormFragment extends HiltInputFormFragment {
    /**
     * Root binding: its first three members are the row bindings and its fourth is the submit
     * control. It is set only by onCreateView.
     */
    public FormItemsBinding binding;
    /**
     * The three flags are read together by updateSubmitButton. They all start false, so the submit
     * control starts disabled.
     */
    public boolean phoneFilled;
    public boolean codeFilled;
    public boolean passwordFilled;
    /**
     * The three providers are passed in the library's order of store, creation-extras and factory
     * producers. The ProfileViewModel is created only on the first getValue call, which
     * onViewCreated makes.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ActivityStoreProvider(this, 0), new ActivityStoreProvider(this, 1), new ActivityStoreProvider(this, 2));

    /**
     * Requires onCreateView to have set the binding. If it is called earlier, it throws the
     * uninitialized-property exception instead of touching any view.
     */
    public final void updateSubmitButton() {
        boolean canSubmit;
        if (this.phoneFilled && this.codeFilled && this.passwordFilled) {
            canSubmit = true;
        } else {
            canSubmit = false;
        }
        FormItemsBinding formItemsBinding = this.binding;
        if (formItemsBinding != null) {
            ((TextView) formItemsBinding.fourth).setAlpha(canSubmit ? 1.0f : 0.5f);
            FormItemsBinding formItemsBinding2 = this.binding;
            if (formItemsBinding2 != null) {
                ((TextView) formItemsBinding2.fourth).setEnabled(canSubmit);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Binds the views by hand. The three rows and the submit view must all exist, and they are
     * looked up in that order so the first missing one is the one reported.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131493072, viewGroup, false);
        // missingId starts as the first row's ID and is overwritten only when a later lookup
        // fails, so at the throw it names the view that was absent. For example, if the first row
        // is found but the second is missing, it holds the second row's ID.
        int missingId = 2131296728;
        View viewFindView = ViewBindings.findChildViewById(view, missingId);
        if (viewFindView != null) {
            // Each row is bound as its own FormItemsBinding, which is why the root binding's first
            // three members are cast back to FormItemsBinding later.
            FormItemsBinding formItemsBindingBind = FormItemsBinding.bind(viewFindView);
            int secondItemId = 2131296729;
            View viewFindView2 = ViewBindings.findChildViewById(view, secondItemId);
            if (viewFindView2 != null) {
                FormItemsBinding formItemsBindingBind2 = FormItemsBinding.bind(viewFindView2);
                int thirdItemId = 2131296730;
                View viewFindView3 = ViewBindings.findChildViewById(view, thirdItemId);
                if (viewFindView3 != null) {
                    FormItemsBinding formItemsBindingBind3 = FormItemsBinding.bind(viewFindView3);
                    int submitId = 2131297244;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, submitId);
                    if (textView != null) {
                        // The field is assigned only after all four lookups succeed, so a throw
                        // leaves the binding unset.
                        this.binding = new FormItemsBinding((ConstraintLayout) view, formItemsBindingBind, formItemsBindingBind2, formItemsBindingBind3, textView);
                        return (ConstraintLayout) view;
                    }
                    missingId = submitId;
                } else {
                    missingId = thirdItemId;
                }
            } else {
                missingId = secondItemId;
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every step below re-reads the binding field and throws the uninitialized-property
        // exception if it is unset, just as updateSubmitButton does.
        FormItemsBinding formItemsBinding = this.binding;
        if (formItemsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) ((FormItemsBinding) formItemsBinding.third).third).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        FormItemsBinding formItemsBinding2 = this.binding;
        if (formItemsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditItem) ((FormItemsBinding) formItemsBinding2.second).first).setNormalStyle();
        FormItemsBinding formItemsBinding3 = this.binding;
        if (formItemsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditItem) ((FormItemsBinding) formItemsBinding3.first).first).setNormalStyle();
        FormItemsBinding formItemsBinding4 = this.binding;
        if (formItemsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditItem) ((FormItemsBinding) formItemsBinding4.third).first).setNormalStyle();
        FormItemsBinding formItemsBinding5 = this.binding;
        if (formItemsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) ((FormItemsBinding) formItemsBinding5.second).third).setHint(2131887221);
        FormItemsBinding formItemsBinding6 = this.binding;
        if (formItemsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) ((FormItemsBinding) formItemsBinding6.first).third).setHint(2131886360);
        FormItemsBinding formItemsBinding7 = this.binding;
        if (formItemsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) ((FormItemsBinding) formItemsBinding7.third).third).setHint(2131886752);
        FormItemsBinding formItemsBinding8 = this.binding;
        if (formItemsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding8.first).fourth).setText(getString(2131886360));
        FormItemsBinding formItemsBinding9 = this.binding;
        if (formItemsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding9.second).fourth).setText(getString(2131887221));
        FormItemsBinding formItemsBinding10 = this.binding;
        if (formItemsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding10.third).fourth).setText(getString(2131886752));
        FormItemsBinding formItemsBinding11 = this.binding;
        if (formItemsBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding11.first).fourth).setTextSize(14.0f);
        FormItemsBinding formItemsBinding12 = this.binding;
        if (formItemsBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding12.second).fourth).setTextSize(14.0f);
        FormItemsBinding formItemsBinding13 = this.binding;
        if (formItemsBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding13.third).fourth).setTextSize(14.0f);
        FormItemsBinding formItemsBinding14 = this.binding;
        if (formItemsBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) ((FormItemsBinding) formItemsBinding14.first).fourth;
        Intrinsics.checkNotNullExpressionValue(textView, "titleView");
        // Typeface.NORMAL clears any bold the row layout may carry.
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        FormItemsBinding formItemsBinding15 = this.binding;
        if (formItemsBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = (TextView) ((FormItemsBinding) formItemsBinding15.second).fourth;
        Intrinsics.checkNotNullExpressionValue(textView2, "titleView");
        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        FormItemsBinding formItemsBinding16 = this.binding;
        if (formItemsBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = (TextView) ((FormItemsBinding) formItemsBinding16.third).fourth;
        Intrinsics.checkNotNullExpressionValue(textView3, "titleView");
        textView3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        FormItemsBinding formItemsBinding17 = this.binding;
        if (formItemsBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView4 = (TextView) ((FormItemsBinding) formItemsBinding17.first).fourth;
        Intrinsics.checkNotNullExpressionValue(textView4, "titleView");
        // All three titles take one color resource, resolved through requireContext, which throws
        // if the fragment is not attached.
        textView4.setTextColor(requireContext().getColor(2131100488));
        FormItemsBinding formItemsBinding18 = this.binding;
        if (formItemsBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView5 = (TextView) ((FormItemsBinding) formItemsBinding18.second).fourth;
        Intrinsics.checkNotNullExpressionValue(textView5, "titleView");
        textView5.setTextColor(requireContext().getColor(2131100488));
        FormItemsBinding formItemsBinding19 = this.binding;
        if (formItemsBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView6 = (TextView) ((FormItemsBinding) formItemsBinding19.third).fourth;
        Intrinsics.checkNotNullExpressionValue(textView6, "titleView");
        textView6.setTextColor(requireContext().getColor(2131100488));
        FormItemsBinding formItemsBinding20 = this.binding;
        if (formItemsBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding20.first).fourth).setVisibility(View.INVISIBLE);
        FormItemsBinding formItemsBinding21 = this.binding;
        if (formItemsBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding21.second).fourth).setVisibility(View.INVISIBLE);
        FormItemsBinding formItemsBinding22 = this.binding;
        if (formItemsBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((FormItemsBinding) formItemsBinding22.third).fourth).setVisibility(View.INVISIBLE);
        FormItemsBinding formItemsBinding23 = this.binding;
        if (formItemsBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Error views start hidden in the same way, keeping their space so that showing an error
        // later does not shift the rows.
        TextView textView7 = (TextView) ((FormItemsBinding) formItemsBinding23.first).second;
        Intrinsics.checkNotNullExpressionValue(textView7, "errorView");
        textView7.setVisibility(View.INVISIBLE);
        FormItemsBinding formItemsBinding24 = this.binding;
        if (formItemsBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView8 = (TextView) ((FormItemsBinding) formItemsBinding24.second).second;
        Intrinsics.checkNotNullExpressionValue(textView8, "errorView");
        textView8.setVisibility(View.INVISIBLE);
        FormItemsBinding formItemsBinding25 = this.binding;
        if (formItemsBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView9 = (TextView) ((FormItemsBinding) formItemsBinding25.third).second;
        Intrinsics.checkNotNullExpressionValue(textView9, "errorView");
        textView9.setVisibility(View.INVISIBLE);
        FormItemsBinding formItemsBinding26 = this.binding;
        if (formItemsBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) ((FormItemsBinding) formItemsBinding26.first).third).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        FormItemsBinding formItemsBinding27 = this.binding;
        if (formItemsBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) ((FormItemsBinding) formItemsBinding27.second).third;
        Intrinsics.checkNotNullExpressionValue(editText, "inputView");
        // Watchers are registered for the second, first and third rows in that order. The kind,
        // not the registration order, tells which input a watcher serves: 0 for the second row, 1
        // for the first and 2 for the third.
        editText.addTextChangedListener(new InputFormFieldWatcher(this, 0));
        FormItemsBinding formItemsBinding28 = this.binding;
        if (formItemsBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = (EditText) ((FormItemsBinding) formItemsBinding28.first).third;
        Intrinsics.checkNotNullExpressionValue(editText2, "inputView");
        editText2.addTextChangedListener(new InputFormFieldWatcher(this, 1));
        FormItemsBinding formItemsBinding29 = this.binding;
        if (formItemsBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText3 = (EditText) ((FormItemsBinding) formItemsBinding29.third).third;
        Intrinsics.checkNotNullExpressionValue(editText3, "inputView");
        editText3.addTextChangedListener(new InputFormFieldWatcher(this, 2));
        // Called once after the watchers are attached, so the submit control reflects the current
        // flags before any typing. On a new fragment this disables it at alpha 0.5.
        updateSubmitButton();
        ((ProfileViewModel) this.viewModel$delegate.getValue()).verifyCodeResult.observe(getViewLifecycleOwner(), new ReviewsObserverFactory(new ActionHandler(4, this), 18));
        FormItemsBinding formItemsBinding30 = this.binding;
        if (formItemsBinding30 != null) {
            ((TextView) formItemsBinding30.fourth).setOnClickListener(new ClickDispatcher(9, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
