package com.alibaba.wlc.service.app.bean;

/**
 * Base report that SuspiciousAppDetails extends. Unset times stay 0 and unset strings stay null.
 */
public class SuspiciousAppReport {
    /**
     * app name
     */
    public String appName = null;
    /**
     * app installed path
     */
    public String installPath = null;
    /**
     * app installed time
     */
    public long installTime = 0;
    /**
     * phone number
     */
    public String phoneNumber = null;
    /**
     * app source
     */
    public String appSource = null;
    /**
     * app description
     */
    public String description = null;
    /**
     * date of report
     */
    public long reportDate = 0;
}
