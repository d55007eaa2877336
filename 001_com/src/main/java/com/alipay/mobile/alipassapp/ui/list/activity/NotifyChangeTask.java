/*
 * Runnable that hands a pass-list result to the activity's notifyModelChanged, wrapped as an
 * object array whose first element is the integer 2 and whose second is the result.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;

final class NotifyChangeTask implements Runnable {
    @Override
    public final void run() {
        activity.notifyModelChanged(new Object[] { 2, result });
    }

    final KbBaseListActivity activity;
    final SimplePassListResult result;

    NotifyChangeTask(KbBaseListActivity activity, SimplePassListResult simplePassListResult) {
        this.activity = activity;
        this.result = simplePassListResult;
    }
}
