/*
 * Holds the views of two different layouts in one set of fields, chosen by which constructor runs:
 * the first fills the shared fields from a post row and also copies them into the post-row names,
 * the second fills them from the product tab and copies a few into the product-tab names. Shared
 * fields are typed View, ViewGroup or Object so that either layout's view types fit, and the extra
 * names a constructor does not assign stay null. Callers must therefore read only the names that
 * match the constructor that built the instance.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.RoundedProgressBar;
import com.google.android.material.tabs.TabLayout;

public final class PageLayoutBinding {
    /**
     * ViewGroup fits both the first constructor's root ConstraintLayout and the second
     * constructor's ViewPager2.
     */
    public final ViewGroup header;

    public final View headerImage;

    public final View optionOne;

    public final View optionTwo;

    public final View optionThree;

    public final View optionFour;

    /**
     * Typed Object because the second constructor stores an ErrorStateBinding here while the first
     * stores an ImageView.
     */
    public final Object extraView;

    public final View footerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final LinearLayout tabContainer;

    public final View contentView;

    /**
     * Holds a HorizontalScrollView from the first constructor or a Group from the second, hence
     * the plain View type.
     */
    public final View scrollView;

    public final TextView priceText;

    public final TextView durationText;

    public final TextView badgeText;

    public final ViewGroup bottomBar;

    // The post row (item_post_list2) under the names PostListAdapter2 reads.
    public ConstraintLayout rootView;
    public ImageFilterView avatar;
    public TextView commentCount;
    public LinearLayout userInfoView;
    public TextView content;
    public ImageFilterView firstImage;
    public ImageFilterView secondImage;
    public ImageFilterView thirdImage;
    public ConstraintLayout imageLayout;
    public TextView likeCount;
    /**
     * Typed View because the first constructor sets it to the LinearLayout contentView and the
     * second to the YYLinearLayout bottomBar; it is the only post-row name both constructors fill.
     */
    public View actionLayout;
    public TextView userName;
    public TextView readCount;
    public HorizontalScrollView hiddenOptions;
    public TextView postTime;
    public ImageFilterView videoCover;
    public ConstraintLayout videoLayout;

    /**
     * The product tab's views under the names its fragment reads: the category button, the product
     * strip, the hot-spot tabs, the category name and the hot-spot title. Set by the second
     * constructor only.
     */
    public View listView;
    public View tabLayout;
    public TextView categoryText;
    public TextView discoveryTitle;

    /**
     * Builds from the post-row layout. The parameter order differs from the field order, so
     * arguments of one type, such as the six TextViews or the five ImageFilterViews, compile in
     * any order but bind the wrong views when swapped.
     */
    public PageLayoutBinding(ConstraintLayout root,
                             ImageFilterView headerImage,
                             TextView titleText,
                             LinearLayout tabContainer,
                             TextView subtitleText,
                             ImageFilterView optionOne,
                             ImageFilterView optionTwo,
                             ImageFilterView optionThree,
                             ConstraintLayout optionFour,
                             TextView countText,
                             ImageView extraView,
                             LinearLayout contentView,
                             TextView priceText,
                             TextView durationText,
                             HorizontalScrollView scrollView,
                             TextView badgeText,
                             ImageFilterView footerView,
                             ConstraintLayout bottomBar) {
        this.header = root;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.subtitleText = subtitleText;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.countText = countText;
        this.extraView = extraView;
        this.contentView = contentView;
        this.priceText = priceText;
        this.durationText = durationText;
        this.scrollView = scrollView;
        this.badgeText = badgeText;
        this.footerView = footerView;
        this.bottomBar = bottomBar;
        // Each post-row name aliases a view already stored above, e.g. avatar is headerImage and
        // userName is priceText, so both names reach the same object.
        this.rootView = root;
        this.avatar = headerImage;
        this.commentCount = titleText;
        this.userInfoView = tabContainer;
        this.content = subtitleText;
        this.firstImage = optionOne;
        this.secondImage = optionTwo;
        this.thirdImage = optionThree;
        this.imageLayout = optionFour;
        this.likeCount = countText;
        this.actionLayout = contentView;
        this.userName = priceText;
        this.readCount = durationText;
        this.hiddenOptions = scrollView;
        this.postTime = badgeText;
        this.videoCover = footerView;
        this.videoLayout = bottomBar;
    }

    /**
     * Builds from the product-tab layout, where header and headerImage are ViewPager2s and
     * optionOne is a third ViewPager2; post-row names other than actionLayout stay null.
     */
    public PageLayoutBinding(ConstraintLayout root,
                             ViewPager2 header,
                             ViewPager2 headerImage,
                             TextView titleText,
                             NestedScrollView optionTwo,
                             LinearLayout tabContainer,
                             TextView subtitleText,
                             TextView countText,
                             TextView priceText,
                             ViewPager2 optionOne,
                             TextView durationText,
                             RecyclerView optionThree,
                             YYButton optionFour,
                             ErrorStateBinding extraView,
                             RoundedProgressBar contentView,
                             Group scrollView,
                             TabLayout footerView,
                             TextView badgeText,
                             YYLinearLayout bottomBar) {
        this.header = header;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.optionTwo = optionTwo;
        this.tabContainer = tabContainer;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.priceText = priceText;
        this.optionOne = optionOne;
        this.durationText = durationText;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.extraView = extraView;
        this.contentView = contentView;
        this.scrollView = scrollView;
        this.footerView = footerView;
        this.badgeText = badgeText;
        this.bottomBar = bottomBar;
        // Here actionLayout points at this layout's bottom bar, while the first constructor points
        // it at contentView.
        this.actionLayout = bottomBar;
        // The product-tab names alias views already stored above: listView is optionThree,
        // tabLayout is footerView, categoryText is badgeText and discoveryTitle is durationText.
        this.listView = optionThree;
        this.tabLayout = footerView;
        this.categoryText = badgeText;
        this.discoveryTitle = durationText;
    }
}
