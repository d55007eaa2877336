/*
 * Draws a hexagonal scan frame over a translucent backdrop and animates it as a phase state
 * machine that advances once per drawn frame. setPhase switches the phase, clears the per-phase
 * counters and reports onAnimationStart. onDraw draws the layers for the current phase and
 * advances the frame counters of the IN and TARGETED phases; when those run out it moves to
 * SCANNING or STOP and reports onAnimationEnd, and it keeps requesting redraws until the phase is
 * STOP. In the LOADING phase, setProgress supplies a fraction that is drawn as an arc around the
 * frame with a percentage label, and it lights six Lottie dot views placed on the hexagon's
 * corners. getBoundingRect and getDetectRect return screen rectangles derived from the geometry
 * that init computes once.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.strategy.ArConfigManager;
import com.alipay.mobile.scan.arplatform.app.util.UIStyle;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;

/**
 * halfWidth is the distance from the center to each vertical side and radius is the distance to
 * each corner, so halfWidth equals radius times cos 30°; all shapes are drawn around the screen
 * center shifted down by yOffset.
 */
public class ScanAnimationView extends RelativeLayout {
    public static final String TAG = "ScanAnimationView";

    public static final int PHASE_STOP = 0; //停住不动

    public static final int PHASE_SCANNING = 1; //playing 寻找特征点 对应UI表现 扫描框转圈加描边
    public static final int PHASE_IN = 2; //playing 对应框进
    public static final int PHASE_TARGETED = 3; //playing 对应框框住目标后的闪动出框
    public static final int PHASE_LOADING = 4; //playing 出框后，资源加载中



    /**
     * The loading arc and the trail are scaled about the center so they sit just outside the
     * frame; the dot views also use LOADING_PATH_SCALE, so they line up with the arc.
     */
    private static final float LOADING_PATH_SCALE = 1.09116F;
    private static final float TRAIL_PATH_SCALE = 1.05263F;

    private static final int MAIN_COLOR = 0xff;
    private static final int MAIN_COLOR_YEAR = 0xff323f;
    /**
     * Static, so setStyle changes it for every instance, and init copies it into the paint of
     * views created later.
     */
    private static int mainColor = Color.WHITE;
    /**
     * Fraction of a full turn added per drawn frame: 1 / 0.008 gives 125 frames per revolution.
     */
    private static final float trailSpeed = 0.008f;
    private Path trailPath = new Path();
    private float trailPathStart = 0;
    private Paint paint;
    private Paint bgPaint;
    private Paint maskPaint;
    private Paint clearPaint;
    private Path path;
    private PathMeasure pathMeasure;
    private float innerPathScale = 0f;
    private int innerPathStrokeWidth = 0;
    /**
     * Painted over the whole view each frame before the hexagon interior is cleared out of it.
     */
    private static int COLOR_BG = Color.parseColor("#4d03112b");
    /**
     * Only used as the redraw delay on platforms older than Jelly Bean.
     */
    private static final int ANIMATION_INTERVAL = 10; // 10ms
    private int phase = 0; //当前阶段
    /**
     * Counted in drawn frames, not milliseconds, so real duration follows the display's frame
     * rate.
     */
    private int phaseInFrameCount = 0;
    private int phaseTargetedFrameCount = 0;
    private int screenW;
    private int screenH;
    private int halfWidth; // 横向的半径
    private int radius; //纵向的半径
    private LinearGradient gradientShader;
    private float progress = 0f;
    private int yOffset; //偏移
    private static final int NUM_OF_POINTS = 6;
    private LottieAnimationView[] lottieViews; // 进度点的动画
    /**
     * Stops a dot's activation animation from being replayed on every progress update; reset
     * clears it.
     */
    private boolean[] passedBy = new boolean[NUM_OF_POINTS]; // 进度点
    private AnimationCallback callback;

    // 进度文字相关
    private float progressScale;
    /**
     * progressScale and progressAlpha both grow by 0.04 per loading frame from 0 to a cap of 1, so
     * the label fades and grows in over 25 frames.
     */
    private float progressAlpha = 0f;
    private float[] progressAnchorPt;
    private Path progressLinePath;
    private Paint progressTextPaint;

