/*
 * Click handler that opens the edit help page through AppMarketActivity.openEditHelp and logs a
 * click on the third top-bar item; it never reads the activity it holds.
 */
package com.alipay.android.phone.home.market;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.home.util.SpmLogUtil;

final class EditDoneClickListener implements OnClickListener {
    final AppMarketActivity activity;

    EditDoneClickListener(AppMarketActivity appMarketActivity) {
        this.activity = appMarketActivity;
    }

    public final void onClick(View view) {
        AppMarketActivity.openEditHelp();
        SpmLogUtil.logTopBarThirdClick();
    }
}
