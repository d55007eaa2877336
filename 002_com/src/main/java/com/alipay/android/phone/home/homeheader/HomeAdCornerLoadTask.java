/*
 * Runnable that captures an ad object and an ad-corner label and, when run, passes both to the
 * home header's loadHomeAdCorner.
 */
package com.alipay.android.phone.home.homeheader;

import android.widget.TextView;

import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;

final class HomeAdCornerLoadTask implements Runnable {

    final SimpleSpaceObjectInfo simpleSpaceObjectInfo;
    final TextView adcornerTextView;
    final HomeHeadView homeHeadView;

    HomeAdCornerLoadTask(HomeHeadView homeHeadView,
                         SimpleSpaceObjectInfo simpleSpaceObjectInfo, TextView adcorner) {
        this.homeHeadView = homeHeadView;
        this.simpleSpaceObjectInfo = simpleSpaceObjectInfo;
        this.adcornerTextView = adcorner;
    }

    @Override
    public void run() {
        // The objects captured at construction are used, so reassigning the adapter's ad object
        // later does not change this run.
        homeHeadView.loadHomeAdCorner(simpleSpaceObjectInfo, adcornerTextView);
    }
}
