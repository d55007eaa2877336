/*
 * Back button handler for SingleFriendSelectFragment. If mActivity is null nothing happens.
 * Otherwise the keyboard is hidden from mSearchInput before onBackPressed is called.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class SingleFriendBackClickListener implements View.OnClickListener {
    final SingleFriendSelectFragment fragment;

    SingleFriendBackClickListener(SingleFriendSelectFragment singleFriendSelectFragment) {
        this.fragment = singleFriendSelectFragment;
    }

    public final void onClick(View view) {
        if (this.fragment.mActivity != null) {
            KeyBoardUtil.hideKeyBoard(this.fragment.mActivity, this.fragment.mSearchInput);
            this.fragment.mActivity.onBackPressed();
        }
    }
}
