/*
 * Turns a click on a tab view into a tab change on the owning BarcodePayerFragmentApp, using the
 * view's tag as the tab value.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.onsitepay.payer.BarcodePayerFragmentApp;

final class TabClickListener implements View.OnClickListener {

    final BaseTabFacePayFragment fragment;

    TabClickListener(BaseTabFacePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer set on each tab view; a tag of any other type fails this
        // cast.
        Integer tag = (Integer) v.getTag();
        ((BarcodePayerFragmentApp) fragment.getFragmentApplication()).onTabChanged(tag, true);
    }
}