    private static final int MAIN_COLOR_SEMI_TRANS = 0x7fffffff;
    private static final int TRAIL_COLOR_START = 0x00; // 留迹的开始位置透明度
    private static final int TRAIL_COLOR_END = 0xff;  // 留迹的结束位置透明度
    private static final int TRAIL_COLOR_START_YEAR = 0x00;
    private static final int TRAIL_COLOR_END_YEAR = 0xff354e;

    public ScanAnimationView(Context context) {
        super(context);
        init();
    }

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 计算内框的缩放比率
     *
     * @return 缩放比率
     */
    private float calcInnerFrameScale() {
        // Uses the counter value from before this frame's increment in onDraw. Example:
        // phaseInFrameCount 4 gives lerp(0.01, 1.01, 0.5) = 0.51. Frames 9–12 settle the overshoot
        // back to 1, and later frames return 1. In TARGETED, two pulses run 1 → 1.015 → 1.01; the
        // second restarts at 1, so frame 13 drops to 1.0025.
        float scaleRatio = 1f;
        if (phase == PHASE_IN) {
            if (phaseInFrameCount <= 8) {
                scaleRatio = lerp(0.01f, 1.01f, phaseInFrameCount / 8f);
            } else if (phaseInFrameCount <= 12) {
                scaleRatio = lerp(1.01f, 1f, (phaseInFrameCount - 8) / 4f);
            }
        } else if (phase == PHASE_TARGETED) {
            if (phaseTargetedFrameCount <= 6) {
                scaleRatio = lerp(1f, 1.015f, phaseTargetedFrameCount / 6f);
            } else if (phaseTargetedFrameCount <= 12) {
                scaleRatio = lerp(1.015f, 1.01f, (phaseTargetedFrameCount - 6) / 6f);
            } else if (phaseTargetedFrameCount <= 18) {
                scaleRatio = lerp(1f, 1.015f, (phaseTargetedFrameCount - 12) / 6f);
            } else if (phaseTargetedFrameCount <= 24) {
                scaleRatio = lerp(1.015f, 1.01f, (phaseTargetedFrameCount - 18) / 6f);
            }
        }
        return scaleRatio;
    }

    /**
     * 初始化
     */
    private void init() {
        // 硬件加速开关
        if (ArConfigManager.getInstance().getHardwareAccelerationSwitch()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // A ViewGroup skips onDraw by default; without this call, nothing here would be drawn.
        setWillNotDraw(false);
        // 计算各边长
        int[] screenSize = UiUtils.getScreenSize(getContext());
        screenW = screenSize[0];
        screenH = screenSize[1];
        // Example at 1080x1920 with 3x density: wanted = 399, yStart = 351, yEnd = 1478.
        int wanted = (int) (screenW * 0.73889 * 0.5);
        int yStart = DensityUtil.dip2px(getContext(), 117);
        int yEnd = (int) (screenH * 0.77f);
        // Limits halfWidth so that the full height, 2 * radius = 2 * halfWidth / cos 30°, fits 90%
        // of the band between yStart and yEnd; in the example the limit is 439, so 399 stays.
        wanted = Math.min(wanted, (int) ((yEnd - yStart) * 0.9F / 2.0f * (float) Math.cos(Math.toRadians(30.0f))));
        halfWidth = wanted;
        // In the example, radius = 399 / 0.866 = 460.
        radius = (int) (halfWidth / Math.cos(Math.toRadians(30.0f)));
        // Moves the center to the middle of the band; in the example (351 + 1478) / 2 - 960 = -46.
        yOffset = (yStart + yEnd) / 2 - screenH / 2;
        innerPathStrokeWidth = DensityUtil.dip2px(getContext(), 2);
        Logger.d(TAG, "screenW=" + screenW + ", screenH=" + screenH + ", halfWidth=" + halfWidth);
        // 笔刷：描边
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mainColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        paint.setPathEffect(new CornerPathEffect(12f));
        paint.setTextSize(DensityUtil.dip2px(getContext(), 16));

        // 笔刷：遮罩层，控制留迹颜色渐变
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the gradient only where the layer already holds the stroke, so the trail
        // takes its colour and fade from the gradient, not from paint.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        gradientShader = new LinearGradient(0, -radius, radius, radius, TRAIL_COLOR_START, Color.WHITE, Shader.TileMode.CLAMP);
        maskPaint.setShader(gradientShader);

        // 笔刷：清除上层
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 笔刷：背景
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        CornerPathEffect pathEffect = new CornerPathEffect(12f);
        bgPaint.setPathEffect(pathEffect);
        // bgPaint keeps the default FILL style, so drawing the path with CLEAR erases the
        // hexagon's interior from the backdrop.
        bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 笔刷：进度文字
        progressTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressTextPaint.setColor(Color.WHITE);
        progressTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));

