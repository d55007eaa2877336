package com.alipay.mobile.contactsapp.billlist.ui.callback;

/**
 * What a bill list does when the user pulls it down: reload its data.
 */
public interface PullRefreshCallback {
    void refresh();
}
