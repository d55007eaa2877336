/*
 * Abstract camera scan view that turns engine results into MPScanResult lists for subclasses and
 * maps its own on-screen box into camera-frame scan rectangles. getScanRect must run before
 * results arrive: it stores the camera and preview sizes that getMPScanResults needs to place code
 * centers in view coordinates, and it fills mFinalRect, which getScanRegion returns. Touch
 * gestures (double tap, two-finger pinch) and autoZoom hints from the engine all end in setZoom,
 * which forwards to mBaseScanFragment until onDestroy clears it. scanFromPath runs the same
 * conversion on a picture decoded by the picture engine.
 */
package com.alipay.mobile.scansdk.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;
import com.alipay.mobile.scansdk.device.DeviceCompat;
import com.alipay.mobile.scansdk.monitor.ImmersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 二维码扫描View 基类
 *
 */
public abstract class MPCustomScanView extends NBaseScanTopView implements View.OnTouchListener {
    private static final String TAG = "MPCustomScanView";
    /**
     * Centered square recognition region in camera-frame pixels, built in getScanRect; it stays
     * null until a focus rect has been computed.
     */
    private Rect mFinalRect;
    /**
     * Finger distance at the start of a pinch; values below 0.1 mean no baseline is recorded yet.
     */
    private float lastTwoFingerDistance;
    private float lastSingleFingerPositionY;
    /**
     * Time of the last ACTION_UP that did not end a double tap, in milliseconds; 0 after a double
     * tap.
     */
    private long lastActionUp;
    protected boolean autoZoom;
    private boolean supportAutoZoom;
    /**
     * Pixels of pinch distance per zoom step in onTouch.
     */
    private int ZOOM_PACE = 30;
    private DeviceCompat compatibleConfig;
    private int cameraRotation = -1;
    /**
     * Camera frame size and view size saved by getScanRect; while they are still 0,
     * getMPScanResults adds no center points.
     */
    private int cameraPreviewWidth;
    private int cameraPreviewHeight;
    private MaPictureEngineService maPictureEngineService;
    private int previewWidth;
    private int previewHeight;

    public MPCustomScanView(Context context) {
        this(context, null);
    }

    public MPCustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity; any other Context fails here with a ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    protected void onRestartOpenScan() {

    }


    /**
     * 识别结果回调
     *
     * @param maScanResult 扫码结果
     */
    @Override
    public void onResultMa(BQCScanResult maScanResult) {
        // The engine result is cast to MultiMaScanResult, and a null or empty result is reported
        // as a failure rather than as an empty list.
        List<MPScanResult> mpScanResults = getMPScanResults((MultiMaScanResult) maScanResult);
        if (mpScanResults == null) {
            // 识别失败
            onScanFailed(getContext(), MPScanError.becauseEmptyScanResult());
        } else {
            // 识别成功
            onScanFinished(getContext(), mpScanResults);
        }
    }

    @Override
    public void onInitCamera() {
    }

    @Override
    public void onStartScan() {

    }

    @Override
    public void onDestroy() {
        // Once this is cleared, setZoom and switchTorch do nothing.
        mBaseScanFragment = null;
    }

    @Override
    public void onStopScan() {

    }

    @Override
    public void onPreviewShow() {

    }

    @Override
    public void onCameraOpenFailed() {

    }

    /**
     * 识别完成的结果
     *
     * @param context 上下文内容
     * @param scanResults 二维码扫描结果
     */
    public abstract void onScanFinished(Context context, List<MPScanResult> scanResults);

    /**
     * 识别失败回调
     *
     * @param context 上下文内容
     * @param error 扫码失败error
     */
    public abstract void onScanFailed(Context context, MPScanError error);

