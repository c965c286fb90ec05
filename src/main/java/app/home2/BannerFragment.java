package app.home2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.BannerItemBinding;

import com.garlavio.R;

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
        View view = inflater.inflate(R.layout.fragment_home_banner, container, false);
        this.binding = new BannerItemBinding(view, 0, view.findViewById(R.id.home_banner_pager));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        DiscoveryListResult.Discovery discovery = arguments != null ? (DiscoveryListResult.Discovery) arguments.getParcelable("data") : null;
        List<Banners.Banner> banners = discovery != null ? discovery.getBannerElementList() : null;
        FragmentActivity activity = requireActivity();
        ((ViewPager2) this.binding.bannerPager).setAdapter(new BannerListAdapter(activity, banners != null ? new ArrayList<>(banners) : new ArrayList<>(), new BannerClickHandler(this)));
    }
}
