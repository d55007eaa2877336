/*
 * Draws a full-screen ring animation for a scanning screen from five decoded bitmaps, all centered
 * on the display. A phase number drives it: onDraw reads that number and advances it each frame.
 * The public methods only change the phase and reset the shared geometry and alpha. onDraw does
 * all the stepping and, whenever the phase is not PHASE_STOP, ends by posting another invalidate
 * 10 ms later. PHASE1 grows the red ring outward and fades in the four-gap ring, then hands off to
 * PHASE2, which loops a sweep strip clipped to a circle while the rings rock or spin; PHASE3 runs
 * four sub-states in order: settle the rings, bounce a copy of the white ring twice, turn the blue
 * ring once round, then widen the white ring while the red ring fades in.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.common.utils.DensityUtil;

/**
 * All geometry is in pixels around the screen center: every ring's destination rect is centered on
 * the origin, so translating to the screen center before drawing puts each ring in the middle.
 */
public class CircleAnimationView extends View {

    /**
     * Phase values are only compared with ==, so their numbers carry no order. The PHASE3_STATE
     * values are stored in stateInPhase3, a separate field, which is why they can reuse 1 to 4.
     */
    private static final int PHASE_STOP  = 0;  //停止状态
    private static final int PHASE1      = 1;  //从扫描入口放大的状态
    private static final int PHASE2      = 2;  //正常扫描状态
    private static final int PHASE3      = 3;  //识别成功
    private static final int PHASE3_STATE1 = 1;  //扫描圈回弹小状态
    private static final int PHASE3_STATE2 = 2;  //扫描圈继续向内缩
    private static final int PHASE3_STATE3 = 3; //中心圈蓝色圈自转
    private static final int PHASE3_STATE4 = 4; //扫描圈(白圈)放大，同时红圈高亮

    /**
     * Set as the starting phase by init. Static and PHASE1 draw the same three rings, but only
     * PHASE1 changes them.
     */
    private static final int PHASE_STATIC= 10; //静态圆圈

    /**
     * Opaque black fill for the mask circle, and also the paint that carries SRC_IN for the sweep
     * draw.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Alpha of the red ring in the static phase and PHASE1, and of the four-gap ring in
     * PHASE3_STATE4. It steps down by 10 to fade out and, starting from 255, stops at 5.
     */
    private Paint alphaOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Alpha for whatever is fading in: the four-gap ring in PHASE1, the bounce ring in
     * PHASE3_STATE2 and the red ring in PHASE3_STATE4. It steps up by 10 and stops at 250 whether
     * it starts from 0 or 150.
     */
    private Paint alphaInPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Rect scanCircleWhiteSrcRect; //白色圈源区域
    private Rect scanCircleWhiteDstRect; //白色圈目标区域
    private Rect scanCircleRedSrcRect;   //红色缺圈源区域
    private Rect scanCircleRedDstRect;   //红色缺圈目标区域
    private Rect scanCircleBlueSrcRect;  //蓝色缺圈源区域
    private Rect scanCircleBlueDstRect;  //蓝色缺圈目标区域
    private Rect scanCircle4SrcRect;     //4个缺圈源区域
    private Rect scanCircle4DstRect;     //4个缺圈目标区域
    private Rect scanSweepSrcRect;       //扫描动画源区域
    private Rect scanSweepDstRect;       //扫描动画目标区域
    private Rect scanCircleWhiteBounceDstRect; //回弹白色圈目标区域

    private Bitmap scanSweepBitmap;     //扫描动画bitmap
    private Bitmap scanCircleWhiteBitmap;   //白色圈bitmap
    private Bitmap scanCircleRedBitmap;         //红色圈bitmap
    private Bitmap scanCircleBlueBitmap;         //蓝色圈bitmap
    private Bitmap scanCircle4Bitmap;         //4个缺圈bitmap

