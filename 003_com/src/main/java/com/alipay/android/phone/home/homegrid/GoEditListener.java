package com.alipay.android.phone.home.homegrid;

import android.os.Bundle;

import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/**
 * Positive button of the long-click prompt on a home app: opens the app center (MarketApp,
 * "20000081", which shows AppGroupActivity), where the home apps are edited.
 */
final class GoEditListener implements APNoticePopDialog.OnClickPositiveListener {
    final HomeGridRecylerViewHolder holder;

    GoEditListener(HomeGridRecylerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("editMode", "1");
        bundle.putString("home_monitorSource", "home_to_edit");
        LauncherAppUtils.startAppWithBundle("20000081", bundle);
    }
}