        // Must run after radius and halfWidth are set, because the path is built from them.
        createPath();
    }

    private void createPath() {
        final double ANGLE_FRACTION = Math.PI/3;
        final double ANGLE_90 = Math.toRadians(-90.0);
        final double ANGLE_120 = Math.toRadians(-120.0);


        path = new Path();
        path.reset();
        // Starts at distance halfWidth at -120°, which is the midpoint of the top-left edge, then
        // goes to the top corner and the other corners clockwise. With six edges of length radius,
        // the perimeter is 6 * radius, and measure distance 0 lies half an edge before the top
        // corner.
        path.moveTo((float) (halfWidth * Math.cos(ANGLE_120)), (float) (halfWidth * Math.sin(ANGLE_120)));
        path.lineTo((float) (radius * Math.cos(ANGLE_90)), (float) (radius * Math.sin(ANGLE_90)));
        for (int i = 1; i < 6; i++) {
            path.lineTo((float) (radius * Math.cos(ANGLE_90 + i * ANGLE_FRACTION)), (float) (radius * Math.sin(ANGLE_90 + i * ANGLE_FRACTION)));
        }

        path.close();

        pathMeasure = new PathMeasure();
        // The path is closed, so the measured length includes the closing edge back to the start
        // midpoint.
        pathMeasure.setPath(path, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Computed before this frame's counter increment, so the first IN frame draws at scale
        // 0.01.
        innerPathScale = calcInnerFrameScale();
        // 整体纵向偏移
        canvas.save();
        canvas.translate(0, yOffset);
        if (phase == PHASE_SCANNING) {
            drawMask(canvas);
            drawInnerFrame(canvas);
            drawTrail(canvas);
        } else if (phase == PHASE_IN) {
            drawMask(canvas);
            drawInnerFrame(canvas);
            // The trail only appears once the frame has finished scaling in.
            if (phaseInFrameCount >= 12)
                drawTrail(canvas);
            phaseInFrameCount++;
            // After 37 IN frames the phase is set directly rather than through setPhase, so the
            // counters and trail position carry over and onAnimationStart is not called.
            if (phaseInFrameCount > 36) {
                phase = PHASE_SCANNING;
                if (callback != null) {
                    callback.onAnimationEnd(PHASE_IN);
                }
            }
        } else if (phase == PHASE_TARGETED) {
            drawMask(canvas);
            drawInnerFrame(canvas);
            phaseTargetedFrameCount++;
            // After 25 pulse frames the animation stops and the redraw loop below ends.
            if (phaseTargetedFrameCount > 24) {
                phase = PHASE_STOP;
                if (callback != null) {
                    callback.onAnimationEnd(PHASE_TARGETED);
                }
            }
        } else if (phase == PHASE_LOADING) {
            drawMask(canvas);
            drawInnerFrame(canvas);
            drawLoadingPath(canvas);
            drawProgressText(canvas);
        } else if (phase == PHASE_STOP) {
            drawMask(canvas);
            drawInnerFrame(canvas);
        }
        canvas.restore();

        // STOP ends the self-sustaining redraw loop; setPhase calls invalidate to start it again.
        if (phase != PHASE_STOP) {
            postInvalidateCompat();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void postInvalidateCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Schedules the redraw for the next display frame, so each onDraw call is one
            // animation step.
            postInvalidateOnAnimation();
        } else {
            postInvalidateDelayed(ANIMATION_INTERVAL);
        }
    }

    private void drawMask(Canvas canvas) {
        canvas.save();
        canvas.drawColor(COLOR_BG);
        canvas.translate(screenW / 2, screenH / 2);
        canvas.scale(innerPathScale, innerPathScale);
        // The clip is the frame's bounding box widened by the stroke width, so the CLEAR cannot
        // reach past the frame.
        canvas.clipRect(-halfWidth - innerPathStrokeWidth, -radius - innerPathStrokeWidth,
                halfWidth + innerPathStrokeWidth, radius + innerPathStrokeWidth);
        canvas.drawPath(path, bgPaint);
        canvas.restore();
    }

    private void drawInnerFrame(Canvas canvas) {
        canvas.save();
        canvas.translate(screenW / 2, screenH / 2);
        canvas.scale(innerPathScale, innerPathScale);
        // Resets colour and alpha, because the loading arc and the progress label change the
        // shared paint.
        paint.setColor(mainColor);
        paint.setStrokeWidth(innerPathStrokeWidth);
        canvas.clipRect(-halfWidth - innerPathStrokeWidth, -radius - innerPathStrokeWidth,
                halfWidth + innerPathStrokeWidth, radius + innerPathStrokeWidth);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private void drawTrail(Canvas canvas) {
        // Draws into an offscreen layer so the SRC_IN and CLEAR passes only affect the trail, not
        // the backdrop or frame beneath.
        int saver = canvas.saveLayer(0, 0, screenW, screenH, null, Canvas.ALL_SAVE_FLAG);
        canvas.translate(screenW / 2, screenH / 2);
        canvas.scale(TRAIL_PATH_SCALE, TRAIL_PATH_SCALE);
        canvas.drawPath(path, paint);
        // Rotates the mask by trailPathStart turns. The half-plane rectangles below keep one
        // gradient-shaded half of the outline, and the other half is cleared, so a fading arc
        // sweeps around the frame.
        canvas.rotate(-90 + 360 * trailPathStart, 0, 0);
        canvas.drawRect(0, -radius, radius, radius, maskPaint);
        canvas.drawRect(-radius, -radius, 0, radius, clearPaint);
        canvas.restoreToCount(saver);
        trailPathStart += trailSpeed;
        // Keeps the position within [0, 1) so the rotation angle stays bounded.
        trailPathStart = trailPathStart % 1;
    }

    /**
     * 沿外框绘制加载进度
     */
    private void drawLoadingPath(Canvas canvas) {
        // No arc is drawn at zero or negative progress.
        if (progress <= 0f) {
            return;
        }
        float length = pathMeasure.getLength();
        // 起点偏移外框周长的 1/12
        float start = length / 12f;
        // Example with radius 460 (length 2760, start 230): progress 0.5 gives end 1610; progress
        // 0.95 gives (2622 + 230) % 2760 = 92, so the arc wraps past distance 0.
        float end = (Math.min(progress, 1f) * length + start) % length;
        trailPath.reset();
        // Near completion the whole outline is taken at once instead of a wrapped segment.
        if (progress >= 0.99f) {
            pathMeasure.getSegment(0, length, trailPath, true);
        } else if (start > end) {
            pathMeasure.getSegment(start, length, trailPath, true);
            pathMeasure.getSegment(0, end, trailPath, true);
        } else {
            pathMeasure.getSegment(start, end, trailPath, true);
        }
        // The zero-length operation lets the extracted segment path render on hardware-accelerated
        // canvases of older platform versions.
        trailPath.rLineTo(0, 0);
        paint.setStrokeWidth(4f);
        paint.setColor(MAIN_COLOR_SEMI_TRANS);
        canvas.save();
        canvas.translate(screenW / 2, screenH / 2);
        canvas.scale(LOADING_PATH_SCALE, LOADING_PATH_SCALE);
        canvas.drawPath(trailPath, paint);
        canvas.restore();
    }


    private void drawProgressText(Canvas canvas) {
        // Creating the dot views also builds progressAnchorPt and progressLinePath, which are
        // needed below.
        if (null == lottieViews) {
            initLottieViews();
        }
        final double ANGLE_60 = Math.toRadians(-60.0);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) (progressAlpha * 255));
        progressTextPaint.setAlpha((int) (progressAlpha * 255));
        canvas.save();
        canvas.translate(screenW / 2, screenH / 2);
        // Scales about the anchor dot, so the label grows out from the frame.
        canvas.scale(progressScale, progressScale, progressAnchorPt[0], progressAnchorPt[1]);
        canvas.drawPath(progressLinePath, paint);
        // The percentage is truncated, for example 0.456 becomes "45%". It sits 16 px above the
        // elbow where the leader line turns horizontal.
        canvas.drawText((int) (progress * 100) + "%", (float) (radius * 1.2 * Math.cos(ANGLE_60)), (float) (radius * 1.2 * Math.sin(ANGLE_60)) - 16, progressTextPaint);
        canvas.drawCircle(progressAnchorPt[0], progressAnchorPt[1], 10, paint);
        canvas.restore();
        progressScale += 0.04f;
        if (progressScale > 1f) {
            progressScale = 1f;
        }
        progressAlpha += 0.04f;
        if (progressAlpha > 1f) {
            progressAlpha = 1f;
        }
    }

    /**
     * 点运动的动画
     */
    private void initLottieViews() {
        final double ANGLE_90 = -Math.PI / 2D; // -90度
        final double ANGLE_FRACTION = Math.PI / 3;
        final double ANGLE_60 = Math.toRadians(-60.0);
        lottieViews = new LottieAnimationView[NUM_OF_POINTS];
        // One LayoutParams instance is shared by all six dot views.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(), 53), DensityUtil.dip2px(getContext(), 53));
        for (int i = 0; i < NUM_OF_POINTS; i++) {
            lottieViews[i] = new LottieAnimationView(getContext());
            addView(lottieViews[i], params);
        }
        float pivotOffset = DensityUtil.dip2px(getContext(), 53);
        for(int i=0; i<6; i++){
            // Dot i is centered on corner i of the loading arc; corner 0 is the top corner, and
            // the rest follow clockwise every 60°.
            float x = (float)(radius * Math.cos(ANGLE_90 + i * ANGLE_FRACTION)) * LOADING_PATH_SCALE;
            float y = (float)(radius * Math.sin(ANGLE_90 + i * ANGLE_FRACTION)) * LOADING_PATH_SCALE;
            lottieViews[i].setX(x + screenW/2 - pivotOffset/2);
            // Child positions are not affected by onDraw's canvas translation, so the center and
            // yOffset are added here.
            lottieViews[i].setY(y + screenH /2 - pivotOffset/2 + yOffset);
        }
        progressAnchorPt = new float[2];
        progressAnchorPt[0] = (float) (radius * 1.04 * Math.cos(ANGLE_60));
        progressAnchorPt[1] = (float) (radius * 1.04 * Math.sin(ANGLE_60));
        progressLinePath = new Path();
        // The leader line runs outward along -60° from 1.06 to 1.2 radius, then 100 px to the
        // right.
        progressLinePath.moveTo((float) (radius * 1.06 * Math.cos(ANGLE_60)), (float) (radius * 1.06 * Math.sin(ANGLE_60)));
        progressLinePath.lineTo((float) (radius * 1.2 * Math.cos(ANGLE_60)), (float) (radius * 1.2 * Math.sin(ANGLE_60)));
        progressLinePath.lineTo((float) (radius * 1.2 * Math.cos(ANGLE_60) + 100), (float) (radius * 1.2 * Math.sin(ANGLE_60)));
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    public void setAnimationCallback(AnimationCallback callback) {
        this.callback = callback;
    }


    private void reset() {
        phaseInFrameCount = 0;
        phaseTargetedFrameCount = 0;
        innerPathScale = 0f;
        progressAlpha = 0f;
        trailPathStart = 0;
        progress = 0f;
        progressScale = 0f;
        for (int i = 0; i < NUM_OF_POINTS; i++) {
            passedBy[i] = false;
        }
    }

    public void setPhase(int phase) {
        // Counters, progress and the label fade are only reset when the phase actually changes.
        if (this.phase != phase) {
            this.phase = phase;
            reset();
            // Needed to restart drawing after STOP has ended the redraw loop.
            invalidate();
            if (callback != null) {
                callback.onAnimationStart(phase);
            }
        }
        // Runs even when the phase is unchanged, so repeated LOADING calls post the appear
        // animations again.
        if (phase == PHASE_LOADING) {
            startPointAppearAnimation();
        } else {
            hidePointAnimation();
        }
    }

    public void setProgress(float progress) {
        if (PHASE_LOADING == phase) {
            this.progress = progress;
            invalidate();
            // Fires on every call with progress at or above 1, not just the first.
            if (progress >= 1f && callback != null) {
                callback.onAnimationEnd(PHASE_LOADING);
            }
        }
        // 点的动画
        int targetPointIndex = progress >= 1f ? NUM_OF_POINTS : (int)Math.floor(this.progress / 0.16667);
        startPointActivatedAnimation(targetPointIndex);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 进度点激活的动画
     * @param maxIndex 需激活的最大点序号
     */
    private void startPointActivatedAnimation(int maxIndex) {
        // Valid range is 0 to NUM_OF_POINTS; 0 activates nothing.
        if (maxIndex < 0 || maxIndex > NUM_OF_POINTS) {
            return;
        }
        if (lottieViews == null) {
            initLottieViews();
        }
        for (int i = 1; i <= maxIndex; i++) {
            // i = 6 maps to dot 0, the top corner where the arc starts, so that dot lights only
            // when the arc closes. Dot k lights once the arc has covered k sixths of the
            // perimeter.
            int index = i % NUM_OF_POINTS;
            if (!passedBy[index]) {
                passedBy[index] = true;
                lottieViews[index].cancelAnimation();
                lottieViews[index].setAnimation("dot_activated.json");
                lottieViews[index].playAnimation();
            }
        }
    }

    private void startPointAppearAnimation(){
        if (lottieViews == null) {
            initLottieViews();
        }

        for(int i=0; i< lottieViews.length; i++){
            final LottieAnimationView lottieAnimationView = lottieViews[i];
            // Posts DotAppearRunnable for each dot with staggered delays of 0, 10, …, 50 ms.
            postDelayed(new DotAppearRunnable(this, lottieAnimationView), 10 * i);
        }
    }

    private void hidePointAnimation(){
        // The dot views are created lazily, so they may not exist yet.
        if (lottieViews != null) {
            for (LottieAnimationView lottieAnimationView : lottieViews) {
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(View.GONE);
            }
        }
    }

    public int[] getBoundingRect() {
        int[] ret = new int[4];
        // Returns left, top, width and height in screen pixels. In the example: 141, 960 - 460 -
        // 46 = 454, 798 and 920.
        ret[0] = screenW/2 - halfWidth;
        ret[1] = screenH/2 - radius + yOffset;
        ret[2] = halfWidth * 2;
        ret[3] = radius *2;
        return ret;
    }

    public int[] getDetectRect() {
        // halfWidth * tan 30° equals radius / 2, the height of the side corners above and below
        // the center, so the rectangle spans exactly the band between the two vertical edges.
        int crop = (int)(halfWidth * Math.tan(Math.toRadians(30.0)));
        int[] ret = new int[4];
        ret[0] = screenW/2 - halfWidth;
        ret[1] = screenH/2 - crop + yOffset;
        ret[2] = halfWidth * 2;
        ret[3] = crop * 2;
        return ret;
    }

    public void setStyle(UIStyle style) {
        if (UIStyle.YEAR.equals(style)) {
            // The RGB constant is made opaque by OR-ing in a full alpha byte.
            mainColor = 0xff000000 | MAIN_COLOR_YEAR;
            gradientShader = new LinearGradient(0, -radius, radius, radius, TRAIL_COLOR_START_YEAR, 0xff000000 | TRAIL_COLOR_END_YEAR, Shader.TileMode.CLAMP);
        } else {
            mainColor = Color.WHITE;
            gradientShader = new LinearGradient(0, -radius, radius, radius, TRAIL_COLOR_START, Color.WHITE, Shader.TileMode.CLAMP);
        }
        maskPaint.setShader(gradientShader);
        paint.setColor(mainColor);
    }

    /**
     * onAnimationStart comes from setPhase; onAnimationEnd comes from onDraw for IN and TARGETED
     * and from setProgress for LOADING.
     */
    public interface AnimationCallback {
        void onAnimationStart(int phase);
        void onAnimationEnd(int phase);
    }

}
