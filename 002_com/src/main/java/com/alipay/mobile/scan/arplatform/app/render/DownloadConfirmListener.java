/*
 * Handles the continue button of the download dialog. It records the click with the route result's
 * app id, dismisses the dialog, and starts downloading and playing the 3D animation described by
 * the chosen resource model.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.DialogInterface;

import com.alipay.distinguishprod.common.service.gw.model.route.RouteResModelPB;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;

/**
 * 点击继续下载资源按钮后执行下载
 * 
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
    final A3DArRender      render;
    /**
     * Resource model whose value and MD5 drive the download; its name is only logged.
     */
    final RouteResModelPB  resModel;

    DownloadConfirmListener(A3DArRender render, RouteResModelPB resModel)
    {
        this.render = render;
        this.resModel = resModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 发送埋点
        String appId = render.routeResult != null ? render.routeResult.appid : "";
        BuryPoint.clickContinueInDownloadDialog(appId);

        dialog.dismiss();
        Logger.d("A3DArRender", "Start download and play 3D Animation: name=" + resModel.resName + ", id="
                                  + resModel.resValue);
        // The resource value, logged above as the id, is passed together with its MD5.
        render.startDownloadAndPlayAnimation(resModel.resValue, resModel.resMd5);
    }
}
