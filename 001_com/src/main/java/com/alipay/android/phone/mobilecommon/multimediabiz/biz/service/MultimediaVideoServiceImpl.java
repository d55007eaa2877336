package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APAlbumVideoInfo;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.MD5Utils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.file.FileWorker;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ViewWrapper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.tools.LocalIdTool;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.mobile.common.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import tv.danmaku.ijk.media.widget.StandInCameraView;

/**
 * Multimedia Video Service Implementation: finds videos and their thumbnails among the app's files
 * and MediaDiskCache, fetches http(s) videos into the cache for the play views, makes thumbnails of
 * local videos and saves videos to the album. A video's cloud id is "VIDEO_ID|THUMB_ID". The video
 * file server (cloud ids not in the cache, uploads) is not reachable from this client: those jobs
 * end with an error.
 */
public class MultimediaVideoServiceImpl extends MultimediaVideoService {
    private static final String TAG = "MultimediaVideoServiceImpl";
    static final Logger mLogger = Logger.getLogger(TAG);

    /** The largest video that may be sent, in bytes. */
    private static final long MAX_SEND_SIZE = 200L * 1024 * 1024;
    /** The edge, in pixels, that downloaded thumbnails are decoded down to. */
    private static final int THUMB_EDGE = 640;
    private static final String THUMB_KEY = "##thumb";

    private final Map<String, DownloadTask> downloads = new ConcurrentHashMap<String, DownloadTask>();
    /** The video id each view was last asked to show; a task for another id no longer owns it. */
    private final Map<View, String> viewIds = new WeakHashMap<View, String>();
    private final AtomicInteger taskSeq = new AtomicInteger();

    /** One video download and the callback that hears of it. */
    private class DownloadTask implements FileWorker.Progress, Runnable {
        final APMultimediaTaskModel model = new APMultimediaTaskModel();
        String id;
        String business;
        APVideoDownloadCallback callback;
        View view;
        String md5;
        volatile boolean cancelled;
        int lastPercent = -1;

        @Override
        public void onProgress(long current, long total) {
            model.setCurrentSize(current);
            model.setTotalSize(total);
            int percent = model.getPercent();
            if (percent != lastPercent && callback != null) {
                lastPercent = percent;
                callback.onDownloadProgress(model, percent);
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void run() {
            APVideoDownloadRsp rsp = new APVideoDownloadRsp();
            APFileReq req = new APFileReq();
            req.setCloudId(id);
            req.businessId = business;
            rsp.setFileReq(req);
            rsp.setFullVideoId(id);
            model.setStatus(APMultimediaTaskModel.STATUS_RUNNING);
            if (callback != null) {
                callback.onDownloadStart(model);
            }
            try {
                File file = FileWorker.fetch(MediaDiskCache.TYPE_VIDEO, business, videoIdOf(id), this);
                if (cancelled) {
                    rsp.setRetCode(FileWorker.CODE_CANCEL);
                    rsp.setMsg("task canceled");
                } else if (file == null || !file.isFile()) {
                    rsp.setRetCode(file == null ? FileWorker.CODE_NO_SERVER : FileWorker.CODE_PARAM_ERROR);
                    rsp.setMsg(file == null ? FileWorker.NO_SERVER : "no such video");
                } else if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(FileUtils.md5sum(file))) {
                    rsp.setRetCode(FileWorker.CODE_MD5_WRONG);
                    rsp.setMsg("file md5 wrong");
                } else {
                    req.setSavePath(file.getAbsolutePath());
                    rsp.setRetCode(FileWorker.CODE_SUCCESS);
                    rsp.setMsg("success");
                }
            } catch (Exception e) {
                Logger.E(TAG, "download error, id=" + id, e, new Object[0]);
                rsp.setRetCode(cancelled ? FileWorker.CODE_CANCEL : FileWorker.CODE_EXCEPTION);
                rsp.setMsg(e.getMessage());
            }
            downloads.remove(id);
            int code = rsp.getRetCode();
            model.setStatus(code == FileWorker.CODE_SUCCESS ? APMultimediaTaskModel.STATUS_SUCCESS
                    : code == FileWorker.CODE_CANCEL ? APMultimediaTaskModel.STATUS_CANCEL : APMultimediaTaskModel.STATUS_FAIL);
            if (callback == null) {
                return;
            }
            if (code == FileWorker.CODE_SUCCESS && !checkViewReused(view, id)) {
                callback.onDownloadFinished(rsp);
            } else {
                if (code == FileWorker.CODE_SUCCESS) {
                    // the view shows another video now
                    rsp.setRetCode(8);
                }
                callback.onDownloadError(rsp);
            }
        }
    }

