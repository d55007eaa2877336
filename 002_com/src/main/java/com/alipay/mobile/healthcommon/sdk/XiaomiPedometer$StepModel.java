/*
 * Query constants for the steps content provider: its URI, the four columns read, and a null sort
 * order.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.net.Uri;

public class XiaomiPedometer$StepModel {
    public static final Uri CONTENT_URI = Uri.parse("content://com.miui.providers.steps/item");
    public static final String[] PROJECTION = new String[]{"_id", "_begin_time", "_end_time", "_steps"};
    public static final String SORT_ORDER = null;
}
