/*
 * Hands a pass-info query result and its refresh flag to finishQueryList.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

final class RefreshPassInfoTask implements Runnable {

    RefreshPassInfoTask(BusinessAlipassList_ list, PassInfoResult passInfoResult, boolean refresh) {
        this.list = list;
        this.passInfoResult = passInfoResult;
        this.refresh = refresh;
    }

    final BusinessAlipassList_ list;
    final PassInfoResult passInfoResult;
    final boolean refresh;

    @Override
    public final void run() {
        // Skips the update when the list screen is already closing by the time this task runs.
        if (!this.list.isFinishing()) {
            this.list.finishQueryList(this.passInfoResult, this.refresh);
        }
    }
}
