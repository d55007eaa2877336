/*
 * A festival video intro overlay. The base constructor inflates the layout and finds the player
 * and close button, then this constructor passes the VideoModel to renderVideoData, which
 * configures the player, attaches the video and close listeners and starts playback. onPlay and
 * onPause start or stop playback only when the model has a resource id. removeSelf stops and
 * releases the player before detaching, and unlike the base class it sends no finish broadcast and
 * makes no network retry.
 */
package com.alipay.android.widget.fortune.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.Behavior;
import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.widget.fortune.FortuneWidgetGroup;
import com.alipay.android.widget.fh.model.VideoModel;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.beehive.video.base.BeeVideoPlayerBuilder;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.view.BeeVideoPlayerView;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 节日视频引导页
 */
public class FortuneFestivalView extends BaseIntroView {
    /**
     * Assigned in inflateView during the super constructor; adding an initializer here would
     * overwrite that assignment.
     */
    BeeVideoPlayerView playerView;
    OnClickListenerWithLog videoLogClickListener;
    VideoModel videoModel;
    private AUIconView closeButton;

    public FortuneFestivalView(Context context, FortuneWidgetGroup container, VideoModel videoModel) {
        super(context, container);
        renderVideoData(videoModel);
    }

    /**
     * Needs videoModel to be set first, because getLogExtMap reads its showType.
     */
    final void initLogClickListener() {
        videoLogClickListener = new FestivalAdvertClickListener(this, playerView, "a315.b4688.c10752.d19734", getLogExtMap(videoModel));
    }

    public Map getLogExtMap(VideoModel videoModel) {
        Map map = new HashMap();
        map.put("templet_type", videoModel.showType);
        return map;
    }

    @Override
    public String getPageMonitorSpm() {
        return "a315.b4688";
    }

    public String getShowType() {
        // Empty string when no model has been rendered.
        return this.videoModel != null ? this.videoModel.showType : "";
    }

    @Override
    public void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fortune_festerval_view, this, true);
        setGravity(Gravity.CENTER);
        // ARGB value with partial alpha, giving a dimmed black backdrop behind the video.
        setBackgroundColor(0x8C000000);
        playerView = (BeeVideoPlayerView) findViewById(R.id.festival_play);
        closeButton = (AUIconView) findViewById(R.id.festival_close);
        // Clickable so that touches on the backdrop are consumed by the overlay instead of
        // reaching the views beneath it.
        setClickable(true);
    }

    public void onPause() {
        if (videoModel != null && !TextUtils.isEmpty(videoModel.resourceId)) {
            playerView.stop();
        }
    }

    /**
     * SHOW feedback is sent only when isFirst is true; renderVideoData calls this with false, so
     * rendering alone reports nothing.
     */
    public void onPlay(boolean isFirst) {
        if (isFirst) {
            AdvertDataProcessor.getInstance().onVideoFeedback(videoModel, Behavior.SHOW);
        }
        if (videoModel != null && !TextUtils.isEmpty(videoModel.resourceId)) {
            playerView.play();
        }
    }

    @Override
    public void removeSelf(boolean removeAll) {
        // The player is stopped and released even when the view has no parent, in which case
        // nothing else is done.
        playerView.stop();
        playerView.release();
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        if (removeAll) {
            FortuneDebugLogger.debug6(TAG_DISPLAY_LINK, "Do remove Intro view");
            //report festival view page remove
            mContainer.reportOnPause("IntroView:preRemoveSelf:reportOnPause");
            ((ViewGroup) getParent()).removeView(this);
            //report page resume after festival view removed
            mContainer.reportResume("IntroView:postRemoveSelf:reportResume");
        } else {
            FortuneDebugLogger.debug6(TAG_DISPLAY_LINK, "just remove Intro view");
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void renderVideoData(VideoModel videoModel) {
        // A null model leaves the player unconfigured and the close button without a listener.
        if (videoModel != null) {
            this.videoModel = videoModel;
            String TAG = "FortuneFestivalView";
            FortuneDebugLogger.debug6(getLoggerTag(TAG), videoModel.toString());
            BeeVideoPlayerBuilder builder = new BeeVideoPlayerBuilder();
            UIConfig uiConfig = builder.setAutoHideInterval(3000L).setNeedBottomToolBar(false, false).setNeedBufferingView(false).setNeedSwipeClose(true, 1).buildUIConfig();
            // The player's own close button is turned off; closing goes through the closeButton
            // listener set below.
            uiConfig.needCloseBtn = false;
            // The placeholder is overridden only when the model supplies a url.
            if (!TextUtils.isEmpty(videoModel.placeHolderUrl)) {
                uiConfig.placeHolderId = videoModel.placeHolderUrl;
            }
            VideoConfig playerConfig = builder.setVideoId(videoModel.resourceId).setBusinessId("businessId").setNeedTouchEvent(false).setThumbUrl("thumbUrl").setKeepScreenOn(true).setLooping(false).setNeedThumbnail(false).setNeedFullScreen(true).setSelfLooping(true, 6500L, 11000L).setPlayEffect(VideoConfig.EFFECT_TRANSPARENT).buildVideoConfig();
            playerView.setPlayerConfig(playerConfig, uiConfig);
            playerView.setBeeVideoPlayerListener(new FestivalVideoClickListener(this));
            closeButton.setOnClickListener(new FestivalCloseClickListener(this, closeButton, "a315.b4688.c10753.d19735", getLogExtMap(videoModel)));
            // Starts playback right away if resourceId is present, without sending the first-show
            // feedback.
            onPlay(false);
        }
    }
}
