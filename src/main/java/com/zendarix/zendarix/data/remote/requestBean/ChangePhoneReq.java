/*
 * Holds three strings, a new mobile number and two verification values, each kept behind a plain
 * getter and setter with no checks, so any field left unset stays null.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class ChangePhoneReq {

    private String newMobile;
    private String verCode;
    private String verString;

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getVerString() {
        return verString;
    }

    public void setVerString(String verString) {
        this.verString = verString;
    }
}
