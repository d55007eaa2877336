/*
 * Writes one Options object to the OptionsDaoOp held in the per-user cache through
 * saveSingleOption, passing false as the second argument. It runs on whatever thread executes this
 * job.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;

final class OptionSaveJob implements Runnable {
    final Options options;
    final SocialOptionServiceImpl service;

    OptionSaveJob(SocialOptionServiceImpl socialOptionServiceImpl, Options options) {
        this.service = socialOptionServiceImpl;
        this.options = options;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserIndependentCache.getCacheObj(OptionsDaoOp.class).saveSingleOption(this.options, false);
    }
}
