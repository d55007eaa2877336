/*
 * Back-button click handler for the group-creation fragment. It hides the soft keyboard from the
 * search field, runs the activity's back navigation, then logs an SPM event tagged with the
 * fragment's caller source, data type and select type.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.SpmLogger;

final class BackClickListener implements OnClickListener {
    final CreateGroupCombinedFragment fragment;

    BackClickListener(CreateGroupCombinedFragment createGroupCombinedFragment) {
        this.fragment = createGroupCombinedFragment;
    }

    public final void onClick(View v) {
        // With no activity, nothing happens, not even the log call.
        if (this.fragment.activity != null) {
            KeyBoardUtil.hideKeyBoard(this.fragment.activity, this.fragment.searchEditText);
            this.fragment.activity.onBackPressed();
            SpmLogger.spm("a21.b367.c941.d1490", this.fragment.callerSource, SpmLogger.toSpmDataType(this.fragment.dataType), SpmLogger.toSpmSelectType(this.fragment.selectType), null);
        }
    }
}
