/*
 * Shows a selectable list of regions. The constructor prepares a lazily resolved RegionsViewModel,
 * and onCreateView inflates the layout and verifies four required child views. onViewCreated sets
 * up the list and adapter, reads any preselected region from the arguments, attaches
 * RegionsClickListener to the confirm and back buttons, observes the view model's regions and
 * launches the load. RegionsClickListener later reads this fragment's view model, adapter and
 * callback when confirm is pressed.
 */
package app.user.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.SelectionListBinding;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;
import app.dispatch2.ReviewsObserverFactory;
import app.list.adapters.OptionListAdapter;
import app.profile.RegionsLoader;
import app.util.PrivacyPolicyData;

import com.garlavio.data.Region;
import com.garlavio.user.viewmodels.RegionsViewModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class RegionsFragment extends RegionsHiltBase {
    /**
     * Set only in onCreateView; reading it while null throws an uninitialized-property exception
     * naming "binding".
     */
    public SelectionListBinding binding;
    /**
     * Its selectedPosition decides which region confirm delivers; it is recreated with an empty
     * list in each onViewCreated.
     */
    public OptionListAdapter adapter;
    /**
     * Filled from the "region" argument; null when there are no arguments or the key is absent.
     */
    public Region selectedRegion;
    /**
     * Read by RegionsClickListener on confirm; its target must be an AccountInfoActivity, and when
     * it is null the chosen region is not delivered.
     */
    public PrivacyPolicyData callback;
    /**
     * Resolved on first getValue, which both onViewCreated and RegionsClickListener rely on.
     */
    public final ViewModelLazy viewModel;

    public RegionsFragment() {
        ObservableListFacade ownerProducer = new ObservableListFacade(3, this);
        // The owner is computed once through kotlin's lazy and shared by the store, extras and
        // factory producers handed to createViewModelLazy.
        Lazy owner = LazyKt.lazy(new ObservableListFacade(4, ownerProducer));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegionsViewModel.class), new OwnerStoreLambda(26, owner), new OwnerStoreLambda(27, owner), new ProviderFactoryLambda(this, 17, owner));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = layoutInflater.inflate(2131492941, viewGroup, false);
        // i10 is updated before each lookup so the error message names the first view that was not
        // found.
        int i10 = 2131296359;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296359);
        if (textView != null) {
            i10 = 2131296459;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296459);
            if (imageView != null) {
                i10 = 2131296528;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296528);
                if (recyclerView != null) {
                    i10 = 2131297348;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297348);
                    // The last view is only required to exist; it is not kept in the binding.
                    if (textView2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new SelectionListBinding(constraintLayout, textView, imageView, recyclerView);
                        return constraintLayout;
                    }
                }
            }
        }
        // For example, a missing back ImageView leaves i10 at 2131296459, whose resource name is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Object obj;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SelectionListBinding selectionListBinding = this.binding;
        if (selectionListBinding != null) {
            // The result is discarded; the call only throws IllegalStateException if the fragment
            // is detached.
            requireContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, with no reverse layout.
            selectionListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            ArrayList arrayList = new ArrayList();
            OptionListAdapter optionListAdapter = new OptionListAdapter(2, arrayList);
            this.adapter = optionListAdapter;
            SelectionListBinding selectionListBinding2 = this.binding;
            if (selectionListBinding2 != null) {
                // The adapter starts empty; the observer registered below is what reacts to loaded
                // regions.
                selectionListBinding2.recyclerView.setAdapter(optionListAdapter);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    // BundleCompat.getParcelable with a class argument behaves the same on old and
                    // new API levels and yields null for a missing key.
                    obj = androidx.core.os.BundleCompat.getParcelable(arguments, "region", Region.class);
                } else {
                    obj = null;
                }
                this.selectedRegion = (Region) obj;
                SelectionListBinding selectionListBinding3 = this.binding;
                if (selectionListBinding3 != null) {
                    // Action 0 is the confirm path and action 1 the close path in
                    // RegionsClickListener.
                    selectionListBinding3.confirmView.setOnClickListener(new RegionsClickListener(this, 0));
                    SelectionListBinding selectionListBinding4 = this.binding;
                    if (selectionListBinding4 != null) {
                        // The list observer is tied to this fragment's view lifecycle and is registered
                        // before the load is launched.
                        selectionListBinding4.backView.setOnClickListener(new RegionsClickListener(this, 1));
                        ((RegionsViewModel) this.viewModel.getValue()).regions.observe(getViewLifecycleOwner(), new ReviewsObserverFactory(new ActionHandler(1, this), 15));
                        RegionsViewModel regionsViewModel = (RegionsViewModel) this.viewModel.getValue();
                        regionsViewModel.getClass();
                        // The load is launched in the view model's scope, so it survives view
                        // recreation and stops only when the view model is cleared; every
                        // onViewCreated launches another.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(regionsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegionsLoader(regionsViewModel, null));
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
        // Only reached if onCreateView did not assign the binding before onViewCreated ran.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
