/*
 * Handles cancelling the max-selection tip banner when a contact JSON object is available. It
 * collapses the banner through the activity, then records the banner display with that JSON
 * object, the relation query id and the tag captured at construction.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.SelectMaxTipBanner.OnCancelListener;

final class MaxTipCancelWithJsonListener implements OnCancelListener {
    final ContactRelationActivity activity;
    final JSONObject contactJson;
    final int tagIndex;
    final String tagName;

    MaxTipCancelWithJsonListener(ContactRelationActivity activity, JSONObject contactJson, int tagIndex, String tagName) {
        this.activity = activity;
        this.contactJson = contactJson;
        this.tagIndex = tagIndex;
        this.tagName = tagName;
    }

    public final void onCancel() {
        ContactRelationActivity.collapseBanner(this.activity, this.activity.maxTipBanner, this.activity.listView);
        ContactRelationActivity.saveBannerDisplay(this.contactJson, this.activity.relationQueryId, this.tagIndex, this.tagName);
    }
}
