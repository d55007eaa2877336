/*
 * Saves one Options object via saveSingleOption on the OptionsDaoOp taken from the per-user cache,
 * with false as the second argument, on whatever thread executes the task.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;

final class OptionSaveTask implements Runnable {
    final Options options;
    final SocialOptionServiceImpl service;

    OptionSaveTask(SocialOptionServiceImpl socialOptionServiceImpl, Options options) {
        this.service = socialOptionServiceImpl;
        this.options = options;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserIndependentCache.getCacheObj(OptionsDaoOp.class).saveSingleOption(this.options, false);
    }
}
