package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APCacheBitmapReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CacheImageOptions;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.mark.AddMarkRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.file.FileWorker;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.tools.LocalIdTool;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.multimedia.img.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Multimedia Image Service Implementation: loads images from local paths, file and content
 * uris, resources ("res://multimedia/ID") and http(s) urls on the module's worker threads, keeps
 * the decoded bitmaps in a memory LruCache and the downloaded files in MediaDiskCache, and hands
 * them to the views and callbacks on the main thread. The image file server (cloud ids, uploads,
 * watermarks) is not reachable from this client: those jobs end with an error.
 */
public class MultimediaImageServiceImpl extends MultimediaImageService {
    private static final String TAG = "MultimediaImageServiceImpl";

    private static final String RES_PREFIX = "res://";
    /** The edges, in pixels, that the image server scales images to. */
    private static final int[] DJANGO_EDGES = {80, 160, 240, 320, 480, 640, 800, 1080, 1280};
    /** The longest ratio of long to short side an image is shown with; a longer one is cut. */
    private static final int MAX_CUT_RATIO = 3;

    private final LruCache<String, Bitmap> memCache;
    private final Map<String, LoadTask> loadTasks = new ConcurrentHashMap<String, LoadTask>();
    private final Map<ImageView, String> viewTasks = new WeakHashMap<ImageView, String>();
    private final AtomicInteger taskSeq = new AtomicInteger();
    private final Object pauseLock = new Object();
    private boolean paused;