    /**
     * Offscreen bitmap the sweep is composited into, so that the sweep shows only inside a circle
     * of maskRadius. Its contents carry over between frames; each frame repaints the black circle
     * over them first.
     */
    private Bitmap circleMask              = null;   //圆圈mask
    private Canvas maskCanvas              = null;       //圆圈mask对应的canvas

    private int circleWhiteRadius;  //白色圈半径
    private int circleWhiteSmallRadius; //白色圈缩小半径
    private int maskRadius;         //mask半径
    private int circleRadius;       //圆圈半径

    private int circleWhiteBounceRadius; //白色圈回弹初始半径

    /**
     * Delay in ms passed to postInvalidateDelayed. Every speed below is per frame, so the real
     * speed also depends on how fast frames are drawn.
     */
    private int displayInterval = 10;  //动画重绘时间间隔

    private int scanCircleWhiteRotateSpeed = 1;//白色圈旋转速度
    private int scanCircleWhiteThresholdDegree = 45;//白色圈旋转角度阈值
    private int scanCircleWhiteDirection = 0;      //白色圈旋转方向 0:顺时针，1:逆时针
    private int scanCircleWhiteDegree = 0;     //白色圈当前角度
    private int scanCircleBlueRotateSpeed = 5;//蓝色圈旋转速度
    private int scanCircleBlueDegree = 0;    //蓝色圈当前角度
    private int scanCircleRedDegree = 0;      //红色圈当前角度

    private int scanCircle4RotateSpeed = 1;//4个缺圈旋转速度
    private int scanCircle4ThresholdDegree = 45;    //4个缺圈旋转角度阈值
    private int scanCircle4Direction = 0;   //4个缺圈旋转方向 1:顺时针，0:逆时针
    private int scanCircle4Degree = 0;  //4个缺圈当前角度

    private int scanCircleWhiteBounceInitAlpha = 150;//白色圈回弹初始透明度
    /**
     * Counts how often the bounce ring has shrunk down onto the white ring in PHASE3_STATE2; a
     * count of 2 ends that state.
     */
    private int whiteCircleBounceCount = 0;//白色圈回弹次数

    /**
     * Overwritten in init with 5 dp in pixels.
     */
    private int scanSweepSpeed = 15;   //扫描动画一次滑动像素
    private int scanSweepYOffset = 0;   //扫描动画当前偏移

    private boolean isShowCircle = false;
    private boolean isShowShadow = true;

    private int phase;            //动画阶段
    /**
     * Taken from the display metrics rather than the view's measured size, so the rings sit at the
     * screen center.
     */
    private int screenW;            //屏幕宽度
    private int screenH;            //屏幕高度

