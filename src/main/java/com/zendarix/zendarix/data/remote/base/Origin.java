/*
 * Plain bean describing the device and app behind a request. All five values, timestamp included,
 * are strings with getters and setters, and each is null until set.
 */
package com.zendarix.zendarix.data.remote.base;

/**
 * Device and app description of a request.
 */
public class Origin {

    private String appVersion;
    /**
     * Kept as a String, so whatever format the caller sets is sent as is; nothing here checks or
     * converts it.
     */
    private String timestamp;
    private String deviceId;
    private String phoneType;
    private String systemVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
