/*
 * Wraps a caller's record listener. Each finish or error is first handled by the render, together
 * with the recording flag given at construction, and is then forwarded to the wrapped listener if
 * there is one.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;

/**
 * 视频录制结果监听
 * 
 */
final class RecordListener implements Ant3DView.OnRecordListener
{
    /**
     * May be null, in which case only the render handles the result.
     */
    final Ant3DView.OnRecordListener listener;
    final boolean                    recording;
    final GeneralArRender            render;

    RecordListener(GeneralArRender render, boolean recording, Ant3DView.OnRecordListener listener)
    {
        this.render = render;
        this.recording = recording;
        this.listener = listener;
    }

    @Override
    public final void onFinish(VideoRecordRsp videoRecordRsp)
    {
        render.handleRecordSuccess(videoRecordRsp, recording);
        if (listener != null)
        {
            listener.onFinish(videoRecordRsp);
        }
    }

    @Override
    public final void onError(VideoRecordRsp errrorCode)
    {
        render.handleRecordError(errrorCode, recording);
        if (listener != null)
        {
            listener.onError(errrorCode);
        }
    }
}
