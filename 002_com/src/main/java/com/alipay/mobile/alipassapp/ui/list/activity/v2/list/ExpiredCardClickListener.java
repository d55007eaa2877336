/*
 * Title-bar click handler on the current card list; it opens the expired-card list.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

/***
 * 点击事件<br>
 *
 *         查看卡券过期列表
 *
 */
final class ExpiredCardClickListener implements OnClickListener {
    final CurrentCardListActivity activity;

    ExpiredCardClickListener(CurrentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps flagged by isFastClick are ignored; the click tracking happens inside
        // gotoExpiredCardListActivity.
        if (!CommonUtils.isFastClick()) {
            activity.gotoExpiredCardListActivity();
        }
    }
}
