/*
 * Receives the map screenshot requested on confirm. It hides the progress dialog, re-enables the
 * confirm button and returns the selected POI with an image. The bitmap is PNG-encoded and cut to
 * 223 by 125 dp through FalconImageProxy; if that throws, the error is logged and the uncut
 * screenshot is returned instead.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.graphics.Bitmap;

import com.alipay.android.phone.mobilecommon.multimedia.utils.FalconImageProxy;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.apmap.AdapterAMap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

final class ScreenShotListener implements AdapterAMap.OnAdapterMapScreenShotListener {
    final ConfirmClickListener confirmListener;

    ScreenShotListener(ConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void onMapScreenShot(Bitmap bitmap) {
        this.confirmListener.fragment.mProgressDialog.dismiss();
        this.confirmListener.fragment.titleBar.getRightButton().setEnabled(true);
        LoggerFactory.getTraceLogger().info("poiselect_PoiListFragment", "onMapScreenShot");
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Sizes are converted from dp to pixels for the device density; for example, 223 dp at
            // density 2.0 gives 446 px.
            bitmap = FalconImageProxy.cutImage_backgroud(new ByteArrayInputStream(stream.toByteArray()), DensityUtil.dip2px(LauncherApplicationAgent.getInstance().getApplicationContext(), 223.0f), DensityUtil.dip2px(LauncherApplicationAgent.getInstance().getApplicationContext(), 125.0f));
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("poiselect_PoiListFragment", e.getMessage());
        }
        // Runs whether or not the cut succeeded, so the confirm flow always finishes.
        this.confirmListener.fragment.returnPoiAndFinish(this.confirmListener.fragment.selectedItem, this.confirmListener.fragment.selectedPosition, bitmap);
    }
}
