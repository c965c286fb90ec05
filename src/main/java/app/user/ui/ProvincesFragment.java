/*
 * Shows a selectable list of provinces. The constructor sets up a lazily resolved
 * ProvincesViewModel. onCreateView inflates the layout and checks that its four required child
 * views exist. onViewCreated then attaches an adapter, reads the preselected province from the
 * arguments, wires the confirm and back buttons, observes the view model's province list and
 * starts the load. onCreateView must succeed first, because every later step reads the binding and
 * throws if it is null.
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
import app.dispatch.CallbackDispatcher;
import app.list.adapters.OptionListAdapter;
import app.profile.ProvincesLoader;

import com.garlavio.data.Province;
import com.garlavio.user.viewmodels.ProvincesViewModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class ProvincesFragment extends ProvincesHiltBase {
    /**
     * Assigned only in onCreateView; each later read throws an uninitialized-property exception if
     * it is still null.
     */
    public SelectionListBinding binding;
    /**
     * Replaced in every onViewCreated by a new adapter backed by an empty list.
     */
    public OptionListAdapter adapter;
    /**
     * Taken from the "province" argument; null when the fragment has no arguments or no such
     * entry.
     */
    public Province selectedProvince;
    public CallbackDispatcher callback;
    /**
     * The ProvincesViewModel is created or fetched on the first getValue call, not in the
     * constructor.
     */
    public final ViewModelLazy viewModel;

    /**
     * The owner supplier is wrapped in kotlin's lazy so it is computed once and shared by the
     * store, extras and factory producers passed to createViewModelLazy in that order.
     */
    public ProvincesFragment() {
        ObservableListFacade ownerProducer = new ObservableListFacade(1, this);
        Lazy owner = LazyKt.lazy(new ObservableListFacade(2, ownerProducer));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProvincesViewModel.class), new OwnerStoreLambda(24, owner), new OwnerStoreLambda(25, owner), new ProviderFactoryLambda(this, 16, owner));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(2131492940, viewGroup, false);
        // i10 always holds the ID currently being looked up, so the exception below can name
        // whichever view was missing.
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
                    // The fourth view is only checked for presence; it is not passed into the
                    // binding.
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297348);
                    if (textView2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new SelectionListBinding(constraintLayout, textView, imageView, recyclerView);
                        return constraintLayout;
                    }
                }
            }
        }
        // For example, if the RecyclerView lookup fails, i10 is 2131296528 and that resource's
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Object obj;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SelectionListBinding selectionListBinding = this.binding;
        if (selectionListBinding != null) {
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // acts as an attachment check before any setup.
            requireContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            selectionListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            ArrayList arrayList = new ArrayList();
            OptionListAdapter optionListAdapter = new OptionListAdapter(1, arrayList);
            this.adapter = optionListAdapter;
            SelectionListBinding selectionListBinding2 = this.binding;
            if (selectionListBinding2 != null) {
                // The adapter is attached while still empty, before any data has been observed or
                // loaded.
                selectionListBinding2.recyclerView.setAdapter(optionListAdapter);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    // BundleCompat.getParcelable with a class argument works across API levels and
                    // returns null when the key is absent.
                    obj = androidx.core.os.BundleCompat.getParcelable(arguments, "province", Province.class);
                } else {
                    obj = null;
                }
                this.selectedProvince = (Province) obj;
                SelectionListBinding selectionListBinding3 = this.binding;
                if (selectionListBinding3 != null) {
                    // The confirm and back buttons share one listener class and are told apart by
                    // the action code 0 or 1.
                    selectionListBinding3.confirmView.setOnClickListener(new ProvinceClickListener(this, 0));
                    SelectionListBinding selectionListBinding4 = this.binding;
                    if (selectionListBinding4 != null) {
                        // The list observer is tied to this fragment's view lifecycle and is registered
                        // before the load is started.
                        selectionListBinding4.backView.setOnClickListener(new ProvinceClickListener(this, 1));
                        ((ProvincesViewModel) this.viewModel.getValue()).provinces.observe(getViewLifecycleOwner(), new ReviewsObserverFactory(new ProvinceListCallback(this), 14));
                        ProvincesViewModel provincesViewModel = (ProvincesViewModel) this.viewModel.getValue();
                        provincesViewModel.getClass();
                        // The load runs in the view model's scope, so it outlives view recreation
                        // and is cancelled only when the view model is cleared; each onViewCreated
                        // starts a new load.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(provincesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProvincesLoader(provincesViewModel, null));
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
        // Reached only when binding is null, that is when onViewCreated runs without a successful
        // onCreateView.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
