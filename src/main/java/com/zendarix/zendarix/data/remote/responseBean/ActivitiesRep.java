package com.zendarix.zendarix.data.remote.responseBean;

/**
 * Activity on the discover page; it carries what a banner does.
 */
public class ActivitiesRep extends HomeBannerRep {
}
