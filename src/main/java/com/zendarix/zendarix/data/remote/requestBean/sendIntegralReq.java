package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Reports the share of an activity.
 */
public class sendIntegralReq {

    /**
     * Only the activity id is sent; it is null until set.
     */
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
