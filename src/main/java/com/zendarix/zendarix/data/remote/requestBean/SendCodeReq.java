package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Asks for an SMS code; codeType 1 register, 2 reset password, 3 current phone, 5 new phone.
 */
public class SendCodeReq {

    private String mobile;
    /**
     * There is no type 4. The unset value 0 is none of the listed types.
     */
    private int codeType;
    private String token;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