    /** The video part of a "VIDEO_ID|THUMB_ID" cloud id, or the id itself. */
    private static String videoIdOf(String id) {
        int bar = id == null ? -1 : id.indexOf('|');
        return bar > 0 ? id.substring(0, bar) : id;
    }

    /** The thumbnail part of a "VIDEO_ID|THUMB_ID" cloud id, or null. */
    private static String thumbIdOf(String id) {
        int bar = id == null ? -1 : id.indexOf('|');
        return bar >= 0 && bar < id.length() - 1 ? id.substring(bar + 1) : null;
    }

    /** True when the wrapper's view now shows another video than the wrapper's id. */
    boolean checkViewReused(ViewWrapper wrapper) {
        return wrapper != null && checkViewReused(wrapper.getTargetView(), wrapper.getId());
    }

    private boolean checkViewReused(View view, String id) {
        if (view == null) {
            return false;
        }
        synchronized (viewIds) {
            return !TextUtils.equals(viewIds.get(view), id);
        }
    }

    private void bindView(View view, String id) {
        if (view != null) {
            synchronized (viewIds) {
                viewIds.put(view, id);
            }
        }
    }

    /** The local video file of the id: the file of a path or local id, or the cached copy. */
    private static File findVideo(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String videoId = videoIdOf(id);
        File local = FileWorker.localFile(videoId);
        if (local != null) {
            return local.isFile() ? local : null;
        }
        return MediaDiskCache.get().findFile(MediaDiskCache.TYPE_VIDEO, videoId);
    }

    @Override
    public boolean isVideoAvailable(String id) {
        return findVideo(id) != null;
    }

