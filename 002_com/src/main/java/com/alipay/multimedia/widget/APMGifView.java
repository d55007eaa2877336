/*
 * Plays GIF animations by decoding frames with a native decoder into one reusable bitmap that this
 * ImageView shows. The init methods resolve the path, copying an asset into the cache directory
 * when needed. They then build the decoder, reject sizes over the limits, and prepare the bitmap
 * and its drawable. startAnimation schedules a RefreshTask on a shared scheduled executor. Each
 * run renders the next frame under the view's monitor, redraws the view and reschedules itself
 * after the frame delay. pauseAnimation, stopAnimation and the attach and detach callbacks cancel
 * or release that loop through the shared decoder, animating and paused state. A later
 * startAnimation can rebuild the decoder from the stored path and buffer size.
 */
package com.alipay.multimedia.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.alipaylogger.Log;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.multimedia.io.FileUtils;
import com.alipay.multimedia.io.IOUtils;
import com.alipay.multimedia.io.PathUtils;
import com.alipay.multimedia.widget.config.ConfigManager;
import com.alipay.multimedia.widget.config.GifConf;
import com.alipay.streammedia.mmengine.MMNativeException;
import com.alipay.streammedia.mmengine.picture.gif.GifDecoder;
import com.alipay.streammedia.mmengine.picture.gif.GifParseResult;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ImageView that plays GIF animations through the native GifDecoder.
 */
public class APMGifView extends ImageView {

    private static final String TAG = "APMGifView";

    /**
     * Prefix that marks a path as an app asset; resolvePath strips it and plays a copy in the
     * cache directory instead.
     */
    public static final String ASSET_SCHEMA = "file:///[asset]/";

    /**
     * Largest allowed width or height in pixels; when it is 0 or less the side check is skipped
     * and maxArea is used instead.
     */
    private int maxSide;

    /**
     * Largest allowed width*height, checked only when maxSide is not positive; for example 1000000
     * rejects 1200x900 = 1080000.
     */
    private int maxArea;

    static {
        // Native libraries are loaded once, when the class is first initialized; a failure is only
        // logged, so the class still loads.
        try {
            GifDecoder.loadLibrariesOnce(new NativeLibLoader());
        } catch (Throwable e) {
            Log.e(TAG, "load library error", e);
        }
    }

