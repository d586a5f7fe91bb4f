/*
 * Plain paging bean for the coupon list. The int fields are 0 until set, and 0 is none of the
 * listed effectiveType values.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Page of coupons; effectiveType 1 unused, 2 used, 3 expired.
 */
public class CouponReq {

    /**
     * Page number as sent; nothing here checks its range.
     */
    private int page;
    private int pageSize;
    private int effectiveType;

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

    public int getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }
}
