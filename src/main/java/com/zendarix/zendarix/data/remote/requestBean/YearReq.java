/*
 * Holds one public year string, null until assigned; no format is checked.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class YearReq {

    public String year;
}
