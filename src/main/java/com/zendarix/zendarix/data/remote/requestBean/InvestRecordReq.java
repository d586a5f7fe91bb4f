/*
 * Plain paging bean for invest records. Every field is 0 until set, and 0 is not one of the listed
 * type values; neither is 2.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Page of invest records; type 1 investing, 3 repaying, 4 finished, 5 failed.
 */
public class InvestRecordReq {

    private int type;
    private int page;
    private int pageSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
