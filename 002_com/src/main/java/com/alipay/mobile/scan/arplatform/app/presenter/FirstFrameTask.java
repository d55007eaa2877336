/*
 * Runnable for the first rendered frame. If the render is alive it shows the animation with the
 * config's recording flag, sets the track mode and, when configured, plays the default animation.
 * It then marks firstFrameCalled and switches beauty on or off.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.render.A3DArRender;
import com.alipay.mobile.scan.arplatform.app.strategy.ArConfigManager;

final class FirstFrameTask implements Runnable {
    final A3DRenderPresenter presenter;
    final Ant3DView ant3DView;

    FirstFrameTask(A3DRenderPresenter a3DRenderPresenter, Ant3DView ant3DView) {
        presenter = a3DRenderPresenter;
        this.ant3DView = ant3DView;
    }

    public void run() {
        Logger.d("A3DRenderPresenter", "onFirstFrame()");
        if (this.presenter.generalArRender != null && this.presenter.generalArRender.isAlive()) {
            ((A3DArRender) this.presenter.generalArRender).onAnimationShow(presenter.getArAnimConfig().uiRecording);
            presenter.setTrackModeOnFirstFrame();
            if (presenter.getArAnimConfig().animationAutoStart) {
                ant3DView.playDefaultAnim(presenter.getArAnimConfig().animationRepeatCount);
            }
            presenter.firstFrameCalled = true;
            // Beauty is on only when the config asks for it and the configured level is above
            // zero; for example, faceBeauty true with level 0 gives false.
            boolean enabled = (presenter.getArAnimConfig().faceBeauty) && ArConfigManager.getInstance().getFaceBeautyLevel() > 0 ? true : false;
            presenter.ant3DView.enableBeauty(enabled);
        }
    }
}
