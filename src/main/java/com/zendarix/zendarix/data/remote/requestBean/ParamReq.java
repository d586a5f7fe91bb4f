package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Request body: the encrypted, signed parameter string.
 */
public class ParamReq {

    /**
     * One opaque string, fixed at construction and passed on exactly as given.
     */
    private final String param;

    public ParamReq(String param) {
        this.param = param;
    }

    public String getParam() {
        return param;
    }
}
