/*
 * Sends the title bar's back button to the activity's onBackPressed, so it saves and applies the
 * gear just like the system back key.
 */
package com.alipay.android.phone.businesscommon.fontsize;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {
    final FontSizeSettingActivity activity;

    BackClickListener(FontSizeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 按返回按钮即保存设置
        activity.onBackPressed();
    }
}