    /**
     * convert MaScanResult to MPScanResult, and calc center point
     *
     * @param multiMaScanResult MaScanResult list
     * @return converted results, or null if there are none
     */
    private List<MPScanResult> getMPScanResults(MultiMaScanResult multiMaScanResult) {
        if (multiMaScanResult == null) {
            error("getMPScanResults = null, multiMaScanResult is null.");
            return null;
        }

        // Every engine result becomes one MPScanResult in the same order, even when no center can
        // be computed for it.
        MaScanResult[] maScanResults = multiMaScanResult.maScanResults;
        if (maScanResults == null || maScanResults.length == 0) {
            error("getMPScanResults = null, maScanResults is empty.");
            return null;
        }

        List<MPScanResult> mpScanResults = new ArrayList<MPScanResult>(maScanResults.length);
        for (MaScanResult result : maScanResults) {
            MPScanResult mpScanResult = MPScanResult.fromMaScanResult(result);
            mpScanResults.add(mpScanResult);

            // 无摄像头的场景下，不计算code center
            if (result.rect == null) {
                // Results without a rect keep a null center point; picture scans may take this
                // path.
                continue;
            }

            // calc center
            Rect rect = result.rect;
            int x = rect.centerX();
            int y = rect.centerY();
            // The center counts only when it lies strictly inside the camera frame saved by
            // getScanRect.
            if (rect.top >= 0 && rect.left >= 0 && x > 0 && y > 0 && x < cameraPreviewWidth && y < cameraPreviewHeight) {
                int cameraShort = cameraPreviewHeight;
                int cameraLong = cameraPreviewWidth;
                if (cameraLong == 0 || cameraShort == 0) {
                    error("cameraPreviewSize error: cameraLong = " + cameraLong + ", cameraShort = " + cameraShort);
                } else {
                    // Maps the landscape camera frame onto the portrait view: camera y runs right
                    // to left across the view width, and camera x runs down the height. With
                    // camera 1920x1080, view 1080x1920 and center (960, 540): left = 1080 -
                    // 1080*540/1080 = 540, top = 1920*960/1920 = 960. Multiplying before dividing
                    // keeps integer precision.
                    int viewToLeft = previewWidth - previewWidth * y / cameraShort;
                    int viewToTop = previewHeight * x / cameraLong;
                    Point p = new Point(viewToLeft, viewToTop);
                    mpScanResult.setCenterPoint(p);
                }

            }
        }

        return mpScanResults;
    }


    @Override
    public Rect getScanRegion() {
        // Returns the stored mFinalRect itself, and only when it starts strictly right of and
        // below the origin and has positive size.
        if (mFinalRect == null) {
            return null;
        }

        if (mFinalRect.left <= 0 || mFinalRect.top <= 0 || mFinalRect.right <= mFinalRect.left || mFinalRect.bottom <= mFinalRect.top) {
            return null;
        }

        return mFinalRect;
    }

