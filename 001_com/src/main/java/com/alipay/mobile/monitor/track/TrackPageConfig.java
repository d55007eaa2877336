package com.alipay.mobile.monitor.track;

import java.util.Map;

/**
 * A page that reports its own page views: its spm id, whether it is tracked, and extra parameters
 * for the page log.
 */
public interface TrackPageConfig {

    String getPageSpmId();

    boolean isTrackPage();

    Map<String, String> getExtParam();
}
