// Stand-in for the media player library's FFmpeg camera encoder (not served by Maven Central; its
// encoder is native). Only the members the project calls: its settings, and the first-frame hooks a
// subclass fills in (this plain encoder encodes nothing, so it never calls them itself).
package tv.danmaku.ijk.media.encode;

import android.hardware.Camera;

import java.nio.ByteBuffer;

import tv.danmaku.ijk.media.widget.CameraView;

public class FFmpegCameraEncoder {
    protected final Camera mCamera;
    protected final FFmpegSessionConfig mSessionConfig;
    protected final CameraView mCameraView;
    protected final int mWidth;
    protected final int mHeight;

    public FFmpegCameraEncoder(Camera camera, FFmpegSessionConfig sessionConfig, CameraView cameraView, int width, int height) {
        this.mCamera = camera;
        this.mSessionConfig = sessionConfig;
        this.mCameraView = cameraView;
        this.mWidth = width;
        this.mHeight = height;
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
