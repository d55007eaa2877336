/*
 * Redraws the activity's list after relation tags are parsed, so rows pick up the selected, sticky
 * and tag-info lookups, then logs the update.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import com.alipay.mobile.personalbase.log.SocialLogger;

public final class TagDataRefreshTask implements Runnable {
    final ContactRelationActivity activity;

    public TagDataRefreshTask(ContactRelationActivity contactRelationActivity) {
        this.activity = contactRelationActivity;
    }

    @Override
    public final void run() {
        this.activity.adapter.notifyDataSetChanged();
        SocialLogger.info("pb", "assignToAdapter->更新打标数据");
    }
}
