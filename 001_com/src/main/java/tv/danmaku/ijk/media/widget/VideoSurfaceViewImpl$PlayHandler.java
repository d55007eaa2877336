/*
 * Runs the outer view's playback work on the thread of a given looper, picking the work by each
 * message's integer code. The view is held weakly, and any message that arrives after it is gone
 * is dropped. Codes 0, 5, 6 and 7 first wait for the surface holder, then pass it to
 * handleSetSurfaceTexture before they prepare or draw. Code 8 stops the looper, clears the view's
 * handler and thread, releases GL, and wakes any thread waiting on mQuitLock.
 */
package tv.danmaku.ijk.media.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.alipaylogger.Log;

import java.lang.ref.WeakReference;

class VideoSurfaceViewImpl$PlayHandler extends Handler
{

    /**
     * Kept so that code 8 can quit the same looper that this handler was built on.
     */
    private Looper mLooper;
    /**
     * A weak reference keeps this handler from holding the view alive, so every use first checks
     * it for null.
     */
    private WeakReference<VideoSurfaceViewImpl> mReference;

    // Blocks until the surface holder has been set, if it is not ready yet
    private void checkSurface()
    {
        VideoSurfaceViewImpl videosurfaceviewimpl = mReference.get();
        if (videosurfaceviewimpl != null)
        {
            // The null check and wait() run under one monitor, and wait() needs that monitor to be
            // held.
            synchronized (videosurfaceviewimpl.mSurfaceLock)
            {
                if (videosurfaceviewimpl.mHolder == null)
                {
                    Log.d("VideoSurfaceViewImpl", (new StringBuilder()).append(videosurfaceviewimpl).append("checkSurface and surface not ready").toString());
                    try
                    {
                        videosurfaceviewimpl.mSurfaceLock.wait();
                    }
                    catch (InterruptedException interruptedexception)
                    {
                        // An interrupt is logged and swallowed, and callers then go on with
                        // whatever mHolder holds.
                        Log.e("VideoSurfaceViewImpl", "", interruptedexception);
                    }
                }
            }
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void handleMessage(Message message)
    {
        VideoSurfaceViewImpl videosurfaceviewimpl = mReference.get();
        if (videosurfaceviewimpl == null)
        {
            Log.d("VideoSurfaceViewImpl", "outter class is null");
            return;
        }
        // Code 9, which calls handleFrameAvailable, is the only code left out of the debug log.
        if (message.what != 9)
        {
            Log.d("VideoSurfaceViewImpl", (new StringBuilder()).append(videosurfaceviewimpl).append(" handle msg: ").append(message.what).toString());
        }
        // Code 2 and unknown codes do nothing, and only code 8 breaks out of the switch to the
        // quit steps below.
        switch (message.what)
        {
        case 2:
        default:
            return;

        case 0:
            checkSurface();
            videosurfaceviewimpl.handleSetSurfaceTexture(videosurfaceviewimpl.mHolder);
            videosurfaceviewimpl.handlePrepare();
            return;

        case 1:
            videosurfaceviewimpl.handleResume();
            return;

        case 11:
            videosurfaceviewimpl.handlePause();
            return;

        case 5:
            checkSurface();
            videosurfaceviewimpl.handleSetSurfaceTexture(videosurfaceviewimpl.mHolder);
            // Code 5 draws the view's thumbnail, while code 7 draws the Bitmap carried in
            // message.obj.
            videosurfaceviewimpl.handleDrawBitmap(videosurfaceviewimpl.getThumbnail());
            return;

        case 10:
            // arg1 is handed to handleSeek unchanged.
            videosurfaceviewimpl.handleSeek(message.arg1);
            return;

        case 7:
            checkSurface();
            videosurfaceviewimpl.handleSetSurfaceTexture(videosurfaceviewimpl.mHolder);
            videosurfaceviewimpl.handleDrawBitmap((Bitmap)message.obj);
            return;

        case 6:
            checkSurface();
            videosurfaceviewimpl.handleSetSurfaceTexture(videosurfaceviewimpl.mHolder);
            videosurfaceviewimpl.drawEndFlash();
            return;

        case 9:
            videosurfaceviewimpl.handleFrameAvailable();
            return;

        case 3:
            videosurfaceviewimpl.handleReset();
            return;

        case 4:
            videosurfaceviewimpl.handleRelease();
            return;

        case 8:
            break;
        }
        // Quit: stop the looper, drop the handler thread, release GL and wake up waiters
        try
        {
            mLooper.quit();
            // Handler and thread are cleared together under mHandlerLock, so other code holding
            // that lock sees both set or both null.
            synchronized (videosurfaceviewimpl.mHandlerLock)
            {
                videosurfaceviewimpl.mHandler = null;
                videosurfaceviewimpl.mThread = null;
            }
        }
        catch (Exception exception)
        {
            Log.e("VideoSurfaceViewImpl", "", exception);
        }
        // Runs even when quitting threw, because the exception above is caught and only logged.
        videosurfaceviewimpl.releaseGl();
        synchronized (videosurfaceviewimpl.mQuitLock)
        {
            // Waiters on mQuitLock are woken only after GL has been released.
            videosurfaceviewimpl.mQuitLock.notifyAll();
            Log.d("VideoSurfaceViewImpl", "mQuitLock notifyAll");
        }
        return;
    }

    VideoSurfaceViewImpl$PlayHandler(VideoSurfaceViewImpl videosurfaceviewimpl, Looper looper)
    {
        super(looper);
        mLooper = looper;
        mReference = new WeakReference<>(videosurfaceviewimpl);
    }
}
