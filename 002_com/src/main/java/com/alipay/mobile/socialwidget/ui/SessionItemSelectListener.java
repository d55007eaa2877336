package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SessionItemSelectListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final boolean checked;
    final int index;
    final String phone;
    final String remark;
    final String sessionId;
    final String name;
    final SocialRecentListView view;

    SessionItemSelectListener(SocialRecentListView socialRecentListView, int i, boolean z, String str, String str2, String str3, String str4) {
        this.view = socialRecentListView;
        this.index = i;
        this.checked = z;
        this.sessionId = str;
        this.name = str2;
        this.phone = str3;
        this.remark = str4;
    }

    /**
     * logMenuClick runs synchronously in the click callback with the chosen item, row index and
     * checked flag; the rest is queued afterwards on BackgroundExecutor.
     */
    public final void onItemClick(int i) {
        SocialRecentListView.logMenuClick(i, this.index, this.checked);
        BackgroundExecutor.execute(new SessionItemSelectTask(this, i));
    }
}
