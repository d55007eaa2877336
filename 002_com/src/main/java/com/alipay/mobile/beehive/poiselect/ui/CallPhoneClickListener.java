/*
 * Click handler that dials the telephone number held in the fragment's current-location data
 * through PhoneUtil.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

import com.alipay.mobile.beehive.util.PhoneUtil;

final class CallPhoneClickListener implements View.OnClickListener {
    final PoiListFragment fragment;

    CallPhoneClickListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        // mCurrLocationData must be non-null when the view is clicked, since getTel is called on
        // it directly.
        PhoneUtil.call(this.fragment.getActivity(), this.fragment.mCurrLocationData.getTel());
    }
}
