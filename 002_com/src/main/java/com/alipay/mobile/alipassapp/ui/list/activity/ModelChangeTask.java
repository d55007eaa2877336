/*
 * When run, calls notifyModelChanged on the activity with a two-element array: the integer 2
 * first, then the pass list captured at construction.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;

final class ModelChangeTask implements Runnable {
    final SimplePassListResult list;
    final KbBaseListActivity activity;

    ModelChangeTask(KbBaseListActivity activity, SimplePassListResult simplePassListResult) {
        this.activity = activity;
        this.list = simplePassListResult;
    }

    public final void run() {
        this.activity.notifyModelChanged(new Object[]{Integer.valueOf(2), this.list});
    }
}
