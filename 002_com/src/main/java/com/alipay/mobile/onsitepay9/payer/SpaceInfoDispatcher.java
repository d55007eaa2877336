/*
 * Routes the ad space data returned by a batch space lookup to the matching parts of the payment
 * success page. Each entry's spaceCode picks the target. The bottom and pub ad views also get a
 * show listener that reveals their container; the other codes go to activity helpers for function
 * ads, the corner mark and the pay result entry. The activity is reached through the host
 * callback, and the listeners keep this dispatcher to get back to it.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

final class SpaceInfoDispatcher implements Runnable {
    final           List                spaceInfos;
    final           AdSpaceInfoCallback host;

    SpaceInfoDispatcher(AdSpaceInfoCallback adSpaceInfoCallback, List list) {
        this.host = adSpaceInfoCallback;
        this.spaceInfos = list;
    }

    public final void run() {
        if (spaceInfos == null || spaceInfos.isEmpty()) {
            LoggerFactory.getTraceLogger().warn(PaySuccessActivity.TAG, "advertisementService.batchGetSpaceInfoByCode empty data");
            return;
        }
        // Entries run in list order. A null entry is skipped, a code that matches no branch is
        // ignored, and a code repeated in the list is handled again each time.
        for (SpaceInfo spaceInfo : (List<SpaceInfo>) this.spaceInfos) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "SpaceInfo=" + spaceInfo);
            if (spaceInfo == null) {
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "SpaceInfo is null");
                continue;
            }
            String spaceCode = spaceInfo.spaceCode;
            if (StringUtils.equals("offbusiness_pay_native", spaceCode)) {
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "bottom ad request success");
                // The show listener is set before showAd so it is in place for the result that
                // showAd reports.
                this.host.activity.bottomAdView.setOnShowNotify(new BottomAdShowListener(this));
                this.host.activity.bottomAdView.showAd(this.host.activity, spaceInfo);
            }
            else if (StringUtils.equals("offbusiness_pay_recommend", spaceCode)) {
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "pub ad request success");
                this.host.activity.pubAdView.setOnShowNotify(new PubAdShowListener(this));
                this.host.activity.pubAdView.showAd(this.host.activity, spaceInfo);
            }
            else if ("offbusiness_pay_cms".equals(spaceCode)) {
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "multi function ad request success");
                PaySuccessActivity.showFunctionAds(this.host.activity, spaceInfo);
            }
            else if ("EVALUATE_CMS".equals(spaceCode)) {
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "share corner text request success");
                PaySuccessActivity.renderCornerMark(this.host.activity, spaceInfo);
            }
            else if ("PAYRESULT_ENTRY".equals(spaceCode)) PaySuccessActivity.showPayResultEntry(this.host.activity, spaceInfo);
        }
    }
}
