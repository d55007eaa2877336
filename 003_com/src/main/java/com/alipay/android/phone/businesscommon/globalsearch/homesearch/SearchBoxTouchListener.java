/*
 * Hides the soft keyboard whenever the page's root view is touched, if a controller is set. It
 * returns false, so the touch still reaches normal handling.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class SearchBoxTouchListener implements OnTouchListener {

    final HomeSearchFragment host;

    SearchBoxTouchListener(HomeSearchFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (host.searchController != null) {
            host.searchController.getDataSource().hideKeyboard();
        }
        return false;
    }


}
