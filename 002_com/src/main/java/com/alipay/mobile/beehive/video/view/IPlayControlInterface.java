package com.alipay.mobile.beehive.video.view;

import android.graphics.Point;
import android.os.Bundle;

/**
 * Control interface for player.
 *
 */
public interface IPlayControlInterface {

    /**
     * Listener for user seeking to video progress.
     */
    public interface ISeekOperListener {
        /**
         * When user clicked the seek bar and he starts operation.
         */
        void onOperStart();

        /**
         * When user stops operation.
         *
         * @param curProgress Finally progress.
         * @param max Progress range.
         */
        void onOperFinished(int curProgress, int max);

        /**
         * When user drag the seek bar.
         *
         * @param curProgress Current progress.
         * @param max Progress range.
         */
        void onOperFling(int curProgress, int max);
    }

    /**
     * Listener for user operation on controller view.
     */
    public interface IOperListener {
        /**
         * When video played.
         */
        void onPlay();

        /**
         * When video paused.
         */
        void onPause();

        /**
         * Volume operation.
         *
         * @param isMute Mute or not
         */
        void onMute(boolean isMute);

        /**
         * When user asks to restart the video.
         */
        void onRestart();

        /**
         * When user clicks the close button.
         */
        void onClose();
    }

    /**
     * Base implementation of IOperListener.
     */
    public static class BaseOperListener implements IOperListener {

        /**
         * These are no-op defaults, so a subclass overrides only the callbacks it needs. onPlay is
         * called by the play buttons before the playing flag flips. The placeholder tap also calls
         * it, and leaves the flag as is.
         */
        @Override
        public void onPlay() {
        }

        /**
         * This is called when a play button is tapped while playing, before the flag flips to
         * paused.
         */
        @Override
        public void onPause() {
        }

        /**
         * The toolbar toggles mute before calling this, so isMute is the new state, not the one
         * before the tap.
         */
        @Override
        public void onMute(boolean isMute) {
        }

        /**
         * This is called from a tap on the error hint. The hint is then hidden without animation,
         * whether or not this override does anything.
         */
        @Override
        public void onRestart() {
        }

        /**
         * This is called from the close button, which does nothing else on its own.
         */
        @Override
        public void onClose() {
        }
    }

    /**
     * Listener for user's gesture operations.
     */
    public interface IGestureListener {

        /**
         * When user clicks the screen.
         *
         * @param screenSize screen size
         */
        void onClicked(Point screenSize);

        /**
         * When user scroll the screen. (move finger slowly)
         *
         * @param screenSize Screen size
         * @param offset Scroll offset.
         * @param density Screen density.
         */
        void onScroll(Point screenSize, Point offset, float density);

        /**
         * When user fling the screen. (move finger rapidly)
         *
         * @param screenSize Screen size
         */
        void onFling(Point screenSize);
    }

    /**
     * Show or dismiss the control views.
     *
     * @param isShow Show or not.
     * @param isAnim Need anim or not.
     */
    void showControl(boolean isShow, boolean isAnim);

    /**
     * Show or dismiss the control views with a timeout.
     *
     * @param isShow Show or not.
     * @param timeout Timeout delay.
     * @param isAnim Need anim or not.
     */
    void showControl(boolean isShow, long timeout, boolean isAnim);

    /**
     * Hide the control views.
     *
     * @param isAnim Need anim or not.
     */
    void hideControl(boolean isAnim);

    /**
     * Show if view is hidden, or hide if view is shown.
     *
     * @param delayHide Show or dismiss the views with a delay.
     * @param isAnim Need or not.
     */
    void showOrHideControl(boolean delayHide, boolean isAnim);

    /**
     * Show if view is hidden, or hide if view is shown.
     *
     * @param delayHide Show or dismiss the views with a delay.
     * @param timeout Show delay time.
     * @param isAnim Need animation or not.
     */
    void showOrHideControl(boolean delayHide, long timeout, boolean isAnim);

    /**
     * Stop playing video, matched with releaseControl.
     */
    void stopPlaying();

    /**
     * Release control, matched with stopPlaying.
     */
    void releaseControl();

    /**
     * Init params.
     *
     * @param bundle Params for each control view.
     */
    void setInitParams(Bundle bundle);

    /**
     * @param playing Playing status for control views.
     */
    void setPlaying(boolean playing);

    /**
     * @return Playing status.
     */
    boolean isPlaying();

    /**
     * @param mute Mute status for control views.
     */
    void setMute(boolean mute);

    /**
     * @return Mute status.
     */
    boolean isMute();

    /**
     * Update progress.
     *
     * @param curPos Current position.
     * @param totalDuration Total duration.
     */
    void updateProgress(long curPos, long totalDuration);

    /**
     * Set progress operation listener.
     *
     * @param listener {@link ISeekOperListener}
     */
    void setSeekListener(ISeekOperListener listener);

    /**
     * Set play operation listener.
     *
     * @param listener {@link IOperListener}
     */
    void setOperListener(IOperListener listener);

    /**
     * Set gesture operation listener.
     *
     * @param listener {@link IGestureListener}
     */
    void setGestureListener(IGestureListener listener);

    /**
     * Sub classes qualify the layout for their views, and provide it when inflating.
     *
     * @return Layout resource id.
     */
    int getLayoutId();

    /**
     * If user is seeking, used for control interface to make sure when fling to update the progress.
     *
     * @param isSeeking If user is seeking.
     */
    void setIsSeeking(boolean isSeeking);
}
