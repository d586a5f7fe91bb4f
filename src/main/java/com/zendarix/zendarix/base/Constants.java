/*
 * Holds app-wide static configuration: the API base addresses, the fixed web page addresses for
 * content such as guides, agreements and disclosures, the app store listing, and a list of Android
 * permissions. Everything is a static field read directly, with no instances or methods.
 */
package com.zendarix.zendarix.base;

import android.Manifest;

public class Constants {
    /**
     * Unlike the other addresses this field is not final, so code can reassign it at runtime to
     * one of the SERVER_ constants below; it starts equal to SERVER_ZY.
     */
    public static String SERVER = "https://api.lender.example";
    public static final String SERVER_ZY = "https://api.lender.example";//线上
    public static final String SERVER_PL = "http://api.qa.staging.example";//测试人员
    public static final String SERVER_WSH = "http://api.dev1.staging.example";
    public static final String SERVER_ZWP = "http://api.dev2.staging.example";
    public static final String SERVER_LSP = "http://api.dev3.staging.example";
    public static final String SERVER_YHP = "http://api.dev4.staging.example";

    public static final String H5_SERVER = "https://m.lender.example";
    public static final String H5_SAFE = "https://m.lender.example/invest/safeGuard";
    public static final String H5_NEW_GUIDE = "https://m.lender.example/invest/newerGuide";
    /**
     * Ends with a query parameter name and an equals sign, so callers append the inviter code
     * directly to form the full address.
     */
    public static final String H5_INVITE = "https://m.lender.example/info/appextend?inviterCode=";
    public static final String H5_INVEST_INVITE = "https://m.lender.example/invest/invite";
    public static final String H5_INVEST_EDU = "https://m.lender.example/info/userEducation";
    public static final String H5_RISK_TEST = "https://m.lender.example/info/evaluation";
    public static final String H5_SINA_PROTOCOL = "https://m.lender.example/protocol/sign.html";
    public static final String H5_SERVER_CONTRACT = "https://m.lender.example/protocol/serviceagreement.html";
    public static final String H5_PRIVACY_CONTRACT = "https://m.lender.example/protocol/privacyagreement.html";
    public static final String H5_QUESTION = "https://m.lender.example/info/question";
    public static final String H5_Risk = "https://m.lender.example/info/question#invest";
    public static final String H5_Depository ="https://m.lender.example/info/Depository";
    public static final String APP_STORE_ADDRESS = "http://android.myapp.com/myapp/detail.htm?apkName=com.zendarix.zendarix";

    /**
     * Dangerous permissions in this list must also be granted by the user at runtime on newer
     * Android releases; the trailing comma is legal in a Java array initializer.
     */
    public static final String [] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
    };
    public static final String H5_MSG_PUBLISH  = "https://m.lender.example/info/infoDisclosure" ;

}
