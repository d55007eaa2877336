/*
 * Click handler for the recommendation banner that CommonErrorTask shows after repeated scan
 * misses. It resets the miss counter, changes the city code and renders the animation named by the
 * ad's factorId. It then sends click feedback to the advertisement service and records the click.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.view.View;

import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

/**
 * 推荐的动画banner点击监听器
 */
final class RecommendBannerClickListener implements View.OnClickListener {
    final String animationName;
    final CommonErrorTask parentTask;

    RecommendBannerClickListener(CommonErrorTask commonErrorTask, String animationName) {
        this.parentTask = commonErrorTask;
        this.animationName = animationName;
    }

    @Override
    public final void onClick(View view) {
        this.parentTask.render.resetScanNoResultCount();
        this.parentTask.render.changeCityCode();
        this.parentTask.render.renderAnimation(this.animationName);
        // Feedback is skipped when there is no service, but the tracking call below still runs.
        if (AlipayUtils.getAdvertisementService() != null) {
            // recommendAdsInfo is read at click time, not when the banner was built.
            AlipayUtils.getAdvertisementService().userFeedback("ARSCAN_RECOMMEND", this.parentTask.render.recommendAdsInfo.objectId, "CLICK");
        }
        BuryPoint.clickRecommendBanner(this.parentTask.render.recommendAdsInfo.objectId, this.animationName);
    }
}
