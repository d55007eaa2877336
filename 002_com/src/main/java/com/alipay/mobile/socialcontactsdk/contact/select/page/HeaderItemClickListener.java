/*
 * Forwards a header-row click to the activity's template with the activity and the item's type, so
 * the template, not the page, decides what the header does.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.view.View;

import com.alipay.mobile.socialcontactsdk.contact.select.page.header.HeaderItem;

/**
 * 头部item点击反馈
 * 
 */
final class HeaderItemClickListener implements View.OnClickListener {

    final BaseSelectActivity   activity;
    final HeaderItem                 item;

    HeaderItemClickListener(final BaseSelectActivity activity, final HeaderItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {

        activity.template.onHeaderItemClick(activity, item.type);
    }

}
