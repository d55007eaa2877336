/*
 * Retries a failed load: when the loading view requests a reload, the activity reloads its select
 * data.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import com.alipay.mobile.socialcontactsdk.contact.select.page.view.FullLoadingView$OnReloadListener;

final class ReloadListener implements FullLoadingView$OnReloadListener {

    final  ContactRelationActivity activity;

    ReloadListener(ContactRelationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        activity.loadSelectData();
    }
}