    @Override
    public Rect getScanRect(int _cameraPreviewWidth, int _cameraPreviewHeight, int _revertWidth, int _revertHeight, int statusHeight
            , int cameraRotation, float widthScale, float heightScale) {
        int cameraPreviewWidth = _cameraPreviewWidth;
        int cameraPreviewHeight = _cameraPreviewHeight;
        int previewWidth = _revertWidth;
        int previewHeight = _revertHeight;
        // Invalid camera sizes leave the saved sizes and mFinalRect untouched.
        if (cameraPreviewWidth <= 0 || cameraPreviewHeight <= 0) {
            error("getScanRect(): cameraPreviewSize is invalid");
            return null;
        } else {
            this.cameraRotation = cameraRotation;

            this.cameraPreviewWidth = cameraPreviewWidth;
            this.cameraPreviewHeight = cameraPreviewHeight;
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;

            //获得横移距离
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            int[] locationInWindow = new int[2];
            this.getLocationInWindow(locationInWindow);
            // Keeps whichever location has the smaller x, screen or window.
            location = (location[0] > locationInWindow[0]) ? locationInWindow : location;

            // scan rect in UI coordinates
            statusHeight = ImmersionUtils.isImmersionSupported() ? 0 : statusHeight;
            // The view's box in UI pixels; the status bar height is subtracted only when immersion
            // is not supported.
            Rect rect = new Rect(location[0], location[1] - statusHeight, location[0] + this.getWidth(), location[1] - statusHeight + this.getHeight());
            Logger.d(TAG, "ScanRectCalculate Scan UI Rect(left:", rect.left, ", top:", rect.top, ", right:", rect.right, ", bottom:", rect.bottom
                    , ",adjustWidthRate:", widthScale, ",adjustHeightRate:", heightScale);


            // The camera frame is rotated against the view, so the view width scales by the camera
            // height and the view height by the camera width. For camera 1280x720 and view
            // 1080x1920, both factors are about 0.667.
            double factorW = (double) cameraPreviewHeight / (double) previewWidth;//宽放大的比例
            double factorH = (double) cameraPreviewWidth / (double) previewHeight;//高的放大比例

            int uiRectWidth = rect.width();
            int uiRectHeight = rect.height();
            // A scale outside [0.5, 1) is replaced by 1, which means no inset.
            if (widthScale < 0.5f || widthScale >= 1) {
                widthScale = 1f;
            }
            if (heightScale < 0.5f || heightScale > 1f) {
                heightScale = 1f;
            }

            // Shrinks the box evenly on both sides: a width of 1000 with scale 0.8 gives an inset
            // of 100 and an adjusted width of 800.
            int deltaWidth = (int) ((uiRectWidth * (1 - widthScale)) / 2);
            int deltaHeight = (int) ((uiRectHeight * (1 - heightScale)) / 2);
            int adjustedWidth = (int) (uiRectWidth * widthScale);
            // In the rectangle below the axes are swapped: UI top becomes camera left and UI left
            // becomes camera top, while right and bottom come from the scaled adjusted height and
            // width.
            int adjustedHeight = (int) (uiRectHeight * heightScale);

            //左边距+跳动距离+UI的宽度（高度）
            Rect mCurrentScanRect = new Rect((int) ((rect.top + deltaHeight) * factorH)
                    , (int) ((rect.left + deltaWidth) * factorW)
                    , (int) ((adjustedHeight) * factorH)
                    , (int) (adjustedWidth * factorW));

            //边界限制
            Logger.d(TAG, "ScanRectCalculate Scan adjust Rect(left:", mCurrentScanRect.left, ", top:", mCurrentScanRect.top, ", right:", mCurrentScanRect.right, ", bottom:", mCurrentScanRect.bottom);
            // Clamps to the camera frame; the next step rounds each edge down to a multiple of 4,
            // so 803 becomes 800.
            mCurrentScanRect = new Rect(Math.max(mCurrentScanRect.left, 0), Math.max(mCurrentScanRect.top, 0), Math.min(mCurrentScanRect.right, cameraPreviewWidth), Math.min(mCurrentScanRect.bottom, cameraPreviewHeight));

            // 按4的倍数向下取整
            mCurrentScanRect = new Rect(mCurrentScanRect.left / 4 * 4, mCurrentScanRect.top / 4 * 4, mCurrentScanRect.right / 4 * 4, mCurrentScanRect.bottom / 4 * 4);

            Logger.d(TAG, "ScanRectCalculate Scan adjust2 Rect(left:", mCurrentScanRect.left, ", top:", mCurrentScanRect.top, ", right:", mCurrentScanRect.right, ", bottom:", mCurrentScanRect.bottom);


            // The focus square is in coordinates local to the view box (origin at 0,0), not at its
            // screen position, so the result is re-centered below.
            Rect defaultFocusRect = caculateDefaultFocusAreaForUI(rect);
            if (defaultFocusRect != null) {
                // Same axis swap as the scan rectangle: focus top and bottom become camera left
                // and right.
                Rect focusRecttmp = new Rect((int) (defaultFocusRect.top * factorH), (int) (defaultFocusRect.left * factorW),
                        (int) (defaultFocusRect.bottom * factorH), (int) (defaultFocusRect.right * factorW));
                mFinalRect = new Rect(Math.max(focusRecttmp.left, 0), Math.max(focusRecttmp.top, 0), Math.min(focusRecttmp.right, cameraPreviewWidth), Math.min(focusRecttmp.bottom, cameraPreviewHeight));

                // 将识别区域移到预览中心
                int width_move = (cameraPreviewWidth - mFinalRect.left - mFinalRect.right) / 2;
                // Shifts the region so its center lands on the frame center. With left 100, right
                // 300 and width 1280, the move is (1280-400)/2 = 440, giving 540..740, centered at
                // 640.
                int height_move = (cameraPreviewHeight - mFinalRect.top - mFinalRect.bottom) / 2;

                mFinalRect.left = mFinalRect.left + width_move;
                mFinalRect.right = mFinalRect.right + width_move;
                mFinalRect.top = mFinalRect.top + height_move;
                mFinalRect.bottom = mFinalRect.bottom + height_move;

                // Clamped again, since shifting a region wider than the frame can push an edge
                // past the border.
                mFinalRect.left = Math.max(mFinalRect.left, 0);
                mFinalRect.top = Math.max(mFinalRect.top, 0);
                mFinalRect.right = Math.min(mFinalRect.right, cameraPreviewWidth);
                mFinalRect.bottom = Math.min(mFinalRect.bottom, cameraPreviewHeight);

                Logger.d(TAG, "ScanRectCalculate Final ScanRegion(left:",mFinalRect.left,", top:",mFinalRect.top,", right:",mFinalRect.right,", bottom:",mFinalRect.bottom);
            }

            // The caller gets the adjusted UI-derived rectangle, while mFinalRect is only stored
            // for getScanRegion.
            return mCurrentScanRect;
        }
    }

