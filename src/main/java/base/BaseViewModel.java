package base;

import androidx.lifecycle.ViewModel;

import com.garlavio.data.BaseResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the screens' view models: the paging state of their list requests. page is the page last
 * requested (1 for the first), hasMore whether the server reported further pages, pageSize the
 * page length sent. The page-parameter calls under their several names all do putPageParams.
 */
public abstract class BaseViewModel extends ViewModel {
    public int page = 1;
    public int currentPage = 1;
    public int pageSize = 20;
    public boolean hasMore = true;

    /**
     * A load-more asks for the page after the last one; any other request starts again at page 1
     * and assumes more pages until a result says otherwise. Puts "currentPage" and "pageSize" into
     * params.
     */
    public final void putPageParams(JSONObject params, boolean loadMore) {
        if (loadMore) {
            page++;
        } else {
            page = 1;
            hasMore = true;
        }
        currentPage = page;
        try {
            params.put("currentPage", page);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            // Only a null key makes put throw.
            throw new IllegalStateException(e);
        }
    }

    public final void addPageParams(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    public final void appendPageParams(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    public final void updatePage(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    public final void prepareRequest(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    public final void fillRequestParams(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    public final void addParams(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    public final void applyParams(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    /** A succeeded page tells whether further pages remain; a failed one leaves hasMore as it was. */
    public final void handleResult(BaseResult result) {
        if (result.isSucceed()) {
            hasMore = result.hasMorePage();
        }
    }
}
