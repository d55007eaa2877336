/*
 * Back button handler for SingleCombinedSelectFragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class SingleCombinedBackClickListener implements View.OnClickListener {
    final SingleCombinedSelectFragment fragment;

    SingleCombinedBackClickListener(SingleCombinedSelectFragment singleCombinedSelectFragment) {
        this.fragment = singleCombinedSelectFragment;
    }

    public final void onClick(View view) {
        // When there is no activity the click does nothing. Otherwise the keyboard is hidden from
        // searchEditText before onBackPressed, so it is not left open as the screen goes back.
        if (this.fragment.activity != null) {
            KeyBoardUtil.hideKeyBoard(this.fragment.activity, this.fragment.searchEditText);
            this.fragment.activity.onBackPressed();
        }
    }
}
