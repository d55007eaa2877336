/*
 * Lays out the face capture screen: a camera surface, a wave view with a translucent border, a
 * guassian background image, three round progress bars, and top and bottom tips. Construction
 * inflates the layout and reads the circle dimension and the screen size; init then sizes the
 * camera surface and background to the screen's aspect ratio. The outer ring's progress goes
 * through animateProgress, which keeps a single ValueAnimator and a 500 ms throttle flag, with a
 * ResetAnimatingFlagRunnable posted to a main-thread Handler. Bursts of updates are thinned rather
 * than queued.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.biometrics.ui.widget.RoundProgressBar;
import com.alipay.biometrics.ui.widget.TitleBar;
import com.alipay.biometrics.ui.widget.WaveView;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.workspace.ActionMode;
import com.alipay.mobile.security.faceauth.widget.CameraSurfaceView;

public class FaceCirclePattern extends RelativeLayout implements FaceCircle {

    CameraSurfaceView mCameraSurfaceView;
    private TitleBar titleBar;
    private WaveView waveView;
    private ImageView guassianBackground;
    // 波纹边框颜色（半透明白色）与宽度
    private int borderColor;
    private int borderWidth;
    /**
     * The one outer-ring animation in flight; animateProgress and the non-animated showProcessBar
     * cancel it before changing the ring.
     */
    ValueAnimator progressAnimator;
    RoundProgressBar mInnerRoundProgressBar;
    RoundProgressBar mOuterBakRoundProgressBar;
    /**
     * The ring that both showProcessBar overloads drive; getOuterRoundProgressBar returns this
     * same bar.
     */
    RoundProgressBar mRoundProgressBar;
    private LinearLayout topContainer;
    private TextView topTip;
    private TextView bottomTip;
    private ImageView bottomImage;
    private TextView bottomBrandView;
    private TextView bottomOtherView;
    private Handler workspaceHandler;
    private Handler handler;
    private ActionMode actionMode;
    private WaveHelper waveHelper;

    public FaceCirclePattern(Context context) {
        super(context);
        // Each constructor sets border color and width before initViews, because initViews passes
        // them to waveView.setBorder; assigning them afterwards would apply the default 0 width
        // and color.
        borderColor = Color.parseColor("#44FFFFFF");
        borderWidth = 10;
        initViews();
    }

    public FaceCirclePattern(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderColor = Color.parseColor("#44FFFFFF");
        borderWidth = 10;
        initViews();
    }

    public FaceCirclePattern(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderColor = Color.parseColor("#44FFFFFF");
        borderWidth = 10;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.face_circle_pattern, this, true);
        mCameraSurfaceView = (CameraSurfaceView) view.findViewById(R.id.face_circle_surfaceview); // not fit now, but generally fit after calling init()

        titleBar = (TitleBar) view.findViewById(R.id.face_circle_titlebar);

        waveView = (WaveView) view.findViewById(R.id.face_circle_wave);
        guassianBackground = (ImageView) view.findViewById(R.id.face_circle_guassian_background);
        waveView.setBorder(borderWidth, borderColor);
        // WaveHelper only builds its animator set here; nothing moves until its start method is
        // called.
        waveHelper = new WaveHelper(waveView);

        bottomTip = (TextView) view.findViewById(R.id.face_circle_bottom_tip);
        bottomImage = (ImageView) view.findViewById(R.id.face_circle_bottom_image);

        mRoundProgressBar = (RoundProgressBar) view.findViewById(R.id.face_circle_round_processbar);
        mInnerRoundProgressBar = (RoundProgressBar) view.findViewById(R.id.face_circle_round_inner);
        mOuterBakRoundProgressBar = (RoundProgressBar) view.findViewById(R.id.face_circle_round_outer_bak);

        topTip = (TextView) view.findViewById(R.id.face_circle_top_tip);
        topContainer = (LinearLayout) view.findViewById(R.id.face_circle_top_container);
        mWindowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();

        // getDimension returns pixels as a float and the casts truncate; the screen size is read
        // once here, so init keeps using these values even if the display changes later.
        mCameraHeight = (int) getResources().getDimension(R.dimen.face_cicle_height);
        mCameraWidth = (int) getResources().getDimension(R.dimen.face_cicle_width);
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();

        bottomOtherView = (TextView) view.findViewById(R.id.face_circle_bottom_other);
        bottomBrandView = (TextView) view.findViewById(R.id.face_circle_bottom_brand);

        // Main-looper handler used by animateProgress to post the throttle-reset runnable 500 ms
        // later.
        handler = new Handler(Looper.getMainLooper());

        // gone default
        bottomOtherView.setVisibility(GONE);
    }

    WindowManager mWindowManager;

    int mCameraHeight;
    int mCameraWidth;
    int mScreenHeight;
    int mScreenWidth;

    @Override
    public void setWorkspaceHandler(Handler handler) {
        workspaceHandler = handler;
    }

    @Override
    public void init(FaceRemoteConfig remoteConfig) {
        // A null config skips surface initialization, but the resizing below still runs.
        if (remoteConfig != null) {
            mCameraSurfaceView.init(remoteConfig.getDeviceSettings());
        }

        // These casts need both views to sit directly in a FrameLayout in face_circle_pattern; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams cameraParams = (FrameLayout.LayoutParams) mCameraSurfaceView.getLayoutParams();
        cameraParams.width = mCameraHeight;
        // Width takes the face_cicle_height dimension and height keeps the screen's aspect: a 300
        // px dimension on a 1080 by 1920 screen gives 300 * 1920 / 1080 = 533 in integer division,
        // with the multiply done first to keep precision.
        cameraParams.height = mCameraHeight * mScreenHeight / mScreenWidth;
        mCameraSurfaceView.setLayoutParams(cameraParams);

        FrameLayout.LayoutParams guassianParama = (FrameLayout.LayoutParams) guassianBackground.getLayoutParams();
        guassianParama.width = mCameraHeight;
        guassianParama.height = mCameraHeight * mScreenHeight / mScreenWidth;
        guassianBackground.setLayoutParams(guassianParama);
    }

    public void showTost(final String tips) {
        Toast.makeText(getContext().getApplicationContext(), tips, Toast.LENGTH_SHORT).show();
    }


    int pendingCount;

    /**
     * Throttle flag, raised when an animation starts; calls to animateProgress while it is true
     * are dropped, not queued.
     */
    boolean animating = false;

    private void animateProgress(int destProgress) {
        final long duration = 500L;
        // Example: updates at 0, 200 and 450 ms start one animation toward the first value only;
        // the later two values are lost, and the ring follows the next call made after the flag is
        // lowered.
        if (!animating) {
            animating = true;
            handler.postDelayed(new ResetAnimatingFlagRunnable(this), duration);

            // Starting from the ring's current value lets a new animation continue from wherever a
            // cancelled one stopped, without a jump.
            int currentProgress = mRoundProgressBar.getProgress();

            // Cancelled first so an older animator cannot keep writing the ring alongside the new
            // one.
            if (progressAnimator != null ) {
                progressAnimator.cancel();
            }
            progressAnimator = ValueAnimator.ofInt(currentProgress, destProgress);
            progressAnimator.setDuration(duration);
            progressAnimator.setInterpolator(new AccelerateInterpolator());
            progressAnimator.addUpdateListener(new CircleProgressListener(this, destProgress));
            progressAnimator.start();
        }
    }

    public void showProcessBar(float progress) {
        // progress is a fraction scaled by 3600, so 0.25 becomes 900 and 1.0 becomes 3600; the int
        // cast drops any remainder.
        int b = (int) (360.0f * 10.0f * progress);
        animateProgress(b);
    }

    public void showProcessBar(float currProgress, int maxProgress, boolean anime) {
        // When anime is false the progress is applied directly, without animation, and the throttle
        // flag is left as it is. When anime is true the flag is cleared, so the update animates even
        // inside the 500 ms window.
        int b = (int) (360.0f * 10.0f * currProgress);
        if (!anime) {
            // Cancelled so a running animation cannot overwrite the value set directly below.
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            mRoundProgressBar.setProgress(b);
            return;
        }
        animating = false;
        animateProgress(b);
    }

    @Override
    public CameraSurfaceView getCameraSurfaceView() {
        return mCameraSurfaceView;
    }

    @Override
    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public WaveView getWaveView() {
        return waveView;
    }

    @Override
    public ImageView getGuassianBackgroud() {
        return guassianBackground;
    }

    @Override
    public RoundProgressBar getInnerRoundProgressBar() {
        return mInnerRoundProgressBar;
    }

    @Override
    public RoundProgressBar getOuterRoundProgressBar() {
        return mRoundProgressBar;
    }

    @Override
    public RoundProgressBar getOuterRoundProgressBarBak() {
        return mOuterBakRoundProgressBar;
    }

    @Override
    public LinearLayout getTipContainer() {
        return topContainer;
    }

    @Override
    public TextView getTip() {
        return topTip;
    }

    @Override
    public TextView getBottomTip() {
        return bottomTip;
    }

    @Override
    public ImageView getBottomImage() {
        return bottomImage;
    }

    @Override
    public void setBottomBrand(String brand) {
        // A null or empty brand leaves the current text in place.
        if (!TextUtils.isEmpty(brand)) {
            bottomBrandView.setText(brand);
        }
    }

    @Override
    public void setBottomOtherEvent(String otherTip, OnClickListener clickListener, boolean show) {
        // A null or empty otherTip keeps the current text and a null listener keeps any earlier
        // one, while visibility follows show on every call.
        if (!TextUtils.isEmpty(otherTip)) {
            bottomOtherView.setText(otherTip);
        }

        if (clickListener != null) {
            bottomOtherView.setClickable(true);
            bottomOtherView.setOnClickListener(clickListener);
        }

        if (show) {
            bottomOtherView.setVisibility(VISIBLE);
        } else {
            bottomOtherView.setVisibility(GONE);
        }

    }

    @Override
    public void disableSwitch() {
        // do nothing
    }

    @Override
    public void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }
}
