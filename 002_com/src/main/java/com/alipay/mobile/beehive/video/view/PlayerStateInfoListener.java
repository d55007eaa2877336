/*
 * Translates player engine callbacks into updates of the player view. It shows and hides the named
 * overlay controls in mControlMap, pushes duration and progress into the toolbar, and handles
 * looping on completion and during progress. Each event is posted to the player listener on the UI
 * thread through a small runnable. It shares the view's state: mDuration is set in onPrepared and
 * read by progress and completion handling, and mPlaceHolderShowed is set by onError and cleared
 * by onProgressUpdate. The delayed mShowBufferingViewRunnable is posted in onBufferingStart and
 * removed by buffering end, errors and progress updates while buffering.
 */
package com.alipay.mobile.beehive.video.view;

import android.os.Bundle;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.video.listeners.IStateInfoListener;
import com.alipay.mobile.beehive.video.utils.LogUtils;

import java.util.Set;

final class PlayerStateInfoListener implements IStateInfoListener {
    final BeeVideoPlayerView playerView;
    PlayerStateInfoListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    /**
     * The byte argument is ignored; it delegates to the one-argument constructor.
     */
    PlayerStateInfoListener(BeeVideoPlayerView beevideoplayerview,
                            byte byte0) {
        this(beevideoplayerview);
    }

