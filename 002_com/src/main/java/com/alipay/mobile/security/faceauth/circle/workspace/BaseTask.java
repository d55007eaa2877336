/*
 * Shared base for face-detection sub-tasks. The constructor pulls the circle's progress bars, wave
 * view, tip and image views, the face and record services and the remote config into protected
 * fields that subclasses drive. It also supplies the helpers those subclasses call per frame:
 * counting video frames, scoring pose from face size, yaw and pitch, a sliding-window relative
 * standard deviation for eye readings, keeping the highest-quality fully visible frame, and
 * turning a frame into a blurred background bitmap posted to the main thread. The SubTask methods
 * here are minimal: init stamps startTime, action always returns RUN and done hides the title bar.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.biometrics.ui.widget.RoundProgressBar;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavTask;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.task.ActionFrame;
import com.alipay.mobile.security.bio.task.ActionType;
import com.alipay.mobile.security.bio.task.SubTask;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.BitmapHelper;
import com.alipay.mobile.security.bio.utils.FastBlur;
import com.alipay.mobile.security.bio.utils.RotateBitmapHelper;
import com.alipay.mobile.security.faceauth.FaceService;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.api.FaceFrameType;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;
import com.alipay.mobile.security.faceauth.circle.ui.component.WaveHelper;
import com.alipay.mobile.security.faceauth.extservice.RecordExtService;

import java.util.List;

public class BaseTask implements SubTask {

    protected BioServiceManager    serviceManager;                                  // 服务管理facade
    protected FaceCircle           faceCircle;
    protected FaceService          faceService;
    /**
     * Created on the main looper in the constructor, so work posted here runs on the UI thread.
     */
    protected Handler              mainHandler        = null;                       // 主线程Handler
    protected Handler              delayHandler;                                    // 延时Handler
    protected Context              appContext;

    protected FaceRemoteConfig     config;
    protected String               actionName;

    /**
     * Filled by subclasses in done and exposed through getBisBehavTask.
     */
    protected BisBehavTask         behavTask          = new BisBehavTask();
    protected boolean              behaviorEnabled    = true;

    /**
     * Highest-quality frame so far whose face rectangle lies wholly inside the image; it is
     * replaced only by a strictly better one.
     */
    protected FaceFrame            qualityFrame;                                    // 用于优选判断的人脸
    protected FaceFrame            poseFrame;
    protected FaceFrame            actionFrame;                                     // 用于活体动作检测得到的Frame

    /**
     * Read from the upload section of the remote config; subclasses compare qualityFrame against
     * it.
     */
    protected int                  minQuality;                                      // 最小质量阈值

    /**
     * Positional format arguments: video frame count, then left and right occlusion counts.
     */
    protected String               extInfoFormat      = "{\"actcnt\":0,\"vidcnt\":%1$d,\"EyeLeftOcclussion\":%2$d,\"EyeRightOcclussion\":%3$d}";
    protected int                  videoFrameCount    = 0;

    protected int                  leftOcclusionCount;
    protected int                  rightOcclusionCount;

    // 波浪效果相关变量
    protected int                  borderColor        = Color.parseColor("#44FFFFFF");
    protected int                  borderWidth        = 10;
    // 波浪
    protected WaveHelper           waveHelper;
    // 外环进度条
    protected RoundProgressBar     outerProgressBar;
    protected RoundProgressBar     outerProgressBarBak;

    protected RoundProgressBar     innerProgressBar;
    // help text
    protected TextView             tipText;
    // image
    protected ImageView            bottomImage;
    protected TextView             bottomTip;

    protected long                 startTime;
    protected long                 endTime;
    protected RecordExtService     recordExtService;

    public BaseTask(BioServiceManager manager, FaceCircle faceCircle, Handler delayHandler,
                    FaceRemoteConfig config) {
        super();

        serviceManager = manager;
        this.faceCircle = faceCircle;
        this.delayHandler = delayHandler;
        // The constructor dereferences manager, faceCircle and config, so all three must be
        // non-null.
        mainHandler = new Handler(Looper.getMainLooper());
        faceService = manager.getBioService(FaceService.class);

        waveHelper = new WaveHelper(faceCircle.getWaveView());
        innerProgressBar = this.faceCircle.getInnerRoundProgressBar();
        outerProgressBar = this.faceCircle.getOuterRoundProgressBar();
        outerProgressBarBak = this.faceCircle.getOuterRoundProgressBarBak();
        bottomImage = this.faceCircle.getBottomImage();
        bottomTip = this.faceCircle.getBottomTip();
        tipText = this.faceCircle.getTip();
        appContext = serviceManager.getBioApplicationContext();
        this.config = config;
        minQuality = this.config.getUpload().getMinquality();
        recordExtService = manager.getBioService(RecordExtService.class);
    }

    /**
     * 计算置信度
     *
     * @param value
     *            传入值
     * @param expect
     *            期望值
     * @param MAX
     *            上界
     * @param MIN
     *            下界
     * @return 置信度 -1 ~ 1
     */
    private static double linearScore(float value, float expect, float MAX, float MIN) {
        double confidence;

        // expect must lie strictly between MIN and MAX, or one of the divisions below would have a
        // zero denominator.
        if (expect >= MAX || expect <= MIN) {
            throw new IllegalArgumentException("expect value error");
        }

        if (value > MAX) {
            value = MAX;
        } else if (value < MIN) {
            value = MIN;
        }

        // Example with expect 0.4, MAX 0.7 and MIN 0.3: value 0.55 gives 0.15/0.3 = 0.5, and value
        // 0.2 is clamped to 0.3 and gives -0.1/0.1 = -1.
        if (value >= expect) {
            confidence = (value - expect) / (MAX - expect);
        } else {
            confidence = (value - expect) / (expect - MIN);
        }

        return confidence;
    }

    /**
     * GROUP_LOG_SIZE is the logging batch size for the normals and original lists; DEFAULT_FRAME
     * is the sliding window length for samples.
     */
    private static final int    GROUP_LOG_SIZE = 100;
    private static final int    DEFAULT_FRAME  = 5;

    /**
     * Returns the population standard deviation of the last five values divided by their mean, or
     * 0 while the window is filling or when samples is null. Example: samples 0.2, 0.2, 0.2, 0.2
     * and 0.4 have mean 0.24 and standard deviation 0.08, giving 0.333.
     */
    protected static float computeRelativeStdDev(float originValue, List<Float> samples,
                                               List<Float> normals, List<Float> original) {
        if (null == samples) {
            return 0f;
        }
        // The first five calls only fill the window; from the sixth on, each call adds the new
        // value and drops the oldest, so the window stays at five.
        if (samples.size() < DEFAULT_FRAME) {
            samples.add(originValue);
        } else {
            samples.add(originValue);
            samples.remove(0);

            float mean = 0f;
            if (null != samples) {
                float sum = 0f;
                for (Float temp : samples) {
                    sum += temp;
                }
                mean = sum / (float) samples.size();
            }

            float variance = 0f;
            if (null != samples) {
                for (Float temp : samples) {
                    variance += (Math.pow(temp - mean, 2));
                }
                // variance holds the standard deviation from here on.
                variance = (float) Math.sqrt(variance / samples.size());
            }

            float dif = variance / mean;
            // The raw value and the result are buffered and logged in batches of 100, then
            // cleared.
            if (null != original) {
                original.add(originValue);
                if (original.size() >= GROUP_LOG_SIZE) {
                    BioLog.i("Group: original " + original.toString());
                    original.clear();
                }
            }
            if (null != normals) {
                normals.add(dif);
                if (normals.size() >= GROUP_LOG_SIZE) {
                    BioLog.i("Group: normal" + normals.toString());
                    normals.clear();
                }
            }
            return dif;
        }
        return 0f;
    }

    /**
     * Makes a one-sixth size copy by drawing through a scaled canvas with bitmap filtering, then
     * blurs it with radius 3; a 480x640 input gives 80x106. Returns null if the small bitmap
     * cannot be allocated, and the unblurred copy if drawing or blurring runs out of memory.
     */
    private static Bitmap blurThumbnail(Bitmap input) {
        Bitmap hallfBitmap = null;
        try {
            int height = (int) (input.getHeight() / 6f);
            int weight = (int) (input.getWidth() / 6f);
            hallfBitmap = Bitmap.createBitmap(weight, height, Bitmap.Config.ARGB_4444);
        } catch (OutOfMemoryError e) {
            BioLog.e(e.toString());
            return hallfBitmap;
        }
        try {
            Canvas canvas = new Canvas(hallfBitmap);
            canvas.scale(1 / 6f, 1 / 6f);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(input, 0, 0, paint);
            return FastBlur.doBlur(hallfBitmap, 3, true);
        } catch (OutOfMemoryError e) {
            BioLog.e(e.toString());
            return hallfBitmap;
        }
    }

    // 统计总帧数，包括无效帧
    protected final void countVideoFrame(FaceFrame faceFrame) {
        // A frame counts when it is of type MINE or flagged as having no video; other frames are
        // ignored.
        if (faceFrame.getFaceFrameType() == FaceFrameType.MINE) {
            videoFrameCount++;
        } else if (faceFrame.isNoVideo()) {
            videoFrameCount++;
        }
    }

    /**
     * Scores how close the face size, yaw and pitch are to their expected values, weighted by the
     * remote algorithm config. 1 means a perfect pose.
     */
    protected final float computePoseScore(FaceFrame face) {
        // Returns 0 for a null frame or one without a face rectangle.
        float score = 0.0f;
        if (null != face && null != face.getFacePos()) {

            float distance = face.getFacePos().width();

            float dis1 = 0.4f;
            float pitch = face.getPitchAngle();
            float yaw = face.getYawAngle();

            // Each term is a linearScore in -1..1: width against 0.4 within 0.3..0.7, yaw against
            // 0 within ±0.6, and pitch against 0 within ±0.4.
            double confidence1 = linearScore(distance, dis1, 0.7f, 0.3f);
            double confidence2 = linearScore(yaw, 0f, 0.6f, -0.6f);
            double confidence3 = linearScore(pitch, 0f, dis1, -dis1);

            int dweight = this.config.getAlgorithm().getDisWeight();
            int w1 = this.config.getAlgorithm().getYawWeight();
            int w2 = this.config.getAlgorithm().getPitchWeight();
            int m = dweight + w1 + w2;

            // The score is one minus the weighted mean of the absolute terms. Example with all
            // weights 1: width 0.55, yaw 0.3 and pitch 0 give terms 0.5, 0.5 and 0, so the score
            // is 1 - 1/3 ≈ 0.667.
            double confidence = 1
                                - (dweight * Math.abs(confidence1) + w1 * Math.abs(confidence2) + w2
                                                                                                  * Math
                                                                                                      .abs(confidence3))
                                / m;

            score = (float) confidence;

        }
        return score;
    }

    // 将帧图像模糊后交给主线程显示
    protected final void postSnapshot(FaceFrame frame) {
        if (null != frame) {
            // Each intermediate bitmap is recycled once the next one exists, and a null result at
            // any step ends the method without posting.
            Bitmap tmp = BitmapHelper.getYUVBitmap(frame.getYuvData(), frame.getYuvWidth(),
                frame.getYuvHeight());
            if (null == tmp) {
                return;
            }
            Bitmap bitmap = RotateBitmapHelper.getRotateBitmap(tmp, frame.getYuvAngle());

            BitmapHelper.recycle(tmp);
            if (null == bitmap) {
                return;
            }
            // getVerticalRotateBitmap with 180 degrees is applied after rotating by the frame's
            // yuv angle.
            Bitmap temp = RotateBitmapHelper.getVerticalRotateBitmap(bitmap, 180f);
            BitmapHelper.recycle(bitmap);
            if (null == temp) {
                return;
            }
            // fbitmap is null when the thumbnail allocation failed, and it is posted either way.
            final Bitmap fbitmap = blurThumbnail(temp);
            temp.recycle();

            if (null != mainHandler) {
                mainHandler.post(new SetBackgroundBlurRunnable(this, fbitmap));
            }
        }
    }

    /**
     * 检测优选图：保留人脸完整在画面内且质量最高的帧
     *
     * @param frame
     */
    protected final void updateQualityFrame(FaceFrame frame) {
        if (null == frame) {
            return;
        }

        RectF facePos = frame.getFacePos();
        if (facePos == null) {
            return;
        }

        float left = facePos.left;
        float top = facePos.top;
        // Face coordinates are treated as fractions of the frame: a face with left 0.7 and width
        // 0.4 reaches 1.1 and is rejected, as is any negative left or top.
        if (left < 0 || top < 0) {
            return;
        }
        if (left + facePos.width() > 1.0f) {
            return;
        }
        if (top + facePos.height() > 1.0f) {
            return;
        }

        if (null == qualityFrame) {
            qualityFrame = frame;
        } else if (qualityFrame.getFaceQuality() < frame.getFaceQuality()) {
            qualityFrame = frame;
        }
    }

    public void destroy() {
    }

    /**
     * Hides only the title bar and returns 0.
     */
    @Override
    public int done() {
        faceCircle.getTitleBar().setVisibility(View.GONE);
        return 0;
    }

    public FaceFrame getActionFrame() {
        return actionFrame;
    }

    public BisBehavTask getBisBehavTask() {
        return behavTask;
    }

    public FaceFrame getPoseFrame() {
        return poseFrame;
    }

    public FaceFrame getQualityFrame() {
        return qualityFrame;
    }

    public int getVidcnt() {
        return videoFrameCount;
    }

    /**
     * startTime is what subclasses subtract from when measuring duration in done.
     */
    @Override
    public int init() {
        startTime = System.currentTimeMillis();
        return 0;
    }

    /**
     * behaviorEnabled starts true and is not changed in this class.
     */
    public boolean isHasBeHaviorInfo() {
        return behaviorEnabled;
    }

    /**
     * The base task never finishes on its own; subclasses override this.
     */
    @Override
    public ActionType action(ActionFrame input) {
        return ActionType.RUN;
    }

    public void stop() {
    }

    /**
     * Holds one-shot event flags; poseTag marks that the pose-end event has been written.
     */
    public class RecordExtContext {

        public boolean poseTag;
    }
}
