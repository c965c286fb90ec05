/*
 * Base for server responses. It holds a request id, a return code rc, a message and paging info,
 * and turns rc into status checks, while hasMorePage compares the page counts.
 */
package com.garlavio.data;

public class BaseResult {
    public static final int $stable = 0;
    private String msg;
    private Page page;
    private String requestId;
    /**
     * -100001 matches none of the status checks, so a result whose rc was never set fails
     * isSucceed and reports none of the token or key states.
     */
    private int rc = -100001;

    public BaseResult() {
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Page getPage() {
        return this.page;
    }

    public final int getRc() {
        return this.rc;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public boolean hasMorePage() {
        Page page = this.page;
        if (page == null) {
            return false;
        }
        Integer currentPage = page.getCurrentPage();
        Integer totalPage = page.getTotalPage();
        // A missing total counts as 0 and a missing current page as 1. Current 2 of total 3 gives
        // true, 3 of 3 gives false, and with both null the check is 0 > 1, which is false.
        return (totalPage != null ? totalPage.intValue() : 0) > (currentPage != null ? currentPage.intValue() : 1);
    }

    public boolean isAccessTokenInvalid() {
        return this.rc == -9999;
    }

    public boolean isAccessTokenMissing() {
        return this.rc == 0;
    }

    public boolean isAppKeyInvalid() {
        return this.rc == -9997;
    }

    public boolean isRefreshTokenInvalid() {
        return this.rc == -8888;
    }

    public boolean isSucceed() {
        int rc = this.rc;
        // Both 1 and 2 count as success; every other code fails.
        return rc == 1 || rc == 2;
    }

    public String msgForUi() {
        String msg = this.msg;
        // Falls back to "error" so the caller never gets null.
        return msg == null ? "error" : msg;
    }

    @Override
    public String toString() {
        return "BaseResult(requestId=" + this.requestId + ", rc=" + this.rc + ", msg=" + this.msg + ", page=" + this.page + ")";
    }
}
