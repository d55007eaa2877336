/*
 * Fills a flow layout with up to two short-video cards from a template's JSON data, and manages
 * each card's cover image, muted looping video player and live-status overlays. prepare runs
 * first: it stores the screen width, finds the flow layout and returns a holder. resolve then
 * reads the "ext"."cdpInfos" array and builds one card per entry through bindFlowItem and
 * setItemContent. Each card's ContentFrameLayout chooses, in setContent, between the cover alone,
 * a cached video or a download. The holder pauses and resumes every card's player from local
 * lifecycle broadcasts.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.drawable.APMGifDrawable;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.o2o.common.view.O2OBubbleView;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.internal.RUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;

/**
 * 头条 短视频Layout填充数据器
 */
public class HeadlineVideoResolver implements IResolver {
    static final String  TAG = "HeadlineVideoResolver";
    /**
     * Spacing in pixels applied on all four sides of each flow child; it is also taken off each
     * card's width in bindFlowItem.
     */
    static int MARGIN = CommonUtils.dp2Px(5f);
    /**
     * Main-thread handler. Player-error and download-error callbacks post their work here so that
     * view changes run on the UI thread; it also carries the delayed clean-up task.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cover placeholder resource id, shared by every resolver and card. Zero means not yet
     * resolved; resolve looks it up on the first call that finds it non-positive.
     */
    static int placeholder = 0;
    /**
     * Delay in milliseconds before a cleanPlayView(true) request actually stops the player.
     */
    static final long CLEAN_DELAY = 10000;//消息延时时间

