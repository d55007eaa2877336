/*
 * Data change observer that ignores the uri and the other arguments. Every notification asks the
 * fragment for a reload through sendLoadMessage.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class SingleCombinedChangeObserver implements DataContentObserver {
    final SingleCombinedSelectFragment fragment;

    SingleCombinedChangeObserver(SingleCombinedSelectFragment singleCombinedSelectFragment) {
        this.fragment = singleCombinedSelectFragment;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.fragment.sendLoadMessage();
    }
}
