/*
 * Bottom capture area that holds either screenshot or recording mode and draws recording progress
 * on a circular bar that is inflated lazily. The mode labels, the capture and stop buttons and the
 * bottom container's touch events go to listener objects built with this view.
 * startRecordingAnimation starts a linear 0 to 100 animator and posts two runnables, one at the
 * minimum and one at the maximum record time. handleRecordStart and handleRecordEnd keep
 * isRecording and the start time and notify ArScanView.ShotAndRecordListener. reset cancels the
 * animator and both runnables, dropping any timer left from a previous recording.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

/**
 * Screen short and video recording view with button for changing mode.
 * @description 拍摄和录制功能区，包括提示，录像进度，切换模式的按钮等。
 */
public class ShotAndRecordView extends FrameLayout {

    public static final String TAG = "ShotAndRecordView";

    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    /**
     * Values of curMode; switchToMode treats any value other than MODE_SCREENSHOT as recording
     * mode.
     */
    private static final int MODE_SCREENSHOT = 0;
    private static final int MODE_RECORDING = 1;

    /**
     * 最小的录制时间，单位为秒。
     */
    private static final int MIN_RECORD_TIME = 3;
    /**
     * 允许的默认的最大录制时间，单位秒。
     */
    private static final int DEFAULT_MAX_RECORD_TIME = 10;

    /**
     * 当录制到3秒时，进度条的颜色。
     */
    private static final int PROGRESS_BAR_COLOR_COMPLETE_VALID = 0xff;
    /**
     * 当录制时间小于3秒时，进度条的颜色。
     */
    private static final int PROGRESS_BAR_COLOR_COMPLETE_INVALID = 0x99ffffff;
    /**
     * 录制过程中，进度条的颜色。
     */
    private static final int PROGRESS_BAR_COLOR_NORMAL = 0x4cffffff;


    /**
     * Shared-preference key whose mere presence marks the guide as already shown; the stored value
     * is never compared.
     */
    private static final String KEY_SHOW_GUIDE = "showGuide";

    CircularProgressBar progressBar;
    ImageView shotAndRecordGuide;
    ImageView closeBtn;

    private ImageView recordStopBtn;
    private ImageView shotBtn;
    private TextView screenshotTxt;
    private TextView recordTxt;
    private ViewGroup bottomContainer;
    /**
     * True for API levels below 18, where init hides the record label.
     */
    boolean isJellyBeanBelow;
    private boolean showIntro = true;
    GestureDetectorCompat gestureDetector;
    // 当前的模式：拍照或者录制。注意在录制时不可以改变模式。
    int curMode = MODE_SCREENSHOT;
    // 当前是否处于正在录制的状态。
    boolean isRecording;
    // 开始录制的时间
    private long recordStartTime;
    // 用于动态展示圆圈动画的progress bar。
    private ValueAnimator progressAnimation;
    /**
     * Both runnables are posted by startRecordingAnimation and removed by reset. They are kept as
     * fields so that removeCallbacks matches the same instances.
     */
    private Runnable invalidateColorRunnable = new ProgressResetRunnable(this);

    private Runnable stopRecordRunnable = new RecordEndRunnable(this);

    /**
     * 录制状态的回调，通知外部录制的开始、结束或取消。
     */
    ArScanView.ShotAndRecordListener listener;

    public ShotAndRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShotAndRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ShotAndRecordView(Context context, boolean showIntro) {
        super(context);
        this.showIntro = showIntro;
        init(context);
    }

    /**
     * Reads AR_RECORD_DURATION in seconds on every call; an empty or non-integer value falls back
     * to 10. The value is not range-checked. init turns it into an animator duration of
     * seconds*1000 - 500 ms, which ValueAnimator rejects if negative, so the config must be at
     * least 1.
     */
    public static int getMaxRecordTime() {
        String conf = AlipayUtils.getConfig("AR_RECORD_DURATION");
        Logger.d(TAG, "Max recording time config is " + conf);
        if (!TextUtils.isEmpty(conf)) {
            try {
                int time = Integer.parseInt(conf);
                //max record time from config
                return time;
            } catch (Exception e) {
                // use default time if there is an exception
            }
        }
        //use default max record time
        return DEFAULT_MAX_RECORD_TIME;
    }


    final void handleRecordEnd() {
        // isRecording is cleared before anyone is notified, so a repeated call does nothing.
        if (isRecording) {
            isRecording = false;
            // Without a listener nothing is reported, but reset still runs. Example: ending 2500
            // ms after the start reports a cancel; ending at 3000 ms or later reports an end.
            if (listener != null) {
                //录制时间不足最短录制时间时，视为取消录制。
                if (System.currentTimeMillis() - recordStartTime < 1000L * MIN_RECORD_TIME) {
                    listener.onRecordCancel();
                } else {
                    listener.onRecordEnd();
                }
            }
            reset();
        }
    }

