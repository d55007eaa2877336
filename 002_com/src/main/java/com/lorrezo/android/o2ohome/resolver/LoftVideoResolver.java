/*
 * Binds a template data model to a floor that shows either a looping, muted short video or a
 * static image, sized to the screen width. prepare builds one PlayViewHolder per view, and resolve
 * sizes the frame, reads the video and image URLs and picks a path: play at once when the video is
 * cached and the remote switch allows it, otherwise show the image and, on Wi-Fi, create a player
 * and play or download first. The holder owns the player view and a hasStart flag that keeps start
 * and stop paired. It also keeps a local broadcast receiver registered while the player is
 * attached and a delayed stop that fires when the player stays detached. Playback and download
 * errors fall back to the static image, and each resolve reports an exposure tagged with the
 * chosen show type.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2ohome.refresh.RouteMsgJumpFloor;

import java.util.HashMap;
import java.util.Map;

public class LoftVideoResolver implements IResolver {
    final String TAG = "LoftVideoResolver";

    /**
     * The receiver matches these with endsWith, so the full actions registered on attach, which
     * carry a package prefix, still reach the pause and resume branches.
     */
    static final String ACTION_PAUSE = "O2oWidgetGroup.onPause";
    static final String ACTION_RESUME = "O2oWidgetGroup.onResume";

    /**
     * Business id passed to the player params, to image binding and to video loading.
     */
    static final String BIZ_CODE = "O2O_HomePage";
    // detach后10秒内未重新attach，则停止短视频播放
    static final long CLEAN_DELAY = 10 * 1000;

    /**
     * Returns true when the config service is missing, the value is null or any exception is
     * thrown; otherwise true only if the JSON field "switch" is exactly the string "true".
     * Example: {"switch":"false"} gives false, and {} gives false because getString returns null.
     */
    final boolean getIfPlayCacheConfig() {
        boolean ifPlayCache = true;
        try {
            MicroApplicationContext microCtx = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            ConfigService cfgService =
                    (ConfigService) microCtx.findServiceByInterface(ConfigService.class.getName());
            if (cfgService == null) {
                // not found, default by true
                return ifPlayCache;
            }
            String cfgValue = cfgService.getConfig(PLAY_CACHE_KEY);
            O2OLog.getInstance().info(TAG, "getIfPlayCacheConfig value=" + cfgValue);
            if (cfgValue != null) {
                JSONObject json = JSON.parseObject(cfgValue);
                ifPlayCache = "true".equals(json.getString("switch"));
            }

        } catch (Exception e) {
            O2OLog.getInstance().info(TAG, "getIfPlayCacheConfig error:" + e.getMessage());
        }

        return ifPlayCache;
    }

    static final String PLAY_CACHE_KEY = "O2O_VIDEO_PLAYIFCACHE_SWITCH";

    /**
     * One holder per prepared view; it listens to the attach state of its current play view only,
     * not of the frame.
     */
    class PlayViewHolder extends ResolverHolder implements OnAttachStateChangeListener {
        FrameLayout frame = null;
        SightVideoPlayView playView = null;
        ImageView image;
        VideoPlayParams params = null;
        String mVideoUrl = null;
        String mImageUrl = null;
        /**
         * Set by resolve before any player or image work; used both for the center crop and for
         * the bound image size.
         */
        int relayoutWidth;
        int relayoutHeight;
        /**
         * True between startPlay and stopPlay; a newly created play view resets it so the new
         * player can be started.
         */
        boolean hasStart = false;
        final LoftVideoResolver resolver;

        public PlayViewHolder(LoftVideoResolver liveWidget, View view) {
            resolver = liveWidget;
            // The template layout must supply children tagged "frame" and "image"; both are looked
            // up once here and reused for every resolve.
            frame = (FrameLayout) view.findViewWithTag("frame");
            image = (ImageView) view.findViewWithTag("image");

            // 设置SpmId
            SpmMonitorWrap.setViewSpmTag(resolver.spmId, view);

            SpmMonitorWrap.setViewSpmTag(resolver.clickId, frame);
        }

        MultimediaVideoService getVideoService() {
            return (MultimediaVideoService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
        }

        /**
         * Creates a hidden player for mVideoUrl unless the current one already holds that video
         * id, so repeated resolves of the same data keep the running player.
         */
        final void createPlayView() {
            O2OLog.getInstance().info(TAG, "createPlayViewIfNeed");

            if (playView == null || mVideoUrl == null || !mVideoUrl.equals(playView.getVideoId())) {
                if (playView != null) {
                    O2OLog.getInstance().info(TAG, "initPlayViewAndPlay last playView.videoId=" + playView.getVideoId());
                    // Detaching the listener from the old view means that, when it is removed
                    // later, its detach callback neither unregisters the receiver the new view
                    // relies on nor schedules a stop.
                    playView.removeOnAttachStateChangeListener(this);
                    // Runs one second later on the frame's queue and reads the playView field at
                    // that time, so it skips the replacement; because of the break it removes at
                    // most one other child, stopping it first if it is a player.
                    frame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int childCount = frame.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View child = frame.getChildAt(i);
                                if (child == image) {
                                    continue;
                                }
                                if (child == playView) {
                                    continue;
                                }
                                if (child instanceof SightVideoPlayView) {
                                    SightVideoPlayView temp = (SightVideoPlayView) child;
                                    temp.stop();
                                }
                                frame.removeView(child);
                                O2OLog.getInstance().info(TAG, "initPlayViewAndPlay remove and stop playView=" + child);
                                break;
                            }
                        }
                    }, 1000);
                }
                this.params = new VideoPlayParams();
                // Lazy placeholder params; initPlayViewAndPlay replaces them with the real video
                // id and settings.
                this.params.mType = VideoPlayParams.TYPE_LAZY;
                playView = new SightVideoPlayView(frame.getContext(), this.params);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                playView.setLayoutParams(lp);
                // Stays GONE until initPlayViewAndPlay runs; startPlay refuses non-visible views,
                // so a player created while its download is still pending never starts early.
                playView.setVisibility(View.GONE);
                playView.addOnAttachStateChangeListener(this);
                frame.addView(playView, lp);
                hasStart = false;
                O2OLog.getInstance().info(TAG, "create playView=" + playView);
            } else {
                O2OLog.getInstance().info(TAG, "try to create play view but last videoId=" + playView.getVideoId()
                        + ", desired videoId=" + mVideoUrl + ", hasStart=" + hasStart);
            }
        }

        /**
         * Configures the existing player for mVideoUrl and starts it; it does nothing without a
         * player or when it has already started, so a later resolve or download callback cannot
         * restart it twice.
         */
        final void initPlayViewAndPlay() {
            O2OLog.getInstance().info(TAG, "initPlayViewAndPlay playView=" + playView);
            if (playView == null) {
                O2OLog.getInstance().info(TAG, "initPlayViewAndPlay playView = null, wait for another refresh");
                return;
            }

            if (hasStart) {
                O2OLog.getInstance().info(TAG, "initPlayViewAndPlay playView hasStart=" + hasStart);
                return;
            }

            params = new VideoPlayParams();
            params.mBizId = BIZ_CODE;
            params.mEnableAudio = false;
            params.mVideoId = mVideoUrl;
            O2OLog.getInstance().info(TAG, "init play view, id=" + params.mVideoId);
            playView.setAutoFitCenter(false);
            // Crops to exactly the frame size, e.g. 1080 by 576, so the video fills the frame
            // without letterboxing.
            playView.setCenterCropped(relayoutWidth, relayoutHeight, relayoutWidth, relayoutHeight);
            playView.setLooping(true);
            playView.setVideoParams(params);
            // The error callback may arrive off the main thread, hence the post to the frame
            // before switching to the image.
            playView.setOnErrorListener(new SightVideoPlayView.OnPlayErrorListener() {
                @Override
                public void onError(int what, String extra) {
                    O2OLog.getInstance().info(TAG, "playView onError what:" + what + ", extra:" + extra);
                    if (frame != null) {
                        // 在主线程中执行
                        frame.post(new Runnable() {
                            @Override
                            public void run() {
                                showStaticImage();
                            }
                        });
                    }
                }
            });

            // Removing before adding keeps exactly one registration of this listener even when the
            // view was already set up in createPlayView.
            playView.removeOnAttachStateChangeListener(this);
            playView.addOnAttachStateChangeListener(this);
            // Visibility must change before startPlay, which returns early for any view that is
            // not VISIBLE.
            image.setVisibility(View.GONE);
            playView.setVisibility(View.VISIBLE);
            startPlay();
        }

        /**
         * Falls back to the image and drops the player; with playView null, later startPlay calls
         * and download callbacks do nothing until createPlayView builds a new one.
         */
        final void showStaticImage() {
            if (image != null) {
                image.setVisibility(View.VISIBLE);
            }
            ImageBrowserHelper.getInstance().bindImage(image, mImageUrl, R.drawable.floor_default_image,
                    relayoutWidth, relayoutHeight, BIZ_CODE);
            // Stopping before the field is cleared also resets hasStart.
            stopPlay();
            if (playView != null) {
                playView.setVisibility(View.GONE);
                frame.removeView(playView);
                playView.removeOnAttachStateChangeListener(this);
                playView = null;
            }
            O2OLog.getInstance().info(TAG, "on video error, image visible, play view gone");
        }

        /**
         * Pause and resume broadcasts drive playback only while the player is attached, since
         * registration follows the attach callbacks below.
         */
        BroadcastReceiver playReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().endsWith(ACTION_PAUSE)) {
                    O2OLog.getInstance().info(TAG, "action pause");
                    stopPlay();
                } else if (intent.getAction().endsWith(ACTION_RESUME)) {
                    O2OLog.getInstance().info(TAG, "action resume");
                    startPlay();
                }
            }
        };

        final void stopPlay() {
            if (playView != null) {
                hasStart = false;
                playView.stop();

                O2OLog.getInstance().info(TAG, "playView stop");
            }
        }

        /**
         * Starts only a visible player that has not started yet; a second call before stopPlay is
         * ignored.
         */
        final void startPlay() {
            if (playView == null) {
                return;
            }
            if (playView.getVisibility() != View.VISIBLE) {
                return;
            }
            if (!hasStart) {
                hasStart = true;
                playView.start();
                O2OLog.getInstance().info(TAG, "playView start");
            }
        }

        /**
         * Main-looper handler for the delayed stop, so the stop runs on the UI thread whichever
         * thread scheduled it.
         */
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable cleanPlayRunnable = new Runnable() {
            @Override
            public void run() {
                O2OLog.getInstance().info(TAG, "mCleanPlayViewRunnable run");
                stopPlay();
            }
        };

        @Override
        public void onViewAttachedToWindow(View v) {
            O2OLog.getInstance().info(TAG, "onViewAttachedToWindow=" + v);
            IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome." + ACTION_PAUSE);
            filter.addAction("com.alipay.android.phone.discovery.o2ohome." + ACTION_RESUME);
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(playReceiver, filter);

            O2OLog.getInstance().info(TAG, "continue play");
            if (handler != null && cleanPlayRunnable != null) {
                handler.removeCallbacks(cleanPlayRunnable, PlayViewHolder.this);
                startPlay();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            O2OLog.getInstance().info(TAG, "onViewDetachedFromWindow=" + v);
            LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(playReceiver);

            O2OLog.getInstance().info(TAG, "clean play");
            if (handler != null && cleanPlayRunnable != null) {
                handler.removeCallbacks(cleanPlayRunnable, PlayViewHolder.this);
                // The holder is the token, so the removeCallbacks calls with the same token cancel
                // this pending stop.
                handler.postAtTime(cleanPlayRunnable, PlayViewHolder.this,
                        SystemClock.uptimeMillis() + CLEAN_DELAY);
            }
        }

        /**
         * Passed to loadShortVideo when the video has to be fetched; success starts playback and
         * failure shows the static image.
         */
        APVideoDownloadCallback downloadCallback = new APVideoDownloadCallback() {
            @Override
            public void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadStart");

            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadProgress, what=" + i);
            }

            @Override
            public void onDownloadFinished(APVideoDownloadRsp apVideoDownloadRsp) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadFinished");
                // A return code of 0 counts as success; the work is posted to the player's queue,
                // and if an error already dropped the player, nothing happens.
                if (apVideoDownloadRsp.getRetCode() == 0 && playView != null) {
                    playView.post(new Runnable() {
                        @Override
                        public void run() {
                            initPlayViewAndPlay();
                        }
                    });
                }
            }

            @Override
            public void onThumbDownloadFinished(APVideoDownloadRsp apVideoDownloadRsp) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onThumbDownloadFinished");
            }

            @Override
            public void onDownloadError(APVideoDownloadRsp apVideoDownloadRsp) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadError, msg="
                        + apVideoDownloadRsp.getMsg());
                if (frame != null) {
                    // 在主线程中执行
                    frame.post(new Runnable() {
                        @Override
                        public void run() {
                            showStaticImage();
                        }
                    });
                }
            }
        };
    }

    /**
     * Shared by all holders of this resolver; showtype is overwritten by each resolve and read
     * later by the click handler and the exposure report.
     */
    String spmId = "a13.b42.c6076";
    String clickId = "a13.b42.c6076.d9849";
    String showtype = "pic";

    /**
     * Called once per view before resolve; the returned holder is handed back to resolve for every
     * data binding.
     */
    @Override
    public ResolverHolder prepare(View view, Object o) {
        return new PlayViewHolder(this, view);
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        JSONObject model = (JSONObject) templateContext.data;
        final PlayViewHolder viewHolder = (PlayViewHolder) resolverHolder;

        float sourceWidth = model.getFloat("width");
        float sourceHeight = model.getFloat("height");
        int screenWidth = CommonUtils.getScreenWidth();
        // Keeps the source aspect ratio at screen width; e.g. a 750 by 400 source on a 1080 wide
        // screen gives 1080 / 750 * 400 = 576.
        viewHolder.relayoutHeight = (int) (screenWidth / sourceWidth * sourceHeight);
        viewHolder.relayoutWidth = CommonUtils.getScreenWidth();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(viewHolder.relayoutWidth, viewHolder.relayoutHeight);
        viewHolder.frame.setLayoutParams(lp);
        viewHolder.frame.requestLayout();
        O2OLog.getInstance().info(TAG, "width=" + viewHolder.relayoutWidth + ", height=" + viewHolder.relayoutHeight);

        // The click stops this holder's playback, then posts a floor jump carrying showtype as
        // read at click time, which is the value from the latest resolve on this resolver.
        viewHolder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.stopPlay();
                RouteMsgJumpFloor event = new RouteMsgJumpFloor();
                event.secondFloorType = viewHolder.resolver.showtype;
                RouteManager.getInstance().post(event);
            }
        });

        viewHolder.mVideoUrl = model.getString("videoUrl");
        viewHolder.mImageUrl = model.getString("imageUrl");

        O2OLog.getInstance().info(TAG, "videoUrl=" + viewHolder.mVideoUrl + ", imageUrl=" + viewHolder.mImageUrl);

        // Reset so that only the video paths below turn the show type into "video".
        viewHolder.resolver.showtype = "pic";
        boolean ifPlayCache = viewHolder.resolver.getIfPlayCacheConfig();
        boolean isVideoCached = viewHolder.getVideoService().isVideoAvailable(viewHolder.mVideoUrl);

        O2OLog.getInstance().info(TAG, "ifPlayCache=" + ifPlayCache + ", isVideoCached=" + isVideoCached);
        // Cached video with the switch on plays straight away without showing the image first.
        if (ifPlayCache && isVideoCached) {
            viewHolder.createPlayView();
            viewHolder.initPlayViewAndPlay();

            viewHolder.resolver.showtype = "video";
        } else {
            if (viewHolder.image != null) {
                viewHolder.image.setVisibility(View.VISIBLE);
            }
            ImageBrowserHelper.getInstance()
                    .bindImage(viewHolder.image, viewHolder.mImageUrl, R.drawable.floor_default_image,
                            viewHolder.relayoutWidth, viewHolder.relayoutHeight, false, BIZ_CODE);

            // Off Wi-Fi only the image is shown, so no video is downloaded.
            boolean isWifi = NetworkUtils.isWiFiMobileNetwork(templateContext.rootView
                    .getContext());
            if (isWifi) {
                O2OLog.getInstance().info(TAG, "is wifi network");
                viewHolder.createPlayView();
                // Checked again because this branch is also reached when the switch is off; a
                // cached video then still plays on Wi-Fi.
                if (viewHolder.getVideoService().isVideoAvailable(viewHolder.mVideoUrl)) {
                    viewHolder.initPlayViewAndPlay();
                } else {
                    Drawable defaultImageDrawable = viewHolder
                            .frame.getContext().getResources().getDrawable(R.drawable.floor_default_image);
                    // The download goes into the hidden player; downloadCallback later starts
                    // playback or falls back to the image.
                    viewHolder.getVideoService().loadShortVideo(viewHolder.mVideoUrl,
                            viewHolder.playView, defaultImageDrawable, viewHolder.downloadCallback, true, BIZ_CODE);
                    O2OLog.getInstance().info(TAG, "load video service, video id=" + viewHolder.mVideoUrl);
                }
                // Reported as video even while the download is still pending.
                viewHolder.resolver.showtype = "video";
            } else {
                O2OLog.getInstance().info(TAG, "is  not wifi network!!! show static image");
                viewHolder.showStaticImage();
            }
        }

        // The exposure carries the show type chosen above for this resolve.
        Map<String, String> params = new HashMap<>();
        params.put("showtype", viewHolder.resolver.showtype);
        SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(), viewHolder.resolver.spmId, params);

        return false;
    }

}
