/*
 * Preview callback that passes frames to the scan engine one task at a time through
 * ScanTaskExecutor, handing one of two caller-supplied buffers back to the camera after each frame
 * so preview keeps flowing. Frames are dropped while scanning is off or earlier work is still
 * pending. Preview size and format are read lazily and re-read after reconfiguration, and after
 * prepareCameraData recorded frames can replace live ones.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import android.graphics.Rect;
import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.autotest.CameraFrameReader;
import com.alipay.mobile.scan.arplatform.app.autotest.FrameTimeClock;

/**
 * 扫码控制
 *
 */
public class ScanController implements Camera.PreviewCallback {
    static final String             TAG           = ScanController.class.getSimpleName();
    /** 扫码引擎 */
    private BQCScanEngine           mEngine;
    /** 是否开启扫码 */
    volatile boolean                scanEnable    = false;
    /** CAmera Preview Buffer */
    private byte[]                  cameraBuffer1 = null;
    /**
     * Alternated with cameraBuffer1 by the parity of taskIdx.
     */
    private byte[]                  cameraBuffer2 = null;
    /** 扫码区域 */
    Rect                            scanRegion    = null;

    /** 取景大小 */
    private Camera.Size             previewSize;
    /** 取景格式 */
    private int                     previewFormat;
    /** 扫码任务 */
    private ScanTask                scanTask;

    /**
     * Starts at 0, so the first buffer returned is cameraBuffer1, and cameraBuffer2 after the
     * first task.
     */
    private int                     taskIdx       = 0;

    private FrameTimeClock          clock;
    /**
     * Set only by prepareCameraData; when present, frames may come from the recording instead of
     * the camera.
     */
    private CameraFrameReader       reader;

    public ScanController(BQCScanEngine engine) {
        // -1 marks the format as not yet read from the camera.
        previewFormat = -1;
        mEngine = engine;
    }

    final void destroyEngine(BQCScanEngine engine) {
        if (engine != null) {
            try {
                engine.destroy();
            } catch (Exception e) {
                Logger.e(TAG, "engine destroy exception", e);
            }
        }
    }

    private byte[] getCallbackBuffer() {
        byte[] dataBuffer = null;
        // Even counts give buffer1, odd give buffer2: after three tasks taskIdx is 3, so buffer2
        // is returned.
        if (taskIdx % 2 == 0) {
            dataBuffer = cameraBuffer1;
        } else {
            dataBuffer = cameraBuffer2;
        }
        return dataBuffer;
    }

    public void destroy() {
        // Only the last created task is checked: if still running, destruction is left to it
        // through the flag; with no task ever created the engine is destroyed directly.
        if (scanTask != null) {
            // 任务执行中则交给任务结束时销毁引擎
            if (scanTask.running) {
                scanTask.destroyEngineOnFinish = true;
            } else {
                scanTask.scanController.destroyEngine(scanTask.engine);
            }
        } else {
            destroyEngine(mEngine);
        }
        scanTask = null;
        cameraBuffer1 = null;
        cameraBuffer2 = null;
        if (reader != null) {
            reader.destroy();
        }
    }

    public boolean isScanEnable() {
        return scanEnable;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if ((data == null) || (camera == null)) {
            return;
        }

        if (!scanEnable) {
            byte[] dataBuffer = getCallbackBuffer();
            camera.addCallbackBuffer(dataBuffer);
            return;
        }

        // Fetch preview size and format once from the camera parameters.
        if ((previewSize == null) || (previewFormat < 0)) {
            // If reading fails the fields stay unset, the task gets what they hold, and the next
            // frame tries again.
            try {
                Camera.Parameters parameters = camera.getParameters();
                previewSize = parameters.getPreviewSize();
                previewFormat = parameters.getPreviewFormat();
            } catch (Throwable e) {
                Logger.e(TAG, "getParameters failed", e);
            }
        }

        // If there are too many tasks, need to discard most of it.
        if (!ScanTaskExecutor.isEmpty()) {
            // The frame is dropped while any task is pending, so scan rate follows the engine
            // rather than the preview rate.
            byte[] dataBuffer = getCallbackBuffer();
            camera.addCallbackBuffer(dataBuffer);

            return;
        }

        if (reader != null) { // use recorded data from File

            long currentFrameTime = clock.getCurrentFrameTime();
            byte[] readData = reader.getFrameAtTime(currentFrameTime);

            if (readData != null) {
                data = readData;
            }
        }

        // We can do scan.
        scanTask = new ScanTask(this, mEngine);
        scanTask.setData(data, camera, previewSize, previewFormat);
        ScanTaskExecutor.execute(scanTask);

        // The task keeps the buffer holding this frame, so the count moves on and the other buffer
        // is queued: a frame in buffer1 at count 0 makes the count 1 and queues buffer2.
        taskIdx++;

        byte[] dataBuffer = getCallbackBuffer();
        camera.addCallbackBuffer(dataBuffer);
    }

    public void prepareCameraData(String filePath) {
        reader = new CameraFrameReader();
        reader.read(filePath);

        clock = new FrameTimeClock();
        // Frame times are measured from this start.
        clock.start();
    }

    public void resetPreviewSize() {
        // Only the size is cleared, but a null size makes the next scanned frame re-read both size
        // and format.
        previewSize = null;
    }

    public void setCameraBuffers(byte[] buffer1, byte[] buffer2) {
        cameraBuffer1 = buffer1;
        cameraBuffer2 = buffer2;
        // Only buffer1 is queued on the camera again, so the count restarts with it.
        taskIdx = 0;
    }

    public void setScanEnable(boolean scanEnabled) {
        scanEnable = scanEnabled;

        if (scanEnable && mEngine != null) {
            // Started on every enabling call, even if scanning was already on.
            mEngine.start();
        }
        Logger.e(TAG, "setScanEnable(" + scanEnabled + ")");
    }

    public void setScanRegion(Rect rect) {
        scanRegion = rect;
    }
}
