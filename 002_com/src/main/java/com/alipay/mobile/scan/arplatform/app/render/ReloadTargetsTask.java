/*
 * Stamped runnable that reloads recognition targets into the engine presenter. The city code given
 * to the super constructor is compared at run time, as postcode, with the renderer's current city
 * code. The reload goes ahead only when the two match, so a task queued before a city change does
 * nothing.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.text.TextUtils;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.PerfTimer;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;
import com.alipay.mobile.scan.arplatform.app.util.StampRunnable;

import java.util.List;

final class ReloadTargetsTask extends StampRunnable {
    final A3DArRender render;
    final List targets;
    final List extraTargets;

    ReloadTargetsTask(A3DArRender a3DArRender, String cityCode, List targets, List extraTargets) {
        super(cityCode);
        this.render = a3DArRender;
        this.targets = targets;
        this.extraTargets = extraTargets;
    }

    @Override
    public final void run() {
        if (TextUtils.equals(this.postcode, this.render.getCityCode()) && this.render.enginePresenter != null) {
            // While the engine is tracking, this reload is skipped and its targets are dropped,
            // not retried.
            if (((A3DEnginePresenter) this.render.enginePresenter).isTracking()) {
                Logger.d("A3DArRender", "Falcon status is track, do not reload targets");
                return;
            }
            ((A3DEnginePresenter) this.render.enginePresenter).reloadAllTargets(this.targets, this.extraTargets);
            // PerfTimer is reset after a reload, as StartRecognizeTask also does when recognition
            // starts.
            PerfTimer.reset();
        }
    }
}