    public MultimediaImageServiceImpl() {
        int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        memCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /** One image to load and where it goes. */
    private class LoadTask implements Runnable {
        String path;
        ImageView imageView;
        Drawable defaultDrawable;
        boolean clearWithoutDefault = true;
        APImageDownLoadCallback callback;
        int width;
        int height;
        CutScaleType cutScaleType = CutScaleType.KEEP_RATIO;
        ImageWorkerPlugin plugin;
        APDisplayer displayer;
        String business;
        boolean withImageData;
        APMultimediaTaskModel taskModel;
        volatile boolean cancelled;

        String cacheKey() {
            return memKey(path, width, height, cutScaleType, plugin);
        }

        @Override
        public void run() {
            waitIfPaused();
            if (cancelled) {
                fail(this, APImageRetMsg.RETCODE.CANCEL, "cancelled", null);
                return;
            }
            taskModel.setStatus(APMultimediaTaskModel.STATUS_RUNNING);
            try {
                Bitmap bitmap = null;
                Drawable drawable = null;
                File file = null;
                int resId = resId(path);
                if (resId != 0) {
                    bitmap = decodeResource(getResources(null), resId, width, height);
                    if (bitmap == null) {
                        drawable = getResources(null).getDrawable(resId);
                    }
                } else if (path.startsWith("content://")) {
                    bitmap = decodeUri(Uri.parse(path), width, height);
                } else {
                    file = resolveLocalFile(path);
                    if (file == null && FileWorker.isHttp(path)) {
                        file = download(this);
                    }
                    if (file == null) {
                        boolean local = path.startsWith("/") || path.startsWith("file:") || LocalIdTool.isLocalIdRes(path);
                        fail(this, local ? APImageRetMsg.RETCODE.FILE_NOT_EXIST : APImageRetMsg.RETCODE.DOWNLOAD_FAILED,
                                local ? "no such image" : FileWorker.NO_SERVER, null);
                        return;
                    }
                    bitmap = decodeFile(file, width, height);
                }
                if (cancelled) {
                    fail(this, APImageRetMsg.RETCODE.CANCEL, "cancelled", null);
                    return;
                }
                if (bitmap == null && drawable == null) {
                    fail(this, APImageRetMsg.RETCODE.DECODE_FAILED, "decode failed", null);
                    return;
                }
                if (bitmap != null) {
                    bitmap = scale(bitmap, width, height, cutScaleType);
                    if (plugin != null) {
                        Bitmap processed = plugin.process(taskModel, bitmap);
                        if (processed != null) {
                            bitmap = processed;
                        }
                    }
                    memCache.put(cacheKey(), bitmap);
                }
                byte[] data = withImageData && file != null ? readFile(file) : null;
                succeed(this, bitmap, drawable, file, data);
            } catch (Exception e) {
                Logger.E(TAG, "load error, path=" + path, e, new Object[0]);
                fail(this, cancelled ? APImageRetMsg.RETCODE.CANCEL : APImageRetMsg.RETCODE.DOWNLOAD_FAILED, e.getMessage(), e);
            }
        }
    }

    private static String memKey(String path, int width, int height, CutScaleType cutScaleType, ImageWorkerPlugin plugin) {
        return path + "##" + width + "x" + height + "##" + (cutScaleType == null ? "" : cutScaleType.name()) + "##"
                + (plugin == null ? "" : plugin.getPluginKey());
    }

    /** The resource id of a "res://multimedia/ID" path, or 0. */
    private static int resId(String path) {
        if (path == null || !path.startsWith(RES_PREFIX)) {
            return 0;
        }
        try {
            return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Resources getResources(Context context) {
        return context != null ? context.getResources() : AppUtils.getResources();
    }

    /**
     * The local file of the path: the file itself for a path, file uri or local id, else the cached
     * copy of a url or cache key; null when there is none.
     */
    private static File resolveLocalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File local = FileWorker.localFile(path);
        if (local != null) {
            return local.isFile() ? local : null;
        }
        return MediaDiskCache.get().findFile(MediaDiskCache.TYPE_IMAGE, path);
    }

    private void waitIfPaused() {
        synchronized (pauseLock) {
            while (paused) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void setPaused(boolean paused) {
        synchronized (pauseLock) {
            this.paused = paused;
            if (!paused) {
                pauseLock.notifyAll();
            }
        }
    }

    /** Downloads the url into the disk cache, telling the callback the progress. */
    private File download(final LoadTask task) throws IOException {
        File file = MediaDiskCache.get().getFile(MediaDiskCache.TYPE_IMAGE, task.business, task.path);
        FileWorker.download(task.path, file, new FileWorker.Progress() {
            private int lastPercent = -1;

            @Override
            public void onProgress(long current, long total) {
                if (task.callback == null || total <= 0) {
                    return;
                }
                final int percent = (int) (current * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    AppUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            task.callback.onProcess(task.path, percent);
                        }
                    });
                }
            }

            @Override
            public boolean isCancelled() {
                return task.cancelled;
            }
        });
        return file;
    }

    private static byte[] readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The power of two that decodes the image no smaller than the width and height asked for. */
    private static int sampleSize(int outWidth, int outHeight, int width, int height) {
        if (width <= 0) {
            width = height;
        }
        if (height <= 0) {
            height = width;
        }
        int sample = 1;
        if (width <= 0 || outWidth <= 0 || outHeight <= 0) {
            return sample;
        }
        while (outWidth / (sample * 2) >= width && outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap decodeFile(File file, int width, int height) {
        ImageInfo info = ImageInfo.getImageInfo(file.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(info.width, info.height, width, height);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap != null && info.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(info.rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private static Bitmap decodeResource(Resources resources, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    private static Bitmap decodeUri(Uri uri, int width, int height) throws IOException {
        Context context = AppUtils.getApplicationContext();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * The bitmap brought to the width and height: unchanged for NONE or no size, shrunk into the
     * box for KEEP_RATIO, and for the cut types scaled to cover the box and cut to it (from the top
     * for REGION_CROP_CENTER_TOP, else from the centre).
     */
    private static Bitmap scale(Bitmap bitmap, int width, int height, CutScaleType cutScaleType) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (cutScaleType == null || cutScaleType == CutScaleType.NONE || width <= 0 || height <= 0 || bw <= 0 || bh <= 0) {
            return bitmap;
        }
        if (cutScaleType == CutScaleType.KEEP_RATIO) {
            float ratio = Math.min((float) width / bw, (float) height / bh);
            if (ratio >= 1f) {
                return bitmap;
            }
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bw * ratio)), Math.max(1, Math.round(bh * ratio)), true);
        }
        float ratio = Math.min(1f, Math.max((float) width / bw, (float) height / bh));
        int srcWidth = Math.min(bw, Math.round(width / ratio));
        int srcHeight = Math.min(bh, Math.round(height / ratio));
        int x = (bw - srcWidth) / 2;
        int y = cutScaleType == CutScaleType.REGION_CROP_CENTER_TOP ? 0 : (bh - srcHeight) / 2;
        if (ratio >= 1f && srcWidth == bw && srcHeight == bh) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, x, y, srcWidth, srcHeight, matrix, true);
    }

    private APMultimediaTaskModel newTaskModel(String path) {
        APMultimediaTaskModel taskModel = new APMultimediaTaskModel();
        taskModel.setTaskId("img_" + taskSeq.incrementAndGet());
        taskModel.setSourcePath(path);
        return taskModel;
    }

    /** Shows the default drawable, then takes the image from memory or starts the task. */
    private APMultimediaTaskModel submit(final LoadTask task) {
        task.taskModel = newTaskModel(task.path);
        if (TextUtils.isEmpty(task.business)) {
            task.business = MediaDiskCache.DEFAULT_BUSINESS;
        }
        if (task.imageView != null) {
            synchronized (viewTasks) {
                viewTasks.put(task.imageView, task.taskModel.getTaskId());
            }
            if (task.defaultDrawable != null || task.clearWithoutDefault) {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        task.imageView.setImageDrawable(task.defaultDrawable);
                    }
                });
            }
        }
        if (TextUtils.isEmpty(task.path)) {
            fail(task, APImageRetMsg.RETCODE.PARAM_ERROR, "empty path", null);
            return task.taskModel;
        }
        Bitmap cached = memCache.get(task.cacheKey());
        if (cached != null && !task.withImageData) {
            File file = resolveLocalFile(task.path);
            succeed(task, cached, null, file, null);
            return task.taskModel;
        }
        loadTasks.put(task.taskModel.getTaskId(), task);
        TaskScheduleManager.get().execute(task);
        return task.taskModel;
    }

