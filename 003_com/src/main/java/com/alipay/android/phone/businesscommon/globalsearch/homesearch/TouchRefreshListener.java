/*
 * Hides the soft keyboard through the search controller's data source whenever the hot word page
 * is touched. It returns false, so the touch is not consumed and normal handling still happens.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;

final class TouchRefreshListener implements View.OnTouchListener {
    final HotwordFragment fragment;

    TouchRefreshListener(HotwordFragment hotwordFragment) {
        super();
        this.fragment = hotwordFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ((BaseSearchFragment) this.fragment).searchController.getDataSource().hideKeyboard();
        return false;
    }
}
