package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;

final class SetRemarkNameLabelClickListener implements OnClickListener {

    final SetRemarkNameActivity activity;

    SetRemarkNameLabelClickListener(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Calls markNeedsRefresh before launching app 20000820 with the current labels and the target user
     * id. appClearTop is passed as the string "false", not a boolean.
     */
    public final void onClick(View view) {
        SetRemarkNameActivity.markNeedsRefresh(this.activity);
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "personal_labels");
        bundle.putStringArrayList("label_data", this.activity.labelList);
        bundle.putString("targetUserId", this.activity.contactAccount.userId);
        bundle.putString("appClearTop", "false");
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000820", bundle);
    }
}
