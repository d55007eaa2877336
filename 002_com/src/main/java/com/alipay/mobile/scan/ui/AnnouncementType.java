package com.alipay.mobile.scan.ui;

/**
 * Marks a scan screen that may show announcements over its preview.
 */
public interface AnnouncementType {
}
