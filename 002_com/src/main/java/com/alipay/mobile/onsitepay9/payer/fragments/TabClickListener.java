/*
 * Switches tabs when a tab view is clicked, passing the view's tag as a String key to the hosting
 * BarcodePayerFragmentApp; the tag must be a String and the fragment application must be that
 * type.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay.payer.BarcodePayerFragmentApp;

final class TabClickListener implements OnClickListener {
    final BaseTabFacePayFragment fragment;
    TabClickListener(BaseTabFacePayFragment fragment2) {
        this.fragment = fragment2;
    }

    public final void onClick(View view) {
        ((BarcodePayerFragmentApp) this.fragment.getFragmentApplication()).onTabChanged((String) view.getTag(), true);
    }
}
