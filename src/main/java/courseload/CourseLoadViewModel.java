package courseload;

import com.garlavio.data.CourseVideosResult;

import org.json.JSONObject;

import base.BaseViewModel;

/**
 * Base of the view models that page through lessons (the course page, the watch history): the
 * page parameters of a request and the end of the list as the results report it.
 */
public abstract class CourseLoadViewModel extends BaseViewModel {
    /** How many lessons the pages loaded so far held. */
    public int offset;

    public final void appendParams(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    /**
     * A succeeded page adds its lessons to offset; a page shorter than the page size is the last
     * one.
     */
    public final void handleResult(CourseVideosResult result) {
        if (!result.isSucceed()) {
            return;
        }
        int count = result.getData() == null || result.getData().getList() == null ? 0 : result.getData().getList().size();
        this.offset = this.page == 1 ? count : this.offset + count;
        this.hasMore = count >= this.pageSize;
    }
}
