/*
 * Handles a general failure on the renderer. In render mode it shows a notice dialog whose OK
 * button quits through QuitAppListener. In any other mode it tries to show the flower hint from
 * the last route result and counts consecutive scans without a result. After more than one such
 * miss it shows a recommended-animation banner built from the prefetched ad info, then restarts
 * scanning.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.text.TextUtils;

import com.alipay.distinguishprod.common.service.gw.model.route.RecObjModelPB;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.util.ARMode;

/**
 * 处理一般错误的任务
 */
final class CommonErrorTask implements Runnable {
    final A3DArRender render;

    final CharSequence message;

    CommonErrorTask(A3DArRender a3DArRender, CharSequence message) {
        this.render = a3DArRender;
        this.message = message;
    }

    @Override
    public final void run() {
        // Once the renderer is no longer alive the task does nothing, so a task posted late has no
        // effect.
        if (this.render.isAlive()) {
            Logger.d("A3DArRender", "handleCommonError()");
            if (ARMode.isRenderMode(this.render.mode)) {
                CharSequence charSequence = this.message;
                // A null or empty message falls back to the generic animation render failed
                // string.
                if (TextUtils.isEmpty(this.message)) {
                    charSequence = this.render.context.getString(R.string.animation_render_failed);
                }
                AUNoticeDialog aUNoticeDialog = new AUNoticeDialog(this.render.context, "", charSequence, this.render.context.getString(R.string.ok), "", false);
                aUNoticeDialog.setPositiveListener(new QuitAppListener(this));
                aUNoticeDialog.show();
                // Render mode returns here, so the scan is not restarted and the miss counter is
                // left unchanged.
                return;
            }
            boolean flowerShown = false;
            if (this.render.routeResult != null) {
                // An empty or null recognition list only hides the flower tip; flowerShown stays
                // false, so it counts as a miss.
                if (this.render.routeResult.recObjs == null || this.render.routeResult.recObjs.size() <= 0) {
                    this.render.arScanView.showFlowerTip(false, null, null);
                } else {
                    flowerShown = this.render.showFlowerRectAndTip((RecObjModelPB) this.render.routeResult.recObjs.get(0));
                }
                if (flowerShown) {
                    // A shown flower hint counts as a result, so the miss counter resets and any
                    // recommendation banner is hidden.
                    this.render.resetScanNoResultCount();
                    this.render.isFlowerShownBefore = true;
                    this.render.arScanView.showRecommendTip(false, null, null, null);
                } else {
                    this.render.scanNoResultCount++;
                }
            } else {
                this.render.scanNoResultCount++;
            }
            Logger.d("A3DArRender", "handleCommonError: scanNoResultCount=" + this.render.scanNoResultCount + ", isFlowerShown=" + this.render.isFlowerShownBefore);
            // If the counter was 0, one miss makes it 1 and shows nothing. A second consecutive
            // miss makes it 2 and passes the > 1 check, so the banner appears, provided the mode
            // isn't preview and ad info with bizExtInfo was fetched.
            if (this.render.scanNoResultCount > 1 && !ARMode.isPreviewMode(this.render.mode) && this.render.arScanView != null && this.render.recommendAdsInfo != null && this.render.recommendAdsInfo.bizExtInfo != null) {
                Logger.d("A3DArRender", "showRecommendTip()");
                String title = this.render.recommendAdsInfo.bizExtInfo.get("title");
                String factorId = this.render.recommendAdsInfo.bizExtInfo.get("factorId");
                String icon = this.render.recommendAdsInfo.bizExtInfo.get("icon");
                // The factorId taken from the ad's extra info is what RecommendBannerClickListener
                // later renders as the animation name.
                this.render.arScanView.showRecommendTip(true, title, icon, new RecommendBannerClickListener(this, factorId));
                BuryPoint.exposeRecommendBanner(this.render.recommendAdsInfo.objectId, factorId);
            }
            // Every path outside render mode ends by restarting the scan.
            this.render.restartScan();
        }
    }
}
