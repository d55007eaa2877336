/*
 * Runs on the UI thread after an ad space query succeeds and dispatches each returned SpaceInfo to
 * the part of the pay success screen that matches its space code. Bottom and pub ads get a show
 * notice listener before showAd, so their containers become visible only when the ad view reports
 * that it is shown. The other codes call static render methods on the activity. The activity is
 * reached through the AdQueryCallback that posted this runnable.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

final class SpaceInfoRunnable implements Runnable {
    final AdQueryCallback parent;
    /**
     * A raw list whose entries are read as SpaceInfo, so an element of any other type would fail
     * with a ClassCastException in the loop.
     */
    final List spaceInfos;
    
    SpaceInfoRunnable(AdQueryCallback parent, List spaceInfos) {
        this.parent = parent;
        this.spaceInfos = spaceInfos;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void run() {
        if (this.spaceInfos != null && !this.spaceInfos.isEmpty()) {
            final Iterator<SpaceInfo> iterator = this.spaceInfos.iterator();
            while (iterator.hasNext()) {
                final SpaceInfo spaceInfo = iterator.next();
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "SpaceInfo=" + spaceInfo);
                // A null entry is logged and skipped, and the loop moves on to the next one.
                if (spaceInfo == null) {
                    LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "SpaceInfo is null");
                }
                else {
                    final String spaceCode = spaceInfo.spaceCode;
                    if (StringUtils.equals("offbusiness_pay_native", spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "bottom ad request success");
                        // The listener is attached before showAd is called, so it is in place for
                        // any notice that showAd gives.
                        this.parent.activity.bottomAdView.setOnShowNotify(new BottomAdShowNotify(this));
                        this.parent.activity.bottomAdView.showAd(this.parent.activity, spaceInfo);
                    }
                    else if (StringUtils.equals("offbusiness_pay_recommend", spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "pub ad request success");
                        this.parent.activity.pubAdView.setOnShowNotify(new PubAdShowNotify(this));
                        this.parent.activity.pubAdView.showAd(this.parent.activity, spaceInfo);
                    }
                    else if ("offbusiness_pay_cms".equals(spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "multi function ad request success");
                        PaySuccessActivity.showFunctionAds(this.parent.activity, spaceInfo);
                    }
                    else if ("EVALUATE_CMS".equals(spaceCode)) {
                        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "share corner text request success");
                        PaySuccessActivity.renderCornerMark(this.parent.activity, spaceInfo);
                    }
                    else {
                        // Codes that match none of the cases, including null, are skipped without
                        // a log.
                        if (!"PAYRESULT_ENTRY".equals(spaceCode)) {
                            continue;
                        }
                        PaySuccessActivity.showPayResultEntry(this.parent.activity, spaceInfo);
                    }
                }
            }
        }
        else {
            LoggerFactory.getTraceLogger().warn(PaySuccessActivity.TAG, "advertisementService.batchGetSpaceInfoByCode empty data");
        }
    }
}
