/*
 * Shows an email and password form whose view model is shared with the hosting activity.
 * onCreateView inflates the layout and looks up each required child view to build an
 * ImagePreviewBinding. onViewCreated styles the two FormItemsBinding fields, attaches the
 * validation watchers and click listeners, and subscribes to the "signin" event bus channel. The
 * two FieldValidationWatcher instances write emailValid and passwordValid back into this fragment
 * and call updateButtonState, which alone sets whether the submit view is enabled and how opaque
 * it is. Because binding is assigned in onCreateView, every other method here needs onCreateView
 * to have run first and throws an uninitialized-property exception otherwise.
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

import app.forms.FormItemsBinding;
import app.community.LiveDataObserver;
import app.dispatch3.ImagePreviewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlavio.base.view.EditItem;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AccountBindFragment extends HiltAccountBindFragment {

    /**
     * Assigned only by onCreateView and null before that. Each reader throws the Kotlin
     * uninitialized-property exception when it finds null, rather than skipping its work.
     */
    public ImagePreviewBinding binding;

    /**
     * The three ActivityOwnerLambda modes supply the activity's ViewModelStore (0), its default
     * creation extras (1) and its default factory (2). The ProfileViewModel is therefore scoped to
     * the hosting activity and shared with anything else resolving it there, not to this fragment,
     * and it is only created on first read.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ActivityOwnerLambda(this, 0), new ActivityOwnerLambda(this, 1), new ActivityOwnerLambda(this, 2));

    /**
     * Defaults to false and becomes true only when the mode-0 watcher accepts the current email
     * text, so submit starts disabled.
     */
    public boolean emailValid;

    /**
     * Same contract as emailValid, written by the mode-1 watcher for the password field.
     */
    public boolean passwordValid;

    /**
     * Submit is enabled only when both flags are true; for example, a valid email with
     * passwordValid false gives alpha 0.5 and a disabled view. This is called once during
     * onViewCreated and after every text change in either field.
     */
    public final void updateButtonState() {
        final boolean enabled = this.emailValid && this.passwordValid;
        ImagePreviewBinding current = this.binding;
        if (current != null) {
            // Opacity and enabled state are always set together from the same boolean, so the
            // half-opaque look always matches the disabled state.
            final float alpha = enabled ? 1.0F : 0.5F;
            ((TextView) current.submitView).setAlpha(alpha);
            current = this.binding;
            if (current != null) {
                ((TextView) current.submitView).setEnabled(enabled);
                return;
            }
        }
        // Reached only when binding is null at either check; the throw null after it cannot run
        // because the helper always throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        final View root = inflater.inflate(2131493068, container, false);
        // resId is set just before each lookup, so if that lookup returns null the failure path
        // below can name the view that was missing.
        int resId = 2131296646;
        final TextView linkView = (TextView) ViewBindings.findChildViewById(root, 2131296646);
        if (linkView != null) {
            resId = 2131296726;
            final View otherForm = ViewBindings.findChildViewById(root, 2131296726);
            if (otherForm != null) {
                // bound but not kept in the binding
                FormItemsBinding.bind(otherForm);
                resId = 2131296728;
                final View emailView = ViewBindings.findChildViewById(root, 2131296728);
                if (emailView != null) {
                    final FormItemsBinding emailForm = FormItemsBinding.bind(emailView);
                    resId = 2131296730;
                    final View passwordView = ViewBindings.findChildViewById(root, 2131296730);
                    if (passwordView != null) {
                        final FormItemsBinding passwordForm = FormItemsBinding.bind(passwordView);
                        resId = 2131297242;
                        final TextView submitView = (TextView) ViewBindings.findChildViewById(root, 2131297242);
                        if (submitView != null) {
                            // The cast assumes the inflated root is a ConstraintLayout; the same
                            // object serves as both the binding root and the returned view.
                            final ConstraintLayout layout = (ConstraintLayout) root;
                            this.binding = new ImagePreviewBinding(layout, linkView, emailForm, passwordForm, submitView);
                            return layout;
                        }
                    }
                }
            }
        }
        // Every null lookup falls through to here. For example, if the email form is absent, resId
        // still holds the value assigned just before that lookup, and its resource name ends up in
        // the NullPointerException message.
        final String name = root.getResources().getResourceName(resId);
        final StringBuilder message = new StringBuilder();
        message.append("Missing required view with ID: ");
        message.append(name);
        throw new NullPointerException(message.toString());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each step below re-reads binding and repeats the null check; a null at any depth ends at
        // one of the three throw sites at the bottom.
        ImagePreviewBinding current = this.binding;
        if (current != null) {
            ((TextView) ((FormItemsBinding) current.emailForm).hintView).setVisibility(View.GONE);
            current = this.binding;
            if (current != null) {
                ((TextView) ((FormItemsBinding) current.passwordForm).hintView).setVisibility(View.GONE);
                current = this.binding;
                if (current != null) {
                    ((EditItem) ((FormItemsBinding) current.emailForm).item).setNormalStyle();
                    // The email input combines the text class with the email-address variation,
                    // which selects an email-oriented keyboard.
                    current = this.binding;
                    if (current != null) {
                        ((EditText) ((FormItemsBinding) current.emailForm).input).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        current = this.binding;
                        if (current != null) {
                            ((EditItem) ((FormItemsBinding) current.passwordForm).item).setNormalStyle();
                            // The password variation masks the input.
                            current = this.binding;
                            if (current != null) {
                                ((EditText) ((FormItemsBinding) current.passwordForm).input).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                // Each input's placeholder uses the same string resource that is
                                // later written into that field's hint label, so the label repeats
                                // the placeholder text.
                                current = this.binding;
                                if (current != null) {
                                    ((EditText) ((FormItemsBinding) current.emailForm).input).setHint(2131886360);
                                    current = this.binding;
                                    if (current != null) {
                                        ((EditText) ((FormItemsBinding) current.passwordForm).input).setHint(2131886752);
                                        current = this.binding;
                                        if (current != null) {
                                            // The hint labels hidden with GONE above are restyled
                                            // here and switched to INVISIBLE, so they keep their
                                            // layout space while empty; the watchers later show
                                            // them once their field holds text.
                                            final TextView emailHint = (TextView) ((FormItemsBinding) current.emailForm).hintView;

                                            emailHint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                            // requireContext does not throw here because
                                            // onViewCreated runs only while the fragment is
                                            // attached.
                                            emailHint.setTextColor(this.requireContext().getColor(2131100488));
                                            // A bare float passed to setTextSize is interpreted as
                                            // scaled pixels.
                                            emailHint.setTextSize(14.0F);
                                            emailHint.setVisibility(View.INVISIBLE);
                                            emailHint.setText(this.getString(2131886360));
                                            current = this.binding;
                                            if (current != null) {
                                                final TextView passwordHint = (TextView) ((FormItemsBinding) current.passwordForm).hintView;
                                                passwordHint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                                passwordHint.setTextColor(this.requireContext().getColor(2131100488));
                                                passwordHint.setTextSize(14.0F);
                                                passwordHint.setVisibility(View.INVISIBLE);
                                                passwordHint.setText(this.getString(2131886752));
                                                current = this.binding;
                                                // Mode 0 applies the email rules and mode 1 the
                                                // password rules; each writes its flag on this
                                                // fragment and calls updateButtonState.
                                                if (current != null) {
                                                    ((EditText) ((FormItemsBinding) current.emailForm).input).addTextChangedListener(new FieldValidationWatcher(this, 0));
                                                    current = this.binding;
                                                    if (current != null) {
                                                        ((EditText) ((FormItemsBinding) current.passwordForm).input).addTextChangedListener(new FieldValidationWatcher(this, 1));
                                                        // Runs with both flags still false, so submit starts
                                                        // half-transparent and disabled until both watchers
                                                        // accept input.
                                                        this.updateButtonState();
                                                        current = this.binding;
                                                        // The link view gets LoginClickListener mode 0 and
                                                        // the submit view mode 1, so the two clicks are
                                                        // routed to different branches of that listener.
                                                        if (current != null) {
                                                            ((TextView) current.linkView).setOnClickListener(new LoginClickListener(this, 0));
                                                            current = this.binding;
                                                            if (current != null) {
                                                                ((TextView) current.submitView).setOnClickListener(new LoginClickListener(this, 1));
                                                                // Observing with the view lifecycle owner
                                                                // ties delivery to the fragment view's lifecycle.
                                                                LiveEventBus.get("signin").observe(this.getViewLifecycleOwner(), new LiveDataObserver(13, this));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // All null-binding branches end at one of these throw sites, and the statements after
            // them never run.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