    /**
     * Looked up once, when the resolver is constructed, through the micro-application context.
     * Every card uses it for cache checks and downloads.
     */
    MultimediaVideoService videoService = (MultimediaVideoService)
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                    MultimediaVideoService.class.getName());


    /**
     * Must run before resolve, because bindFlowItem sizes cards from screenWidth. Registers the
     * holder as the root view's attach listener, so the broadcast receiver lives only while the
     * view is attached.
     */
    @Override
    public ResolverHolder prepare(View rootView, Object templateData) {
        screenWidth = rootView.getResources().getDisplayMetrics().widthPixels;
        ContentViewHolder viewHolder = new ContentViewHolder();
        viewHolder.contentFlow = (O2OFlowLayout) rootView.findViewWithTag("headline_videos");
        viewHolder.contentFlow.setChildrenMargin(MARGIN, MARGIN, MARGIN, MARGIN);
        rootView.addOnAttachStateChangeListener(viewHolder);
        return viewHolder;
    }

    /**
     * Hands the data to the player layout first, then fills the three text views found by tag. The
     * "video_text" label depends only on "type"; "desc" and "title" are copied as they are.
     */
    private void setItemContent(View itemView, ContentFrameLayout playView, JSONObject data) {
        playView.setContent(data);
        String textStr = "";
        String descStr;
        String title;
        // Only three type values get a label; any other type, including a missing one, leaves the
        // label as the empty textStr.
        if (StringUtils.equals(data.getString("type"), "LIVE")) {
            descStr = "口碑直播";
        } else if (StringUtils.equals(data.getString("type"), "TE_BIE_LAI_DIAN")) {
            descStr = "特别来店";
        } else if (StringUtils.equals(data.getString("type"), "STAR_VIDEO")) {
            descStr = "口红探店";
        } else {
            descStr = textStr;
        }
        ((TextView)itemView.findViewWithTag("video_text")).setText(descStr);
        // title is reused for both the "desc" and "title" fields; each value is written out before
        // it is replaced.
        title = data.getString("desc");
        ((TextView)itemView.findViewWithTag("video_desc")).setText(title);
        title = data.getString("title");
        ((TextView)itemView.findViewWithTag("video_title")).setText(title);
    }

    static final String PLAY_CACHE_KEY = "O2O_VIDEO_PLAYIFCACHE_SWITCH";
    /**
     * Reads the remote switch that allows playback to start straight from the cache. It defaults
     * to on.
     */
    static boolean getIfPlayCacheConfig() {
        // Stays true whenever the config service is missing, no value is configured, or parsing
        // throws. Only a parsed value whose "switch" is not "true" turns it off.
        boolean switchOn = true;
        try {
            MicroApplicationContext mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService mConfigService = (ConfigService) mMicroApplicationContext.findServiceByInterface(ConfigService.class.getName());
            if (mConfigService == null) {
                return switchOn;
            }
            String value = mConfigService.getConfig(PLAY_CACHE_KEY);
            O2OLog.getInstance().info(TAG, "getIfPlayCacheConfig value=" + value);
            // The value is JSON. For example, {"switch":"false"} returns false and
            // {"switch":"true"} returns true.
            if (value != null) {
                JSONObject jsVal = JSON.parseObject(value);
                return "true".equals(jsVal.getString("switch"));
            }
        } catch (Exception e) {
            // Any failure, including malformed JSON, is logged and falls through to the default
            // true.
            O2OLog.getInstance().info(TAG, "getIfPlayCacheConfig error:" + e.getMessage());
        }
        return switchOn;
    }

    /**
     * The holder returned by prepare. It keeps the flow layout for resolve and relays page and tab
     * lifecycle broadcasts to every card.
     */
    class ContentViewHolder extends ResolverHolder implements View.OnAttachStateChangeListener {
        O2OFlowLayout contentFlow;

        /**
         * Registers on every attach. The registration pairs with the unregister on detach, so one
         * receiver registration exists per attached period.
         */
        @Override
        public void onViewAttachedToWindow(View v) {
            O2OLog.getInstance().info(TAG, "onViewAttachedToWindow view=" + this);
            IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
            filter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
            filter.addAction(LIFE_CIRCLE_TAB_ACTION_PAUSE);
            filter.addAction(LIFE_CIRCLE_TAB_ACTION_RESUME);
            filter.addAction(LIFE_CIRCLE_TAB_ACTION_RETURN);
            filter.addAction(LIFE_CIRCLE_PAGE_ACTION_PAUSE);
            filter.addAction(LIFE_CIRCLE_PAGE_ACTION_RESUME);
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(actionReceiver, filter);
        }

        /**
         * Unregistering here stops broadcasts from reaching cards after the root view has left the
         * window.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            O2OLog.getInstance().info(TAG, "onViewDetachedFromWindow view=" + this);
            LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(actionReceiver);
        }

        /**
         * Handles pause and resume for every card currently in the flow. Each card is found by the
         * "ContentFrameLayout" tag set in bindFlowItem. The card's own detach and attach callbacks
         * are called directly, so a pause stops playback and animations while the view stays on
         * screen.
         */
        private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (contentFlow != null) {
                    int childCount = contentFlow.getChildCount();
                    // The two widget-group actions are matched by suffix with endsWith; the other
                    // actions are matched exactly.
                    if (intent.getAction().endsWith("O2oWidgetGroup.onPause") || LIFE_CIRCLE_TAB_ACTION_PAUSE.equals(intent.getAction()) || LIFE_CIRCLE_PAGE_ACTION_PAUSE.equals(intent.getAction())) {
                        O2OLog.getInstance().info(TAG, "action pause");
                        for (int i = 0; i < childCount; i++) {
                            View childAt = contentFlow.getChildAt(i);
                            View playView = childAt.findViewWithTag("ContentFrameLayout");
                            if (playView != null && playView instanceof ContentFrameLayout) {
                                ((ContentFrameLayout) playView).onDetachedFromWindow();
                            }
                        }
                    } else if (intent.getAction().endsWith("O2oWidgetGroup.onResume") || LIFE_CIRCLE_TAB_ACTION_RESUME.equals(intent.getAction())
                                    || LIFE_CIRCLE_TAB_ACTION_RETURN.equals(intent.getAction())
                                    || LIFE_CIRCLE_PAGE_ACTION_RESUME.equals(intent.getAction())) {
                        O2OLog.getInstance().info(TAG, "action resume");
                        // The tab "return" action counts as a resume, alongside the two resume
                        // actions.
                        for (int i = 0; i < childCount; i++) {
                            View childAt = contentFlow.getChildAt(i);
                            View playView = childAt.findViewWithTag("ContentFrameLayout");
                            if (playView != null && playView instanceof ContentFrameLayout) {
                                ((ContentFrameLayout) playView).onAttachedToWindow();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * One card's media area: a cover ImageView, a bottom shade, an optional SightVideoPlayView,
     * and overlays for live items and view counts. contentWidth, contentHeight and env must be
     * assigned before setContent, because image sizes, player sizes and drawable lookups read
     * them.
     */
    class ContentFrameLayout extends RelativeLayout implements SightVideoPlayView.OnProgressUpdateListener {
        ImageView mImageView;
        O2OBubbleView mLiveBubble;
        Env env;
        SightVideoPlayView mVideoView;
        ContentViewHolder holder;
        private ImageView likeIcon;
        private ImageView runningIcon;
        private ImageView playingIcon;
        private View shadeView;
        private TextView pvText;
        /**
         * Display density capped at 1.5. Decode sizes are divided by it, so with density 3.0 and a
         * 500 px card the image is requested at 333 px wide.
         */
        float scale;
        int contentWidth;
        int contentHeight;
        /**
         * Guards against starting the player twice. startPlay sets it; cleanPlayView(false) and
         * createPlayView clear it.
         */
        boolean isPlaying = false;

        /**
         * Adds the cover first and the shade second, so the shade draws above the image.
         */
        ContentFrameLayout(Context context) {
            super(context);
            scale = Math.min(1.5f, getResources().getDisplayMetrics().density);
            mImageView = new ImageView(context);
            addView(mImageView);

            // A 40dp strip pinned to the bottom, drawn with a top-to-bottom gradient between two
            // color values so that overlaid text stays readable.
            shadeView = new View(context);
            CommonShape commonShape = CommonShape.build();
            Drawable shadeDrawable = commonShape.setColors(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x00000000, 0x66010101}).show();
            shadeView.setBackgroundDrawable(shadeDrawable);
            RelativeLayout.LayoutParams shadeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2Px(40f));
            shadeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(shadeView, shadeParams);
        }

        public void onProgressUpdate(final long progress) {
            O2OLog.getInstance().debug(TAG, "videoView progress=" + progress);
        }

        /**
         * Sets the cover first, then decides how video is shown, then adds the type-specific
         * overlays and the view-count text. Low-end devices never get a player or the live
         * overlays.
         */
        public void setContent(JSONObject data) {
            boolean isLowEndDevice = AlipayUtils.isLowEndDevice();
            O2OLog.getInstance().info(TAG, "isLowEndDevice:" + isLowEndDevice);
            // The toast appears only in debug builds, and only on a low-end device.
            if (CommonUtils.isDebug && isLowEndDevice) {
                Toast.makeText(getContext(), "仅Debug包才会弹，低端机不支持播放短视频。", Toast.LENGTH_LONG).show();
            }
            String imageUrl = data.getString("cover");
            // The cover is sized to the card and loaded every time, so it shows while a video
            // loads or when no video is used.
            mImageView.setVisibility(View.VISIBLE);
            mImageView.getLayoutParams().width = contentWidth;
            mImageView.getLayoutParams().height = contentHeight;
            mImageView.invalidate();
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The requested decode size is the card size divided by scale, the same values
            // loadCover uses.
            ImageLoader.loadImage(env.packageName, mImageView, imageUrl, placeholder, (int) (contentWidth / scale), (int) (contentHeight / scale), "O2O_HomePage");

            // A player is considered only when the device is not low-end and the data has a
            // "videoUrl" key; otherwise only the cover is loaded.
            if (!isLowEndDevice && data.containsKey("videoUrl")) {
                boolean isIfPlayCache = getIfPlayCacheConfig();
                String videoUrl = data.getString("videoUrl");
                boolean isVideoCached = videoService.isVideoAvailable(videoUrl);
                O2OLog.getInstance().info(TAG, "ifPlayCache=" + isIfPlayCache + ", isVideoCached=" + isVideoCached);
                // The cache shortcut needs both a cached file and the remote switch. Otherwise
                // playback depends on the network check below.
                if (isVideoCached && isIfPlayCache) {
                    createPlayView();
                    playVideo(videoUrl, imageUrl);
                } else {
                    int netType = NetworkUtils.getNetworkType(getContext());
                    O2OLog.getInstance().debug(TAG, "networkType=" + netType);
                    // On the network NetworkUtils.isWiFiMobileNetwork accepts, a player is always
                    // created. The cache is checked again: a cached video plays at once, otherwise
                    // loadShortVideo downloads it and the callback starts playback.
                    if (NetworkUtils.isWiFiMobileNetwork(getContext())) {
                        createPlayView();
                        if (videoService.isVideoAvailable(videoUrl)) {
                            playVideo(videoUrl, imageUrl);
                        } else {
                            // A placeholder drawable is passed only once the static id has been
                            // resolved to a positive value.
                            Drawable placeholderDrawable = placeholder > 0 ? getResources().getDrawable(placeholder) : null;
                            videoService.loadShortVideo(videoUrl, mVideoView, placeholderDrawable, new OnVideoDownloadCallback(videoUrl, imageUrl), true, "O2O_HomePage");
                            O2OLog.getInstance().info(TAG, "load video service, video id=" + videoUrl);
                        }
                    } else {
                        // On other networks the card falls back to the cover, with placeholder 0,
                        // and any existing player is torn down.
                        onVideoError(imageUrl, 0);
                    }
                }
            } else {
                loadCover(imageUrl, placeholder);
            }

            Object type = data.get("type");
            // Live overlays appear only for "LIVE" items on devices that are not low-end. The
            // bubble view and the icons are created once per card and reused on later calls.
            if (!isLowEndDevice && "LIVE".equals(type)) {
                if (mLiveBubble == null) {
                    int dp26 = CommonUtils.dp2Px(26f);
                    mLiveBubble = new O2OBubbleView(getContext());
                    ImageView likeBubble = new ImageView(getContext());
                    likeBubble.setLayoutParams(new ViewGroup.LayoutParams(dp26, dp26));
                    mLiveBubble.addBubbleView(likeBubble);
                }
                if (likeIcon == null) {
                    likeIcon = new ImageView(getContext());
                    likeIcon.setImageResource(RUtils.getResource(env, getContext(), "@drawable/video_like"));
                }
                int dp22 = CommonUtils.dp2Px(22.3f);
                int dp40 = CommonUtils.dp2Px(40f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp22, dp22);
                // Centers the like icon horizontally in the rightmost dp40 column used by the
                // bubble. With dp22=60 and dp40=120 on a 500 px card, the left margin is
                // 500-60-30=410, so the icon spans 410 to 470 inside the 380 to 500 column. Its
                // top sits round(60*1.2)=72 px above the bottom.
                params.setMargins(contentWidth - dp22 - (dp40 - dp22) / 2, contentHeight - Math.round(dp22 * 1.2f), 0, 0);
                addView(likeIcon, params);

                // The bubble column fills the card's height except for the bottom dp22, so bubbles
                // rise above the like icon.
                params = new RelativeLayout.LayoutParams(dp40, contentHeight - dp22);
                params.setMargins(contentWidth - dp40, 0, 0, 0);
                addView(mLiveBubble, params);
                mLiveBubble.setBubbleDuration(1000, 2000);
                mLiveBubble.setInterval(300);
                mLiveBubble.startAnimate(1000);

                if (runningIcon == null) {
                    runningIcon = new ImageView(getContext());
                    runningIcon.setImageResource(RUtils.getResource(env, getContext(), "@drawable/video_running"));
                }
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(CommonUtils.dp2Px(7f), CommonUtils.dp2Px(7f), 0, 0);
                addView(runningIcon, params);

                // Running lives show the running badge, bubbles and like icon. Any other status
                // hides all three and shows the playing icon in the bottom-right corner.
                if ("RUNNING".equals(data.getString("status"))) {//直播结束后不再展示，并展示播放中标识
                    runningIcon.setVisibility(View.VISIBLE);
                    mLiveBubble.setVisibility(View.VISIBLE);
                    likeIcon.setVisibility(View.VISIBLE);
                } else {
                    runningIcon.setVisibility(View.GONE);
                    mLiveBubble.setVisibility(View.GONE);
                    likeIcon.setVisibility(View.GONE);
                    showPlayingIcon();
                }

            } else if("STAR_VIDEO".equals(type)){
                // Star videos always get the bottom-right playing icon and no live overlays.
                showPlayingIcon();
            } else if ("TE_BIE_LAI_DIAN".equals(type)) {
                // For this type the shade is shown only when a non-blank "pv" value will be
                // displayed over it.
                if (StringUtils.isBlank(data.getString("pv"))) {
                    shadeView.setVisibility(View.GONE);
                } else {
                    shadeView.setVisibility(View.VISIBLE);
                }
            }

            // The view-count text view is created once; it is shown only when "pv" is not blank
            // and is placed 8dp in from the bottom-left corner.
            if (pvText == null) {
                pvText = new TextView(getContext());
                pvText.setTextSize(11);
                pvText.setTextColor(Color.WHITE);
            }
            if (StringUtils.isBlank(data.getString("pv"))) {
                pvText.setVisibility(View.GONE);
            } else {
                pvText.setVisibility(View.VISIBLE);
            }
            pvText.setText(data.getString("pv") + "人观看");
            RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pvParams.setMargins(CommonUtils.dp2Px(8f), 0, 0, CommonUtils.dp2Px(8f));
            pvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(pvText, pvParams);
        }

        /**
         * Creates the playing icon once and pins it near the bottom-right corner with small fixed
         * margins.
         */
        private void showPlayingIcon(){
            if (playingIcon == null) {
                playingIcon = new ImageView(getContext());
                playingIcon.setImageResource(RUtils.getResource(env, getContext(), "@drawable/video_playing"));
            }
            int dp22 = CommonUtils.dp2Px(22.3f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp22, dp22);
            params.setMargins(0, 0, CommonUtils.dp2Px(6.47f), CommonUtils.dp2Px(3.77f));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(playingIcon, params);
        }
        /**
         * Posted with this card as the token, so removeCallbacks with the same token cancels only
         * this card's pending clean-up.
         */
        Runnable cleanRunnable = new Runnable() {
            @Override
            public void run() {
                O2OLog.getInstance().info(TAG, "mCleanPlayViewRunnable run");
                cleanPlayView(false);
            }
        };

        /**
         * Shows the cover and loads the image with the given placeholder at the scaled decode
         * size.
         */
        private void loadCover(String imageUrl, int placeholder) {
            mImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(env.packageName, mImageView, imageUrl, placeholder, (int)(contentWidth / scale), (int)(contentHeight / scale), "O2O_HomePage");
        }

        /**
         * Configures and starts the current player view. It does nothing when no view exists, for
         * example after onVideoError removed it, or when playback is already running.
         */
        private void playVideo(String videoUrl, String imageUrl) {
            final String _videoId = videoUrl;
            final String _imageUrl = imageUrl;
            O2OLog.getInstance().info(TAG, "initPlayViewAndPlay playView=" + mVideoView);
            if (mVideoView == null) {
                O2OLog.getInstance().info(TAG, "initPlayViewAndPlay playView = null, wait for another refresh");
                return;
            } else if (isPlaying) {
                O2OLog.getInstance().info(TAG, "initPlayViewAndPlay playView isPlaying=" + isPlaying);
                return;
            } else {

                // Playback is muted and identified to the video service by the video URL.
                VideoPlayParams playParams = new VideoPlayParams();
                playParams.mBizId = "O2O_HomePage";
                playParams.mEnableAudio = false;
                playParams.mVideoId = _videoId;

                O2OLog.getInstance().info(TAG, "init play view, id=" + _videoId);

                mVideoView.setAutoFitCenter(false);
                // The source size is the card size divided by scale, and the target is the full
                // card, so the frame is center-cropped to fill the card.
                mVideoView.setCenterCropped((int)(contentWidth / Math.min(1.5f, scale)), (int)(contentHeight / Math.min(1.5f, scale)),
                        contentWidth, contentHeight);
                mVideoView.setLooping(true);
                mVideoView.setVideoParams(playParams);
                // A playback error is moved onto the main thread and replaces the player with the
                // cover.
                mVideoView.setOnErrorListener(new SightVideoPlayView.OnPlayErrorListener() {
                    @Override
                    public void onError(int what, String extra) {
                        O2OLog.getInstance().info(TAG, "playView onError what:" + what + ", extra:" + extra);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onVideoError(_imageUrl, placeholder);
                            }
                        });
                    }
                });
                // The cover is hidden and the player shown before startPlay, because startPlay
                // only starts a visible player.
                if (mImageView != null) {
                    mImageView.setVisibility(View.GONE);
                }
                if (mVideoView != null) {
                    mVideoView.setVisibility(View.VISIBLE);
                }
                // startPlay also cancels any pending delayed clean-up, so a newly started video is
                // not stopped ten seconds later.
                startPlay();
            }
        }

        /**
         * With delay true it reschedules the clean-up task CLEAN_DELAY ms from now, replacing any
         * earlier request. With delay false it stops the player at once and clears isPlaying so a
         * later startPlay can start it again.
         */
        final void cleanPlayView(boolean delay){
            if (delay) {
                O2OLog.getInstance().info(TAG, "clean play");
                if (handler != null && cleanRunnable != null) {
                    // Removing the pending task before posting keeps at most one clean-up queued
                    // per card.
                    handler.removeCallbacks(cleanRunnable, this);
                    handler.postAtTime(cleanRunnable, this, SystemClock.uptimeMillis() + CLEAN_DELAY);
                }
            } else {
                // With no player view there is nothing to stop, and isPlaying is left as it is.
                if (mVideoView != null) {
                    O2OLog.getInstance().info(TAG, "playView stop >> " + mVideoView);
                    isPlaying = false;
                    mVideoView.stop();
                }
            }
        }

        /**
         * Replaces mVideoView with a fresh player sized to the card and adds it above the cover.
         * The new player stays hidden until playVideo makes it visible.
         */
        private void createPlayView() {
            O2OLog.getInstance().info(TAG, "createPlayViewIfNeed");
            FrameLayout.LayoutParams libParams = new FrameLayout.LayoutParams(contentWidth, contentHeight);
            if (mVideoView != null) {
                O2OLog.getInstance().info(TAG, "initPlayViewAndPlay last playView.videoId=" + mVideoView.getVideoId());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoView.stop();
                        removeView(mVideoView);
                        mVideoView = null;
                        O2OLog.getInstance().info(TAG, "initPlayViewAndPlay remove and stop playView=" + mVideoView);
                    }
                }, 1000);
            }
            // The new player is built with the lazy type; the playback parameters are supplied
            // later in playVideo.
            VideoPlayParams playParams = new VideoPlayParams();
            playParams.mType = VideoPlayParams.TYPE_LAZY;
            mVideoView = new SightVideoPlayView(getContext(), playParams);
            mVideoView.setOnProgressUpateListener(this);
            mVideoView.setVisibility(View.GONE);
            addView(mVideoView, libParams);
            // The fresh view has not started, so the guard is reset and playVideo and startPlay
            // may run.
            isPlaying = false;
            O2OLog.getInstance().info(TAG, "create playView=" + mVideoView);
        }

        /**
         * Used for both player and download errors and for the network fallback. It leaves the
         * cover showing and no player attached.
         */
        final void onVideoError(String imageUrl, int placeholder){
            loadCover(imageUrl, placeholder);
            // Stopping before removal also clears isPlaying. Nulling the field afterwards makes
            // later playVideo calls return early until createPlayView runs again.
            cleanPlayView(false);
            if (mVideoView != null) {
                mVideoView.setVisibility(View.GONE);
                removeView(mVideoView);
                mVideoView = null;
            }
            O2OLog.getInstance().info(TAG, "on video error, image visible, play view gone");
        }

        /**
         * Starts the player only when it exists, is visible and is not already playing, so
         * repeated attach or resume calls do not restart it.
         */
        private void startPlay() {
            // Any pending delayed clean-up for this card is cancelled first.
            if (handler != null && cleanRunnable != null) {
                handler.removeCallbacks(cleanRunnable, this);
            }
            if (mVideoView != null && mVideoView.getVisibility() == View.VISIBLE) {
                if (!isPlaying) {
                    isPlaying = true;
                    mVideoView.start();
                    O2OLog.getInstance().info(TAG, "playView start >> " + mVideoView);
                }
            }
        }

        /**
         * Also called directly by the holder's receiver on resume broadcasts. It resumes playback,
         * the bubble animation and an animated GIF cover, if one is set.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            O2OLog.getInstance().info(TAG, "attach=true view=" + this);
            startPlay();
            if (mLiveBubble != null) {
                mLiveBubble.startAnimate(500);
            }
            if (mImageView.getDrawable() instanceof APMGifDrawable) {
                ((APMGifDrawable) mImageView.getDrawable()).startAnimation();
            }
        }

        /**
         * Also called directly on pause broadcasts. Playback stops immediately rather than through
         * the delayed path, and isPlaying is cleared so the next attach starts the player again.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            O2OLog.getInstance().info(TAG, "videoView attach=false view=" + this);
            cleanPlayView(false);
            if (mLiveBubble != null) {
                mLiveBubble.stopAnimate();
            }
            if (mImageView.getDrawable() instanceof APMGifDrawable) {
                ((APMGifDrawable) mImageView.getDrawable()).stopAnimation();
            }
        }

        /**
         * Keeps the URLs for one download request, so the completion callbacks can start playback
         * or restore the cover for that item.
         */
        class OnVideoDownloadCallback implements APVideoDownloadCallback {
            String videoUrl;
            String imageUrl;

            public OnVideoDownloadCallback(String videoUrl, String imageUrl) {
                this.videoUrl = videoUrl;
                this.imageUrl = imageUrl;
            }

            /**
             * Errors are moved onto the main thread and fall back to the cover with the shared
             * placeholder.
             */
            public void onDownloadError(APVideoDownloadRsp rsp) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadError, msg=" + rsp.getMsg());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onVideoError(imageUrl, placeholder);
                    }
                });
            }

            /**
             * Plays only on a zero return code and only while a player view still exists. The
             * start is posted to the player view so it runs on its UI thread.
             */
            public void onDownloadFinished(APVideoDownloadRsp rsp) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadFinished");
                if (rsp.getRetCode() == 0 && mVideoView != null) {
                    mVideoView.post(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(videoUrl, imageUrl);
                        }
                    });
                }
            }

            public void onThumbDownloadFinished(APVideoDownloadRsp rsp) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onThumbDownloadFinished");
            }

            public void onDownloadProgress(APMultimediaTaskModel task, int what) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadProgress, what=" + what);
            }

            public void onDownloadStart(APMultimediaTaskModel task) {
                O2OLog.getInstance().info(TAG, "loadShortVideo onDownloadStart");
            }
        }
    }

    /**
     * Set in prepare and read in bindFlowItem.
     */
    private int screenWidth;
    /**
     * Height-to-width factor for a card's media area, applied to half the content width.
     */
    static float rateNormal = 0.5102041f;
    /**
     * Clears the flow and rebuilds it from the first two entries, or fewer when the array is
     * shorter.
     */
    private void bindFlowItem(Env env, Context context, final ContentViewHolder holder, O2OFlowLayout contentFlow, TemplateContext context1, JSONArray data) {
        contentFlow.removeAllViews();
        // Content width is the screen width less 32dp. Each card gets half of it minus MARGIN.
        int contentWidth = screenWidth - CommonUtils.dp2Px(32f);
        int childWidth = contentWidth / 2 - MARGIN;
        // Integer halving comes before the float multiply. For a 1000 px content width: childWidth
        // = 500 - MARGIN, and contentHeight = round(500 * 0.5102041) = round(255.102) = 255.
        int contentHeight = Math.round(contentWidth / 2 * rateNormal);
        for (int i = 0, ii = Math.min(2, data.size()); i < ii; i++) {
            final JSONObject jsonObject = data.getJSONObject(i);
            // The card layout name comes from the template data's "_config"."itemView" value, and
            // the same name is used for both cards.
            String resId = getItemViewString(context1.data);
            View videoItem = MistLayoutInflater.from(context1.rootView.getContext()).inflate(resId, contentFlow, false);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, Color.parseColor("#dddddd"));
            gradientDrawable.setColor(Color.parseColor("#fcfcfc"));
            videoItem.setBackgroundDrawable(gradientDrawable);

            // The tag lets the holder's broadcast receiver find this view. Size and env are
            // assigned here because setContent, reached through setItemContent below, reads them.
            ContentFrameLayout playView = new ContentFrameLayout(context);
            playView.setTag("ContentFrameLayout");
            playView.holder = holder;
            playView.env = env;
            playView.contentWidth = childWidth;
            playView.contentHeight = contentHeight;
            // The player layout is inserted at index 0, so the template's own children draw on top
            // of it. A card layout that is not a ViewGroup gets no player view attached.
            if (videoItem instanceof ViewGroup) {
                ((ViewGroup)videoItem).addView(playView, 0, new ViewGroup.LayoutParams(playView.contentWidth, contentHeight));
            }
            // Cards are fixed-width, and their height follows their content.
            ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentFlow.addView(videoItem, itemParams);

            //add mist spm
            final String spmId = getSpmId(context, jsonObject.getString("type"));
            // The item id is reported as "liveid" for live items and "articleid" for star videos.
            // Other types send no id.
            final HashMap<String, String> spmParams = new HashMap<String, String>();
            String itemId = jsonObject.getString("id");
            if(StringUtils.equals(jsonObject.getString("type"), "LIVE")){
                spmParams.put("liveid", itemId);
            } else if(StringUtils.equals(jsonObject.getString("type"), "STAR_VIDEO")){
                spmParams.put("articleid", itemId);
            }
            // Exposure is recorded as each card is built, so rebuilding the flow records it again.
            SpmMonitorWrap.behaviorExpose(context, spmId, spmParams);
            SpmMonitorWrap.setViewSpmTag(spmId, videoItem); // 新控件曝光

            // The fast-click guard drops rapid repeat taps. An accepted tap opens the item's
            // "jumpUrl" and records the click with the same spm id and parameters as the exposure.
            videoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastClick()) {
                        String url = jsonObject.getString("jumpUrl");
                        AlipayUtils.executeUrl(url);
                        SpmMonitorWrap.behaviorClick(v.getContext(), spmId, spmParams);// behavior点击
                    }
                }
            });
            setItemContent(videoItem, playView, jsonObject);
        }
    }

    /**
     * Returns null when the template data is not a JSONObject or has no "_config" key.
     */
    private String getItemViewString(Object object){
        if(object instanceof  JSONObject && ((JSONObject)object).containsKey("_config"))
            return ((JSONObject)object).getJSONObject("_config").getString("itemView");
        return null;
    }

    /**
     * Chooses the spm prefix in a fixed order: the hosting activity type first, then two
     * product-id checks on the log context. It returns an empty string when none match.
     */
    private String getPrefixSpm(Context context){
        String spmPrefix = "";
        if (context instanceof HeadlineActivity) {
            spmPrefix = "a13.b1681.";
        }
        else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            spmPrefix = "a13.b42.";
        }
        else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            spmPrefix = "a13.b4184.";
        }
        return spmPrefix;
    }

    /**
     * Appends a per-type suffix to the prefix. Unknown types give an empty id, even when a prefix
     * was found.
     */
    private String getSpmId(Context context, String type){
        String spmId = "";
        String spmPrefix = getPrefixSpm(context);
        if (StringUtils.equals(type, "LIVE")) {
            spmId = spmPrefix + "c300.d19350";
        }
        else if (StringUtils.equals(type, "TE_BIE_LAI_DIAN")) {
            spmId = spmPrefix + "c300.d19351";
        }
        else if (StringUtils.equals(type, "STAR_VIDEO")) {
            spmId = spmPrefix +"c300.d19352";
        }
        return spmId;
    }

    /**
     * Expects the holder returned by prepare. Returns true whenever the data has an "ext" object,
     * even when no cards are built.
     */
    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        // Non-JSONObject data is rejected before anything is touched.
        if (context.data == null || !(context.data instanceof JSONObject)) {
            return false;
        }
        final Context mContext = context.rootView.getContext();
        // The placeholder is resolved once, on the first resolve, and then shared through the
        // static field.
        if (placeholder <= 0) {
            placeholder = RUtils.getResource(context.env, mContext, "@drawable/default_theme");
        }
        final ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
        JSONObject itemData = (JSONObject)context.data;
        if(itemData != null && itemData.getJSONObject("ext")!= null){
            JSONArray data = itemData.getJSONObject("ext").getJSONArray("cdpInfos");
            // A missing or empty "cdpInfos" skips bindFlowItem, so cards from an earlier bind stay
            // in the flow.
            if (data != null && data.size() > 0) {
                bindFlowItem(context.env, mContext, contentViewHolder, contentViewHolder.contentFlow, context, data);
            }
            return true;
        }
        return false;
    }

    static final String ACTION_PAUSE = "O2oWidgetGroup.onPause";
    static final String ACTION_RESUME = "O2oWidgetGroup.onResume";
    /**
     * The tab actions and the page actions below are all registered in the holder's filter; the
     * tab "return" action is handled as a resume.
     */
    static final String LIFE_CIRCLE_TAB_ACTION_PAUSE = "com.lorrezo.mobile.o2o.o2okbcontent.O2oWidgetGroupContent.onPause";
    static final String LIFE_CIRCLE_TAB_ACTION_RESUME = "com.lorrezo.mobile.o2o.o2okbcontent.O2oWidgetGroupContent.onResume";
    static final String LIFE_CIRCLE_TAB_ACTION_RETURN = "com.lorrezo.mobile.o2o.o2okbcontent.O2oWidgetGroupContent.onReturn";
    static final String LIFE_CIRCLE_PAGE_ACTION_PAUSE = "O2O.HeadlineActivity.onPause";
    static final String LIFE_CIRCLE_PAGE_ACTION_RESUME = "O2O.HeadlineActivity.onResume";

}
