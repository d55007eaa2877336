package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.mobile.beehive.photo.data.PhotoContext;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.photo.view.VideoCutView;
import com.alipay.mobile.beehive.photo.wrapper.PhotoActivity;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays the first video of the PhotoContext named in its extras over a strip of its frames, on
 * which the part to keep is chosen; playing loops through that part. Done hands the video to the
 * context's select listener with the part's ends ("cutBeginTime", "cutEndTime", msec) in the
 * extras; leaving the page otherwise cancels the selection.
 */
public class VideoPreviewEditActivity extends PhotoActivity implements VideoCutView.OnCutListener {
    static final String TAG = "VideoPreviewEditActivity";
    private static final int FRAME_COUNT = 8;

    SightVideoPlayView videoPlayView;
    VideoCutView videoCutView;
    boolean isOnEditing;
    boolean isResumed;
    long cutBeginTime;
    long cutEndTime;
    private long duration;
    private PhotoContext photoContext;
    private PhotoInfo video;
    private final ExecutorService thumbnailExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        this.photoContext = extras == null ? null : PhotoContext.get(extras.getString(PhotoSelectActivity.KEY_CONTEXT_INDEX));
        if (this.photoContext == null || this.photoContext.photoList.isEmpty() || !this.photoContext.photoList.get(0).isVideo()) {
            PhotoLogger.warn(TAG, "PhotoContext not found or holds no video, finish.");
            finish();
            return;
        }
        this.video = this.photoContext.photoList.get(0);
        this.duration = this.video.getVideoDuration();
        this.cutEndTime = this.duration;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF000000);
        VideoPlayParams params = new VideoPlayParams();
        params.mVideoId = this.video.getPhotoPath();
        params.mProgressInterval = 100;
        this.videoPlayView = new SightVideoPlayView(this, params);
        this.videoPlayView.setOnProgressUpateListener(new PlayProgressListener(this));
        root.addView(this.videoPlayView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        this.videoCutView = new VideoCutView(this, FRAME_COUNT);
        this.videoCutView.setOnCutListener(this);
        root.addView(this.videoCutView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhotoUtil.dp2px(this, 56)));
        LinearLayout bar = new LinearLayout(this);
        addButton(bar, android.R.string.cancel, false);
        addButton(bar, android.R.string.ok, true);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhotoUtil.dp2px(this, 48)));
        setContentView(root);
        loadThumbnails();
    }

    private void addButton(LinearLayout bar, int text, final boolean done) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (done) {
                    sendVideo();
                } else {
                    finish();
                }
            }
        });
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Reads one frame for each place of the strip, evenly over the video, off the main thread.
     */
    private void loadThumbnails() {
        final ThumbnailListener listener = new ThumbnailListener(this);
        int size = PhotoUtil.dp2px(this, 56);
        for (int i = 0; i < FRAME_COUNT; i++) {
            final ThumbnailRequest req = new ThumbnailRequest(this, this.videoCutView.getFrame(i));
            req.path = this.video.getPhotoPath();
            req.timeMs = this.duration * (2 * i + 1) / (2 * FRAME_COUNT);
            req.width = size;
            req.height = size;
            this.thumbnailExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onGetThumbnail(req, new APVideoThumbnailRsp(readFrame(req)));
                }
            });
        }
    }

    static Bitmap readFrame(APVideoThumbnailReq req) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(req.path);
            Bitmap frame = retriever.getFrameAtTime(req.timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            return frame == null || req.width <= 0 || req.height <= 0 ? frame
                    : Bitmap.createScaledBitmap(frame, req.width, req.height, true);
        } catch (RuntimeException e) {
            PhotoLogger.warn(TAG, "read frame failed: " + e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                PhotoLogger.warn(TAG, "release failed: " + e);
            }
        }
    }

    /**
     * Plays from time (msec) on.
     */
    void doPlay(long time) {
        this.videoPlayView.start((int) time);
    }

    @Override
    public void onCut(float begin, float end, boolean done) {
        this.isOnEditing = !done;
        this.cutBeginTime = (long) (begin * this.duration);
        this.cutEndTime = (long) (end * this.duration);
        if (done) {
            doPlay(this.cutBeginTime);
        } else {
            this.videoPlayView.pause();
        }
    }

    private void sendVideo() {
        Bundle extras = new Bundle();
        extras.putLong("cutBeginTime", this.cutBeginTime);
        extras.putLong("cutEndTime", this.cutEndTime);
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>(1);
        photos.add(this.video);
        this.photoContext.selectSent = true;
        this.photoContext.sendSelectedPhoto(photos, extras, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isResumed = true;
        if (this.videoPlayView != null) {
            doPlay(this.cutBeginTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isResumed = false;
        if (this.videoPlayView != null) {
            this.videoPlayView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.thumbnailExecutor.shutdownNow();
        if (this.videoPlayView != null) {
            this.videoPlayView.stop();
        }
        if (this.photoContext != null && isFinishing()) {
            this.photoContext.cancelSelect();
            PhotoContext.remove(this.photoContext.contextIndex);
        }
    }
}