    private Rect caculateDefaultFocusAreaForUI(Rect uiRect) {
        if (uiRect == null) {
            return null;
        }

        int uiRectWidth = uiRect.width();
        int uiRectHeight = uiRect.height();

        int tmp = uiRectWidth;

        // Swaps the sides so width is always the shorter one, which makes the square 70% of the
        // shorter side.
        if (uiRectWidth > uiRectHeight) {
            uiRectWidth = uiRectHeight;
            uiRectHeight = tmp;
        }

        int areaWidth = 0;
        areaWidth = (int) (uiRectWidth * 0.7);

        // For a 1080x1920 box: areaWidth 756, left 162, top 582, right 918, bottom 1338.
        int left = Math.max((uiRectWidth - areaWidth) / 2, 0);
        int top = Math.max((uiRectHeight - areaWidth) / 2, 0);
        int right = left + areaWidth;
        int bottom = top + areaWidth;

        Logger.d(TAG, "caculateDefaultFocusAreaForUI  Rect(left:", left, ", top:", top, ", right:", right, ", bottom:", bottom, ",areaWidth=", areaWidth);
        return new Rect(left, top, right, bottom);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on this view itself are handled; others are passed on unconsumed.
        if(v != this)
            return false;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastTwoFingerDistance = 0f;

            //check double click
            long current = System.currentTimeMillis();

            // Two ups within 300 ms count as a double tap. lastActionUp is reset to 0 so a third
            // tap starts a new pair instead of forming another double tap.
            if (current - lastActionUp < 300) {
                Logger.d(TAG, "double click");
                // Integer.MIN_VALUE is passed as the zoom value for a double tap.
                setZoom(Integer.MIN_VALUE);
                lastActionUp = 0;
            } else {
                lastActionUp = current;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() == 2) {
                //两个手指
                if (lastTwoFingerDistance < 0.1f) {
                    // The first two-finger move only records the baseline distance; later moves
                    // compare against it.
                    float dx = event.getX(0);
                    float dy = event.getY(0);
                    float dx1 = event.getX(1);
                    float dy1 = event.getY(1);
                    lastTwoFingerDistance = (float) Math.sqrt(Math.pow(dx - dx1, 2) + Math
                            .pow(dy - dy1, 2));
                } else {
                    float dx = event.getX(0);
                    float dy = event.getY(0);
                    float dx1 = event.getX(1);
                    float dy1 = event.getY(1);
                    float currentTwoFingerDistance = (float) Math.sqrt(Math.pow(dx - dx1, 2) + Math.pow(dy - dy1, 2));
                    Logger.d(TAG, "lastTwoFingerDistance is ", lastTwoFingerDistance, ", distance is ", currentTwoFingerDistance);
                    // The cast applies to the distance difference before the integer division, and
                    // the baseline is not updated, so zoom keeps being measured from the pinch
                    // start. A growth of 95.7 px gives 95/30 = 3.
                    int zoomRate = (int) (currentTwoFingerDistance - lastTwoFingerDistance) / ZOOM_PACE;
                    // Steps of -1, 0 or 1 are ignored, so the fingers must spread or close by at
                    // least 60 px before zoom changes.
                    if (Math.abs(zoomRate) > 1) {
                        setZoom(zoomRate);
                    }
                }

                // Two-finger and one-finger moves are consumed; moves with more fingers are not.
                return true;
            } else if (event.getPointerCount() == 1) {
                //one finger, move insensitive
                return true;

            } else {
                return false;
            }
        } else {
            // Any other action, such as down or cancel, clears the pinch baseline.
            lastTwoFingerDistance = 0f;
            lastSingleFingerPositionY = 0f;
        }
        return true;

    }

    private void debug(String msg) {
        LoggerFactory.getTraceLogger().debug(TAG, msg);
    }
    private void error(String msg) {
        LoggerFactory.getTraceLogger().error(TAG, msg);
    }

    /**
     * autoZoom, when a potential qrcode detected
     *
     * @param qrArea the area of the qrcode.
     */
    @Override
    public void onGetMaProportionAndSource(float qrArea, int lastRecognizeImageWidth) {
        autoZoom(qrArea, lastRecognizeImageWidth);
    }
    private void autoZoom(float qrArea, int lastRecognizeImageWidth) {
        if (mActivity == null || mActivity.isFinishing()) {
            debug("autoZoom cancelled: activity is null or finishing.");
            return;
        }

        // DeviceCompat is created once, and its device check is cached in supportAutoZoom for
        // later calls.
        if (compatibleConfig == null) {
            compatibleConfig = new DeviceCompat();
            supportAutoZoom = compatibleConfig.isAllowedDevice();
        }

        if (!supportAutoZoom) {
            debug("autoZoom cancelled: unsupported.");
            return;
        }

        if (!autoZoom) {
            debug("autoZoom cancelled: disabled.");
            return;
        }

        // Areas of 1 or less trigger nothing; areas above 1 and below 2 zoom by 10, and areas of 2
        // or more zoom by 20.
        if (qrArea <= 1) {
            debug("autoZoom cancelled: qrArea=" + qrArea);
            return;
        }

        int ratio = 10;
        final int zoom;

        if (qrArea >= 2) {
            ratio = 20;
        }

        final int tempRatio = ratio;
        zoom = tempRatio;

        // Posted through the Activity so the zoom call runs on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setZoom(zoom);
            }
        });
    }

    private void setZoom(int zoom) {
        if (mBaseScanFragment != null) {
            mBaseScanFragment.setZoom(zoom);
        }
    }

    /**
     * scan qr from a picture
     *
     * @param path picture path
     * @return scan results, or null if nothing was recognized
     */
    public List<MPScanResult> scanFromPath(String path){
        // The picture engine is created on the first call and reused after that.
        if (maPictureEngineService == null) {
            maPictureEngineService = new MaPictureEngineServiceImpl();
        }
        // The decoded result goes through the same conversion as camera results, so a path that
        // yields no codes returns null.
        MultiMaScanResult multiMaScanResult = maPictureEngineService.processMultiMaByFd(path, mActivity, 4, false);

        return getMPScanResults(multiMaScanResult);
    }

    /**
     * switch lighting
     *
     * @return result reported by the scan fragment, false if there is none
     */
    public boolean switchTorch() {
        // Returns false when the view has no scan fragment, for example after onDestroy.
        if (mBaseScanFragment != null) {
            return mBaseScanFragment.turnTorch();
        }
        return false;
    }

    @Override
    public void onTorchStateSwitch() {

    }

    @Override
    public void onTorchState(boolean onOff) {

    }

    public void onGetMaProportion(float qrcodeArea) {

    }

    @Override
    public void onGetAvgGray(int avg) {

    }

    public void onGetRecognizeStage(int report) {

    }

    public void onGetWhetherFrameBlur(float laplacian, float laplacianHighFrequency, boolean blurry) {

    }

    public void onGetWhetherFrameBlurSVM(boolean blurrySVM, long procTimeSVM, long SVMWaitTime) {

    }

    public void onGetMaPosition(int x, int y, int size) {

    }

    public void onLostMaPosition() {

    }
}