    @Override
    public String getVideoPathById(String id) {
        File file = findVideo(id);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * The thumbnail file of the id: the cached image of its thumb id, else a frame taken from the
     * local video and kept in the image cache; null when there is neither.
     */
    private static File findThumb(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String thumbId = thumbIdOf(id);
        if (thumbId != null) {
            File thumb = FileWorker.localFile(thumbId);
            if (thumb == null) {
                thumb = MediaDiskCache.get().findFile(MediaDiskCache.TYPE_IMAGE, thumbId);
            }
            if (thumb != null && thumb.isFile()) {
                return thumb;
            }
        }
        File video = findVideo(id);
        if (video == null) {
            return null;
        }
        String key = video.getAbsolutePath() + THUMB_KEY;
        File cached = MediaDiskCache.get().findFile(MediaDiskCache.TYPE_IMAGE, key);
        if (cached != null) {
            return cached;
        }
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return MediaDiskCache.get().save(MediaDiskCache.TYPE_IMAGE, MediaDiskCache.DEFAULT_BUSINESS, key, out.toByteArray());
    }

    @Override
    public String getThumbPathById(String id) {
        File file = findThumb(id);
        return file == null ? null : file.getAbsolutePath();
    }

    @Override
    public void cancelDownload(String id) {
        DownloadTask task = id == null ? null : downloads.get(id);
        if (task != null) {
            task.cancelled = true;
        }
    }

    @Override
    public int checkVideoTransmissible(String path) {
        File file = findVideo(path);
        if (file == null || file.length() == 0) {
            return 2;
        }
        if (file.length() > MAX_SEND_SIZE) {
            return 1;
        }
        return videoDuration(file) > 0 ? 0 : 2;
    }

    /** The length of the video in milliseconds, or 0 when it can't be read. */
    private static long videoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // released already
            }
        }
    }

    /** Draws the bitmap into the view on the main thread unless it shows another video now. */
    private void showThumb(final View view, final Bitmap bitmap, final Drawable drawable, final String id) {
        if (view == null || (bitmap == null && drawable == null)) {
            return;
        }
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (checkViewReused(view, id)) {
                    return;
                }
                Bitmap shown = bitmap;
                if (shown == null && drawable instanceof BitmapDrawable) {
                    shown = ((BitmapDrawable) drawable).getBitmap();
                }
                if (view instanceof SightVideoPlayView) {
                    if (shown != null) {
                        ((SightVideoPlayView) view).drawBitmap(shown);
                    }
                } else if (view instanceof ImageView) {
                    if (bitmap != null) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    } else {
                        ((ImageView) view).setImageDrawable(drawable);
                    }
                } else if (drawable != null && bitmap == null) {
                    view.setBackgroundDrawable(drawable);
                }
            }
        });
    }

    private static Bitmap decodeThumb(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= THUMB_EDGE && options.outHeight / (sample * 2) >= THUMB_EDGE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Finds (or fetches an http(s) thumb id into the image cache) and decodes the thumbnail of the
     * id; shows it in the view and tells the callback. Runs on a worker thread.
     */
    private APImageDownloadRsp loadThumb(String id, View view, APImageDownLoadCallback callback, String business) {
        APImageRetMsg retmsg = new APImageRetMsg();
        APImageDownloadRsp rsp = new APImageDownloadRsp();
        rsp.setRetmsg(retmsg);
        Exception error = null;
        try {
            File file = findThumb(id);
            String thumbId = thumbIdOf(id);
            if (file == null && FileWorker.isHttp(thumbId)) {
                file = FileWorker.fetch(MediaDiskCache.TYPE_IMAGE, business, thumbId, null);
            }
            Bitmap bitmap = file == null ? null : decodeThumb(file);
            if (file == null) {
                retmsg.setCode(findVideo(id) != null || FileWorker.localFile(videoIdOf(id)) != null
                        ? APImageRetMsg.RETCODE.FILE_NOT_EXIST : APImageRetMsg.RETCODE.DOWNLOAD_FAILED);
                retmsg.setMsg(retmsg.getCode() == APImageRetMsg.RETCODE.FILE_NOT_EXIST ? "no thumbnail" : FileWorker.NO_SERVER);
            } else if (bitmap == null) {
                retmsg.setCode(APImageRetMsg.RETCODE.DECODE_FAILED);
                retmsg.setMsg("decode failed");
            } else {
                retmsg.setCode(APImageRetMsg.RETCODE.SUC);
                rsp.setSourcePath(file.getAbsolutePath());
                showThumb(view, bitmap, null, id);
            }
        } catch (Exception e) {
            Logger.E(TAG, "thumb load error, id=" + id, e, new Object[0]);
            retmsg.setCode(APImageRetMsg.RETCODE.DOWNLOAD_FAILED);
            retmsg.setMsg(e.getMessage());
            error = e;
        }
        if (callback != null) {
            if (retmsg.getCode() == APImageRetMsg.RETCODE.SUC) {
                callback.onSucc(rsp);
            } else {
                callback.onError(rsp, error != null ? error : new Exception(retmsg.getMsg()));
            }
        }
        return rsp;
    }

    @Override
    public void loadVideoThumb(final String id, final View view, Drawable defaultDrawable, final APImageDownLoadCallback callback, final String business) {
        bindView(view, id);
        showThumb(view, null, defaultDrawable, id);
        TaskScheduleManager.get().execute(new Runnable() {
            @Override
            public void run() {
                loadThumb(id, view, callback, business);
            }
        });
    }

    private DownloadTask startDownload(String id, View view, String md5, APVideoDownloadCallback callback, String business) {
        DownloadTask task = new DownloadTask();
        task.id = id;
        task.view = view;
        task.md5 = md5;
        task.callback = callback;
        task.business = business;
        task.model.setTaskId("video_" + System.currentTimeMillis() + "_" + taskSeq.incrementAndGet());
        task.model.setCloudId(id);
        if (id != null) {
            downloads.put(id, task);
        }
        return task;
    }

    @Override
    public void loadShortVideo(final String id, final SightVideoPlayView playView, Drawable placeholder, final APVideoDownloadCallback callback, final boolean loadThumb, final String business) {
        bindView(playView, id);
        showThumb(playView, null, placeholder, id);
        final DownloadTask task = startDownload(id, playView, null, callback, business);
        TaskScheduleManager.get().execute(new Runnable() {
            @Override
            public void run() {
                if (loadThumb) {
                    APImageDownloadRsp thumbRsp = loadThumb(id, playView, null, business);
                    if (callback != null && thumbRsp.getRetmsg().getCode() == APImageRetMsg.RETCODE.SUC) {
                        APVideoDownloadRsp rsp = new APVideoDownloadRsp();
                        rsp.from(thumbRsp);
                        rsp.setFullVideoId(id);
                        callback.onThumbDownloadFinished(rsp);
                    }
                }
                task.run();
            }
        });
    }

    @Override
    public void loadAlbumVideo(final APVideoReq req, final View view, final String business) {
        if (req == null) {
            return;
        }
        final String id = req.getPath();
        bindView(view, id);
        if (req.isForceVideo()) {
            TaskScheduleManager.get().execute(startDownload(id, view, req.getMd5(), req.getVideoDownloadCallback(), business));
        } else {
            TaskScheduleManager.get().execute(new Runnable() {
                @Override
                public void run() {
                    loadThumb(id, view, req.getImageDownloadCallback(), business);
                }
            });
        }
    }

    private APVideoUploadRsp upload(String path, APVideoUploadCallback callback, String business) {
        APVideoUploadRsp rsp = new APVideoUploadRsp();
        APMultimediaTaskModel model = new APMultimediaTaskModel();
        model.setTaskId("video_up_" + System.currentTimeMillis() + "_" + taskSeq.incrementAndGet());
        model.setSourcePath(path);
        model.setStatus(APMultimediaTaskModel.STATUS_FAIL);
        Logger.W(TAG, "upload " + path + " (" + business + "): " + (findVideo(path) == null ? "no such video" : FileWorker.NO_SERVER), new Object[0]);
        if (callback != null) {
            callback.onUploadStart(model);
            callback.onUploadError(rsp);
        }
        return rsp;
    }

    @Override
    public APVideoUploadRsp uploadShortVideoSync(String path, APVideoUploadCallback callback, String business) {
        return upload(path, callback, business);
    }

    @Override
    public APVideoUploadRsp uploadAlbumVideoSync(String path, APVideoUploadCallback callback, String business) {
        return upload(path, callback, business);
    }

    /**
     * No video encoder is built into this client: the album video is sent as it is, so the result
     * names the source file with its size and length.
     */
    @Override
    public APAlbumVideoInfo compressVideo(String path, String business) {
        APAlbumVideoInfo info = new APAlbumVideoInfo();
        File file = findVideo(path);
        if (file == null || file.length() == 0) {
            return info;
        }
        info.mPath = file.getAbsolutePath();
        info.mId = LocalIdTool.get().encodeToLocalId(info.mPath);
        info.mSize = file.length();
        info.mDuration = videoDuration(file);
        info.mSuccess = info.mDuration > 0;
        return info;
    }

    @Override
    public void saveVideo(String id, String savePath) {
        File file = findVideo(id);
        if (file == null) {
            Logger.W(TAG, "saveVideo, no video for id=" + id, new Object[0]);
            return;
        }
        File dir = !TextUtils.isEmpty(savePath) ? new File(savePath)
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File dest = new File(dir, "VID_" + MD5Utils.getMD5String(videoIdOf(id)) + ".mp4");
        if (!FileUtils.copyFile(file, dest)) {
            Logger.W(TAG, "saveVideo, can't write " + dest, new Object[0]);
            return;
        }
        AppUtils.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
    }

    /** The phone's camera and the media encoder are not in this build: a stand-in view. */
    @Override
    public SightCameraView createCameraView(Context context, SightCameraView.OnRecordListener recordListener) {
        return new StandInCameraView(context, recordListener);
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
