package com.alipay.android.phone.mobilesdk.permission.guide.model;

/**
 * One shown guide to report: which permission category, for which business scene, and when.
 */
public class ReportItem {
    public String source;
    public String type;
    public long time;
}
