package com.alipay.android.app.settings.view;

import com.alipay.android.app.settings.receiver.DeductListInfo;

/**
 * Reads the deduct agreements into the deduct page's list data, then has the list redrawn on the
 * page's thread.
 */
final class CardHideTask implements Runnable {

    final FlybirdLocalViewDeductPage page;

    CardHideTask(FlybirdLocalViewDeductPage page) {
        this.page = page;
    }

    public void run() {
        page.listData = DeductListInfo.getDeductList();
        page.getView().post(new RefreshListRunnable(this));
    }
}