    /**
     * reset runs first, so timers and progress left from an earlier recording are cleared before
     * the new start time is stored. This method does not start the progress animator.
     */
    final void handleRecordStart() {
        reset();
        isRecording = true;
        recordStartTime = System.currentTimeMillis();
        if (listener != null)
            listener.onRecordStart();
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.shot_and_record_view, this, true);
        shotBtn = (ImageView) rootView.findViewById(R.id.shot_btn);
        recordStopBtn = (ImageView) rootView.findViewById(R.id.record_stop_btn);
        screenshotTxt = (TextView) rootView.findViewById(R.id.screenshot);
        recordTxt = (TextView) rootView.findViewById(R.id.record);
        bottomContainer = (ViewGroup) rootView.findViewById(R.id.bottom_container);
        shotAndRecordGuide = (ImageView) rootView.findViewById(R.id.shot_and_record_guide);
        closeBtn = (ImageView) rootView.findViewById(R.id.close);

        isJellyBeanBelow = Build.VERSION.SDK_INT < 18;

        if (isJellyBeanBelow) {
            //jelly bean mr1及以下，去掉录制视频的功能。
            recordTxt.setVisibility(GONE);
        }


        screenshotTxt.setOnClickListener(new PhotoModeClickListener(this));
        recordTxt.setOnClickListener(new VideoModeClickListener(this));


        shotBtn.setOnClickListener(new CaptureClickListener(this));

        recordStopBtn.setOnClickListener(new StopRecordClickListener(this));

        gestureDetector = new GestureDetectorCompat(context, new ModeSwipeGestureListener(this));


        bottomContainer.setOnTouchListener(new GestureTouchListener(this));


        //根据最大录制时间设置进度动画的时长。
        progressAnimation = ValueAnimator.ofFloat(0f, 100f);
        // With the default 10 s limit the animator lasts 9500 ms, so the bar reaches 100 half a
        // second before stopRecordRunnable is due at 10000 ms.
        progressAnimation.setDuration(getMaxRecordTime() * 1000 - 500);
        //设置速度匀速度变化，即每个进度的间隔时间相同。
        progressAnimation.setInterpolator(new LinearInterpolator());

        progressAnimation.addUpdateListener(new ProgressAnimatorUpdateListener(this));


