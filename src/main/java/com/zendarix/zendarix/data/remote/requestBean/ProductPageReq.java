package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Page of the product list; type 0 lists every product, 1 the ones on the home page.
 */
public class ProductPageReq {

    private final int page;
    private final int pageSize;
    /**
     * All three are plain ints, so a mix-up of argument order in the constructor is not caught.
     * Type 0 lists everything.
     */
    private final int type;

    public ProductPageReq(int page, int pageSize, int type) {
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getType() {
        return type;
    }
}