    /**
     * Frames counted since reset(): frames 21 to 49 run the PHASE1 zoom, and frame 50 switches to
     * PHASE2.
     */
    private int phase1Frame = 0;    //第一阶段已消耗的动画帧数
    /**
     * Only compared with 0, to run resetInPhase3 on the first PHASE3 frame; reset() is what sets
     * it back to 0.
     */
    private int phase3Frame = 0;     //第三阶段已消耗的动画帧数
    private int stateInPhase3 = 0;    //第三阶段的状态
    /**
     * Full turns of the blue ring in PHASE3_STATE3; the first completed turn moves on to
     * PHASE3_STATE4.
     */
    private int blueCircleRotateCount = 0; //中心圈蓝色圈旋转次数
    /**
     * 构造函数
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CircleAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor ends in init, which decodes all bitmaps and sets the phase to
        // PHASE_STATIC.
        init();
    }

    /**
     * 构造函数
     * @param context
     * @param attrs
     */
    public CircleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 构造函数
     * @param context
     */
    public CircleAnimationView(Context context) {
        super(context);
        init();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 初始化动画参数
     */
    private void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;

        //根据density确定扫描速度
        scanSweepSpeed = DensityUtil.dip2px(getContext(), 5f);

        // All radii follow from a third of the screen width. For example, screenW 1080 at density
        // 3 gives white 360, circleRadius 420, maskRadius 321, small 342 and bounce 513.
        circleWhiteRadius = screenW / 3;  //扫描圈圆圈半径

        // The outer rings draw 20 dp outside the white scan ring, and the sweep mask sits 13 dp
        // inside it.
        circleRadius = circleWhiteRadius + DensityUtil.dip2px(getContext(), 20f);  //缺圈半径
        maskRadius = circleWhiteRadius - DensityUtil.dip2px(getContext(), 13f);  //扫描mask半径

        circleWhiteSmallRadius = (int) (circleWhiteRadius * 0.95f); //白色圈缩小半径


        // Square bitmap sized to the mask circle. ARGB_4444 keeps an alpha channel, which SRC_IN
        // reads from the destination.
        circleMask = Bitmap.createBitmap(maskRadius * 2, maskRadius * 2, Bitmap.Config.ARGB_4444);
        maskCanvas = new Canvas(circleMask);
        // SRC_IN uses only the destination's alpha, so the circle's color never reaches the
        // screen.
        paint.setColor(Color.parseColor("#ff000000"));

        scanSweepBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ar_scan_sweep);    //扫描动画bitmap
        scanCircleWhiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ar_scan_circle_white); //白色圈
        scanCircleRedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ar_scan_circle_red); //红色圈
        scanCircleBlueBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ar_scan_circle_blue); //蓝色圈
        scanCircle4Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ar_scan_circle4); //4条缺圈

        scanSweepSrcRect = new Rect(0, 0, scanSweepBitmap.getWidth(), scanSweepBitmap.getHeight());
        // The sweep strip spans the full mask width at its own bitmap height; onDraw moves only
        // its top and bottom.
        scanSweepDstRect = new Rect(0, 0, maskRadius * 2, scanSweepBitmap.getHeight());

        scanCircleWhiteSrcRect = new Rect(0, 0, scanCircleWhiteBitmap.getWidth(), scanCircleWhiteBitmap.getHeight());
        // The white ring starts at circleRadius, the same size as the outer rings, and PHASE1
        // shrinks it to circleWhiteRadius.
        scanCircleWhiteDstRect = new Rect(-circleRadius, -circleRadius, circleRadius, circleRadius);

        scanCircleRedSrcRect = new Rect(0, 0, scanCircleRedBitmap.getWidth(), scanCircleRedBitmap.getHeight());
        scanCircleRedDstRect = new Rect(-circleRadius, -circleRadius, circleRadius, circleRadius);

        scanCircleBlueSrcRect = new Rect(0, 0, scanCircleBlueBitmap.getWidth(), scanCircleBlueBitmap.getHeight());
        scanCircleBlueDstRect = new Rect(-circleRadius, -circleRadius, circleRadius, circleRadius);

        // Only the four-gap bitmap is null-checked, here and at each of its draws. If decoding
        // gives null, its source rect stays null and its draws are skipped.
        if (scanCircle4Bitmap != null) {
            scanCircle4SrcRect = new Rect(0, 0, scanCircle4Bitmap.getWidth(), scanCircle4Bitmap.getHeight());
        }
        scanCircle4DstRect = new Rect(-circleRadius, -circleRadius, circleRadius, circleRadius);

        // The bounce ring starts half again larger than the shrunken white ring and closes in on
        // it.
        circleWhiteBounceRadius = (int) (circleWhiteSmallRadius * 1.5f);

        scanCircleWhiteBounceDstRect = new Rect(-circleWhiteBounceRadius, -circleWhiteBounceRadius,
                circleWhiteBounceRadius, circleWhiteBounceRadius);

        phase = PHASE_STATIC; //设置初始状态
        //红圈高亮
        this.alphaOutPaint.setAlpha(255);
        //中心白圈和回弹白圈透明
        this.alphaInPaint.setAlpha(0);
    }

    /**
     * 重绘
     * @param canvas 
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws white, blue and red at their current rects without changing any state.
        if (phase == PHASE_STATIC) {
            canvas.save();
            canvas.translate(screenW / 2, screenH / 2);
            canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect,
                    scanCircleWhiteDstRect, null);
            canvas.drawBitmap(scanCircleBlueBitmap, scanCircleBlueSrcRect,
                    scanCircleBlueDstRect, null);
            canvas.drawBitmap(scanCircleRedBitmap, scanCircleRedSrcRect, scanCircleRedDstRect,
                    alphaOutPaint);
            canvas.restore();
        } else if (phase == PHASE1) {
            //绘制高亮红圈
            canvas.save();  //保存
            canvas.translate(screenW / 2, screenH / 2);  //移到屏幕中心
            //绘制白色圈
            canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect,
                    scanCircleWhiteDstRect, null);
            //绘制蓝色圈
            canvas.drawBitmap(scanCircleBlueBitmap, scanCircleBlueSrcRect,
                    scanCircleBlueDstRect, null);
            //绘制高亮圈
            canvas.drawBitmap(scanCircleRedBitmap, scanCircleRedSrcRect, scanCircleRedDstRect,
                    alphaOutPaint);
            canvas.restore();

            // Frames 1 to 20 only draw the three rings; the zoom starts on frame 21.
            phase1Frame++; //动画帧数+1

            //手机入口式放大
            if (phase1Frame > 20 && phase1Frame < 50) {
                //放大红圈的边界并淡出
                int length = scanCircleRedDstRect.width() / 2 + 20;
                // The red ring grows 20 px in radius per frame, 29 times over frames 21 to 49.
                // This frame already drew the old size, so each change shows on the next frame.
                scanCircleRedDstRect.set(-length, -length, length, length);

                //红圈边框效果一直保持,如果前景效果透明到一定程度就不再变化
                if (this.alphaOutPaint.getAlpha() >= 10) {
                    // Starting from 255, the alpha reaches 5 after 25 frames and stays there,
                    // since 5 is below 10.
                    this.alphaOutPaint.setAlpha(this.alphaOutPaint.getAlpha() - 10);
                }

                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);

                //绘制缺圈
                canvas.rotate(scanCircle4Degree);
                if (scanCircle4Bitmap != null) {
                    canvas.drawBitmap(scanCircle4Bitmap, scanCircle4SrcRect, scanCircle4DstRect,
                            alphaInPaint);
                }
                canvas.restore();

                // The gap ring turns 1° backwards per zoom frame. A first run starting from 0°
                // enters PHASE2 at -29° with direction 0, so it keeps decreasing toward -45°.
                scanCircle4Degree -= scanCircle4RotateSpeed;
                if (alphaInPaint.getAlpha() <= 245) {
                    this.alphaInPaint.setAlpha(this.alphaInPaint.getAlpha() + 10);
                }
                // The white ring closes in 20 px a frame and stops at circleWhiteRadius, e.g.
                // 420→400→380→360 at density 3.
                length = scanCircleWhiteDstRect.width() / 2 - 20;
                if (length <= circleWhiteRadius) {
                    length = circleWhiteRadius;
                }
                scanCircleWhiteDstRect.set(-length, -length, length, length);
            } else if (phase1Frame == 50) {
                phase = PHASE2; //修改阶段
            }
        } else if (phase == PHASE2) {
            //更新扫描动画区域
            this.scanSweepDstRect.top = scanSweepYOffset;
            this.scanSweepDstRect.bottom = scanSweepBitmap.getHeight() + scanSweepYOffset;

            //绘制扫描内容:先画矩形(circleMask画布)，然后在矩形中画扫描动画
            maskCanvas.drawCircle(maskRadius, maskRadius, maskRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            maskCanvas.drawBitmap(scanSweepBitmap, scanSweepSrcRect, scanSweepDstRect, paint);
            // Clearing the mode makes the next frame's circle draw normally instead of through
            // SRC_IN.
            paint.setXfermode(null);

            //画入canvas
            canvas.save();
            // Clips to the strip's rows in screen space. Outside the strip, the mask still holds
            // the plain black circle, and the clip keeps it off screen.
            canvas.clipRect(screenW / 2 - maskRadius, screenH / 2 - maskRadius + scanSweepYOffset,
                    screenW / 2 + maskRadius, screenH / 2 - maskRadius + scanSweepYOffset
                                              + scanSweepBitmap.getHeight());
            canvas.drawBitmap(circleMask, screenW / 2 - maskRadius, screenH / 2 - maskRadius, null);
            canvas.restore();

            scanSweepYOffset += scanSweepSpeed; //增加扫描偏移量
            // With maskRadius 321 and speed 15, the limit 742 is passed on the 50th step (750), so
            // the strip restarts from the top about every 50 frames. The extra 100 px lets it run
            // past the mask's bottom edge first.
            if (scanSweepYOffset >= (maskRadius * 2 + 100)) {
                scanSweepYOffset = 0;
            }

            //旋转白色圈
            if (scanCircleWhiteDirection == 0) {
                scanCircleWhiteDegree += scanCircleWhiteRotateSpeed;
                if (scanCircleWhiteDegree >= scanCircleWhiteThresholdDegree) {
                    scanCircleWhiteDirection = 1;
                }
            } else if (scanCircleWhiteDirection == 1) {
                scanCircleWhiteDegree -= scanCircleWhiteRotateSpeed;
                if (scanCircleWhiteDegree <= -scanCircleWhiteThresholdDegree) {
                    scanCircleWhiteDirection = 0;
                }
            }
            //绘制白色圈
            canvas.save();
            canvas.translate(screenW / 2, screenH / 2);
            canvas.rotate(scanCircleWhiteDegree);
            canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect, scanCircleWhiteDstRect,
                    null);
            canvas.restore();

            // The blue ring spins 5° a frame, and wrapping keeps its angle in 0 to 355.
            scanCircleBlueDegree += scanCircleBlueRotateSpeed;   //蓝色圈旋转顺时针
            if (scanCircleBlueDegree >= 360) {
                scanCircleBlueDegree %= 360;
            }
            //绘制蓝色圈
            canvas.save();
            canvas.translate(screenW / 2, screenH / 2);
            canvas.rotate(scanCircleBlueDegree);
            canvas.drawBitmap(scanCircleBlueBitmap, scanCircleBlueSrcRect, scanCircleBlueDstRect,
                    null);
            canvas.restore();

            //旋转缺圈
            if (scanCircle4Direction == 1) {
                scanCircle4Degree += scanCircle4RotateSpeed;
                if (scanCircle4Degree >= scanCircle4ThresholdDegree) {
                    scanCircle4Direction = 0;
                }
            } else if (scanCircle4Direction == 0) {
                scanCircle4Degree -= scanCircle4RotateSpeed;
                if (scanCircle4Degree <= -scanCircle4ThresholdDegree) {
                    scanCircle4Direction = 1;
                }
            }
            //绘制缺圈
            canvas.save();
            canvas.translate(screenW / 2, screenH / 2);
            canvas.rotate(scanCircle4Degree);
            if (scanCircle4Bitmap != null) {
                // A null paint draws at full opacity, whatever alphaInPaint reached in PHASE1.
                canvas.drawBitmap(scanCircle4Bitmap, scanCircle4SrcRect, scanCircle4DstRect, null);
            }
            canvas.restore();
        } else if (phase == PHASE3) {
            // The first PHASE3 frame sets up the success sequence. This depends on phase3Frame
            // being 0, which only reset() restores.
            if (phase3Frame == 0) {
                resetInPhase3();
            }
            phase3Frame++;
            if (stateInPhase3 == PHASE3_STATE1) {
                //缩小扫描圈
                int length = scanCircleWhiteDstRect.width() / 2 - 10;
                if (length <= circleWhiteSmallRadius) {
                    length = circleWhiteSmallRadius;
                }
                scanCircleWhiteDstRect.set(-length, -length, length, length);
                //当前无旋转任务直接进入处理
                if (scanCircleWhiteDegree == 0 && scanCircle4Degree == 0
                    && length == circleWhiteSmallRadius) {
                    stateInPhase3 = PHASE3_STATE2;
                    //回弹白色圈初始化
                    alphaInPaint.setAlpha(scanCircleWhiteBounceInitAlpha);
                } else {
                    //旋转白色圈
                    if (scanCircleWhiteDegree != 0) {
                        if (scanCircleWhiteDirection == 0) {
                            scanCircleWhiteDegree += scanCircleWhiteRotateSpeed;
                            if (scanCircleWhiteDegree >= scanCircleWhiteThresholdDegree) {
                                scanCircleWhiteDirection = 1;
                            }
                        } else if (scanCircleWhiteDirection == 1) {
                            scanCircleWhiteDegree -= scanCircleWhiteRotateSpeed;
                            if (scanCircleWhiteDegree <= -scanCircleWhiteThresholdDegree) {
                                scanCircleWhiteDirection = 0;
                            }
                        }
                    }
                    //旋转缺圈
                    if (scanCircle4Degree != 0) {
                        if (scanCircle4Direction == 1) {
                            scanCircle4Degree += scanCircle4RotateSpeed;
                            if (scanCircle4Degree >= scanCircle4ThresholdDegree) {
                                scanCircle4Direction = 0;
                            }
                        } else if (scanCircle4Direction == 0) {
                            scanCircle4Degree -= scanCircle4RotateSpeed;
                            if (scanCircle4Degree <= -scanCircle4ThresholdDegree) {
                                scanCircle4Direction = 1;
                            }
                        }
                    }
                }

                //绘制白色圈
                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);
                canvas.rotate(scanCircleWhiteDegree);
                canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect,
                        scanCircleWhiteDstRect, null);
                canvas.restore();

                //绘制缺圈
                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);
                canvas.rotate(scanCircle4Degree);
                if (scanCircle4Bitmap != null) {
                    canvas.drawBitmap(scanCircle4Bitmap, scanCircle4SrcRect, scanCircle4DstRect,
                            null);
                }
                //绘制完成后反转回来
                canvas.restore();

                // The blue ring keeps spinning while the other rings settle.
                scanCircleBlueDegree += scanCircleBlueRotateSpeed;   //蓝色圈旋转顺时针
                if (scanCircleBlueDegree >= 360) {
                    scanCircleBlueDegree %= 360;
                }
                //绘制蓝色圈
                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);
                canvas.rotate(scanCircleBlueDegree);
                canvas.drawBitmap(scanCircleBlueBitmap, scanCircleBlueSrcRect, scanCircleBlueDstRect,
                        null);
                canvas.restore();

            } else if (stateInPhase3 == PHASE3_STATE2) {
                //缓慢转动蓝色圈
                scanCircleBlueDegree += scanCircleBlueRotateSpeed;  //蓝色圈旋转顺时针
                if (scanCircleBlueDegree >= 360) {
                    scanCircleBlueDegree %= 360;
                }

                if (whiteCircleBounceCount == 2) {
                    stateInPhase3 = PHASE3_STATE3;
                }
                //蓝色圈转动到一个位置后扫描圈回弹(最多2次)
                if (alphaInPaint.getAlpha() <= 245) {
                    this.alphaInPaint.setAlpha(this.alphaInPaint.getAlpha() + 10);
                }
                //如果回弹到极致再继续扩大
                int changedLength = scanCircleWhiteBounceDstRect.width() / 2;
                int scanWhiteRadius = scanCircleWhiteDstRect.width() / 2;

                // The bounce ring closes in 30 px a frame and counts one bounce when it reaches
                // the white ring. With bounce 513 and white 342 that takes 6 frames (513→333).
                changedLength = changedLength - 30;
                if(changedLength<=scanWhiteRadius){ 
                	//设置回弹宽度小于白圈宽度(默认)或是经过回弹到回归原位
                    whiteCircleBounceCount++;
                    // The first bounce restarts the ring from its full radius at alpha 150; the
                    // second parks it on the white ring and moves on to PHASE3_STATE3.
                    if (whiteCircleBounceCount == 1) { 
                        // Set after the +10 step above, so the restarted ring draws at exactly 150
                        // on this frame.
                        this.alphaInPaint.setAlpha(scanCircleWhiteBounceInitAlpha);
                        changedLength = circleWhiteBounceRadius;
                    } else {
                        changedLength = scanWhiteRadius;
                        if (whiteCircleBounceCount == 2) {
                            stateInPhase3 = PHASE3_STATE3;
                        }
                    }
                }
              
                //设置回弹白色圈宽度
                scanCircleWhiteBounceDstRect.set(-changedLength, -changedLength, changedLength,
                        changedLength);

                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);
                //绘制白色圈
                canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect,
                        scanCircleWhiteDstRect, null);
                //绘制缺圈
                if (scanCircle4Bitmap != null) {
                    canvas.drawBitmap(scanCircle4Bitmap, scanCircle4SrcRect, scanCircle4DstRect,
                            null);
                }
                //绘制回弹白色圈
                canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect,
                        scanCircleWhiteBounceDstRect, alphaInPaint);
                // Only the blue ring is rotated; the white, gap and bounce rings are drawn upright
                // before the rotate.
                canvas.rotate(scanCircleBlueDegree);
                //绘制蓝色圈
                canvas.drawBitmap(scanCircleBlueBitmap, scanCircleBlueSrcRect, scanCircleBlueDstRect,
                        null);
                //绘制完成后反转回来
                canvas.restore();

            } else if (stateInPhase3 == PHASE3_STATE3) {
                //缓慢转动蓝色圈
                scanCircleBlueDegree += scanCircleBlueRotateSpeed;  //蓝色圈旋转顺时针
                // The angle wraps once it reaches 360, and the first wrap counts one full turn. At
                // 5° a frame that can take up to 72 frames.
                if (scanCircleBlueDegree >= 360) {
                    scanCircleBlueDegree %= 360;
                    blueCircleRotateCount++;

                    if (blueCircleRotateCount == 1) {
                        stateInPhase3 = PHASE3_STATE4;
                        //白色圈为透明
                        alphaInPaint.setAlpha(0);
                    }
                }
                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);
                //绘制白色圈
                canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect,
                        scanCircleWhiteDstRect, null);
                //绘制缺圈
                if (scanCircle4Bitmap != null) {
                    canvas.drawBitmap(scanCircle4Bitmap, scanCircle4SrcRect, scanCircle4DstRect,
                            null);
                }
                //绘制蓝色圈
                canvas.rotate(scanCircleBlueDegree);
                canvas.drawBitmap(scanCircleBlueBitmap, scanCircleBlueSrcRect, scanCircleBlueDstRect,
                        null);
                //绘制完成后反转回来
                canvas.restore();

            } else if (stateInPhase3 == PHASE3_STATE4) {
                //绘制白色圈
                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);
                canvas.drawBitmap(scanCircleWhiteBitmap, scanCircleWhiteSrcRect,
                        scanCircleWhiteDstRect, null);
                canvas.restore();
                //扩大白色圈直达缺圈
                int length = scanCircleWhiteDstRect.width() / 2 + 20;
                if (length >= circleRadius) {
                    length = circleRadius;
                }
                scanCircleWhiteDstRect.set(-length, -length, length, length);

                //绘制缺圈
                canvas.save();
                canvas.translate(screenW / 2, screenH / 2);
                //正向旋转
                canvas.rotate(scanCircle4Degree);
                if (scanCircle4Bitmap != null) {
                    canvas.drawBitmap(scanCircle4Bitmap, scanCircle4SrcRect, scanCircle4DstRect,
                            alphaOutPaint);
                }
                //反向旋转
                canvas.rotate(-scanCircle4Degree);

                //绘制红色圈
                canvas.drawBitmap(scanCircleRedBitmap, scanCircleRedSrcRect, scanCircleRedDstRect,
                        alphaInPaint);
                //绘制完成后反转回来
                canvas.restore();

                //缺圈变淡
                if (this.alphaOutPaint.getAlpha() >= 10) {
                    this.alphaOutPaint.setAlpha(this.alphaOutPaint.getAlpha() - 10);
                }
                //红色圈变亮
                if (alphaInPaint.getAlpha() <= 245) {
                    this.alphaInPaint.setAlpha(this.alphaInPaint.getAlpha() + 10);
                }
                //红色圈缩小回其初始状态
                length = scanCircleRedDstRect.width() / 2 - 20;
                if (length <= circleRadius) {
                    length = circleRadius;
                }
                scanCircleRedDstRect.set(-length, -length, length, length);
            }
        }

        // Each phase except PHASE_STOP schedules the next frame, so onDraw both draws a frame and
        // advances the animation.
        if (phase != PHASE_STOP) {
            postInvalidateDelayed(displayInterval);
        }
    }

    /**
     * 重置动画状态参数
     */
    private void reset() {
        // Puts all sizes and fades back to their starting values and arms PHASE1. Rocking angles,
        // directions and the sweep offset carry over from the previous run.
        phase = PHASE1;  //切换阶段
        phase1Frame = 0;  //第一阶段帧数归零
        // Clearing this lets the next PHASE3 run call resetInPhase3 again.
        phase3Frame = 0;
        this.alphaOutPaint.setAlpha(255);
        this.alphaInPaint.setAlpha(0);

        //扫描动画
        this.scanSweepDstRect.set(0, 0, maskRadius * 2, scanSweepBitmap.getHeight());
        //白色圈
        this.scanCircleWhiteDstRect.set(-circleRadius, -circleRadius, circleRadius, circleRadius);
        //红色圈
        this.scanCircleRedDstRect.set(-circleRadius, -circleRadius, circleRadius, circleRadius);
        //蓝色圈
        this.scanCircleBlueDstRect.set(-circleRadius, -circleRadius, circleRadius, circleRadius);
        //缺圈
        this.scanCircle4DstRect.set(-circleRadius, -circleRadius, circleRadius, circleRadius);

        //回弹圈
        this.scanCircleWhiteBounceDstRect.set(-circleWhiteBounceRadius, -circleWhiteBounceRadius,
                circleWhiteBounceRadius, circleWhiteBounceRadius);

        //第三阶段的状态
        stateInPhase3 = PHASE3_STATE1;
    }

    /**
     * 重置第三阶段动画状态参数
     */
    private void resetInPhase3() {
        // Starts the red ring at 1.5× outside its place so PHASE3_STATE4 can shrink it in. The
        // bounce rect is left as reset() or the last bounce set it.
        this.alphaInPaint.setAlpha(0);
        this.alphaOutPaint.setAlpha(255);

        int length = (int) (circleRadius * 1.5f);
        scanCircleRedDstRect.set(-length, -length, length, length);

        stateInPhase3 = PHASE3_STATE1;

        blueCircleRotateCount = 0;
        whiteCircleBounceCount = 0;
    }

    /**
     * 重新开始动画效果
     * 识别成功再次开始识别，无需重新初始化
     */
    public void restartAnimation() {
        // Restarts only from the success phase; in any other phase the call does nothing.
        if (phase == PHASE3) {
            reset();
        }
    }

    /**
     * 设置识别成功阶段
     * 
     */
    public void setRecognizedPhase() {
        // Only sets the phase. Setup happens on the next frame through phase3Frame, so PHASE3
        // starts from its first state only if reset() has run since the last success.
        phase = PHASE3;
    }

    /**
     * 设置静态阶段
     * 
     */
    public void setStaticPhase() {
        // reset() restores the sizes and fades, then the phase is overridden to static, so the
        // rings show at circleRadius with red fully opaque.
        reset();
        phase = PHASE_STATIC;
    }

    /**
     * 开始扫描动画
     */
    public void startScanAnimation() {
        // Restarts from PHASE1 in any phase, unlike restartAnimation. No invalidate is requested
        // here; the next onDraw picks up the new phase.
        reset();

        phase = PHASE1;
    }
}
