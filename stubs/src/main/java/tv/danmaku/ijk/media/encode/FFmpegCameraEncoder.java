// Stand-in for the media player library's FFmpeg camera encoder (not served by Maven Central; its
// encoder is native). Only the members the project calls: its settings, the frame handlers (this plain
// encoder encodes nothing; it passes only the first frame to the hooks a subclass fills in), and
// start and stop (start fails with -1, as there is no native encoder to record with).
package tv.danmaku.ijk.media.encode;

import android.hardware.Camera;
import android.opengl.GLES20;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify.OGJNIWrapper;
import com.alipay.streammedia.encode.RecordVideoResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import tv.danmaku.ijk.media.widget.CameraView;

public class FFmpegCameraEncoder {
    /** What start returns: there is no native encoder. */
    private static final int ERROR_NO_ENCODER = -1;

    protected Camera mCamera;
    protected final FFmpegSessionConfig mSessionConfig;
    protected final CameraView mCameraView;
    protected final int mWidth;
    protected final int mHeight;
    private boolean mFirstFrameSaved;
    private volatile boolean mRecording;
    private boolean mRtBeautify;
    private int mCameraFacing;

    public FFmpegCameraEncoder(Camera camera, FFmpegSessionConfig sessionConfig, CameraView cameraView, int width, int height) {
        this.mCamera = camera;
        this.mSessionConfig = sessionConfig;
        this.mCameraView = cameraView;
        this.mWidth = width;
        this.mHeight = height;
    }

    /** Whether frames come beautified from the realtime beauty encoder. */
    public void enableRtBeautify(boolean enable) {
        this.mRtBeautify = enable;
    }

    /** Starts encoding to the session's vPublishUrl; 0 when it started. */
    public int start() {
        return ERROR_NO_ENCODER;
    }

    /** Ends the recording. */
    public RecordVideoResult stop() {
        RecordVideoResult result = new RecordVideoResult();
        result.retCode = mRecording ? 0 : ERROR_NO_ENCODER;
        mRecording = false;
        return result;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /** Pauses (false) or resumes (true) taking frames, as around a camera switch. */
    public void setIsRecording(boolean recording) {
        this.mRecording = recording;
    }

    /** The facing (Camera.CameraInfo) of the camera whose frames come in; a front camera's are mirrored. */
    public void setOrientation(int cameraFacing) {
        this.mCameraFacing = cameraFacing;
    }

    /** Takes frames from another camera from now on. */
    public void switchCamera(Camera camera, int cameraFacing) {
        this.mCamera = camera;
        this.mCameraFacing = cameraFacing;
    }

    /** A frame whose pixels the bound pixel pack buffer pbo is to receive (the GLES 3.0 path). */
    public void handlePreviewFrameByteBuffer(int width, int height, int pbo) {
        if (!mFirstFrameSaved) {
            mFirstFrameSaved = true;
            savePBOFirstFrame(width, height, pbo);
        }
    }

    /** A frame processed by the wrapper and read from the current EGL surface. */
    public void handlePreviewFrameEGL(OGJNIWrapper wrapper, int width, int height) {
        if (!mFirstFrameSaved) {
            mFirstFrameSaved = true;
            ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
            saveEglFirstFrame(width, height, buf);
        }
    }

    /** A first frame given as camera bytes. */
    protected void saveCommonFirstFrame(byte[] data, int width, int height) {
    }

    /** A first frame read from the EGL surface. */
    protected void saveEglFirstFrame(int width, int height, ByteBuffer buf) {
    }

    /** A first frame to be read through a pixel pack buffer. */
    protected void savePBOFirstFrame(int width, int height, int pbo) {
    }
}