    private boolean isViewCurrent(LoadTask task) {
        synchronized (viewTasks) {
            return task.taskModel.getTaskId().equals(viewTasks.get(task.imageView));
        }
    }

    private void succeed(final LoadTask task, final Bitmap bitmap, final Drawable drawable, final File file, final byte[] data) {
        loadTasks.remove(task.taskModel.getTaskId());
        task.taskModel.setStatus(APMultimediaTaskModel.STATUS_SUCCESS);
        if (file != null) {
            task.taskModel.setTotalSize(file.length());
            task.taskModel.setCurrentSize(file.length());
        }
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Drawable image = drawable != null ? drawable : new BitmapDrawable(AppUtils.getResources(), bitmap);
                if (task.imageView != null) {
                    if (isViewCurrent(task)) {
                        if (task.displayer != null) {
                            task.displayer.display(task.imageView, image, task.path);
                        } else {
                            task.imageView.setImageDrawable(image);
                        }
                    }
                } else if (task.displayer != null) {
                    task.displayer.display(null, image, task.path);
                }
                if (task.callback != null) {
                    APImageRetMsg retmsg = new APImageRetMsg();
                    retmsg.setCode(APImageRetMsg.RETCODE.SUC);
                    APImageDownloadRsp rsp = new APImageDownloadRsp();
                    rsp.setRetmsg(retmsg);
                    rsp.setSourcePath(file != null ? file.getAbsolutePath() : task.path);
                    rsp.taskModel = task.taskModel;
                    rsp.imageData = data;
                    task.callback.onSucc(rsp);
                }
            }
        });
    }

    private void fail(final LoadTask task, final APImageRetMsg.RETCODE code, final String msg, final Exception e) {
        loadTasks.remove(task.taskModel.getTaskId());
        task.taskModel.setStatus(code == APImageRetMsg.RETCODE.CANCEL ? APMultimediaTaskModel.STATUS_CANCEL
                : APMultimediaTaskModel.STATUS_FAIL);
        Logger.W(TAG, "load failed, path=" + task.path + ", code=" + code + ", msg=" + msg, new Object[0]);
        if (task.callback == null) {
            return;
        }
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                APImageRetMsg retmsg = new APImageRetMsg();
                retmsg.setCode(code);
                retmsg.setMsg(msg);
                APImageDownloadRsp rsp = new APImageDownloadRsp();
                rsp.setRetmsg(retmsg);
                rsp.setSourcePath(task.path);
                rsp.taskModel = task.taskModel;
                task.callback.onError(rsp, e != null ? e : new Exception(msg));
            }
        });
    }

    private LoadTask newTask(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback,
                             int width, int height, ImageWorkerPlugin plugin, String business) {
        LoadTask task = new LoadTask();
        task.path = path;
        task.imageView = imageView;
        task.defaultDrawable = defaultDrawable;
        task.callback = callback;
        task.width = width;
        task.height = height;
        task.plugin = plugin;
        task.business = business;
        return task;
    }

    private LoadTask newTask(String path, ImageView imageView, DisplayImageOptions options, APImageDownLoadCallback callback,
                             String business) {
        if (options == null) {
            options = DisplayImageOptions.createSimple();
        }
        LoadTask task = newTask(path, imageView, options.getImageOnLoading(), callback,
                options.getWidth() == null ? 0 : options.getWidth(), options.getHeight() == null ? 0 : options.getHeight(),
                options.getProcessor(), TextUtils.isEmpty(business) ? options.getBusiness() : business);
        task.clearWithoutDefault = options.isNullDefaultDrawable();
        task.cutScaleType = options.getCutScaleType();
        task.displayer = options.getDisplayer();
        return task;
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable) {
        submit(newTask(path, imageView, defaultDrawable, null, 0, 0, null, null));
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable, String business) {
        submit(newTask(path, imageView, defaultDrawable, null, 0, 0, null, business));
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable, ImageWorkerPlugin plugin) {
        submit(newTask(path, imageView, defaultDrawable, null, 0, 0, plugin, null));
    }

    @Override
    public void loadImage(String path, ImageView imageView, int width, int height) {
        submit(newTask(path, imageView, null, null, width, height, null, null));
    }

    @Override
    public void loadImage(String path, ImageView imageView, int width, int height, String business) {
        submit(newTask(path, imageView, null, null, width, height, null, business));
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        submit(newTask(path, imageView, defaultDrawable, null, width, height, null, null));
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable, int width, int height, ImageWorkerPlugin plugin) {
        submit(newTask(path, imageView, defaultDrawable, null, width, height, plugin, null));
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable, int width, int height, String business) {
        submit(newTask(path, imageView, defaultDrawable, null, width, height, null, business));
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback, int width, int height, ImageWorkerPlugin plugin, String business) {
        submit(newTask(path, imageView, defaultDrawable, callback, width, height, plugin, business));
    }

    @Override
    public void loadImage(String path, APImageDownLoadCallback callback, int width, int height, String business) {
        submit(newTask(path, null, null, callback, width, height, null, business));
    }

    @Override
    public void loadImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback, int width, int height, ImageWorkerPlugin plugin, Size originalSize, String business) {
        submit(newTask(path, imageView, defaultDrawable, callback, width, height, plugin, business));
    }

    @Override
    public void loadImage(String path, ImageView imageView, DisplayImageOptions options, APImageDownLoadCallback callback, String business) {
        submit(newTask(path, imageView, options, callback, business));
    }

    @Override
    public void loadImage(String path, ImageView imageView, DisplayImageOptions options, APImageDownLoadCallback callback) {
        submit(newTask(path, imageView, options, callback, null));
    }

    @Override
    public APMultimediaTaskModel loadImage(APImageLoadRequest request, String business) {
        if (request == null) {
            return null;
        }
        boolean original = request.loadType == APImageLoadRequest.LOAD_TYPE_ORIGINAL;
        LoadTask task = newTask(request.path, request.imageView, request.defaultDrawable, request.callback,
                original ? 0 : request.width, original ? 0 : request.height, request.plugin,
                TextUtils.isEmpty(business) ? request.businessId : business);
        task.cutScaleType = original ? CutScaleType.NONE : request.cutScaleType;
        task.displayer = request.displayer;
        task.withImageData = request.withImageDataInCallback;
        return submit(task);
    }

    @Override
    public APMultimediaTaskModel loadImage(APImageLoadRequest request) {
        return loadImage(request, null);
    }

    @Override
    public APMultimediaTaskModel loadOriginalImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback, String business) {
        LoadTask task = newTask(path, imageView, defaultDrawable, callback, 0, 0, null, business);
        task.cutScaleType = CutScaleType.NONE;
        return submit(task);
    }

    @Override
    public APMultimediaTaskModel loadOriginalImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback) {
        return loadOriginalImage(path, imageView, defaultDrawable, callback, null);
    }

    @Override
    public Drawable getResDrawable(String path, DisplayImageOptions options) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (options == null) {
            options = DisplayImageOptions.createSimple();
        }
        int width = options.getWidth() == null ? 0 : options.getWidth();
        int height = options.getHeight() == null ? 0 : options.getHeight();
        String key = memKey(path, width, height, options.getCutScaleType(), null);
        Resources resources = getResources(options.getContext());
        Bitmap bitmap = memCache.get(key);
        if (bitmap == null) {
            int resId = resId(path);
            if (resId != 0) {
                bitmap = decodeResource(resources, resId, width, height);
                if (bitmap == null) {
                    return resources.getDrawable(resId);
                }
            } else {
                File file = resolveLocalFile(path);
                bitmap = file == null ? null : decodeFile(file, width, height);
            }
            if (bitmap == null) {
                return null;
            }
            bitmap = scale(bitmap, width, height, options.getCutScaleType());
            memCache.put(key, bitmap);
        }
        return new BitmapDrawable(resources, bitmap);
    }

    @Override
    public String getOriginalImagePath(String path) {
        File file = resolveLocalFile(path);
        return file == null ? null : file.getAbsolutePath();
    }

    @Override
    public int[] calculateDesWidthHeight(String path) {
        File file = resolveLocalFile(path);
        if (file == null) {
            return null;
        }
        ImageInfo info = ImageInfo.getImageInfo(file.getPath());
        if (info.width <= 0 || info.height <= 0) {
            return null;
        }
        return new int[]{info.correctWidth, info.correctHeight};
    }

    @Override
    public Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public Bitmap loadCacheBitmap(APCacheBitmapReq req) {
        if (req == null || TextUtils.isEmpty(req.path)) {
            return null;
        }
        String plainKey = memKey(req.path, 0, 0, CutScaleType.KEEP_RATIO, null);
        Bitmap bitmap = memCache.get(plainKey);
        if (bitmap != null) {
            return bitmap;
        }
        String prefix = req.path + "##";
        for (Map.Entry<String, Bitmap> entry : memCache.snapshot().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                return entry.getValue();
            }
        }
        if (!req.loadFromDiskCache) {
            return null;
        }
        File file = MediaDiskCache.get().findFile(MediaDiskCache.TYPE_IMAGE, req.path);
        bitmap = file == null ? null : decodeFile(file, 0, 0);
        if (bitmap != null) {
            memCache.put(plainKey, bitmap);
        }
        return bitmap;
    }

    @Override
    public void saveImageCache(Bitmap bitmap, String path, CacheImageOptions options, String business) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        byte[] data = out.toByteArray();
        MediaDiskCache.get().save(MediaDiskCache.TYPE_IMAGE, business, path, data);
        String aliasPath = options == null ? null : options.aliasPath;
        if (!TextUtils.isEmpty(aliasPath)) {
            MediaDiskCache.get().save(MediaDiskCache.TYPE_IMAGE, business, aliasPath, data);
        }
        if (options == null || options.isCacheInMem()) {
            memCache.put(memKey(path, 0, 0, CutScaleType.KEEP_RATIO, null), bitmap);
            if (!TextUtils.isEmpty(aliasPath)) {
                memCache.put(memKey(aliasPath, 0, 0, CutScaleType.KEEP_RATIO, null), bitmap);
            }
        }
    }

    @Override
    public void optimizeView(AbsListView view, AbsListView.OnScrollListener listener) {
        optimizeView(view, false, true, listener);
    }

    @Override
    public void optimizeView(AbsListView view, final boolean pauseOnScroll, final boolean pauseOnFling, final AbsListView.OnScrollListener listener) {
        if (view == null) {
            return;
        }
        view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    setPaused(pauseOnScroll);
                } else if (scrollState == SCROLL_STATE_FLING) {
                    setPaused(pauseOnFling);
                } else {
                    setPaused(false);
                }
                if (listener != null) {
                    listener.onScrollStateChanged(absListView, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (listener != null) {
                    listener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public APImageQueryResult queryImageFor(APImageQuery query) {
        APImageQueryResult result = new APImageQueryResult();
        File file = query == null ? null : resolveLocalFile(query.path);
        if (file == null) {
            return result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        result.success = true;
        result.path = file.getAbsolutePath();
        result.width = options.outWidth;
        result.height = options.outHeight;
        return result;
    }

    /** Ends an upload with an error: the image file server can't be reached from this client. */
    private APMultimediaTaskModel failUpload(String path, byte[] data, final APImageUploadCallback callback, boolean isSync) {
        final APMultimediaTaskModel taskModel = newTaskModel(path);
        taskModel.setStatus(APMultimediaTaskModel.STATUS_FAIL);
        final APImageRetMsg retmsg = new APImageRetMsg();
        if (TextUtils.isEmpty(path) && data == null) {
            retmsg.setCode(APImageRetMsg.RETCODE.PARAM_ERROR);
            retmsg.setMsg("no image to upload");
        } else if (data == null && resolveLocalFile(path) == null) {
            retmsg.setCode(APImageRetMsg.RETCODE.FILE_NOT_EXIST);
            retmsg.setMsg("no such image: " + path);
        } else {
            retmsg.setCode(APImageRetMsg.RETCODE.UPLOAD_FAILED);
            retmsg.setMsg(FileWorker.NO_SERVER);
        }
        Logger.W(TAG, "upload failed, path=" + path + ", " + retmsg, new Object[0]);
        if (callback != null) {
            Runnable report = new Runnable() {
                @Override
                public void run() {
                    APImageUploadRsp rsp = new APImageUploadRsp();
                    rsp.setRetmsg(retmsg);
                    rsp.setTaskStatus(taskModel);
                    callback.onError(rsp, new Exception(retmsg.getMsg()));
                }
            };
            if (isSync) {
                report.run();
            } else {
                TaskScheduleManager.get().execute(report);
            }
        }
        return taskModel;
    }

    @Override
    public APMultimediaTaskModel uploadImage(APImageUpRequest request) {
        return uploadImage(request, null);
    }

    @Override
    public APMultimediaTaskModel uploadImage(String path, APImageUploadCallback callback) {
        return failUpload(path, null, callback, false);
    }

    @Override
    public APMultimediaTaskModel uploadOriginalImage(String path, APImageUploadCallback callback) {
        return failUpload(path, null, callback, false);
    }

    @Override
    public APMultimediaTaskModel uploadOriginalImage(String path, boolean isSync, APImageUploadCallback callback, String business) {
        return failUpload(path, null, callback, isSync);
    }

    @Override
    public APMultimediaTaskModel uploadImage(APImageUpRequest request, String business) {
        if (request == null) {
            return failUpload(null, null, null, true);
        }
        return failUpload(request.path, request.fileData, request.callback, request.isSync);
    }

    @Override
    public APMultimediaTaskModel uploadImage(byte[] data, APImageUploadCallback callback, String business) {
        return failUpload(null, data, callback, false);
    }

    @Override
    public void cancelLoad(String taskId) {
        if (taskId == null) {
            return;
        }
        LoadTask task = loadTasks.remove(taskId);
        if (task != null) {
            task.cancelled = true;
            task.taskModel.setStatus(APMultimediaTaskModel.STATUS_CANCEL);
        }
    }

    @Override
    public void cancelUp(String taskId) {
        // uploads end as soon as they start (see failUpload): none is left to cancel
        Logger.D(TAG, "cancelUp " + taskId, new Object[0]);
    }

    @Override
    public Size getDjangoNearestImageSize(Size size) {
        if (size == null) {
            return null;
        }
        int longer = Math.max(size.getWidth(), size.getHeight());
        if (longer <= 0) {
            return size;
        }
        int edge = DJANGO_EDGES[DJANGO_EDGES.length - 1];
        for (int candidate : DJANGO_EDGES) {
            if (candidate >= longer) {
                edge = candidate;
                break;
            }
        }
        float ratio = (float) edge / longer;
        return new Size(Math.max(1, Math.round(size.getWidth() * ratio)), Math.max(1, Math.round(size.getHeight() * ratio)));
    }

    @Override
    public int[] calculateCutImageRect(int width, int height, int maxLen, String path) {
        if (width <= 0 || height <= 0) {
            return new int[]{maxLen, maxLen};
        }
        int longer = Math.max(width, height);
        int shorter = Math.min(width, height);
        int shownShorter = Math.max(Math.round((float) maxLen * shorter / longer), maxLen / MAX_CUT_RATIO);
        shownShorter = Math.max(1, Math.min(shownShorter, maxLen));
        if (width >= height) {
            return new int[]{maxLen, shownShorter};
        }
        return new int[]{shownShorter, maxLen};
    }

    @Override
    public void reloadTinyImage(String cloudId, DisplayImageOptions options) {
        if (TextUtils.isEmpty(cloudId)) {
            return;
        }
        String prefix = cloudId + "##";
        for (String key : memCache.snapshot().keySet()) {
            if (key.startsWith(prefix)) {
                memCache.remove(key);
            }
        }
        MediaDiskCache.get().remove(MediaDiskCache.TYPE_IMAGE, cloudId);
        submit(newTask(cloudId, null, options, null, null));
    }

    @Override
    public AddMarkRsp addMark(String cloudId, DisplayImageOptions options) {
        APImageRetMsg retmsg = new APImageRetMsg();
        retmsg.setCode(APImageRetMsg.RETCODE.UPLOAD_FAILED);
        retmsg.setMsg(FileWorker.NO_SERVER);
        AddMarkRsp rsp = new AddMarkRsp();
        rsp.setRetmsg(retmsg);
        return rsp;
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        for (LoadTask task : loadTasks.values()) {
            task.cancelled = true;
        }
        loadTasks.clear();
        setPaused(false);
        memCache.evictAll();
    }
}
