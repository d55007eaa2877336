/*
 * Plugin callback that starts recording again on the render once a result comes back, passing the
 * stored recording flag and listener.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;

/**
 * 重新执行录制操作
 * 
 */
final class RecordResultCallback implements PluginCallback
{
    final Ant3DView.OnRecordListener listener;
    final boolean                    recording;
    final GeneralArRender            render;

    RecordResultCallback(GeneralArRender render, boolean recording, Ant3DView.OnRecordListener listener)
    {
        this.render = render;
        this.recording = recording;
        this.listener = listener;
    }

    @Override
    public void onResultCallback(boolean success, Object... args)
    {
        // The success value and the arguments are ignored. Recording starts with the first
        // argument true in either case.
        render.doStartRecord(true, recording, listener);
    }
}
