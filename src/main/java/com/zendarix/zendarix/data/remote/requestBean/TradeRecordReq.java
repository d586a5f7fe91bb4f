/*
 * Plain paging bean for the trade record list. The ints are 0 until set, and 0 as recordType means
 * all records; the two date strings start null.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Page of trade records; recordType 0 all, 1 recharge, 2 withdraw, 3 repayment, 4 invest, 5 invite reward; dates are yyyy-MM-dd or empty.
 */
public class TradeRecordReq {

    private int page;
    private int pageSize;
    private int recordType;
    /**
     * The format is not checked here, so a date in another form, or a start after the end, is
     * passed on unchanged.
     */
    private String startDate;
    private String endDate;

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

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
