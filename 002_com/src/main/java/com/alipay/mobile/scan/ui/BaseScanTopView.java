/*
 * Abstract overlay view for the scan screen. Subclasses must build their views, start and stop
 * preview and scanning, and release resources, while every other hook, including camera, flash,
 * lifecycle and the decode-info callbacks of IOnMaSDKDecodeInfo, defaults to doing nothing.
 * Collaborators arrive through setRouter, setScanConfig and setTopViewCallback rather than the
 * constructors, so they stay null until set. An active flag is set and cleared by the final
 * activate and deactivate methods.
 */
package com.alipay.mobile.scan.ui;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.mascanengine.IOnMaSDKDecodeInfo;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.widget.TorchClickListener;

public abstract class BaseScanTopView extends RelativeLayout implements IOnMaSDKDecodeInfo,
                                                         TorchClickListener {

    protected BaseScanConfig scanConfig;
    protected boolean        active;

    public ScanController topViewCallback;
    /**
     * Default bounds for the crop size, public so owners or subclasses can change them; this base
     * class never reads them itself.
     */
    public int minCropSize = 70;
    public int maxCropSize = 140;

    public ScanResultHandler router;

    public abstract void setupView();

    public BaseScanTopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseScanTopView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Returning true by default means every subclass counts as supported unless it overrides this.
     */
    public boolean isSupported() {
        return true;
    }

    public float getCropWidth() {
        return 0;
    }

    /**
     * The base returns null, meaning no crop rect, just as getCropWidth returns 0.
     */
    public Rect getCropRect(Camera camera, int width, int height, int orientation) {
        return null;
    }

    public abstract void startPreview2();

    public abstract void stopPreview2();

    public void showTip(String str) {

    }

    public int getCurTabIndex() {
        return 0;
    }

    public void onScanStart2() {

    }

    public void onScanStop() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public abstract void release();

    public abstract void startScanning();

    public abstract void stopScanning();

    /**
     * The flag starts false, as fields default, until activate is called.
     */
    public final boolean isActive() {
        return this.active;
    }

    public final void activate() {
        this.active = true;
    }

    public final void deactivate() {
        this.active = false;
    }
    
    public void onCameraOpened() {
        
    }
    
    public void onCameraClosed() {
        
    }
    
    public void onFlashOn() {
        
    }
    
    public void onFlashOff() {
        
    }
    
    public void onCameraError() {
        
    }

    /**
     * Called before the scan rect is first computed from getCropRect; nothing to prepare unless
     * overridden.
     */
    public void prepareScanRect() {

    }

    public void onGetMaProportion(float proportion) {

    }

    public void onGetMaProportionAndSource(float proportion, int source) {

    }

    public void onGetMaPosition(int x, int y, int radius) {

    }

    public void onLostMaPosition() {

    }

    public void onGetAvgGray(int avgGray) {

    }

    public void onGetRecognizeStage(int stage) {

    }

    public void onGetWhetherFrameBlur(float globalStd, float localStd, boolean whetherBlur) {

    }

    public void onGetWhetherFrameBlurSVM(boolean whetherBlur, long durationBlurSVM, long durationNoNeedCheck) {

    }

    public void handleBundle(Bundle bundle) {

    }

    public void handleScanResult(BQCScanResult result) {

    }

    public void setAllViewsEnableOrDisabled(boolean enabled) {

    }

    public void setBottomViewEnabled(boolean enabled) {

    }

    /**
     * The router is stored as given; passing null clears it.
     */
    public void setRouter(final ScanResultHandler router){
        this.router = router;
    }

    public void setScanConfig(final BaseScanConfig scanConfig){
        this.scanConfig = scanConfig;
    }

    public void setTopViewCallback(final ScanController callback) {
        this.topViewCallback = callback;
    }
}
