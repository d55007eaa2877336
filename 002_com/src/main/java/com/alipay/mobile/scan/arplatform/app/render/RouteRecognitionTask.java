/*
 * Runnable that switches from local to server recognition. It disables scanning, stops local
 * recognition and any animation, then sends the stored text with the renderer's city code to the
 * server route call.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;

/**
 * 停止本地识别并将文本发送到服务端识别
 */
final class RouteRecognitionTask implements Runnable {
    final A3DArRender render;

    final String routeText;

    RouteRecognitionTask(A3DArRender a3DArRender, String routeText) {
        this.render = a3DArRender;
        this.routeText = routeText;
    }

    @Override
    public final void run() {
        // Without a render presenter nothing happens, not even stopping the scan.
        if (this.render.renderPresenter != null) {
            this.render.setScanEnabled(false);
            this.render.stopRecognize();
            ((A3DRenderPresenter) this.render.renderPresenter).stopAnimation();
            this.render.routeRecognitionDataToServer(this.routeText, null, null, null, this.render.getCityCode(), null);
        }
    }
}
