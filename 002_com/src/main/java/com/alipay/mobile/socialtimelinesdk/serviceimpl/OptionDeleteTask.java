/*
 * Removes one option, by its id, from the OptionsDaoOp held in the per-user cache, passing false
 * as the second argument, on whatever thread runs this task.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;

final class OptionDeleteTask implements Runnable {
    final String optionId;
    final SocialOptionServiceImpl service;

    OptionDeleteTask(SocialOptionServiceImpl socialOptionServiceImpl, String str) {
        this.service = socialOptionServiceImpl;
        this.optionId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserIndependentCache.getCacheObj(OptionsDaoOp.class).deleteOption(this.optionId, false);
    }
}
