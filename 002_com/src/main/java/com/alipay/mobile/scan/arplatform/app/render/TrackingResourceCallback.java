/*
 * Receives the result of downloading a tracking model. Timeouts and failures are only logged. When
 * the resource is ready and startOnReady was set, it gathers model files from the downloaded path.
 * If any are found, it starts marker tracking and recognition on the engine presenter and enables
 * scanning. After that it marks the engine's targets for reload whenever an engine presenter
 * exists.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.android.phone.falcon.arplatform.FalconTrackTarget;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟踪模型资源下载回调
 *
 */
final class TrackingResourceCallback implements ARResourceCenter.ARResourceCallback
{
    /**
     * The Start on ready.
     */
    final boolean      startOnReady;
    /**
     * The Render.
     */
    final A3DArRender  render;

    /**
     * Instantiates a new Tracking resource callback.
     *
     * @param render       the render
     * @param startOnReady the start on ready
     */
    TrackingResourceCallback(A3DArRender render, boolean startOnReady)
    {
        this.render = render;
        // When false, a ready resource only sets the reload flag and no tracking starts.
        this.startOnReady = startOnReady;
    }

    @Override
    public void resourceTimeout()
    {
        Logger.d("A3DArRender", "attachTrackingModel: download timeout.");
    }

    @Override
    public void resourceFailure(String errMsg, String resource, Object... param)
    {
        Logger.d("A3DArRender", "attachTrackingModel: download failed.");
    }

    @Override
    public void resourceDownloading(double progress)
    {

    }

    /**
     * The success flag is not checked; readiness alone drives the steps below.
     */
    @Override
    public void resourceReady(String filePath, boolean success)
    {
        Logger.d("A3DArRender", "attachTrackingModel: path=" + filePath);

        if (startOnReady)
        {
            if (render.enginePresenter != null)
            {
                List<String> files = new ArrayList<String>();
                // Model file paths found under the downloaded path are appended to files.
                FileUtil.findModelFilesInDir(filePath, false, files);
                // If no model files are found, no tracking starts and scanning is left as it was.
                if (files.size() > 0)
                {
                    // 开始实时跟踪
                    FalconTrackTarget target = new FalconTrackTarget();
                    target.trackMode = FalconTrackTarget.FalconTrackMode.FalconARMarker;
                    target.modelPaths = files;
                    ((A3DEnginePresenter) render.enginePresenter).startTracking(target);
                    ((A3DEnginePresenter) render.enginePresenter).startRecognize();
                    render.setScanEnabled(true);
                }
            }
        }
        // 标记需要重新加载识别目标
        if (render.enginePresenter != null)
        {
            ((A3DEnginePresenter) render.enginePresenter).setNeedReloadTargets(true);
        }
    }
}
