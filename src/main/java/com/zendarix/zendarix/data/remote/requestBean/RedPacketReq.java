/*
 * Plain paging bean for red packets. The fields are ints that are 0 until set, and a type of 0
 * matches none of the three listed states.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Page of red packets; type 1 usable, 2 used, 3 expired.
 */
public class RedPacketReq {

    private int page;
    private int pageSize;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
