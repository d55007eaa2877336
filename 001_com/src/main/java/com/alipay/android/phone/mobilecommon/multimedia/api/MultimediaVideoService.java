package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APAlbumVideoInfo;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The video service of the multimedia framework: tells whether a video is cached, where a cached
 * video and its thumbnail lie, and cancels downloads. Callers find it through the micro application
 * context by this class's name.
 */
public abstract class MultimediaVideoService extends ExternalService {

    /** True when the video of this id or url is in the local cache. */
    public abstract boolean isVideoAvailable(String id);

    /** The local path of the cached thumbnail of the video of this id or path, or null. */
    public abstract String getThumbPathById(String id);

    /** The local path of the cached video of this id, or null. */
    public abstract String getVideoPathById(String id);

    public abstract void cancelDownload(String id);

    /** Whether the video at the path may be sent (size and length within limits); 0 when it may. */
    public abstract int checkVideoTransmissible(String path);

    /**
     * Loads the thumbnail of the video of this id and draws it into the play view, showing the
     * default drawable (may be null) until it is there; the callback hears of the download.
     */
    public abstract void loadVideoThumb(String id, View view, Drawable defaultDrawable, APImageDownLoadCallback callback, String business);

    /**
     * Downloads the short video of this id (or url) for the play view, showing the placeholder
     * until it can play; with loadThumb the video's thumbnail is fetched into the view first. The
     * callback hears of the thumbnail and of the video download; counted under the business.
     */
    public abstract void loadShortVideo(String id, SightVideoPlayView playView, Drawable placeholder, APVideoDownloadCallback callback, boolean loadThumb, String business);

    /**
     * Loads the video (or, without forceVideo, its cover image) of the request; the request's
     * callbacks hear of the download, the view (may be null) shows it; counted under the business.
     */
    public abstract void loadAlbumVideo(APVideoReq req, View view, String business);

    /**
     * Uploads the short video at this local id or path and waits for the answer; the callback (may
     * be null) hears of the upload; counted under the business.
     */
    public abstract APVideoUploadRsp uploadShortVideoSync(String path, APVideoUploadCallback callback, String business);

    /** As uploadShortVideoSync, for an album (large) video. */
    public abstract APVideoUploadRsp uploadAlbumVideoSync(String path, APVideoUploadCallback callback, String business);

    /** Compresses the album video at the path and waits for the result; counted under the business. */
    public abstract APAlbumVideoInfo compressVideo(String path, String business);

    /** Saves the cached video of this id into the folder at savePath (the album when null). */
    public abstract void saveVideo(String id, String savePath);

    /** A camera view for a capture screen; the record listener hears each step of its recordings. */
    public abstract SightCameraView createCameraView(Context context, SightCameraView.OnRecordListener recordListener);
}
