/*
 * Stand-in for the real-time video SDK (com.alipay.mobile.mrtc, the ARTVC streaming bundle that the
 * app downloads on demand as "mobile-mrtc-mrtc"; code of its maker that the build cannot have). Only the
 * members the project calls.
 * The toy machine streaming service, found by this class's name (stub.MetaInfo declares it). The
 * streaming engine is not there: a stream never starts, and startStream tells the listener so
 * through onEvent (code -1, with the machine id as its scope); stopStream has nothing to stop.
 */
package com.alipay.mobile.mrtc.api.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.mrtc.api.widget.ARTVCView;
import com.alipay.mobile.mrtc.api.wwj.APToyMListener;
import com.alipay.mobile.mrtc.api.wwj.StreamerConfig;

public class APMultimediaToyMRTVCService extends ExternalService {
    private APToyMListener mListener;
    private StreamerConfig mConfig;

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    public void registeListener(APToyMListener listener) {
        this.mListener = listener;
    }

    public void createStreamer(StreamerConfig config) {
        this.mConfig = config;
    }

    public void startStream() {
        if (mListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("scope", mConfig == null ? null : mConfig.mRoomId);
            mListener.onEvent(-1, "streaming engine not available", bundle);
        }
    }

    public void stopStream() {
    }

    public ARTVCView createRenderView() {
        return new ARTVCView(getMicroApplicationContext().getApplicationContext());
    }

    public void showStream(String streamId, ARTVCView view) {
    }
}
