/*
 * Shows the activity's top ad separator when the ad view reports that it is showing, and sets it
 * to GONE otherwise so that it takes no layout space.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify;

final class AdVisibilityListener implements IonShowNotify {
    /** 外部类的this*/
    final OffersEntryActivity activity;
    AdVisibilityListener(OffersEntryActivity offersEntryActivity) {
        activity = offersEntryActivity;
    }

    @Override
    public final void onShow(boolean show) {
        activity.vAdTopSeparate.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
