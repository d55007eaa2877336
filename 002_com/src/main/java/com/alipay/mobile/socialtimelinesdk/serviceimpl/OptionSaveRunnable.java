/*
 * Stores a single Options record through the OptionsDaoOp from the per-user cache by calling
 * saveSingleOption with false as its second argument. It runs on the thread that executes this
 * runnable.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;

final class OptionSaveRunnable implements Runnable {
    final Options options;
    final SocialOptionServiceImpl service;

    OptionSaveRunnable(SocialOptionServiceImpl socialOptionServiceImpl, Options options) {
        this.service = socialOptionServiceImpl;
        this.options = options;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserIndependentCache.getCacheObj(OptionsDaoOp.class).saveSingleOption(this.options, false);
    }
}
