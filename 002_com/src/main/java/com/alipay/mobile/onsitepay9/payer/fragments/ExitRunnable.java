/*
 * Closes the pay screen when run, telling the pay flow controller first and then finishing the
 * activity.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ExitRunnable implements Runnable {
    final BasicFacePayFragment fragment;
    ExitRunnable(BasicFacePayFragment basicFacePayFragment) {
        this.fragment = basicFacePayFragment;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.logTag, "exit called");
        // Runs only while the fragment has a live, non-finishing activity and is added; otherwise
        // the run is a no-op. onExit is called before finish.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && this.fragment.isAdded()) {
            LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.logTag, "exit start finish()");
            this.fragment.payFlowController.onExit();
            this.fragment.activity.finish();
        }
    }
}
