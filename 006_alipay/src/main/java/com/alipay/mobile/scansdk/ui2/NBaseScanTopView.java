package com.alipay.mobile.scansdk.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scansdk.activity.ScanCallback2;
import com.alipay.mobile.scansdk.monitor.ElderlyScaler;
import com.alipay.mobile.scansdk.widget.TorchView2;

/**
 * Base of the new scan UI's overlay: the view laid over the camera preview that draws the finder,
 * shows state and passes the user's actions to the scan fragment (through TopViewCallback) and
 * the results on (through the router set by setRouter).
 */
public abstract class NBaseScanTopView extends RelativeLayout implements TorchView2.OnTorchClickListener {

    /**
     * What the overlay asks of the scan fragment.
     */
    public interface TopViewCallback {
        /** Switches the torch and returns whether it is on now. */
        boolean turnTorch();

        void onSelectPicture();

        void startPreview();

        void stopPreview(boolean needStopSafeSurfaceTexture);

        void scanSuccess();

        void turnEnvDetection(boolean isOn);

        int getPictureSelectionState();

        void setPictureSelectionState(int value);

        void onTitleBarBackPressed();

        void onFinderViewClick(int x, int y);

        void onFinderViewMove(int direction);
    }

    /**
     * How the scan screen's launch went; a slow launch asks the camera service to downgrade.
     */
    public static class LaunchPerformance {
        private boolean needDowngrade;

        public boolean isNeedDowngrade() {
            return needDowngrade;
        }
    }

    /**
     * Passes the overlay's results on to the scan screen's ScanCallback2.
     */
    public static class ScanRouter {
        private final ScanCallback2 callback;

        ScanRouter(ScanCallback2 callback) {
            this.callback = callback;
        }

        public void routeResult(MaScanResult result, boolean fromAlbum) {
            callback.onScanFinish(result, fromAlbum);
        }

        public void routeResults(MaScanResult[] results, boolean fromAlbum) {
            callback.onMultiScanFinish(results, fromAlbum);
        }

        public void onExit() {
            callback.onScanCancel();
        }
    }

    protected Activity mActivity;
    protected NewScanFragment mBaseScanFragment;
    protected TopViewCallback topViewCallback;
    protected ScanRouter scanRouter;
    protected ElderlyScaler dimensTransformation;
    protected boolean showMultiCodeUI;
    protected boolean albumShowMultiCodeUI;
    protected boolean isOlderPeople;
    protected boolean fetchMultiMaResults;
    protected boolean useFrontCamera;
    /** The bar at the bottom of the overlay. */
    protected View bottomView;
    /** Brightness below low_threshold offers the torch; above high_threshold takes the offer back. */
    protected int low_threshold = 50;
    protected int high_threshold = 90;
    private boolean bitmapRecognizing;
    /** Set by the overlay while another tab waits to open; the fragment runs it on the main thread. */
    public Runnable mTabInPendingRunnableForOther;

    public NBaseScanTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNewScanFragment(NewScanFragment fragment) {
        mBaseScanFragment = fragment;
    }

    public void setRouter(ScanCallback2 router) {
        scanRouter = router == null ? null : new ScanRouter(router);
    }

    public void setTopViewCallback(TopViewCallback callback) {
        topViewCallback = callback;
    }

    public void setUseFrontCamera(boolean useFrontCamera) {
        this.useFrontCamera = useFrontCamera;
    }

    public void onArguments(Bundle bundle) {
    }

    public boolean isMainScanTopView() {
        return false;
    }

    public String getCurTabBizType() {
        return ScanType2.MA.getValue();
    }

    public abstract Rect getScanRect(int cameraPreviewWidth, int cameraPreviewHeight, int previewWidth, int previewHeight,
                                     int statusBarHeight, int cameraRotation, float widthAdjustRate, float heightAdjustRate);

    /**
     * With the camera turned 90 degrees, as the back camera of a phone held upright is.
     */
    public Rect getScanRect(int cameraPreviewWidth, int cameraPreviewHeight, int previewWidth, int previewHeight,
                            int statusBarHeight, float widthAdjustRate, float heightAdjustRate) {
        return getScanRect(cameraPreviewWidth, cameraPreviewHeight, previewWidth, previewHeight, statusBarHeight, 90,
                widthAdjustRate, heightAdjustRate);
    }

    /**
     * One rate for both width and height.
     */
    public Rect getScanRect(int cameraPreviewWidth, int cameraPreviewHeight, int previewWidth, int previewHeight,
                            int statusBarHeight, float adjustRate) {
        return getScanRect(cameraPreviewWidth, cameraPreviewHeight, previewWidth, previewHeight, statusBarHeight,
                adjustRate, adjustRate);
    }

    public abstract Rect getScanRegion();

    public abstract void onInitCamera();

    public abstract void onStartScan();

    public abstract void onPreviewShow();

    public abstract void onStopScan();

    public abstract void onCameraOpenFailed();

    public abstract void onResultMa(BQCScanResult maScanResult);

    protected abstract void onRestartOpenScan();

    public abstract void onGetMaProportionAndSource(float proportion, int source);

    public abstract void onGetAvgGray(int avgGray);

    public abstract void onTorchState(boolean on);

    public abstract void onTorchStateSwitch();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void showScanResultTypeTip(int type) {
    }

    public void showOpenCameraUnusualNotice(boolean show) {
    }

    /**
     * While a picture is being recognised, the scan screen does not restart the camera scan.
     */
    public boolean isBitmapRecognizing() {
        return bitmapRecognizing;
    }

    public void startBitmapRecognizing() {
        bitmapRecognizing = true;
    }

    public void stopBitmapRecognizing() {
        bitmapRecognizing = false;
    }

    /** Whether a mask layer (such as a network notice) covers the preview; it blocks the brightness checks. */
    public boolean isScanMaskLayerVisibility() {
        return false;
    }

    public void setBottomViewEnabled(boolean enable) {
        if (bottomView != null) {
            bottomView.setEnabled(enable);
        }
    }

    public void showTorch() {
    }

    public void hideTorch() {
    }

    /** Turns a lit torch off. */
    public void resetTorch() {
    }

    protected void setAllViewsEnable(boolean enable) {
    }

    public void onSystemAlbumResult(String path) {
    }

    public void hideTitleBar() {
    }

    public void showTitleBar() {
    }
}
