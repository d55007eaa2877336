package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * A view that plays a video on its texture as UrlPlayViewImpl does, driven by its own play thread
 * (VideoSurfaceViewImpl$PlayHandler) and crash handler (VideoSurfaceViewImpl$1). mHolder is the
 * view's texture once it is available; the play thread waits on mSurfaceLock until then.
 */
public class VideoSurfaceViewImpl extends UrlPlayViewImpl implements TextureView.SurfaceTextureListener {
    SurfaceTexture mHolder;
    VideoSurfaceViewImpl$PlayHandler mHandler;

    public VideoSurfaceViewImpl(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (mSurfaceLock) {
            mHolder = surface;
            mSurfaceLock.notifyAll();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        synchronized (mSurfaceLock) {
            mHolder = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
