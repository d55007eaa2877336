/*
 * Standard bottom toolbar with play and mute buttons, a seek bar and time labels. Listener classes
 * handle clicks and seeking. Updater Runnables are passed to runOnUIThread and read this view's
 * package-visible fields. mTimePos and mDuration are shared by setInitParams, updateProgress, the
 * seek listener and the updaters. mIsSeeking makes updateProgress and the play button do nothing
 * while the user drags. viewInflated must have bound the child views before any updater runs.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.video.utils.LogUtils;

/**
 *  Std toolbar for seek bar.
 *
 */
public class StdToolbarView extends BaseControllerView {

    private static final String TAG = "StdToolbarView";
    protected ImageView ivPlayBtn;
    protected TextView tvTime;
    protected SeekBar sbProgress;
    protected TextView tvDuration;
    AUIconView ivMuteBtn;
    /**
     * Current position in the unit passed to updateProgress and formatted by TimeUtils;
     * updateProgress clamps negatives to 0.
     */
    protected long mTimePos;
    /**
     * Total duration. updateProgress keeps the old value when given a non-positive one, and the
     * seek listener replaces a non-positive value with 100.
     */
    protected long mDuration;
    /**
     * Volatile so updateProgress and the click listeners see the latest value set by setIsSeeking,
     * whichever thread they run on.
     */
    protected volatile boolean mIsSeeking = false;
    View llControlBar, rlContainer;

    public StdToolbarView(Context context) {
        super(context);
    }

    public StdToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StdToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_toolbar;
    }

    @Override
    protected void viewInflated(Context context, View view) {
        ivPlayBtn = (ImageView) view.findViewById(R.id.iv_bottom_play_btn);
        tvTime = (TextView) view.findViewById(R.id.tv_video_played_time);
        sbProgress = (SeekBar) view.findViewById(R.id.sb_progress_control);
        tvDuration = (TextView) view.findViewById(R.id.tv_video_duration);
        ivMuteBtn = (AUIconView) view.findViewById(R.id.iv_bottom_mute_btn);
        llControlBar = view.findViewById(R.id.ll_control_bar);
        rlContainer = view.findViewById(R.id.rl_container);

        ivPlayBtn.setOnClickListener(new ToolbarPlayClickListener(this));
        ivMuteBtn.setOnClickListener(new ToolbarMuteClickListener(this));
        sbProgress.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        // Sets the play icon right after binding, so it matches any state set before inflation.
        updatePlayImg();
    }

    @Override
    public void setInitParams(Bundle bundle) {
        if (bundle != null) {
            LogUtils.d(TAG, "setInitParams, bundle=" + bundle);

            boolean isAutoPlay = bundle.getBoolean("autoPlay", true);
            boolean isMute = bundle.getBoolean("isMute", false);

            mTimePos = bundle.getLong("timePos", 0);
            // Missing keys default to position 0 and duration 100.
            mDuration = bundle.getLong("duration", 100);

            boolean showToolBar = bundle.getBoolean("showControlBar", true);
            boolean showMute = bundle.getBoolean("showMute", true);
            // The updater reads mTimePos and mDuration and reapplies them through updateProgress,
            // so both must be assigned before it is queued.
            runOnUIThread(new ToolbarInitUpdater(this, showToolBar, showMute));

            // With the defaults, autoPlay true shows the pause icon and isMute false shows the
            // sound icon.
            setPlaying(isAutoPlay);
            setMute(isMute);
        }
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        super.setPlaying(isPlaying);
        updatePlayImg();
    }

    @Override
    public void setIsSeeking(boolean isSeeking) {
        mIsSeeking = isSeeking;
    }

    @Override
    public void setMute(boolean isMute) {
        super.setMute(isMute);
        updateMuteImg();
    }

    private void updatePlayImg() {
        runOnUIThread(new ToolbarPlayImgUpdater(this));
    }

    private void updateMuteImg() {
        runOnUIThread(new ToolbarMuteImgUpdater(this));
    }

    public void setToolbarBackground(Drawable drawable) {
        runOnUIThread(new ToolbarBackgroundUpdater(this, drawable));
    }

    @Override
    public void updateProgress(long curPos, long totalDuration) {
        // Skipped while seeking, so player updates do not overwrite the position being dragged to.
        // For example, curPos -5 with totalDuration 0 stores position 0 and keeps the previous
        // duration.
        if (!mIsSeeking) {
            mTimePos = curPos > 0 ? curPos : 0;
            mDuration = totalDuration > 0 ? totalDuration : mDuration;
            runOnUIThread(new ProgressUpdater(this));
        }
    }

}
