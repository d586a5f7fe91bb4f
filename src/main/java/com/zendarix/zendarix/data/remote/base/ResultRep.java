/*
 * Plain holder of the three reply fields with getters and setters; it does no checking of its own.
 */
package com.zendarix.zendarix.data.remote.base;

/**
 * Reply envelope: retCode 1000 is success, retData the payload as JSON text.
 */
public class ResultRep {

    private int retCode;
    private String retMsg;
    /**
     * retData stays an unparsed String; the caller must decode it into the matching response bean
     * after checking retCode.
     */
    private String retData;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getRetData() {
        return retData;
    }

    public void setRetData(String retData) {
        this.retData = retData;
    }
}