    /**
     * Decoder settings for init: any loopCount of 0 or less becomes -1, and bufferSize is passed
     * straight to the decoder.
     */
    public final static class Options {
        public int loopCount = -1;
        public int bufferSize = 4 * 1024;

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("Options{");
            sb.append("loopCount=").append(loopCount);
            sb.append(", bufferSize=").append(bufferSize);
            sb.append('}');
            return sb.toString();
        }
    }

    public final static int RET_SUCCESS = 0;
    public final static int RET_INIT_DECODER_ERROR = 255;
    public final static int RET_DECODER_NULL = 254;
    public final static int RET_GIF_ZERO_SIDE = 253;

    public final static int VIEW_STATE_INIT = 1;
    // attached to window
    public final static int VIEW_STATE_ATTACHED = 2;
    // detached from window
    public final static int VIEW_STATE_DETACHED = 3;

    public static int VIEW_STATE_UNINIT = 0;

    /**
     * Read by RefreshTask on executor threads and set to null whenever the decoder is released, so
     * callers check it under the view's monitor.
     */
    volatile GifDecoder decoder = null;

    /**
     * True from the first scheduled frame until stopAnimation; a pause leaves it true and only
     * cancels the pending task.
     */
    private boolean animating = false;

    private boolean paused = false;

    /**
     * Frame target that survives across init calls, so a later GIF can reuse its allocation.
     */
    Bitmap bitmap = null;

    Drawable bitmapDrawable;

    /**
     * The task now scheduled; it is cancelled through its flag, so a pending run returns without
     * drawing or rescheduling.
     */
    private RefreshTask refreshTask = null;

    GifViewLogging logging;

    String path = null;

    /**
     * Stays -1 until init runs; startAnimation and onAttachedToWindow treat a positive value as
     * proof that init was called.
     */
    private int bufferSize;

    /**
     * A positive value turns off the stop and restart in the attach and detach callbacks.
     */
    private int loopCount;

    Drawable defaultDrawable = new ColorDrawable(Color.TRANSPARENT);

    /**
     * Reset to true by every init, so the slow-decode check in RefreshTask runs on exactly one
     * frame per init.
     */
    AtomicBoolean firstFrame = new AtomicBoolean(true);

    /**
     * Set when the first frame decodes too slowly; it blocks startAnimation and pauseAnimation
     * until the next init clears it.
     */
    boolean forceStop = false;

    /**
     * The one-argument constructor leaves this at 0, other constructors set INIT;
     * onAttachedToWindow restarts playback only after a DETACHED state.
     */
    private int viewState = 0;

    /**
     * Looked up lazily on the first scheduled frame and then kept.
     */
    private TaskScheduleService taskService = null;

    public APMGifView(Context context) {
        super(context);
        bufferSize = -1;
        loopCount = -1;
    }

    public APMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bufferSize = -1;
        loopCount = -1;
        viewState = VIEW_STATE_INIT;
    }

    public APMGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bufferSize = -1;
        loopCount = -1;
        viewState = VIEW_STATE_INIT;
    }

    public APMGifView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        bufferSize = -1;
        loopCount = -1;
        viewState = VIEW_STATE_INIT;
    }


    private String resolvePath(final String path) {
        final String realPath;
        if (!TextUtils.isEmpty(path) && path.startsWith(ASSET_SCHEMA)) {
            final String targetPath = path.substring(ASSET_SCHEMA.length());
            final Context context = getContext();
            final File cacheTarget = new File(context.getCacheDir(), new File(targetPath).getName());
            if (!(cacheTarget.exists() && cacheTarget.isFile())) {
                final AssetManager am = context.getAssets();
                InputStream is = null;
                try {
                    is = am.open(targetPath);
                    FileUtils.safeCopyToFile(is, cacheTarget);
                } catch (Throwable e) {
                    Log.e(TAG, "fromAssets error", e);
                } finally {
                    IOUtils.closeQuietly(is);
                }
            }
            realPath = cacheTarget.getAbsolutePath();
        } else {
            realPath = PathUtils.trimFilePath(path);
        }
        Log.d(TAG, "extractPath " + path + " -> " + realPath);
        return realPath;
    }

    /**
     * setImageDrawable must run on the main thread, so calls from executor threads post a runnable
     * instead.
     */
    final void showDefaultDrawable() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setImageDrawable(defaultDrawable);
        } else {
            post(new DefaultDrawableRunnable(this));
        }
    }

    /**
     * Every frame, including the first with delay 0, goes through the shared scheduled executor;
     * the delay is in milliseconds.
     */
    final void scheduleFrame(Runnable runnable, final long delay) {
        if (taskService == null) {
            taskService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                    findServiceByInterface(TaskScheduleService.class.getName());
        }
        taskService.acquireScheduledExecutor().schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * this should call in ui thread
     *
     * @param path local uri or asset uri like file:///[asset]/test.gif.
     *
     * @return init status code.
     */
    public int init(String path) {
        return this.init(path, 4 * 1024);
    }

    /**
     * this should call in ui thread
     *
     * @param path local uri or asset uri
     * @param bufferSize decoder buffer size
     *
     * @return init status code
     */
    public int init(String path, int bufferSize) {
        Options opts = new Options();
        opts.bufferSize = bufferSize;
        return this.init(path, opts);
    }

    /**
     * this should call in ui thread
     *
     * @param path local uri or asset uri like file:///[asset]/test.gif.
     * @param opts loop decode count etc.
     *
     * @return init status code.
     */
    public int init(String path, Options opts) {
        // Returns 0 on success, -3 when a side is zero or the size exceeds the limits, and -1 when
        // anything throws; each failure shows the default drawable.
        int ret = RET_SUCCESS;
        // normalize options
        if (opts == null) {
            opts = new Options();
        }
        // For example, 0 or -5 both become -1.
        if (opts.loopCount <= 0) {
            opts.loopCount = -1;
        }

        // debug log
        final GifConf gifConf = ConfigManager.get().getGifConfig();
        if (gifConf.isEnableDebugLog()) {
            Log.d(TAG, "init path: " + path + ", options: " + opts);
        }
        // Path and options are stored before the decoder is built, so startAnimation can retry
        // init later even if this attempt fails.
        this.path = resolvePath(path);
        this.bufferSize = opts.bufferSize;
        this.loopCount = opts.loopCount;
        try {
            // Releases the previous decoder first. stopAnimation handles a running or paused
            // one, and one that was never started is released here.
            stopAnimation();
            synchronized (this) {
                if (decoder != null) {
                    decoder.release();
                    decoder = null;
                }
            }
            long initStart = System.currentTimeMillis();
            logging = new GifViewLogging();
            logging.recordAllInit(true);
            // Clears the per-init flags so the first-frame check and the forced stop start over
            // for the new GIF.
            firstFrame.set(true);
            forceStop = false;
            logging.recordPath(getContext(), this.path);

            logging.recordInit(true);
            decoder = GifDecoder.generateGifDecoder(this.path, opts.bufferSize, opts.loopCount);
            logging.recordInit(false);
            // check resolution; the side limit takes precedence over the area limit
            int w = decoder.getWidth(), h = decoder.getHeight();
            logging.recordResolution(w, h);
            boolean oversize = false;
            // Example: with maxSide 500, a 600x300 GIF is rejected whatever maxArea is. With
            // maxSide 0 and maxArea 100000, a 400x300 GIF is rejected because 120000 > 100000.
            if (w == 0 || h == 0 || (maxSide > 0 ? (w > maxSide || h > maxSide)
                    : (maxArea > 0 && w * h > maxArea))) {
                oversize = true;
            }
            if (oversize) {
                Log.e(TAG, "init error~~~~ path: " + path + ", gif is too big, w:" + w + ", h: " + h);
                decoder.release();
                decoder = null;
                ret = -3;
                showDefaultDrawable();
                logging.recordInitState(ret);
                return ret;
            }
            if (this.decoder != null) {
                boolean reuse = false;
                long bitmapObtain = System.currentTimeMillis();
                final int width = decoder.getWidth(), height = decoder.getHeight();
                final boolean reuseBitmapConf = ConfigManager.get().getGifConfig().reuseBitmap == 1;
                /*bytes in memory*/
                if (reuseBitmapConf && bitmap != null && bitmap.isMutable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && width*height*4 <= bitmap.getAllocationByteCount()) {
                    // Reuses the old allocation when width*height*4 bytes fit; for example, a
                    // 200x200 bitmap (160000 bytes) can hold 100x150 (60000 bytes). reconfigure
                    // requires KitKat.
                    bitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888);
                    reuse = true;
                } else if (reuseBitmapConf && bitmap != null && bitmap.isMutable() && bitmap.getWidth() == width && bitmap.getHeight() == height) {
                    // On older platforms the bitmap is reused only when its size matches exactly.
                    reuse = true; // config is not checked
                } else {
                    bitmap = Bitmap.createBitmap(decoder.getWidth(), decoder.getHeight(), Bitmap.Config.ARGB_8888);
                    reuse = false;
                }
                // Clears pixels left by an earlier GIF so they do not show before the first frame
                // renders.
                bitmap.eraseColor(Color.TRANSPARENT);
                long bitmapObtainCost = System.currentTimeMillis() - bitmapObtain;
                logging.recordInitBitmap(bitmapObtainCost, reuse);
                if (ConfigManager.get().getGifConfig().isEnableDebugLog()) {
                     Log.d(TAG, "obtainBitmap reuseBitmapConf: " + reuseBitmapConf + ", reuse: " + reuse
                             + ", bitmapInfo: [w: " + bitmap.getWidth() + ", h: " + bitmap.getHeight() + ", config: " + bitmap.getConfig() + "], cost: " + bitmapObtainCost);
                }
                // RefreshTask compares the view's drawable with this instance to choose between a
                // plain redraw and a drawable swap.
                bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                setImageDrawable(bitmapDrawable);
            }
            logging.recordInitState(0);
            if (gifConf.isEnableDebugLog()) {
                Log.d(TAG, "init path: " + path + ", opts: " + opts + ", init success, cost: " + (System.currentTimeMillis() - initStart));
            }
        } catch (Throwable e) {
            // -1 is recorded first; a native error code or -6 for out of memory is then recorded
            // as well.
            ret = -1;
            Log.e(TAG, "init error, path: " + path + ", opts: " + opts, e);
            logging.recordInitState(-1, e.getMessage());
            if (e instanceof MMNativeException) {
                logging.recordInitState(((MMNativeException) e).getCode(), e.getMessage());
            }
            if (e instanceof OutOfMemoryError) {
                logging.recordInitState(-6, e.getMessage());
            }
            // Releases a decoder that was built before the failure, so no native decoder is left
            // behind.
            if (this.decoder != null) {
                this.decoder.release();
                this.decoder = null;
            }
            showDefaultDrawable();
        } finally {
            // logging is null only if the exception came before any logging object was made.
            if (logging != null) {
                logging.recordAllInit(false);
            }
        }
        return ret;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow path: + " + path + ";viewState=" + viewState + ";mBufferSize=" + bufferSize);
        if(loopCount>0){
            return;
        }
        if (VIEW_STATE_DETACHED == viewState && !TextUtils.isEmpty(path) && bufferSize > 0) {
            startAnimation();
        }
        viewState = VIEW_STATE_ATTACHED;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow path: + " + path + ";viewState=" + viewState + ";loopCount=" + loopCount);
        if(loopCount>0){
            return;
        }
        if (VIEW_STATE_ATTACHED == viewState) {
            stopAnimation();
        }
        viewState = VIEW_STATE_DETACHED;
    }

    /**
     * pause animation
     *
     * @return status code, 0 for success, others for error.
     */
    public int pauseAnimation() {
        int ret = 0;
        synchronized (this) {
            Log.d(TAG, "pauseAnimation animating=" + animating + ";paused=" + paused + ";forceStopPlayAnimation=" + forceStop);
            if(forceStop){
                return ret;
            }
            if (!animating || paused) {
                ret = -4;
            } else {
                logging.recordPause();
                if (refreshTask != null) {
                    refreshTask.cancelled = true;
                }
                refreshTask = null;
                paused = true;
            }
        }
        return ret;
    }

    /**
     * Takes effect at the next failure; the drawable now shown is not changed.
     */
    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    /**
     * Read only by init, so it must be called before init to affect the size check; a positive
     * side overrides the area.
     */
    public void setMaxLimit(int side, int area) {
        maxSide = side;
        maxArea = area;
    }

    /**
     * start Animation
     *
     * @return status code, 0 for success, others for error.
     */
    public int startAnimation() {
        return startAnimation(true);
    }

    /**
     * start Animation
     *
     * @return status code, 0 for success, others for error.
     */
    public int startAnimation(boolean initialize) {
        int ret = 0;
        Log.d(TAG, "startAnimation path=" + path + ";autoInit=" + initialize + ";animating="
                + animating + ";paused=" + paused);
        synchronized (this) {
            if ((!animating || paused) && !forceStop) {
                // init runs while this monitor is held; its own synchronized block re-enters the
                // same monitor.
                if (initialize && decoder == null) {
                    if (TextUtils.isEmpty(path) || bufferSize <= 0) {
                        ret = -7;
                        Log.e(TAG, "startAnimation error, you should init first! mPath: "
                                + path + ", mBufferSize: " + bufferSize);
                        return ret;
                    }

                    Options opts = new Options();
                    opts.bufferSize = bufferSize;
                    opts.loopCount = loopCount;
                    int initCode = init(path, opts);
                    if (initCode == -1) {
                        return initCode;
                    }
                }
                if (decoder == null) {
                    ret = -2;
                } else {
                    // A fresh task per start, since pausing cancelled the previous one for good.
                    refreshTask = new RefreshTask(this);
                    // zero for the first invoke!
                    scheduleFrame(refreshTask, 0);
                    animating = true;
                    paused = false;
                }
            }
        }
        return ret;
    }

    /**
     * stop animation
     */
    public void stopAnimation() {
        Log.d(TAG, "stopAnimation path=" + path);
        synchronized (this) {
            // A paused animation still counts as animating, so it is released here too.
            if (animating) {
                // run checks the flag under the same monitor, so a pending run sees it and stops.
                if (refreshTask != null) {
                    refreshTask.cancelled = true;
                    refreshTask = null;
                }
                if (decoder != null) {
                    decoder.release();
                }
                decoder = null;
                animating = false;
                paused = false;
                logging.submitRemote();
            }
        }
    }

    /**
     * Runs on the executor and renders one frame per run under the view's monitor, so pause and
     * stop cannot release the decoder mid-render. It reschedules itself only after a successful
     * multi-frame render.
     */
    static class RefreshTask implements Runnable {

        final APMGifView view;

        boolean cancelled;

        RefreshTask(APMGifView view) {
            this.view = view;
            this.cancelled = false;
        }

        @Override
        public void run() {
            synchronized (view) {
                // Returning here ends the loop, because nothing reschedules the task.
                if (cancelled || view.decoder == null) {
                    return;
                }
                long frameStart = System.currentTimeMillis();
                // Renders into the shared bitmap that the view's drawable wraps.
                GifParseResult res = view.decoder.renderNextFrame(view.bitmap);
                final int decodeTime = (int) (System.currentTimeMillis() - frameStart);
                if (res != null) {
                    view.logging.recordDecodeState(res.getCode());
                    view.logging.recordDecode(decodeTime, res.getDelay(), res.getFrameIndex());
                } else {
                    view.logging.recordDecodeState(-5);
                }
                // on the first frame, stop the animation if decoding is too slow
                if (view.firstFrame.compareAndSet(true, false)){
                    int timeThreshold = ConfigManager.get().getGifConfig().decodeTimeThreshold;
                    // Example: with a threshold of 200 ms, a first frame that takes 350 ms forces
                    // a stop; stopAnimation re-enters this monitor.
                    if (decodeTime > timeThreshold && res != null && res.getFrameIndex() == 0) {
                        Log.d(TAG, "RefreshTask decodeTime: " + decodeTime + ", timeThreshold: "+  timeThreshold +
                                ", path: " + view.path + ", auto stop");
                        view.logging.recordAutoStopAnimation();
                        view.forceStop = true;
                        view.stopAnimation();
                        return;
                    }
                }
                // Code 100 ends the loop; the last frame stays on screen and no further frame is
                // scheduled.
                if (res != null && res.getCode() == 100) {
                    Log.d(TAG, "RefreshTask path: " + view.path + ", loop end"); // loop end
                } else if (res != null && (res.getCode() == 0
                        || MMNativeException.NativeExceptionCode.ONLY_ONE_FRAME_IN_GIF.getIndex() == res.getCode())) {
                    // render success
                    if (res.getCode() == MMNativeException.NativeExceptionCode.ONLY_ONE_FRAME_IN_GIF.getIndex()) {
                        // A single-frame result is logged and not rescheduled.
                        Log.e(TAG, "RefreshTask path: + " + view.path + ", fail to render, res: " + res
                                + ", code: " + res.getCode());
                    } else {
                        // postInvalidate is enough once the bitmap drawable is showing; otherwise
                        // the swap must happen on the UI thread.
                        if (view.getDrawable() == view.bitmapDrawable) {
                            // only fire invalidate
                            view.postInvalidate(); // thread safe
                        } else {
                            // switch to the bitmap drawable on the ui thread
                            view.post(new BitmapDrawableRunnable(this));
                        }
                        // A frame delay of 0 becomes 100 ms; for example, a delay of 80 waits 80
                        // ms.
                        view.scheduleFrame(this, res.getDelay() == 0 ?
                                100 : res.getDelay());
                    }
                } else {
                    Log.e(TAG, "RefreshTask path: + " + view.path
                            + ", fail to render, res: " + res + ", code: "
                            + (res == null ? -5 : res.getCode()));
                    // Any other code, or a null result, shows the default drawable and ends the
                    // loop.
                    view.showDefaultDrawable();
                }
            }
        }
    }
}
