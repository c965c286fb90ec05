package app.home2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.itembinding.BannerItemBinding;

import com.garlavio.data.Banners;
import com.garlavio.data.DiscoveryListResult;

import java.util.ArrayList;
import java.util.List;

import ui.adapters.BannerListAdapter;

/**
 * One hot-spot section of the product tab: its banners (argument "data", a discovery entry) in a
 * pager that HomeFragment turns every 3 s. A tapped banner opens its link.
 */
public final class BannerFragment extends HiltBaseFragmentImpl {
    public BannerItemBinding binding;
    /** Set by BannerPagerAdapter when it creates the page. */
    public Object callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BannerItemBinding.inflate(inflater, container);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        DiscoveryListResult.Discovery discovery = arguments != null ? (DiscoveryListResult.Discovery) arguments.getParcelable("data") : null;
        List<Banners.Banner> banners = discovery != null ? discovery.getBannerElementList() : null;
        FragmentActivity activity = requireActivity();
        this.binding.bannerPager.setAdapter(new BannerListAdapter(activity, banners != null ? new ArrayList<>(banners) : new ArrayList<>(), new BannerClickHandler(this)));
    }
}
