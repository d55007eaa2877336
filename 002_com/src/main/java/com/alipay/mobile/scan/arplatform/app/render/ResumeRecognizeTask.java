/*
 * Runnable that returns the renderer to recognizing. It sets the state, re-enables scanning, stops
 * the current animation, restores normal back-press handling and resets the key-point overlay so
 * points are drawn again.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;
import com.alipay.mobile.scan.arplatform.app.util.ARState;

final class ResumeRecognizeTask implements Runnable {
    final A3DArRender render;

    ResumeRecognizeTask(A3DArRender a3DArRender) {
        this.render = a3DArRender;
    }

    @Override
    public final void run() {
        // Does nothing once the renderer is no longer alive.
        if (this.render.isAlive()) {
            this.render.setCurState(ARState.RECOGNIZING);
            this.render.setScanEnabled(true);
            this.render.enableScan();
            if (this.render.renderPresenter != null) {
                ((A3DRenderPresenter) this.render.renderPresenter).stopAnimation();
            }
            this.render.setBackPressState(GeneralArRender.BackPressState.Norm);
            if (this.render.arScanView != null) {
                this.render.arScanView.resetCharacterPoints();
                this.render.arScanView.setDrawKeyPoints(true);
            }
        }
    }
}
