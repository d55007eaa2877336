/*
 * Click handler that closes the third-account setting activity by calling finish on it. It asks
 * for no confirmation and sets no result.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener3 implements OnClickListener {
    final ThirdAccountSettingActivity activity;

    FinishClickListener3(ThirdAccountSettingActivity thirdAccountSettingActivity) {
        this.activity = thirdAccountSettingActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
