package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.distinguishprod.common.service.gw.model.route.RecObjModelPB;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

/**
 * Click handler for the flower recognition tip: opens the result page, logs the click, then swaps
 * the tip back for the normal scan tip.
 */
final class FlowerTipClickListener implements OnClickListener {
    final RecObjModelPB recObj;
    final String pageTag;
    final ArScanView scanView;

    FlowerTipClickListener(ArScanView scanView, RecObjModelPB recObjModelPB, String str) {
        this.scanView = scanView;
        this.recObj = recObjModelPB;
        this.pageTag = str;
    }

    public final void onClick(View view) {
        AlipayUtils.openGeneralUrl(this.recObj.appURL);
        BuryPoint.clickFlower(this.recObj.recType, this.pageTag);
        BuryPoint.nativeCNNRecognizeClick(this.recObj.recType, this.pageTag);
        // The flag is cleared along with hiding the tip, and listeners are told with
        // false that it is no longer shown.
        this.scanView.showFlowerTip = false;
        this.scanView.flowerTip.setVisibility(View.GONE);
        // scanTip may be absent; when present it is shown again.
        if (this.scanView.scanTip != null) {
            this.scanView.scanTip.setVisibility(View.VISIBLE);
        }
        if (this.scanView.flowerTipListener != null) {
            this.scanView.flowerTipListener.onFlowerTipShown(false);
        }
    }
}