        // Unless the tips are due, the guide and close button keep whatever state the layout gives
        // them.
        if (shouldShowIntroductionTips()) {
            shotAndRecordGuide.setImageResource(R.drawable.shot_and_record_guide);
            shotAndRecordGuide.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(new GuideDismissListener(this));
        }
    }


    /**
     * Returns true at most once per stored preference: the first call with showIntro set writes
     * the key. Every later instance, and any instance with showIntro false, gets false.
     */
    private boolean shouldShowIntroductionTips() {
        if (showIntro) {
            String v = AlipayUtils.getStringFromSp(getContext(), KEY_SHOW_GUIDE, null);
            if (v == null) {
                AlipayUtils.putStringToSp(getContext(), KEY_SHOW_GUIDE, "true");
                return true;
            }
        }
        return false;
    }

    /**
     * Switch to specific mode with animations.
     * @param mode The mode, MODE_SCREENSHOT or MODE_RECORDING
     * @param withAnim Use animation
     */
    final void switchToMode(int mode, boolean withAnim) {
        // Do not allow switch mode in recording status or screenshot when recording.
        if (MODE_RECORDING == curMode && isRecording) {
            // Reached only when recording mode and an active recording both hold; any switch
            // request is then ignored.
            Logger.d(TAG, "Screenshot is not allowed while recording");
        } else {
            // Requesting the current mode changes nothing.
            if (curMode != mode) {
                curMode = mode;
                if (mode == MODE_SCREENSHOT) {
                    //拍摄模式
                    shotBtn.setImageResource(R.drawable.shot_icon);
                    if (progressBar != null)
                        progressBar.setVisibility(GONE);
                    recordStopBtn.setVisibility(GONE);

                    screenshotTxt.setTextColor(Color.WHITE);
                    recordTxt.setTextColor(getResources().getColor(R.color.text_color_disabled));


                    // getLeft ignores translationX, so the shift is recomputed from the laid-out
                    // position each time and repeated switches do not accumulate. Example: a 600
                    // px container and a 100 px label at left 350 give a target of 250 and a
                    // translationX of -100, centring the label. The other label gets the same
                    // shift, so their spacing holds. Before layout, all widths are 0.
                    int originalLeft = screenshotTxt.getLeft();
                    int targetLeft = bottomContainer.getWidth() / 2 - screenshotTxt.getWidth() / 2;
                    if (withAnim) {
                        screenshotTxt.clearAnimation();
                        recordTxt.clearAnimation();

                        final ObjectAnimator scanAnimator = ObjectAnimator.ofFloat(screenshotTxt, "translationX", targetLeft - originalLeft);
                        scanAnimator.setDuration(500);
                        scanAnimator.start();

                        final ObjectAnimator stickContainerAnim = ObjectAnimator.ofFloat(recordTxt, "translationX", targetLeft - originalLeft);
                        stickContainerAnim.setDuration(500);
                        stickContainerAnim.start();

                    } else {
                        screenshotTxt.setTranslationX(targetLeft - originalLeft);
                        recordTxt.setTranslationX(targetLeft - originalLeft);
                    }
                } else {
                    //录制模式
                    if (progressBar == null) {
                        //only inflate the progress bar when first switching to recording mode.
                        ViewStub stub = (ViewStub) findViewById(R.id.circular_progress_bar_view_stub);
                        // ViewStub.inflate replaces the stub in the hierarchy, so looking it up
                        // again would return null; the null check on progressBar keeps the inflate
                        // to once.
                        progressBar = (CircularProgressBar) stub.inflate();
                    }
                    // 0x99ffffff and 0x4cffffff are white at alpha 0x99 and 0x4c. Each entry into
                    // recording mode restarts the bar with these in-progress colors, as reset also
                    // does.
                    progressBar.setCompletedColor(PROGRESS_BAR_COLOR_COMPLETE_INVALID);
                    progressBar.setUncompletedColor(PROGRESS_BAR_COLOR_NORMAL);
                    progressBar.setVisibility(VISIBLE);

                    shotBtn.setImageResource(R.drawable.record_icon);
                    recordTxt.setTextColor(Color.WHITE);
                    screenshotTxt.setTextColor(getResources().getColor(R.color.text_color_disabled));

                    //录制view的左边距
                    int originalLeft = recordTxt.getLeft();
                    //录制view的做边距应该修改的值
                    int targetLeft = bottomContainer.getWidth()/2 - recordTxt.getWidth()/2;
                    if (withAnim) {
                        recordTxt.clearAnimation();
                        screenshotTxt.clearAnimation();

                        final ObjectAnimator scanAnimator = ObjectAnimator.ofFloat(recordTxt, "translationX", targetLeft -originalLeft);
                        scanAnimator.setDuration(500);
                        scanAnimator.start();

                        final ObjectAnimator stickContainerAnim = ObjectAnimator.ofFloat(screenshotTxt, "translationX", targetLeft - originalLeft);
                        stickContainerAnim.setDuration(500);
                        stickContainerAnim.start();
                    } else {
                        recordTxt.setTranslationX(targetLeft - originalLeft);
                        screenshotTxt.setTranslationX(targetLeft - originalLeft);
                    }
                }
            }
        }
    }


    /**
     * Leaves curMode untouched, and skips the progressBar branch until recording mode has been
     * entered once. Removing both runnables keeps a stop scheduled by an earlier recording from
     * ending a later one.
     */
    public void reset() {
        isRecording = false;
        recordStartTime = 0;
        progressAnimation.cancel();
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setUncompletedColor(PROGRESS_BAR_COLOR_NORMAL);
            progressBar.setCompletedColor(PROGRESS_BAR_COLOR_COMPLETE_INVALID);
        }
        recordStopBtn.setVisibility(GONE);
        removeCallbacks(stopRecordRunnable);
        removeCallbacks(invalidateColorRunnable);
    }

    public void setRecordMode(String mode) {
        // Posts rather than switching directly, so the work runs on the UI thread in a later
        // message, after the current one finishes.
        post(new ModeSwitchRunnable(this,mode));
    }

    public void setShotAndRecordListener(ArScanView.ShotAndRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Sets isRecording itself, separately from handleRecordStart. Example with the default limit:
     * the progress animation runs 9500 ms, invalidateColorRunnable fires at 3000 ms and
     * stopRecordRunnable fires at 10000 ms.
     */
    public void startRecordingAnimation() {
        isRecording = true;
        //动画开始
        progressAnimation.start();
        //停止录制的按钮显示
        recordStopBtn.setVisibility(VISIBLE);
        //录制满最短录制时间后，更新进度条的颜色。
        postDelayed(invalidateColorRunnable, 1000 * MIN_RECORD_TIME);
        //在多少秒后，动画执行结束后取消掉录制过程。
        postDelayed(stopRecordRunnable, getMaxRecordTime() * 1000);
    }

}
