package com.alipay.mobile.contactsapp.common;

import android.view.View;

/**
 * Arguments of the income requests of a fund group. progressView is the list row that shows the
 * loading state until the result comes back; the positions say which row the result is for.
 */
public class IncomeManagerRpcParams {
    public String groupId;
    public String batchId;
    public String payUserId;
    public String status;
    public String userName;
    public View progressView;
    public int groupPosition;
    public int childPosition;
}
