package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Page number (from 1) and page size of a list request.
 */
public class PageReq {

    /**
     * Both are fixed at construction. Nothing here rejects page 0 or a negative size.
     */
    private final int page;
    private final int pageSize;

    public PageReq(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
