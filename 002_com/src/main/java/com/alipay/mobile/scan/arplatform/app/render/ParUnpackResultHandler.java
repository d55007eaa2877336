/*
 * Receives the result of unpacking a downloaded PAR bundle and starts rendering it. It first
 * records the unpack duration on the render presenter. Failures go to the renderer's
 * download-failure handler, using the resource id and name held by the ResourceDownloadCallback
 * that created this handler. On success it passes the bundle, its output directory and the
 * business variables from the last route result to the presenter. It then attaches the tracking
 * model and, if the variables carry an arcodeId, loads that AR code image.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.text.TextUtils;

import com.alipay.distinguishprod.common.service.gw.result.route.MapStringString;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.scan.arplatform.app.bury.PerfTimer;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter.ParUnpackCallback;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

import java.util.Map;

import pb.ParBundle;

/**
 * PAR包解压回调
 */
final class ParUnpackResultHandler implements ParUnpackCallback {

    final ResourceDownloadCallback downloadCallback;
    final long startTime;

    ParUnpackResultHandler(ResourceDownloadCallback resourceDownloadCallback, long startTime) {
        this.downloadCallback = resourceDownloadCallback;
        this.startTime = startTime;
    }

    @Override
    public final void onParUnpacked(boolean success, ParBundle parBundle, String outputDir) {
        MapStringString mapStringString = null;
        // Without a render presenter the whole result is dropped, including failure reporting.
        if (this.downloadCallback.render.renderPresenter != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // startTime is taken just before unpacking starts, so this measures unpacking alone.
            // For example, a start at 1000 ms and a callback at 1350 ms give 350 ms.
            long unpackTime = currentTimeMillis - this.startTime;
            ((A3DRenderPresenter) this.downloadCallback.render.renderPresenter).setParUnpackTime(unpackTime);
            // A false flag, a missing bundle or a missing output directory each count as failure.
            // The callback provides no error code, so null is passed.
            if (!success || parBundle == null || outputDir == null) {
                this.downloadCallback.render.handleAnimationDownloadFailure(this.downloadCallback.resourceId, this.downloadCallback.resourceName, null);
                return;
            }
            // Download time is recorded only after unpacking succeeds, and the render phase of the
            // link recorder opens before rendering starts.
            PerfTimer.recordDownloadTime();
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_RENDER");
            // With no route result the map stays null, and convertBizVars receives null.
            if (this.downloadCallback.render.routeResult != null) {
                mapStringString = this.downloadCallback.render.routeResult.bizVarMap;
            }
            Map convertBizVars = AlipayUtils.convertBizVars(mapStringString);
            ((A3DRenderPresenter) this.downloadCallback.render.renderPresenter).renderParResource(this.downloadCallback.resourceId, parBundle, outputDir, convertBizVars);
            this.downloadCallback.render.attachTrackingModel();
            // Only a non-empty arcodeId starts loading the AR code bitmap.
            if (convertBizVars != null && !TextUtils.isEmpty((CharSequence) convertBizVars.get("arcodeId"))) {
                this.downloadCallback.render.loadARCodeBitmap((String) convertBizVars.get("arcodeId"));
            }
        }
    }
}
