package decoration;

import com.garlavio.R;
import com.garlavio.data.GoodsClassify;
import com.garlavio.goods.pages.GoodsActivity;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlavio.user.pages.FollowActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab set-up of a screen's TabLayout, chosen by kind. Kind 12: the followers/following tabs of
 * FollowActivity, each a text view with the tab's title (the screen restyles it on selection).
 * Kind 19: the goods classify tabs of GoodsActivity, each a text view with the classify name.
 */
public final class ItemDecorationFactory implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public ItemDecorationFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (this.kind == 19) {
            GoodsActivity goodsActivity = (GoodsActivity) this.target;
            TextView label = new TextView(goodsActivity);
            label.setGravity(Gravity.CENTER);
            String name = ((GoodsClassify) goodsActivity.getClassifies().get(position)).getClassifyName();
            // the entry without a classify code that the picker puts first stands for all goods
            label.setText(TextUtils.isEmpty(name) ? goodsActivity.getString(R.string.all_categories) : name);
            tab.setCustomView(label);
            return;
        }
        FollowActivity activity = (FollowActivity) this.target;
        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16f);
        title.setText(activity.getTabTitleResIds().get(position));
        tab.setCustomView(title);
    }
}
