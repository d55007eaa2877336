/*
 * Reacts to contact data changes by reloading the selectable list. The search results are re-run
 * only while search is active, so an idle search is not queried.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class ContactDataObserver implements DataContentObserver {

    final  CombinedRelationSelectActivity activity;

    ContactDataObserver(CombinedRelationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Uri selfChange, final boolean arg1, final Object data) {
        activity.loadSelectData();
        if (activity.searchActive) {
            activity.loadSearchData();
        }
    }
}
