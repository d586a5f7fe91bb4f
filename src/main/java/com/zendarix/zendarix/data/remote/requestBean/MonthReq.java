/*
 * Holds one public month string, null until assigned; no format is checked.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class MonthReq {

    public String month;
}