    public final void onBufferingComplete(Bundle bundle) {
        LogUtils.d("BeeVideoPlayerView", "onBufferingComplete");
        // Removes the delayed runnable posted by onBufferingStart, then hides any buffering hint
        // already shown.
        playerView.mMainHandler.removeCallbacks(playerView.mShowBufferingViewRunnable);
        playerView.showOrHideView("buffering_hint", false, false, false);
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new BufferingEndTask(this));
        else
            return;
    }

    public final void onBufferingStart() {
        LogUtils.d("BeeVideoPlayerView", "onBufferingStart");
        // Removing before posting keeps at most one pending post from this path, so a repeated
        // start restarts the 800 ms delay instead of stacking posts.
        playerView.mMainHandler.removeCallbacks(playerView.mShowBufferingViewRunnable);
        playerView.mMainHandler.postDelayed(playerView.mShowBufferingViewRunnable, 800L);
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new PlayerBufferingRunnable(this));
        else
            return;
    }

    /**
     * Only logs; the percent does not reach any control.
     */
    public final void onBufferingUpdate(int percent, Bundle bundle) {
        LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                .append("onBufferingUpdate, var1=").append(percent).toString());
    }

    public final void onCompletion(Bundle bundle) {
        LogUtils.d("BeeVideoPlayerView", "onCompletion");
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new PlayCompletionTask(this));
        // Self-looping restarts from loopingStartPos, cast to int, when it is non-negative. Plain
        // looping seeks to 0. Otherwise every control is reset and the stopped UI is shown.
        if (playerView.mVideoConfig.selfLooping && playerView.mVideoConfig.loopingStartPos >= 0L) {
            LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                    .append("onCompletion, start from ").append(playerView.mVideoConfig.loopingStartPos).toString());
            playerView.mVideoController.startPlay((int) playerView.mVideoConfig.loopingStartPos);
        } else if (playerView.mVideoConfig.isLooping) {
            playerView.mVideoController.seekTo(0L);
        } else {
            // Each registered control gets progress 0 of mDuration and a not-playing state.
            Set set = playerView.mControlMap.keySet();
            if (set != null) {
                for (String name : (Set<String>) set) {
                    IPlayControlInterface control = (IPlayControlInterface) playerView.mControlMap.get(name);
                    control.updateProgress(0L, playerView.mDuration);
                    control.setPlaying(false);
                }

            }
            // Toolbar, close button and center play button are shown without animation so the user
            // can replay.
            playerView.showOrHideView("std_tool_bar", true, false, false);
            playerView.showOrHideView("close_btn", true, false, false);
            playerView.showOrHideView("center_play_btn", true, false, false);
        }
    }

    public final void onError(int errorCode, String errorMessage) {
        LogUtils.e("BeeVideoPlayerView", (new StringBuilder())
                .append("onError, var1=").append(errorCode).append(", var2=")
                .append(errorMessage).toString());
        // Code -10000 picks the network-error string; any other code picks the generic failure
        // string.
        int result = errorCode != -10000 ? R.string.str_failed_other_reason : R.string.str_failed_network_error;
        IPlayControlInterface iplaycontrolinterface;
        // The text is set only when the error_hint control exists and is an ErrorHintView.
        if ((iplaycontrolinterface = (IPlayControlInterface) playerView.mControlMap.get("error_hint")) != null
                && (iplaycontrolinterface instanceof ErrorHintView)) {
            String description = playerView.mContext.getResources().getString(result);
            ((ErrorHintView) iplaycontrolinterface).setErrorHint(description);
        }
        // The pending delayed buffering runnable is removed so it does not run after the error.
        playerView.mMainHandler.removeCallbacks(playerView.mShowBufferingViewRunnable);
        playerView.showOrHideView("std_tool_bar", false, false, false);
        playerView.showOrHideView("center_play_btn", false, false, false);
        playerView.showOrHideView("buffering_hint", false, false, false);
        playerView.showOrHideView("network_hint", false, false, false);
        // Among the hidden and shown overlays, only the close button stays visible, keeping a way
        // to close the player.
        playerView.showOrHideView("close_btn", true, false, false);
        // A registered place holder is shown instead of the error hint. mPlaceHolderShowed lets
        // onProgressUpdate hide it once progress arrives.
        if (playerView.mControlMap.get("place_holder") != null) {
            playerView.showOrHideView("place_holder", true, false, false);
            playerView.mPlaceHolderShowed = true;
        } else {
            playerView.showOrHideView("error_hint", true, false, false);
        }
        if (playerView.mPlayerListener != null) {
            playerView.runOnUIThread(new PlayerErrorRunnable(this, errorCode, errorMessage));
        }
    }

    public final boolean onInfo(int what, Bundle bundle) {
        LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                .append("onInfo, var=").append(what).toString());
        // Returns true for every info code; it only logs.
        return true;
    }

    public final void onInited() {
        LogUtils.d("BeeVideoPlayerView", "onInited");
    }

    public final void onPaused() {
        LogUtils.d("BeeVideoPlayerView", "onPaused");
        if (playerView.mPlayerListener != null) {
            playerView.runOnUIThread(new PausedTask(this));
        }
    }

    public final void onPlaying() {
        LogUtils.d("BeeVideoPlayerView", "onPlaying");
        if (playerView.mPlayerListener != null) {
            playerView.runOnUIThread(new PlayingTask(this));
        }
    }

    public final void onPrepared(Bundle bundle) {
        LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                .append("onPrepared, bundle=").append(bundle).toString());
        // A null bundle skips everything, including the prepared task.
        if (bundle != null) {
            // Duration defaults to 100 when the bundle lacks it. A value of 0 or less falls back
            // to the configured videoDuration times 1000, so 15 becomes 15000.
            playerView.mDuration = bundle.getLong("duration", 100L);
            if (playerView.mDuration <= 0L)
                playerView.mDuration = 1000L * (long) playerView.mVideoConfig.videoDuration;
            // Clamps the self-looping stop point to the duration: a stop of 20000 with duration
            // 15000 becomes 15000.
            if (playerView.mVideoConfig.selfLooping && playerView.mVideoConfig.loopingStopPos > playerView.mDuration)
                playerView.mVideoConfig.loopingStopPos = playerView.mDuration;
            LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                    .append("onPrepared, duration=").append(playerView.mDuration).toString());
            IPlayControlInterface controller;
            // Only std_tool_bar is initialised, starting at position 0 with the config's autoplay,
            // the controller's mute state and the UI flags.
            if ((controller = (IPlayControlInterface) playerView.mControlMap.get("std_tool_bar")) != null) {
                Bundle initBundle = new Bundle();
                initBundle.putLong("timePos", 0L);
                initBundle.putLong("duration", playerView.mDuration);
                initBundle.putBoolean("autoPlay", playerView.mVideoConfig.autoPlayWhenPrepared);
                initBundle.putBoolean("isMute", playerView.mVideoController.isMute());
                initBundle.putBoolean("showControlBar", playerView.mUIConfig.showControl);
                initBundle.putBoolean("showMute", playerView.mUIConfig.showMuteBtn);
                // The custom background applies only when useUserBackground is set and the toolbar
                // is a StdToolbarView.
                if (playerView.mUIConfig.useUserBackground && (controller instanceof StdToolbarView))
                    ((StdToolbarView) controller).setToolbarBackground(playerView.mUIConfig.bottomBackground);
                controller.setInitParams(initBundle);
            }
            // PreparedTask is posted even without a player listener, unlike the other events here.
            playerView.runOnUIThread(new PreparedTask(this, bundle));
            return;
        } else {
            return;
        }
    }

    public final void onProgressUpdate(long l) {
        LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                .append("onProgressUpdate, val=").append(l).toString());
        IPlayControlInterface iplaycontrolinterface;
        if ((iplaycontrolinterface = (IPlayControlInterface) playerView.mControlMap.get("std_tool_bar")) != null)
            iplaycontrolinterface.updateProgress(l, playerView.mDuration);
        // Any progress hides the place holder shown by onError and clears its flag, so this runs
        // only once per error.
        if (playerView.mPlaceHolderShowed) {
            playerView.showOrHideView("place_holder", false, false, false);
            playerView.mPlaceHolderShowed = false;
        }
        playerView.showOrHideView("error_hint", false, false, false);
        playerView.showOrHideView("buffering_hint", false, false, false);
        // While the controller still reports buffering, the pending delayed runnable is removed
        // and the buffering hint control is hidden directly.
        if (playerView.mVideoController.isBuffering() && (iplaycontrolinterface = (IPlayControlInterface) playerView.mControlMap.get("buffering_hint")) != null) {
            playerView.mMainHandler.removeCallbacks(playerView.mShowBufferingViewRunnable);
            iplaycontrolinterface.hideControl(false);
        }
        // Seeks back when progress passes loopingStopPos, given a non-negative start and a stop
        // after it. For example, with start 2000 and stop 8000, progress 8100 seeks to 2000, while
        // progress 8000 does not.
        if (playerView.mVideoConfig.selfLooping && playerView.mVideoConfig.loopingStartPos >= 0L && playerView.mVideoConfig.loopingStopPos > playerView.mVideoConfig.loopingStartPos && l > playerView.mVideoConfig.loopingStopPos) {
            LogUtils.i("BeeVideoPlayerView", "onProgressUpdate, Self Looping reach end point");
            playerView.mVideoController.seekTo(playerView.mVideoConfig.loopingStartPos);
        }
        if (playerView.mPlayerListener != null) {
            // The progress value is captured now; mDuration is read when the runnable runs.
            playerView.runOnUIThread(new ProgressUpdateRunnable(this, l));
        }
    }

    public final void onReleased() {
        LogUtils.d("BeeVideoPlayerView", "onReleased");
    }

    public final void onSeekComplete(Bundle bundle) {
        LogUtils.d("BeeVideoPlayerView", "onSeekComplete");
        IPlayControlInterface iplaycontrolinterface;
        // Clears the toolbar's seeking state once the seek ends.
        if ((iplaycontrolinterface = (IPlayControlInterface) playerView.mControlMap.get("std_tool_bar")) != null)
            iplaycontrolinterface.setIsSeeking(false);
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new SeekCompleteRunnable(this));
        else
            return;
    }

    public final void onSeekStart() {
        LogUtils.d("BeeVideoPlayerView", "onSeekStart");
        // A seek brings back the toolbar and close button without animation.
        playerView.showOrHideView("std_tool_bar", true, false, false);
        playerView.showOrHideView("close_btn", true, false, false);
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new PlayerSeekingRunnable(this));
        else
            return;
    }

    public final void onStopped() {
        LogUtils.d("BeeVideoPlayerView", "onStopped");
        // The stopped state shows toolbar, center play button and close button without animation.
        playerView.showOrHideView("std_tool_bar", true, false, false);
        playerView.showOrHideView("center_play_btn", true, false, false);
        playerView.showOrHideView("close_btn", true, false, false);
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new PlayerStoppedRunnable(this));
        else
            return;
    }

    /**
     * Only logs the new size; no view is resized here.
     */
    public final void onVideoSizeChanged(int width, int height, Bundle bundle) {
        LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                .append("onVideoSizeChanged, ").append(width)
                .append("x").append(height).toString());
    }

}
