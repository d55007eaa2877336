/*
 * Builds the face liveness detection screen. It inflates one layout with a camera preview, a
 * pulsing face outline, an action prompt, a tip bar, progress stars, three flash squares and a
 * title bar, then gives a controller methods to drive them as detection moves on. The outline and
 * its regions are sized from a 360x640 design grid scaled to the display, and surfaceCreate fits
 * the preview to its parent. reset and startAction show the detection page, and showAction,
 * showActionTip and showtStar update it for each step. startProcess swaps in an upload page with a
 * blurred frame and a progress bar, and completeProcess fills that bar; one shared Handler carries
 * the delayed flash, tip-hide and progress tasks.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.DisplayUtil;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.bio.utils.ViewUtil;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;
import com.alipay.mobile.security.faceauth.widget.CameraSurfaceView;
import com.alipay.mobile.security.faceauth.widget.CaptureRect;
import com.alipay.mobile.security.faceauth.widget.FlashSquare;
import com.alipay.mobile.security.faceauth.widget.TitleBar;
import com.megvii.livenessdetection.Detector.DetectionType;

import java.util.ArrayList;
import java.util.List;

public class SimpleFaceDetectPattern extends RelativeLayout {
    /**
     * Values for showActionTip's type argument: 0 selects the warm icon background and 1 the light
     * one.
     */
    public static int ICON_TYPE_WARM = 0;
    public static final int ICON_TYPE_LIGHT = 1;

    View mStarsContainer;
    TextView mActionPrompt;
    TextView mActionTip;
    ImageView mActionTipIcon;
    ImageView mPeopleThin;
    CameraSurfaceView mCameraSurfaceView;
    RelativeLayout mTipContainer;
    Animation mAnimTranslateOut;
    Animation mAnimTranslateIn;
    Animation mAnimAlphaOut;
    Animation mAnimAlphaIn;
    Animation mAnimAlphaRepeater;
    View mActionPage;
    ViewStub mUploadPageStub;
    View mUploadPage;
    CaptureRect mCaptureRect;
    TitleBar mTitleBar;
    WindowManager mWindowManager;
    /**
     * Mirrors the sound button state. setSoundEnable sets it, and the sound button flips it only
     * while a listener is registered.
     */
    boolean soundEnabled;
    View mCoverView;
    FlashSquare mFlashView1;
    FlashSquare mFlashView2;
    FlashSquare mFlashView3;
    RelativeLayout mFlashContainer;

    OnClickListener mOnClickListener;

    /**
     * Fraction of the 360-unit design width that the face outline takes. updateLayoutSizes
     * replaces any value outside 0..1.
     */
    private float peopleThinScale = 0.75f;
    AnimationDrawable mAniFaceDrawable;
    /**
     * Upload progress in percent. Each advanceProgress call adds 2, and completeProcess forces it
     * to 100.
     */
    int progress = 0;
    ProgressBar mProgressBar;
    ImageView mFacePreView;
    ImageView mAniFace;
    View mActionShotCutView;
    Animation mAnimAlphoShotcut;
    /**
     * True while the outline's pulse animation is not running, so repeated start or stop calls
     * neither restart the pulse nor clear it twice.
     */
    private boolean peopleThinPaused = true;
    /**
     * Set once the upload ViewStub has been inflated. A ViewStub can be inflated only once, so
     * later calls reuse mUploadPage.
     */
    private boolean uploadPageShown = false;
    /**
     * Pending delayed call to startProcess(). It is non-null only between startProcess(Bitmap) and
     * the moment the task runs, which lets completeProcess tell whether the upload page has been
     * prepared.
     */
    private Runnable mStartProcessTask;
    /**
     * Inflates and wires the child views at once, so the view is ready to use as soon as it is
     * built.
     */
    public SimpleFaceDetectPattern(Context context,AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SimpleFaceDetectPattern(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public SimpleFaceDetectPattern(Context context){
        super(context);
    }

    private void initViews(){
        View content = LayoutInflater.from(getContext()).inflate(R.layout.simple_pattern, this, true);
        mCameraSurfaceView = (CameraSurfaceView)ViewUtil.findView(content, R.id.camera_surfaceview, CameraSurfaceView.class);
        mActionPrompt = (TextView)ViewUtil.findView(content, R.id.simple_action_prompt, TextView.class);
        mActionTip = (TextView)ViewUtil.findView(content, R.id.simple_action_tip, TextView.class);
        mActionTipIcon = (ImageView)ViewUtil.findView(content, R.id.simple_action_icon, ImageView.class);
        mPeopleThin = (ImageView)ViewUtil.findView(content, R.id.simple_people_thin, ImageView.class);
        mTipContainer = (RelativeLayout)ViewUtil.findView(content, R.id.simple_tips, RelativeLayout.class);

        mAnimTranslateOut = AnimationUtils.loadAnimation(getContext(), R.anim.facedetect_trans_out);
        mAnimTranslateIn = AnimationUtils.loadAnimation(getContext(), R.anim.facedetect_trans_in);
        mAnimAlphaOut = AnimationUtils.loadAnimation(getContext(), R.anim.face_alpha_out);
        mAnimAlphaIn = AnimationUtils.loadAnimation(getContext(), R.anim.face_alpha_in);
        mAnimAlphaRepeater = AnimationUtils.loadAnimation(getContext(), R.anim.face_alpha_repeater);
        mUploadPageStub = (ViewStub)ViewUtil.findView(content, R.id.face_detect_upload, View.class);
        mActionPage = (View)ViewUtil.findView(content, R.id.face_detect_action, View.class);
        mStarsContainer = (View)ViewUtil.findView(content, R.id.simple_stars, View.class) ;
        mActionShotCutView = (View)ViewUtil.findView(content, R.id.simple_shotcut, View.class);
        mAnimAlphoShotcut = AnimationUtils.loadAnimation(getContext(), R.anim.face_alpha_shotcut);
        mCaptureRect = (CaptureRect)ViewUtil.findView(content, R.id.simple_action_capturerect, CaptureRect.class);

        // Window manager from the application context. updateLayoutSizes, showCaptureRect and
        // isInFaceRegion read the display size through it.
        mWindowManager = (WindowManager) getContext().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        mPeopleThinRegion = (View)ViewUtil.findView(content, R.id.simple_people_thin_region, View.class);
        mPeopleThinCenterCover = (View)ViewUtil.findView(content, R.id.simple_people_thin_center_region_cover, View.class);
        mPeopleThinCenter = (View)ViewUtil.findView(content, R.id.simple_people_thin_center_region, View.class);
        mPeopleThinCenterLeft = (View)ViewUtil.findView(content, R.id.simple_people_thin_center_region_left, View.class);
        mPeopleThinCenterRight = (View)ViewUtil.findView(content, R.id.simple_people_thin_center_region_right, View.class);
        mMine = (TextView)ViewUtil.findView(content, R.id.simple_mine, TextView.class);
        mSimpleTime = (TextView)ViewUtil.findView(content, R.id.simple_time, TextView.class);
        mStarScaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_star_scale);
        mStarTranslateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_star_trans);
        mStarRotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_star_rotate);
        mStarAlphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_star_alpha);

        mStartForeImage1 = (ImageView)ViewUtil.findView(content, R.id.foreImage1, ImageView.class);
        mStartForeImage2 = (ImageView)ViewUtil.findView(content, R.id.foreImage2, ImageView.class);
        mStartForeImage3 = (ImageView)ViewUtil.findView(content, R.id.foreImage3, ImageView.class);
        mStar1Layout = (RelativeLayout)ViewUtil.findView(content, R.id.start_content_1, RelativeLayout.class);
        mStar2Layout = (RelativeLayout)ViewUtil.findView(content, R.id.start_content_2, RelativeLayout.class);
        mStar3Layout = (RelativeLayout)ViewUtil.findView(content, R.id.start_content_3, RelativeLayout.class);
        mTitleBar = (TitleBar)ViewUtil.findView(content, R.id.simple_action_titlebar, TitleBar.class);
        mCoverView = (View)ViewUtil.findView(content, R.id.face_detect_cover, View.class);
        mFlashView1 = (FlashSquare)ViewUtil.findView(content, R.id.face_detect_flash_1, FlashSquare.class);
        mFlashView2 = (FlashSquare)ViewUtil.findView(content, R.id.face_detect_flash_2, FlashSquare.class);
        mFlashView3 = (FlashSquare)ViewUtil.findView(content, R.id.face_detect_flash_3, FlashSquare.class);
        mFlashContainer = (RelativeLayout)ViewUtil.findView(content, R.id.face_detect_flash_container, RelativeLayout.class);

        mFlashView1.setListener(new FlashAnimationListener(this));
        mFlashView2.setListener(new FlashView2Listener(this));
        mFlashView3.setListener(new FlashView3Listener(this));
        // Both title bar buttons report through mOnClickListener, which setOnClickListener
        // supplies later.
        mTitleBar.setBackButtonListener(new CloseClickListener());
        mTitleBar.setSoundButtonListener(new SoundToggleClickListener());
        // Sizing reads the display through mWindowManager and writes to the region views found
        // above, so this call must stay after those lookups.
        updateLayoutSizes();
    }
    /**
     * Both flash helpers post to the shared handler without a token. As a result, the token-based
     * removal in showActionTipDelay leaves them queued.
     */
    void startFlashDelayed(final FlashSquare flashView, final long timeDelay){
        handler.postDelayed(new ShowFlashSquareRunnable(this, flashView), timeDelay);
    }

    void postFlashSquareTask(FlashSquare flashView, long timeDelay){
        handler.postDelayed(new HideFlashSquareRunnable(this, flashView), timeDelay);
    }

    /**
     * Stops all three squares, places them at random non-overlapping spots inside the flash
     * container, and then starts them one after another.
     */
    public void showFlashSquare(){
        mFlashView1.stop();
        mFlashView2.stop();
        mFlashView3.stop();
        // The container's layout params must carry a fixed pixel width and height, because the
        // random ranges below are computed from them.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFlashContainer.getLayoutParams();
        int width = lp.width;
        int height = lp.height;

        // 更改位置
        RelativeLayout.LayoutParams rlp = (android.widget.RelativeLayout.LayoutParams) mFlashView1.getLayoutParams();
        int padding = DisplayUtil.dip2px(getContext(), 30);
        // The usable range leaves room for the square itself plus the padding on both sides. For
        // example, a 600 px container, a 100 px square and 90 px padding give 600-100-180 = 320,
        // so leftMargin falls in 90..409 and the square's right edge stays within 510.
        int realWidth = width - rlp.width - padding * 2;
        int realHeight = height - rlp.height - padding * 2;
        List<Point> points = new ArrayList<Point>();
        Point point = new Point();
        // The first point is accepted as is. Each later candidate is kept only if it lies at least
        // 60 dp from every point kept so far.
        point.y = (int) (realHeight * Math.random());
        point.x = (int) (realWidth * Math.random());
        points.add(point);
        int distance = DisplayUtil.dip2px(getContext(), 60);
        do{
            point = new Point();
            point.y = (int) (realHeight * Math.random());
            point.x = (int) (realWidth * Math.random());
            if( isFarEnough(point, points, distance)){
                points.add(point);
            }
        }while (points.size() < 3);


        BioLog.i("Test", "  flash1  w:" + rlp.width + " h:" + rlp.height);
        // Random offsets are shifted by the padding so that no square touches the container edge.
        rlp.topMargin = padding + points.get(0).y;
        rlp.leftMargin = padding + points.get(0).x;

        android.widget.RelativeLayout.LayoutParams rlp2 = (android.widget.RelativeLayout.LayoutParams) mFlashView2.getLayoutParams();
        rlp2.topMargin = padding + points.get(1).y;
        rlp2.leftMargin = padding + points.get(1).x;

        android.widget.RelativeLayout.LayoutParams rlp3 = (android.widget.RelativeLayout.LayoutParams) mFlashView3.getLayoutParams();
        rlp3.topMargin = padding + points.get(2).y;
        rlp3.leftMargin = padding + points.get(2).x;

        mFlashContainer.requestLayout();
        // Staggered starts at 0, 300 and 500 ms, so the squares light up in sequence rather than
        // together.
        startFlashDelayed(mFlashView1, 0);
        startFlashDelayed(mFlashView2, 300);
        startFlashDelayed(mFlashView3, 500);
    }

    // true if target is at least the given distance away from every point
    private static boolean isFarEnough(Point target, List<Point> points, int distance) {
        boolean farFromOther = true;
        for(Point t2 : points){
            // The distance is truncated to int before the comparison. A true distance of 179.9 px
            // against a 180 px minimum becomes 179 and is rejected.
            int length = (int) Math.sqrt((t2.x - target.x) * (t2.x - target.x) + (t2.y - target.y) * (t2.y - target.y));
            if (length < distance){
                farFromOther = false;
            }
        }
        return farFromOther;
    }

    /**
     * Resizes at once, so the new scale shows without waiting for another layout pass.
     */
    public void setPeopleThinScale(float peopleThinScale){
        this.peopleThinScale = peopleThinScale;
        updateLayoutSizes();
    }

    /**
     * Sizes the face outline, its region, the center band, the center cover and the star row. Each
     * is computed in 360x640 design units and then scaled to the real display, widths by screen
     * width and heights by screen height.
     */
    private void updateLayoutSizes(){
        float scale = peopleThinScale;
        // Out-of-range scales fall back to 0.75555557 rather than being clamped to the nearer
        // bound.
        if(scale > 1.0f || scale < 0f){
            scale = 0.75555557f;
        }

        // With scale 0.75, the width is 270 units, the height 270*356/272 = 353 units and the
        // cover height 270*370/272 = 367 units. On a 1080x1920 screen these give an outline of
        // 810x1059 px and a region of 810x1101 px.
        int people_width = (int)(360 * scale);
        int people_height = people_width * 356 /272;


        int coverHeight = people_width * 370 /272;

        Display display = mWindowManager.getDefaultDisplay();
        int screen_width = display.getWidth();
        int screen_height = display.getHeight();


        RelativeLayout.LayoutParams peopleParams = ( RelativeLayout.LayoutParams)mPeopleThin.getLayoutParams();
        // Width and height are scaled separately. On screens that are not 9:16, the outline's
        // shape therefore stretches with the screen.
        peopleParams.width = screen_width * people_width / 360;
        peopleParams.height = screen_height * people_height / 640;
        mPeopleThin.setLayoutParams(peopleParams);


        RelativeLayout.LayoutParams peopleRegionParams = ( RelativeLayout.LayoutParams)mPeopleThinRegion.getLayoutParams();
        peopleRegionParams.width = screen_width * people_width / 360;
        peopleRegionParams.height =screen_height * coverHeight / 640;
        mPeopleThinRegion.setLayoutParams(peopleRegionParams);


        // The center band spans the full screen width and matches the outline's height.
        LinearLayout.LayoutParams centerParams = ( LinearLayout.LayoutParams)mPeopleThinCenter.getLayoutParams();
        centerParams.height = screen_height * people_height / 640;
        centerParams.width = screen_width;
        mPeopleThinCenter.setLayoutParams(centerParams);

        float coverWidthRatio = screen_width / (screen_height * 1.0f);

        // Ratio of a 1080/1920 reference aspect to the real one. It is 1.0 on a 9:16 screen and
        // 1.125 on a 1080x2160 screen, where the cover grows from 810 to 911 px wide.
        float coverPerRatio = ((1080 / 1920f) / coverWidthRatio);

        RelativeLayout.LayoutParams coverParams = ( RelativeLayout.LayoutParams)mPeopleThinCenterCover.getLayoutParams();
        coverParams.width = (int)(people_width * coverPerRatio) * screen_width / 360;
        BioLog.i("width::::::" + coverParams.width);
        coverParams.height = screen_height * people_height / 640;
        mPeopleThinCenterCover.setLayoutParams(coverParams);

        RelativeLayout.LayoutParams starsParams = ( RelativeLayout.LayoutParams)mStarsContainer.getLayoutParams();
        // Places the star row below the outline. With scale 0.75 on a 1920 px tall screen, the
        // margin is (450+112.5)*3 = 1687 px.
        starsParams.topMargin = (int)((450 + 150*scale) * screen_height / 640f);
        mStarsContainer.setLayoutParams(starsParams);
    }

    /**
     * Callbacks to the owner. The back button triggers onClosing, and the sound button triggers
     * onSoundChanged with the new state.
     */
    public static interface OnClickListener {
        void onStart();

        void onClosing();

        void onSoundChanged(boolean enable);


    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Updates the title bar icon without calling onSoundChanged, unlike the sound button click.
     */
    public void setSoundEnable(boolean enable) {
        soundEnabled = enable;
        mTitleBar.enableSound(soundEnabled);
    }

    public void setSurfaceListener(CameraSurfaceView.Listener listener) {
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setSurfaceViewListener(listener);
        }
    }

    public void initCameraView(DeviceSetting[] settings) {
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.init(settings);
        }
    }

    public void startSurfaceView() {
        mCameraSurfaceView.setVisibility(View.VISIBLE);
    }

    public void stoptSurfaceView() {
        mCameraSurfaceView.setVisibility(View.GONE);
    }

    /**
     * Image level 0 selects the active outline drawable level. The pulse animation starts only if
     * it was paused, so repeated calls leave it running undisturbed.
     */
    public void startPeopleThin() {
        mPeopleThin.setImageLevel(0);
        if (peopleThinPaused) {
            mPeopleThin.clearAnimation();
            mPeopleThin.startAnimation(mAnimAlphaRepeater);
            peopleThinPaused = false;
        }
    }

    /**
     * Level 1 selects the idle outline level. The animation is cleared only if it was running.
     */
    public void stopPeopleThin() {
        mPeopleThin.setImageLevel(1);
        if (!peopleThinPaused) {
            mPeopleThin.clearAnimation();
        }
        peopleThinPaused = true;
    }

    // 星星动画
    Animation mStarScaleAnimation;
    Animation mStarAlphaAnimation;
    Animation mStarTranslateAnimation;
    Animation mStarRotationAnimation;
    ImageView mStartForeImage1;
    ImageView mStartForeImage2;
    ImageView mStartForeImage3;
    RelativeLayout mStar1Layout;
    RelativeLayout mStar2Layout;
    RelativeLayout mStar3Layout;
    View mPeopleThinRegion;
    View mPeopleThinCenterCover;
    View mPeopleThinCenter;
    View mPeopleThinCenterLeft;
    View mPeopleThinCenterRight;
    TextView mMine;
    TextView mSimpleTime;

    /**
     * Created when the view is constructed, so it is bound to that thread's Looper. It carries the
     * flash, tip-hide and progress tasks.
     */
    Handler handler = new Handler();

    public void showTime(int time){
    }
    /**
     * Clearing first restarts the flash if it is already playing. When the alpha animation ends,
     * the overlay is hidden again.
     */
    public void showShotCutView() {
        mActionShotCutView.clearAnimation();
        mActionShotCutView.setVisibility(View.VISIBLE);
        mAnimAlphoShotcut.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mActionShotCutView.setVisibility(View.GONE);
            }
        });
        mActionShotCutView.startAnimation(mAnimAlphoShotcut);
    }

    /**
     * Forwards the back button to onClosing only when a listener is registered.
     */
    private class CloseClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if(mOnClickListener != null){
                mOnClickListener.onClosing();
            }
        }
    }

    /**
     * The toggle is ignored while no listener is set, so the icon and soundEnabled stay unchanged.
     */
    private class SoundToggleClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(mOnClickListener != null){
                soundEnabled = !soundEnabled;
                mTitleBar.enableSound(soundEnabled);
                mOnClickListener.onSoundChanged(soundEnabled);
            }
        }
    }


    public void hideCamera() {
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.GONE);
        }
    }

    public void showCamera() {
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the listener of the shared translate-in animation, so the animation's end clears
     * isRunAnimation.
     */
    public void setTranslateInListener() {
        mAnimTranslateIn.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isRunAnimation = false;
            }
        });
    }

    /**
     * True while the prompt is changing. See showActionPrompt.
     */
    boolean isRunAnimation;
    public boolean isRunAnimation(){
        return isRunAnimation;
    }
    /**
     * The flag is set first and is cleared when the exit or entry animation ends, or at once when
     * there is no prompt to change. Callers can
     * poll isRunAnimation() to wait for the prompt change to finish.
     */
    public void showActionPrompt(final String actionPrompt) {
        isRunAnimation = true;
        // The current text decides the branch: clear, enter, or swap one prompt for another.
        String oldAction = mActionPrompt.getText().toString();
        // Nothing is shown and nothing is asked, so the flag is dropped at once and no animation
        // runs.
        if (StringUtil.isNullorEmpty(oldAction) && StringUtil.isNullorEmpty(actionPrompt)) {
            isRunAnimation = false;
            return;
        }

        // Exit case. The prompt stays visible for the slide-out, and only when the slide ends is
        // it hidden and its text set to the empty value. The next call then sees no old text and
        // takes the entry branch.
        if (StringUtil.isNullorEmpty(actionPrompt)) {// 提示清空，动画退出
            BioLog.i("translateOut");
            mAnimTranslateOut.setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isRunAnimation = false;
                    mActionPrompt.setVisibility(View.GONE);
                    mActionPrompt.setText(actionPrompt);
                }
            });
            mActionPrompt.setVisibility(View.VISIBLE);
            mActionPrompt.startAnimation(mAnimTranslateOut);

        } else if (StringUtil.isNullorEmpty(oldAction)) {// 新的提示，动画进入
            BioLog.i("translateIn");
            setTranslateInListener();
                if (!StringUtil.isNullorEmpty(actionPrompt)) {
                    mActionPrompt.setVisibility(View.VISIBLE);
                    mActionPrompt.setText(actionPrompt);
                    mActionPrompt.startAnimation(mAnimTranslateIn);
                }
        } else {// 两条提示进行更换
            BioLog.i("translateOutAndIn");
            setTranslateInListener();

            // The animation objects are shared, so each call replaces the listener set by the
            // previous call.
            mAnimTranslateOut.setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mActionPrompt.setVisibility(View.GONE);
                    mActionPrompt.setText(actionPrompt);
                    mActionPrompt.post(new Runnable() {
                        @Override
                        public void run() {
                            mActionPrompt.startAnimation(mAnimTranslateIn);                        }
                    });
                }
            });

            mActionPrompt.setVisibility(View.VISIBLE);
            // Any running prompt animation is cleared, and the slide-out is posted rather than
            // started directly, so it begins on the next message-loop pass.
            mActionPrompt.clearAnimation();
            mActionPrompt.post(new Runnable() {
                @Override
                public void run() {
                    mActionPrompt.startAnimation(mAnimTranslateOut);
                }
            });
        }
    }

    /**
     * Maps a detection step to its prompt text. A null type, NONE or any unlisted type yields an
     * empty string, which clears the prompt.
     */
    public void showAction(DetectionType detectionType){
        String action = "";

        if(detectionType != null){
            switch (detectionType) {
                case POS_PITCH_DOWN:
                    action = getResources().getString(R.string.face_detect_action_pitch_down_head);
                    break;

                case POS_PITCH_UP:
                    action = getResources().getString(R.string.face_detect_action_raise_head);
                    break;

                case POS_YAW:
                    action= getResources().getString(R.string.face_detect_action_turn_right_or_left);
                    break;

                case POS_YAW_LEFT:
                    action = getResources().getString(R.string.face_detect_action_turn_left);
                    break;

                case POS_YAW_RIGHT:
                    action = getResources().getString(R.string.face_detect_action_turn_right);
                    break;

                case BLINK:
                    action = getResources().getString(R.string.face_detect_action_blink);
                    break;

                case MOUTH:
                    action = getResources().getString(R.string.face_detect_action_mounth);
                    break;
                case NONE:
                    action = "";
                    break;
            }
        }

        showActionPrompt(action);
    }

    /**
     * Picks the icon background by type. Any type other than 0 or 1 keeps the current background.
     * The tip then stays visible for 2000 ms.
     */
    public void showActionTip(int type, String str) {

        switch (type) {
            case 0:
                mActionTipIcon.setBackgroundDrawable(getResources().getDrawable((R.drawable.simple_action_warm)));
                break;
            case 1:
                mActionTipIcon.setBackgroundDrawable(getResources().getDrawable((R.drawable.simple_action_light)));
                break;
            default:
                break;
        }

        showActionTipDelay(str, 1000);

    }

    public void showActionTipDelay(String str, int delay) {
        // One second is always added, so the 1000 ms from showActionTip keeps the tip up for 2000
        // ms. Each call replaces any hide task still pending from an earlier call.
        delay += 1000;
        // The icon pulses with the same repeater animation instance that the face outline uses.
        mActionTipIcon.startAnimation(mAnimAlphaRepeater);
        mActionTip.setText(str);
        mTipContainer.setVisibility(View.VISIBLE);
        // Only messages posted with mTipContainer as token are removed, so flash and progress
        // tasks on the same handler are kept.
        handler.removeCallbacksAndMessages(mTipContainer);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                mTipContainer.startAnimation(mAnimAlphaOut);
                mTipContainer.setVisibility(View.GONE);
            }
        }, mTipContainer, SystemClock.uptimeMillis() + delay);
    }

    /**
     * Shows the detection page and camera, animates the first star and starts the outline pulse.
     */
    public void startAction() {
        mActionPage.setVisibility(View.VISIBLE);
        mActionPrompt.setVisibility(View.VISIBLE);
        mCameraSurfaceView.setVisibility(View.VISIBLE);
        showtStar(0);
        startPeopleThin();
    }

    /**
     * Restores the detection page after an upload. It hides the upload page if it was inflated,
     * brings back the title bar, cover, outline and camera, and rebuilds the star slots for
     * actionSize steps.
     */
    public void reset(int actionSize) {

        if (mUploadPage != null){
            mUploadPage.setVisibility(View.GONE);
        }
        showToolBar();
        showMineView(false);
        resetStars();
        initStars(actionSize);
        mCoverView.setVisibility(View.VISIBLE);
        mPeopleThin.setVisibility(View.VISIBLE);
        mCameraSurfaceView.setVisibility(View.VISIBLE);
        mActionPage.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the foreground images of stars 2 and 3 only. The first star is shown again by
     * startAction.
     */
    public void resetStars() {
        mStartForeImage2.setVisibility(View.INVISIBLE);
        mStartForeImage3.setVisibility(View.INVISIBLE);
    }

    public void showMineView(boolean isShow){
        if(isShow){
            mMine.setVisibility(VISIBLE);
        }else{
            mMine.setVisibility(GONE);
        }

    }
    /**
     * 0 hides slots 2 and 3. 1 hides slot 3 and leaves slot 2 as it was. Any other value,
     * negatives included, shows both.
     */
    public void initStars(int actionSise){
        switch (actionSise) {
            case 0:
                mStar2Layout.setVisibility(View.GONE);
                mStar3Layout.setVisibility(View.GONE);
                break;
            case 1:
                mStar3Layout.setVisibility(View.GONE);
                break;
            default:
                mStar2Layout.setVisibility(View.VISIBLE);
                mStar3Layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Makes the star image visible and plays the shared alpha animation on it. The end listener
     * sets it visible again, so it stays shown whatever the animation's final state. The root
     * argument is not read.
     */
    public void startAnimations(final View image, View root) {
        mStarAlphaAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.setVisibility(View.VISIBLE);
            }
        });
        image.setVisibility(View.VISIBLE);
        image.startAnimation(mStarAlphaAnimation);

    }

    public void showToolBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setSoundButtonVisible(View.VISIBLE);
        mTitleBar.setCloseButtonVisible(View.VISIBLE);
    }
    public void hideToolBar() {
        mTitleBar.setVisibility(View.GONE);
        mTitleBar.setSoundButtonVisible(View.GONE);
        mTitleBar.setCloseButtonVisible(View.GONE);
    }

    /**
     * Maps a face rectangle in 0..1 fractions to screen pixels and hands it to the capture frame.
     * A null rectangle sends an all-zero frame.
     */
    public void showCaptureRect(RectF currentFaceRect) {
        if (currentFaceRect != null) {
            Display display = mWindowManager.getDefaultDisplay();
            int DISPLAY_WIDTH = display.getWidth();
            int DISPLAY_HEIGHT = display.getHeight();
            // The horizontal axis is mirrored, so the rectangle's right edge sets the on-screen
            // left. For example, right = 0.7 on a 1080 px wide display gives left = 1080*0.3 =
            // 324.
            int left = (int) (DISPLAY_WIDTH * (1 - currentFaceRect.right));
            int top = (int) (DISPLAY_HEIGHT * currentFaceRect.top);
            int width = (int) (DISPLAY_WIDTH * currentFaceRect.width());
            int height = (int) (DISPLAY_HEIGHT * currentFaceRect.height());
            mCaptureRect.setProperty(left, top, width, height);
        } else {
            mCaptureRect.setProperty(0, 0, 0, 0);
        }
    }

    /**
     * Maps the face rectangle the same way as showCaptureRect and tests it against the region
     * view's bounds. A null rectangle counts as outside.
     */
    public boolean isInFaceRegion(RectF faceRect) {
        boolean inRegion = false;
        View region = mPeopleThinRegion;
        if (faceRect != null) {
            Display display = mWindowManager.getDefaultDisplay();
            int DISPLAY_WIDTH = display.getWidth();
            int DISPLAY_HEIGHT = display.getHeight();
            float left = DISPLAY_WIDTH * (1 - faceRect.right);
            float top = DISPLAY_HEIGHT * faceRect.top;
            float width = DISPLAY_WIDTH * faceRect.width();
            float height = DISPLAY_HEIGHT * faceRect.height();
            // Strict comparisons: a face touching any edge of the region counts as outside.
            if (left > region.getLeft() && top > region.getTop()
                    && width + left < region.getRight() && height + top < region.getBottom()) {
                inRegion = true;
            }
            BioLog.i("==\u56fe\u7247\u5404\u4e2a\u89d2Left\uff1a" + region.getLeft()
                    + "Right\uff1a" + region.getRight() + "Top\uff1a"
                    + region.getTop() + "Bottom\uff1a" + region.getBottom());
        }
        BioLog.i("==isInRegion\uff1a" + inRegion);
        return inRegion;
    }

    /**
     * Animates the foreground image for step 0, 1 or 2. Any other count changes nothing.
     */
    public void showtStar(int actionCount) {
        switch (actionCount) {
            case 0:
                startAnimations(mStartForeImage1, null);
                break;
            case 1:
                startAnimations(mStartForeImage2, null);
                break;

            case 2:
                startAnimations(mStartForeImage3, null);
                break;
        }
    }
    View mNumsContainer;

    /**
     * Shows the upload page, blurs the frame into its background, frees the bitmap, and after 100
     * ms hides the detection page and starts progress through startProcess().
     */
    public void startProcess(Bitmap bmp){
        if(uploadPageShown){
            mUploadPage.setVisibility(View.VISIBLE);
        }else {
            uploadPageShown = true;
            // The first call inflates the stub and caches its child views. Later calls only make
            // the cached page visible again.
            View ret = mUploadPageStub.inflate();
            mFacePreView = (ImageView) ViewUtil.findView(ret, R.id.simple_face_preview, ImageView.class);
            mProgressBar = (ProgressBar) ViewUtil.findView(ret, R.id.simple_process, ProgressBar.class);
            mAniFace = (ImageView) ViewUtil.findView(ret, R.id.simple_face_ani, ImageView.class);
            mUploadPage = ret;
        }


        if(bmp != null) {
            ImageView view = mFacePreView;
            WindowManager mWindowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
            int screenHeight = mWindowManager.getDefaultDisplay().getHeight();
            BioLog.i("wm bkg:" + screenWidth + "   " +screenHeight);

            long start = System.currentTimeMillis();
            BioLog.d("wm bkg w:" + bmp.getWidth() + " h:" + bmp.getHeight());
            // Works at quarter size. For example, a 640x480 frame becomes a 160x120 thumbnail,
            // which cuts the blur work by a factor of 16.
            int scale = 4;
            Bitmap thumbBmp = null;
            try {
                // If memory runs out, the error is logged and the preview keeps its previous
                // background.
                thumbBmp = Bitmap.createBitmap(((bmp.getWidth() / scale)),
                        (bmp.getHeight() / scale), Bitmap.Config.ARGB_4444);
            } catch (OutOfMemoryError e) {
                BioLog.i(e.toString());
            }

            if (thumbBmp != null) {
                Canvas canvas = new Canvas(thumbBmp);
                float result = 1.0f / scale;
                // Scaling the canvas by 1/4 draws the whole frame into the smaller bitmap, and the
                // filter flag smooths the downscale.
                canvas.scale(result, result);
                final Paint paint = new Paint();
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(bmp, 0f, 0f, paint);

                // The blurred thumbnail is stretched to fill the preview view's background.
                Bitmap resultBitmap = FastBlur.doBlur(thumbBmp, 5, true);
                Drawable drawable = new BitmapDrawable(getResources(), resultBitmap);
                view.setBackgroundDrawable(drawable);
            }
            BioLog.i("blur time:" + (System.currentTimeMillis() - start));

            // The frame is recycled here, so the caller must not use the bitmap after this call.
            bmp.recycle();
        }
        // The task nulls its own reference before running, so completeProcess can tell it has
        // already fired.
        mStartProcessTask = new Runnable() {
            @Override
            public void run() {
                mStartProcessTask = null;
                startProcess();
            }
        };
        // Posted on the view's own queue, not the shared handler, and cancelled there by
        // completeProcess.
        postDelayed(mStartProcessTask, 100);
    }

    /**
     * Requires the upload page to be inflated first, because mProgressBar and mAniFace come from
     * it. The face background must be an AnimationDrawable for the cast below to work.
     */
    public void startProcess() {
        mCoverView.setVisibility(GONE);
        mPeopleThin.setVisibility(GONE);
        mCameraSurfaceView.setVisibility(GONE);
        progress = 0;
        mProgressBar.setProgress(0);
        mActionPage.setVisibility(GONE);
        mAniFaceDrawable = (AnimationDrawable) mAniFace.getBackground();
        mAniFaceDrawable.start();
        mActionPrompt.clearAnimation();
        mActionPrompt.setVisibility(GONE);
        mTipContainer.clearAnimation();
        mTipContainer.setVisibility(GONE);
        // Starts the progress loop from 0.
        advanceProgress();

    }
    /**
     * Adds 2 percent and reschedules progressTask. Removing the pending copy first keeps at most
     * one tick queued.
     */
    final void advanceProgress() {
        progress = progress + 2;
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, 100);
    }

    /**
     * Does nothing until the upload page has been inflated. Otherwise it finishes on the progress
     * bar's queue.
     */
    public void completeProcess(){
        if(mProgressBar != null) {
            mProgressBar.post(new Runnable() {
                @Override
                public void run() {
                    // If the delayed startProcess() has not run yet, it is cancelled and run now,
                    // so the upload page is set up before progress jumps to 100.
                    if (mStartProcessTask != null) {
                        removeCallbacks(mStartProcessTask);
                        mStartProcessTask.run();
                    }
                    // Only the first completion stops the loop and the face animation. Once
                    // progress is 100, later calls change nothing.
                    if (progress < 100) {
                        progress = 100;
                        mProgressBar.setProgress(progress);
                        handler.removeCallbacks(progressTask);
                        mAniFaceDrawable.stop();
                    }
                }
            });
        }

    }

    /**
     * A single shared instance, so removeCallbacks in advanceProgress and completeProcess can find
     * the queued tick.
     */
    Runnable progressTask = new ProgressRunnable(this);

    Runnable mAnimRunnable;

    /**
     * Resizes the camera view to cover its FrameLayout parent while keeping the preview's aspect
     * ratio, with the preview treated as rotated. A zero dimension returns early, before any
     * division.
     */
    public void surfaceCreate(double width, double height){
        if(width == 0 || height ==0){
            return;
        }

        FrameLayout.LayoutParams child;

        child = (FrameLayout.LayoutParams) mCameraSurfaceView.getLayoutParams();
        FrameLayout content = (FrameLayout)mCameraSurfaceView.getParent();
        BioLog.i("setPreviewChanged parent : W:" + content.getWidth() + " H:"+ content.getHeight());
        BioLog.i("setPreviewChanged preview: w:" + width + " h:" + height);

        int vWidth =0;
        int vHeight = 0;
        float perParent = content.getWidth() / (1.0f * content.getHeight());
        float prePer = (float) (height / width);
        // Compares the parent's width/height with the preview's height/width. A 1280x720 preview
        // in a 1080x2160 parent gives 0.5 < 0.5625, so the height is 2160 and the width 1215,
        // overflowing sideways. In a 1080x1920 parent the ratios are equal, so the view is exactly
        // 1080x1920.
        if(perParent< prePer){
            vHeight = content.getHeight();
            vWidth = (int)(vHeight * prePer);
        }else{
            vWidth = content.getWidth();
            vHeight = (int) (vWidth /prePer);
        }
        BioLog.i("setPreviewChanged view: w:" + vWidth + " h:" + vHeight);
        child.width = vWidth;
        child.height = vHeight;
        mCameraSurfaceView.setLayoutParams(child);
    }
}
