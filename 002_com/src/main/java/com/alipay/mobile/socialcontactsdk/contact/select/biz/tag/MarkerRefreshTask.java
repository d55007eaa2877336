/*
 * Executor task for MarkerOperatorImpl. It loads relation data for the operator's sort key and
 * posts a TagDataRefreshTask to the main thread only when the load succeeds and the activity is
 * not finishing.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz.tag;

import com.alipay.mobile.socialcontactsdk.contact.select.biz.TagDataRefreshTask;

final class MarkerRefreshTask implements Runnable {
    final MarkerOperatorImpl operator;

    MarkerRefreshTask(MarkerOperatorImpl operator) {
        this.operator = operator;
    }

    public final void run() {
        if (this.operator.activity.loadRelationData(this.operator.sortKey) && !this.operator.activity.isFinishing()) {
            this.operator.activity.postToMainThread(new TagDataRefreshTask(this.operator.activity));
        }

    }
}
