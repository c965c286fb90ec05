/*
 * Handles taps on the post detail header. Type 0 sends the first item's user id to the adapter's
 * onLinkClick callback. Any other value passes the first item itself to onUserClick. Both branches
 * read only item 0, so with an empty list they do nothing but tracking.
 */
package app.post.ui;

import android.view.View;

import com.garlavio.data.PostDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class PostDetailClickListener implements View.OnClickListener {
    public final int type;
    public final PostDetailAdapter owner;

    public PostDetailClickListener(PostDetailAdapter postDetailAdapter, int n10) {
        this.type = n10;
        this.owner = postDetailAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PostDetailAdapter postDetailAdapter = this.owner;
                ArrayList items = postDetailAdapter.items;
                if (!items.isEmpty()) {
                    // The first item is cast to PostDetail, and a null user id reaches the
                    // callback as an empty string.
                    String userId = ((PostDetail) items.get(0)).getUserId();
                    String id = userId == null ? "" : userId;
                    postDetailAdapter.onLinkClick.invoke(id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                PostDetailAdapter postDetailAdapter = this.owner;
                ArrayList items = postDetailAdapter.items;
                if (!items.isEmpty()) {
                    // onUserClick gets the whole first item, without a cast.
                    Object post = items.get(0);
                    postDetailAdapter.onUserClick.invoke(post);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
