/*
 * Builds the email entry page. It inflates the binding, styles the form's item, sets up the text
 * field for email addresses, sends the button's taps to ClickDispatcher kind 7, and observes the
 * "signin" bus key with LiveDataObserver kind 14 for as long as the view lives.
 */
package app.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.BannerItemBinding;

import com.garlavio.base.view.EditItem;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.internal.Reflection;

/**
 * Sign-in page of the email sign-in screen: the user types an email and asks for a code, which
 * SignInVerifyCodeActivity sends and checks. The view model is the activity's.
 */
public final class EmailInputFragment extends HiltEmailInputFragment {
    public BannerItemBinding binding;
    /**
     * ViewModelLazy creates the view model on its first getValue, not when the fragment is built.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new FragmentOwnerLambda(this, 0), new FragmentOwnerLambda(this, 1), new FragmentOwnerLambda(this, 2));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BannerItemBinding.inflate(inflater, container);
        EditItem emailItem = (EditItem) this.binding.form.first;
        emailItem.setNormalStyle();
        ((EditText) this.binding.form.third).setHint(2131886360);
        ((EditText) this.binding.form.third).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.binding.target.setOnClickListener(new ClickDispatcher(7, this));
        // Bound to the view's lifecycle, the observer is dropped when the view is destroyed, so a
        // recreated view does not add a second one.
        LiveEventBus.get("signin").observe(getViewLifecycleOwner(), new app.community.LiveDataObserver(14, this));
        return this.binding.root;
    }
}
