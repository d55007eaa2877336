/*
 * Runs on the UI thread with the space list from a batch ad lookup and routes each space to its
 * part of the result page. Two codes drive ad views directly and attach show-notify handlers that
 * reveal their containers. The other four hand the space to render methods on the activity,
 * reached through the callback. Null entries are skipped and unmatched codes are ignored.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

final class SpaceInfoDispatcher2 implements Runnable {
    final BatchSpaceInfoCallback callback;
    final List spaceInfos;

    SpaceInfoDispatcher2(BatchSpaceInfoCallback batchSpaceInfoCallback, List list) {
        this.callback = batchSpaceInfoCallback;
        this.spaceInfos = list;
    }

    public final void run() {
        // A null or empty list ends the run with a warning and leaves every ad view untouched.
        if (this.spaceInfos == null || this.spaceInfos.isEmpty()) {
            LoggerFactory.getTraceLogger().warn(LorrezoPaySuccessActivity.TAG, "advertisementService.batchGetSpaceInfoByCode empty data");
            return;
        }
        for (SpaceInfo spaceInfo : (List<SpaceInfo>) this.spaceInfos) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "SpaceInfo=" + spaceInfo);
            // A null entry is logged and the loop moves on to the next space.
            if (spaceInfo == null) {
                LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "SpaceInfo is null");
            } else {
                String spaceCode = spaceInfo.spaceCode;
                // Each space matches at most one branch. A list holding both a bottom and a pub
                // space drives both views, in list order.
                if (StringUtils.equals("offbusiness_pay_native", spaceCode)) {
                    LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "bottom ad request success");
                    // The notify handler is attached before showAd so it is already in place when
                    // showAd runs. That handler is what makes the bottom views visible.
                    this.callback.activity.bottomAdView.setOnShowNotify(new LorrezoBottomAdShowNotify(this, spaceInfo));
                    this.callback.activity.bottomAdView.showAd(this.callback.activity, spaceInfo);
                } else if (StringUtils.equals("offbusiness_pay_recommend", spaceCode)) {
                    LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "pub ad request success");
                    // The pub handler reveals only the pub container, and only when the view
                    // reports the ad as shown.
                    this.callback.activity.pubAdView.setOnShowNotify(new LorrezoPubAdShowNotify(this));
                    this.callback.activity.pubAdView.showAd(this.callback.activity, spaceInfo);
                } else if ("offbusiness_pay_cms".equals(spaceCode)) {
                    LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "multi function ad request success");
                    this.callback.activity.renderFunctionAds(spaceInfo);
                } else if ("LORREZO_PAYSUCCESS_COMMENT".equals(spaceCode)) {
                    LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "lorrezo rating text request success");
                    this.callback.activity.renderCommentMarketing(spaceInfo);
                } else if ("PAYRESULT_ENTRY".equals(spaceCode)) {
                    // The entry and top-left text codes go to their render methods without a debug
                    // log.
                    this.callback.activity.renderTopLeftEntry(spaceInfo);
                } else if ("LORREZO_PAYSUCCESS_TOPLEFT_TEXT".equals(spaceCode)) {
                    this.callback.activity.renderTopLeftText(spaceInfo);
                }
            }
        }
    }
}
