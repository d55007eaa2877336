/*
 * Handles cancelling the max-selection tip banner when no contact JSON is attached.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import com.alipay.mobile.socialcontactsdk.contact.select.page.view.SelectMaxTipBanner.OnCancelListener;

final class MaxTipCancelListener implements OnCancelListener {
    final ContactRelationActivity activity;
    final String tagName;
    final int tagIndex;

    MaxTipCancelListener(ContactRelationActivity activity, int tagIndex, String tagName) {
        this.activity = activity;
        this.tagIndex = tagIndex;
        this.tagName = tagName;
    }

    public final void onCancel() {
        // The banner is collapsed first, then its display is recorded with a null JSON object, the
        // activity's relation query id and the tag index and name.
        ContactRelationActivity.collapseBanner(this.activity, this.activity.maxTipBanner, this.activity.listView);
        ContactRelationActivity.saveBannerDisplay(null, this.activity.relationQueryId, this.tagIndex, this.tagName);
    }
}
