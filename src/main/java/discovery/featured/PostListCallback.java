/*
 * Handles one page of posts requested by fetchFeatured. On success with a non-null list it adds a
 * posts row. On the first page only, a section header whose action is
 * DiscoveryCommandLambda.OPEN_COMMUNITY is added before that row. A failed result, missing data or
 * a null list adds nothing.
 */
package discovery.featured;

import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;

import app.home.DiscoveryFeaturedAdapter;
import app.home.ProductListState;
import app.home.StyledDialogConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PostListCallback extends Lambda implements Function1 {
    /**
     * Copied from fetchFeatured's z10 when the request is made, so the header decision follows the
     * request that produced this result.
     */
    public final boolean $isLoadMore;
    public final DiscoveryFeaturedFragment this$0;

    public PostListCallback(DiscoveryFeaturedFragment discoveryFeaturedFragment, boolean z10) {
        super(1);
        this.$isLoadMore = z10;
        this.this$0 = discoveryFeaturedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PostListResult postListResult = (PostListResult) obj;
        Intrinsics.checkNotNullParameter(postListResult, "it");
        if (postListResult.isSucceed()) {
            PostListResult.Data data = postListResult.getData();
            if (data != null) {
                List<Post> list = data.getList();
                if (list != null) {
                    DiscoveryFeaturedFragment discoveryFeaturedFragment = this.this$0;
                    // Example: the first call, with false, adds the header and then the posts;
                    // later load-more pages add only the posts.
                    if (!this.$isLoadMore) {
                        DiscoveryFeaturedAdapter feedAdapter = discoveryFeaturedFragment.getFeedAdapter();
                        if (feedAdapter != null) {
                            feedAdapter.addItem(new StyledDialogConfig(2131886839, DiscoveryCommandLambda.OPEN_COMMUNITY));
                        }
                    }
                    DiscoveryFeaturedAdapter feedAdapter2 = discoveryFeaturedFragment.getFeedAdapter();
                    if (feedAdapter2 != null) {
                        // An empty list still produces a row; only a null list is skipped.
                        feedAdapter2.addItem(new ProductListState(list));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
