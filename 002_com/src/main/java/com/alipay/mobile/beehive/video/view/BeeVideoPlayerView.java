/*
 * Composite video player view: it inflates a fixed layout, puts a SightVideoPlayView surface into
 * a container, and drives it through a BaseVideoController whose state callbacks go to helper
 * listeners that hold this view. Overlay controls are found by id and registered in a tag-keyed
 * map when setPlayerConfig parses the UI config, and the map stays empty until that call or
 * addViewWithTAG fills it. Play, pause, stop and release each call the controller first and then
 * update every registered control. Playing off Wi-Fi on uncached remote video shows a network hint
 * once and registers a network-change listener until stop or release.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.beehive.util.NetworkUtil.NetworkListener;
import com.alipay.mobile.beehive.video.base.BaseVideoController;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.listeners.BeeVideoPlayerListener;
import com.alipay.mobile.beehive.video.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BeeVideoPlayerView extends FrameLayout {
    private static final String TAG = "BeeVideoPlayerView";

    public static final String ACTION_TAG_PLAY = "action_play";

    public static final String ACTION_TAG_PAUSE = "action_pause";

    public static final String ACTION_TAG_MUTE = "action_mute";

    /**
     * Keys of mControlMap; parseUIConfig registers its controls under the hint, play-button,
     * toolbar and close-button keys, and showOrHideView looks controls up by them.
     */
    public static final String TAG_NETWORK_HINT = "network_hint";

    public static final String TAG_ERROR_HINT = "error_hint";

    public static final String TAG_BUFFERING_HINT = "buffering_hint";

    public static final String TAG_CENTER_PLAY_BTN = "center_play_btn";

    public static final String TAG_STD_TOOLBAR = "std_tool_bar";

    public static final String TAG_CLOSE_BTN = "close_btn";

    public static final String TAG_PLACE_HOLDER = "place_holder";

    private static final long SHOW_BUFFERING_DELAY = 800;

    boolean mControlsShow;

    boolean mPlaceHolderShowed;

    /**
     * Set when play shows the network hint and cleared by stop and release, so the hint appears
     * once between those calls.
     */
    boolean isNetworkHintShowed;

    Context mContext;

    /**
     * Defaults used until setPlayerConfig replaces them; a null UI config there keeps this
     * instance.
     */
    UIConfig mUIConfig = new UIConfig();

    VideoConfig mVideoConfig = new VideoConfig();

    BaseVideoController mVideoController;

    BeeVideoPlayerListener mPlayerListener;

    // record the video duration
    long mDuration;

    // Map to store child view;
    Map mControlMap = new HashMap<String, BaseControllerView>();

    // Handler use to control the buffering animation
    Handler mMainHandler = new Handler();

    // Task to control the buffering animation
    Runnable mShowBufferingViewRunnable = new BufferingHintRunnable(this);

    /**
     * Holds this view; play registers it with the shared NetworkUtil instance.
     */
    private NetworkListener mNetworkListener = new NetworkChangeListener(this);

    private GestureTouchListener mGestureHandler;

    /**
     * Views built from code or XML use type 0, the URL player.
     */
    public BeeVideoPlayerView(Context context) {
        super(context);
        initViews(context, 0);
    }

    public BeeVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, 0);
    }

    public BeeVideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, 0);
    }

    /**
     * @param type 0 plays with TYPE_URL; any other value plays with TYPE_LAZY
     */
    public BeeVideoPlayerView(Context context, int type) {
        super(context);
        initViews(context, type);
    }

    /**
     * Both listeners are given this view as their target.
     */
    private void initSeekbar(StdToolbarView toolbarView) {
        toolbarView.setSeekListener(new SeekOperListener(this));
        toolbarView.setOperListener(new ToolbarOperListener(this));
    }

    private void initViews(Context context, int type) {
        LogUtils.d(TAG, "initViews, type=" + type);
        this.mContext = context;
        // Inflating into this view makes it the parent, so the container lookup below finds the
        // child from that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_bee_video_player_view, this);

        FrameLayout playViewContainer = (FrameLayout) findViewById(R.id.fl_play_view_container);
        // create SightVideo player backend
        SightVideoPlayView videoPlayView = null;
        if (type == 0) {
            LogUtils.d(TAG, "initViews, Set TYPE_URL");
            VideoPlayParams params = new VideoPlayParams();
            params.mType = VideoPlayParams.TYPE_URL;
            videoPlayView = new SightVideoPlayView(context, params);
        } else {
            LogUtils.d(TAG, "initViews, Set TYPE_LAZY");
            VideoPlayParams params = new VideoPlayParams();
            params.mType = VideoPlayParams.TYPE_LAZY;
            videoPlayView = new SightVideoPlayView(context, params);
        }
        LogUtils.d(TAG, "initViews, before add view");
        // The player surface fills the whole container.
        playViewContainer.addView(videoPlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LogUtils.d(TAG, "initViews, add View Finished");

        // create video controller: handle SightVideo layer's all functions, such as: prepare, pause, playback
        mVideoController = new BaseVideoController(videoPlayView);
        // The controller reports state through two helper objects, each holding this view.
        mVideoController.setVideoPlayerListener(new PlayerStateInfoListener(this));
        mVideoController.setStateChangedListener(new StateChangedForwarder(this));

        // create Gesture Touch handler
        mGestureHandler = new GestureTouchListener(new GestureClickListener(this));
        LogUtils.d(TAG, "initViews Finished");
    }

    /**
     * Any failure, including a missing connectivity service, is logged and counted as no Wi-Fi,
     * which lets play show the network hint.
     */
    private boolean isWifiConnected() {
        try {
            NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A device without Wi-Fi hardware yields null here and is treated as not connected.
            return info == null ? false : info.isConnected();
        } catch (Exception ex) {
            LogUtils.e(TAG, ex);
        }

        return false;
    }

    /**
     * parse uiConfig and setup corresponding views
     */
    private void parseUIConfig(UIConfig uiConfig) {
        // Each enabled flag looks up its control by a fixed id, casts it to its expected class,
        // wires any listener, registers it in mControlMap and hides it with GONE. A false flag
        // adds nothing and leaves any existing entry for that key in place; calling this again
        // replaces entries and listeners under the same keys.
        if (uiConfig.needBottomToolbar) {
            StdToolbarView seekbarView = (StdToolbarView) findViewById(R.id.ll_std_control_bar);
            initSeekbar(seekbarView);
            // Reads mVideoConfig, so setPlayerConfig must assign the new video config before
            // calling this method.
            seekbarView.setMute(mVideoConfig.isMuteWhenPlaying);
            mControlMap.put(TAG_STD_TOOLBAR, seekbarView);
            seekbarView.setVisibility(View.GONE);
        }

        if (uiConfig.needCloseBtn) {
            CloseBtnView closeBtn = (CloseBtnView) findViewById(R.id.rl_close_btn);
            closeBtn.setOperListener(new CloseOperListener(this));
            mControlMap.put(TAG_CLOSE_BTN, closeBtn);
            closeBtn.setVisibility(View.GONE);
        }

        if (uiConfig.needCenterPlayBtn) {
            CenterPlayBtnView playBtn = (CenterPlayBtnView) findViewById(R.id.rl_center_play_btn);
            playBtn.setOperListener(new PlayPauseOperListener(this));
            mControlMap.put(TAG_CENTER_PLAY_BTN, playBtn);
            playBtn.setVisibility(View.GONE);
        }

        if (uiConfig.needBufferingView) {
            BufferingHintView bufferingView = (BufferingHintView) findViewById(R.id.rl_buffering_hint_view);
            mControlMap.put(TAG_BUFFERING_HINT, bufferingView);
            bufferingView.setVisibility(View.GONE);
        }
        if (uiConfig.needErrorHint) {
            ErrorHintView errHintView = (ErrorHintView) findViewById(R.id.rl_error_hint);
            errHintView.setOperListener(new RestartOperListener(this));
            mControlMap.put(TAG_ERROR_HINT, errHintView);
            errHintView.setVisibility(View.GONE);
        }

        if (uiConfig.needMobileNetHint) {
            NetworkHintView networkView = (NetworkHintView) findViewById(R.id.rl_network_hint_view);
            mControlMap.put(TAG_NETWORK_HINT, networkView);
            networkView.setVisibility(View.GONE);
        }
        // Attached whatever the flags say, so the gesture handler is set even when no control is
        // enabled.
        mVideoController.setOnTouchListener(mGestureHandler);

    }

    /**
     * Use TAG to get/operate sub view widgets
     */
    public void addViewWithTAG(String tag, BaseControllerView view) {
        // Null views and empty tags are ignored; an existing control under the same tag is
        // replaced.
        if (view == null || TextUtils.isEmpty(tag)) {
            return;
        }
        mControlMap.put(tag, view);
    }

    public Point getTouchPoint(int mediaPositionX, int mediaPositionY) {
        return mVideoController.getTouchPoint(mediaPositionX, mediaPositionY);
    }

    public boolean isPaused() {
        return mVideoController.isPaused();
    }

    /**
     * Whether the player enters the 'PLAYING' state
     */
    public boolean isPlaying() {
        return mVideoController.isPlaying();
    }

    /**
     * Load the thumb source of video from video url
     */
    public void loadVideoThumb(String videoUrl) {
        mVideoController.loadVideoThumb(videoUrl);
    }

    /**
     * Pause the video
     */
    public void pause() {
        LogUtils.d(TAG, "pause");
        mVideoController.pausePlay();
        Set keySet = mControlMap.keySet();
        if (keySet == null) {
            return;
        }

        for (Object tag : keySet) {
            // The cast requires every value in mControlMap to be a BaseControllerView;
            // addViewWithTAG accepts only that type.
            BaseControllerView controlView = (BaseControllerView) mControlMap.get((String) tag);
            controlView.setPlaying(false);
        }
    }

    /**
     * Play the video
     */
    public void play() {
        LogUtils.d(TAG, "play");
        mVideoController.startPlay();
        Set keySet = mControlMap.keySet();
        if (keySet != null) {
            for (Object tag : keySet) {
                BaseControllerView controlView = (BaseControllerView) mControlMap.get((String) tag);
                controlView.setPlaying(true);
            }
        }

        // The hint is shown at most once until stop() or release() clears the flag. It appears
        // only off Wi-Fi and when the current video is neither cached nor local.
        if (!isNetworkHintShowed && !isWifiConnected() && !mVideoController.isCurrentVideoCachedOrLocal()) {
            this.showOrHideView(BeeVideoPlayerView.TAG_NETWORK_HINT, true, true, true);
            isNetworkHintShowed = true;
            // This listener is removed in stop() and in release().
            NetworkUtil.getInstance().addListener(mNetworkListener);
        }
    }

    /**
     * Release the resources used in SightVideoPlayer
     */
    public void release() {
        LogUtils.d(TAG, "release");
        // Releases the backend, cancels any pending buffering-hint task and resets the hint state,
        // then has each control release itself, which in the base class also drops that control's
        // listeners.
        mVideoController.releasePlayer();
        mMainHandler.removeCallbacks(mShowBufferingViewRunnable);
        // Clearing the flag lets the network hint show again on the next play.
        isNetworkHintShowed = false;
        NetworkUtil.getInstance().removeListener(mNetworkListener);
        Set keySet = mControlMap.keySet();
        if (keySet == null)
            return;
        for (Object tag : keySet) {
            BaseControllerView controlView = (BaseControllerView) mControlMap.get((String) tag);
            controlView.releaseControl();
        }
    }

    /**
     * Use TAG to get/operate sub view widgets
     */
    public void removeViewWithTAG(String tag) {
        // Empty or unknown tags are no-ops.
        if (TextUtils.isEmpty(tag) || (BaseControllerView) mControlMap.get(tag) == null) {
            return;
        }
        mControlMap.remove(tag);
    }

    /**
     * Run the action on UI thread
     */
    protected void runOnUIThread(Runnable run) {
        if (run == null) {
            return;
        }

        // mMainHandler was created without a looper argument, so posts go to the looper of the
        // thread that constructed this view.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            mMainHandler.post(run);
        }
    }

    /**
     * Set the callback to handle the play/loading state changed info and progress
     */
    public void setBeeVideoPlayerListener(BeeVideoPlayerListener listener) {
        this.mPlayerListener = listener;
    }

    /**
     * Set player config
     */
    public void setPlayerConfig(VideoConfig v_config, UIConfig ui_config) {
        // A missing video config is a hard error, while a missing UI config keeps the previous
        // one.
        if (v_config == null) {
            throw new RuntimeException("setPlayerConfig, videoConfig is null!");
        }

        LogUtils.d(TAG, "setPlayerConfig, videoConfig=" + v_config);
        LogUtils.d(TAG, "setPlayerConfig, uiConfig=" + ui_config);

        // Order matters: mVideoConfig is assigned before parseUIConfig reads its mute flag.
        this.mVideoConfig = v_config;
        if (ui_config != null) {
            this.mUIConfig = ui_config;
        }
        mVideoController.setVideoConfigure(mVideoConfig);

        this.parseUIConfig(mUIConfig);
    }

    /**
     * Set the rotation of display view
     */
    public void setVideoRotation(int interDegree) {
        mVideoController.setVideoRotation(interDegree);
    }

    /**
     * Show/Hide the sub widget
     * 
     * @param tag
     * @param show, true for show, false for hide
     * @param autoHide, true will auto fade out controller after a interval
     * @param hasAnim, true will animate the show/hide transition
     */
    public void showOrHideView(String tag, boolean show, boolean autoHide, boolean hasAnim) {
        // Empty tags and tags with no registered control are ignored without logging.
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // Only the control interface is needed here, so any map value that implements it works.
        IPlayControlInterface controlView = (IPlayControlInterface) mControlMap.get(tag);
        if (controlView == null) {
            return;
        }
        LogUtils.d(TAG, "showOrHideView, tag=" + tag + ", show=" + show + ", autoHide=" + autoHide + ", animation="
                + hasAnim);
        // The controls fade out after the UI config's auto-hide interval (3000 ms unless set).
        if (show) {
            controlView.showControl(autoHide, mUIConfig.autoHideInterval, hasAnim);
        } else {
            controlView.hideControl(hasAnim);
        }
    }

    /**
     * Stop the video
     */
    public void stop() {
        LogUtils.d(TAG, "stop");
        // Marks each control as not playing and, like release, clears the hint flag and
        // unregisters the network listener, but leaves the controls' listeners attached.
        mVideoController.stopPlay();
        Set keySet = mControlMap.keySet();
        if (keySet == null) {
            return;
        }
        for (Object tag : keySet) {
            BaseControllerView controlView = (BaseControllerView) mControlMap.get((String) tag);
            controlView.stopPlaying();
        }
        isNetworkHintShowed = false;
        NetworkUtil.getInstance().removeListener(mNetworkListener);
    }

}
