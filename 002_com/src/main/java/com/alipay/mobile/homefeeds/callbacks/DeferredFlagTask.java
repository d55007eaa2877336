/*
 * Later sets the ad banner's visibility on the owner's list helper to the flag given at creation.
 */
package com.alipay.mobile.homefeeds.callbacks;

final class DeferredFlagTask implements Runnable {
    final AdShowNotifier holder;
    final boolean flag;

    DeferredFlagTask(AdShowNotifier _this, boolean bFlag) {
        holder = _this;
        flag = bFlag;
    }

    @Override
	public final void run() {
        holder.owner.listViewHelper.setAdBannerVisible(flag);
    }
}
