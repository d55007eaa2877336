/*
 * Runnable that starts or restarts local recognition on the engine presenter and opens the
 * performance phases for local recognition and static image return.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.scan.arplatform.app.bury.PerfTimer;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;

/**
 * 开始或重新启动识别
 */
final class StartRecognizeTask implements Runnable {
    final A3DArRender render;

    StartRecognizeTask(A3DArRender a3DArRender) {
        this.render = a3DArRender;
    }

    @Override
    public final void run() {
        // Needs a live renderer and an engine presenter; otherwise nothing runs.
        if (this.render.isAlive() && this.render.enginePresenter != null) {
            ((A3DEnginePresenter) this.render.enginePresenter).restartScan();
            ((A3DEnginePresenter) this.render.enginePresenter).startRecognize();
            ((A3DEnginePresenter) this.render.enginePresenter).startGetKeyPoints();
            // Timers are reset after the engine calls so measurements start here; both phases open
            // under the same link name.
            PerfTimer.reset();
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_LOCAL_RECOGNIZE");
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_STATIC_IMAGE_RETURN");
        }
    }
}
