/*
 * Handles the cancel or rescan button of the download dialog. It records the click with the route
 * result's app id, dismisses the dialog and restarts scanning.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.DialogInterface;

import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;

/**
 * 点击取消或重新扫描后重新进入识别状态
 * 
 */
final class CancelScanListener implements DialogInterface.OnClickListener
{
    final A3DArRender render;

    CancelScanListener(A3DArRender render)
    {
        this.render = render;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 发送埋点
        String appId = render.routeResult != null ? render.routeResult.appid : "";
        // An empty app id is sent when the render holds no route result.
        BuryPoint.clickCancelInDownloadDialog(appId);

        dialog.dismiss();
        render.restartScan();
    }
}
