/*
 * Runnable that shows the given text as an AUToast in the group's context, then clears the cached
 * user ID in FortuneCacheService by setting it to null.
 */
package com.alipay.android.widget.fortune;

import com.alipay.android.widget.fh.service.FortuneCacheService;
import com.alipay.mobile.antui.basic.AUToast;

class ShowToastTask implements Runnable {
    final String text;
    final FortuneWidgetGroup group;

    ShowToastTask(FortuneWidgetGroup group, String text) {
        this.group = group;
        this.text = text;
    }

    public void run() {
        AUToast.showSuperToast(this.group.mContext, 0, this.text);
        FortuneCacheService.getInstance().setUserId(null);
    }
}
