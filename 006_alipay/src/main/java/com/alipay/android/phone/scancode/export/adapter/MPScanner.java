/*
 * Drives camera scanning and single-image decoding directly on the BQC scan service, without a
 * scan Activity. The constructor creates the scan service, takes its camera handler and wires a
 * ScanHandler; the MA-type engine callback of that handler turns engine results into MPScanResult
 * lists for the MPScanListener and forwards average gray values to the MPImageGrayListener.
 * openCameraAndStartScan opens the camera, and once parameters are set it registers the engines,
 * applies the recognize types and enables scanning. closeCameraAndStopScan undoes this using the
 * stored postCode. release drops the handlers, after which every method that asserts on them
 * throws IllegalStateException. Bitmap decoding uses a picture engine that is created lazily.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.TextureView;

import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.camera.ScanHandler;
import com.alipay.android.phone.scancode.export.camera.ScanType;
import com.alipay.android.phone.scancode.export.listener.MPImageGrayListener;
import com.alipay.android.phone.scancode.export.listener.MPScanListener;
import com.alipay.android.phone.scancode.export.tool.MaScanCallbackWithDecodeInfoSupport;
import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.bqcscanservice.impl.AlipayBqcLogger;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.MPLoggerInside;
import com.alipay.mobile.common.logging.util.FrameworkUtil;
import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: MPScanner
 *
 * @Description:扫码类
 *
 */
@Deprecated
public class MPScanner {
    /** BQC引擎模块 ***/
    private MPaasScanService mPaasScanService;
    /** BQC扫码模块***/
    private ScanHandler scanHandler;
    /** BQC相机模块***/
    private CameraHandler cameraHandler;
    /** 扫码结果监听器**/
    private MPScanListener mpScanListener;
    /** 亮度监听器 **/
    private MPImageGrayListener mpImageGrayListener;
    /** 传入的context***/
    private Context context;
    /** 可识别码种类***/
    private String recognizeType;
    /** BQC Post ***/
    private long postCode=-1;
    /**
     * Static, so across all MPScanner instances the logger is initialized only once per process,
     * and only when the Quinox framework is not ready.
     */
    private static boolean hasInitLoggerInside = false;


    /**
     * @Fields  : MPScanner
     * @Description: 构造方法
     * @param context 接收扫码界面
     */
    public MPScanner(Context context){
        // Used later by cameraHandler.init and by ScanHandler; release sets it to null.
        this.context = context;

        // When this branch runs, the application context must be an Application, because it is
        // cast to one.
        if(!FrameworkUtil.isQuinoxReady() && !hasInitLoggerInside){
            // Quinox 框架未就绪时自行初始化日志
            MPLoggerInside.init((Application)context.getApplicationContext(), BizType.SCAN);
            hasInitLoggerInside = true;
        }

        // The service is initialized and given a logger and engine parameters before its camera
        // handler is fetched below.
        mPaasScanService = new MPaasScanServiceImpl();
        mPaasScanService.serviceInit(null);
        mPaasScanService.setTraceLogger(new AlipayBqcLogger());
        mPaasScanService.setEngineParameters(null);
        // The camera handler comes from the same service instance that is handed to scanHandler on
        // the next lines.
        cameraHandler = mPaasScanService.getCameraHandler();

        scanHandler = new ScanHandler();
        scanHandler.setMPaasScanService(mPaasScanService);

        // Only the SCAN_MA type receives an engine callback; every other scan type gets null.
        scanHandler.setContext(context, new ScanHandler.ScanResultCallbackProducer() {
            @Override
            public BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType) {
                if (scanType == ScanType.SCAN_MA)
                    return new MaScanCallbackWithDecodeInfoSupport() {
                        @Override
                        public void onGetMaProportion(float proportion) {

                        }

                        @Override
                        public void onGetMaProportionAndSource(float proportion, int imageSource) {

                        }

                        @Override
                        public void onGetAvgGray(int avgGray) {
                            // The listener field is read on each callback, so it can be set or
                            // replaced at any time. Gray values are dropped while it is null.
                            if(mpImageGrayListener!=null){
                                mpImageGrayListener.onGetImageGray(avgGray);
                            }
                        }

                        @Override
                        public void onGetRecognizeStage(int stage) {

                        }

                        @Override
                        public void onGetWhetherFrameBlur(float whetherFrameBlurOri, float whetherFrameBlur,
                                                          boolean bBlurFrameConfirmed) {

                        }

                        @Override
                        public void onGetWhetherFrameBlurSVM(boolean bQualified, long consumedTimemodel1,
                                                             long consumedTimeModel2) {

                        }

                        @Override
                        public void onGetMaPosition(int avgX, int avgY, int maCount) {

                        }

                        @Override
                        public void onLostMaPosition() {

                        }

                        @Override
                        public void onResultMa(MultiMaScanResult mResult) {
                            // Results are dropped entirely when no scan listener is set.
                            if(null!=mpScanListener){
                                List<MPScanResult> lstResult = new ArrayList<MPScanResult>();
                                // A null or empty result array still produces onSuccess with an
                                // empty list. An entry whose conversion returns null is added to
                                // the list as a null element.
                                if(mResult.maScanResults!=null && mResult.maScanResults.length>0){
                                    for(MaScanResult maScanResult : mResult.maScanResults){
                                        lstResult.add(MPScanResult.fromMaScanResult(maScanResult));
                                    }
                                }

                                mpScanListener.onSuccess(lstResult);
                            }
                        }

                        @Override
                        public boolean onMaCodeInterceptor(List<String> detailInfos) {
                            return false;
                        }

                        @Override
                        public void onScanResultType(int scanResultType, MultiMaScanResult mResult) {

                        }
                    };
                else
                    return null;
            }});

    }

    /**
     * @Description: 打开相机进行扫描
     * void 返回类型
     */
    public void openCameraAndStartScan(){
        assertCameraHandlerNotNull();
        assertScanHandlerNotNull();
        // The callbacks are registered before openCamera so that events raised while opening reach
        // them.
        cameraHandler.init(context, new BQCScanCallback() {

            @Override
            public void onCameraClose() {

            }

            @Override
            public void onCameraParametersSetFailed() {

            }

            @Override
            public void onCameraManualFocusResult(boolean bSuccess) {

            }

            @Override
            public void onParametersSetted(long postCode) {
                // onConfiguration fires before the engines are registered and before scanning is
                // enabled.
                if(mpScanListener!=null){
                    mpScanListener.onConfiguration();
                }
                // The qualified name is needed because the parameter shadows the field. The stored
                // value is passed to cameraHandler.release when the camera is closed.
                MPScanner.this.postCode=postCode;
                scanHandler.registerAllEngine(false);
                // recognizeType is still null here if setRecognizeType was never called or was
                // called with no types.
                scanHandler.setScanType(ScanType.SCAN_MA, null, recognizeType);
                // Scanning is enabled last, only after the engines are registered and the scan
                // type is set.
                scanHandler.enableScan();
            }

            @Override
            public void onParametersConfirmed() {

            }

            @Override
            public void onCameraReady() {

            }

            @Override
            public void onStartingPreview() {

            }

            @Override
            public void onPreviewFrameShow() {
                if(mpScanListener!=null){
                    // Signals that a preview frame is being shown.
                    mpScanListener.onStart();
                }
            }

            @Override
            public void onSurfaceUpdated() {

            }

            @Override
            public void onOuterEnvDetected(boolean bOk) {

            }

            @Override
            public void onFirstFrameRecognized() {

            }

            @Override
            public void onError(BQCScanError bqcScanError) {
                // The error is converted even when no listener is set; with no listener it is then
                // discarded.
                MPScanError scanError = MPScanError.fromBQCScanError(bqcScanError);
                if(mpScanListener!=null){
                    mpScanListener.onError(scanError);
                }

            }

            @Override
            public void onCameraFrameRecognized(boolean bSetScan, long costTime) {

            }

            @Override
            public void onCameraErrorResult(int errorResult) {

            }

            @Override
            public void onCameraOpened() {

            }

            @Override
            public void onSurfaceAvaliable() {
                // Forwards surface availability to the camera handler.
                cameraHandler.onSurfaceViewAvailable();
            }

            @Override
            public void onCameraAutoFocus(boolean bSuccess) {

            }

            @Override
            public void onEngineLoadSuccess() {

            }

            @Override
            public void onSetEnable() {
              
            }

            @Override
            public void onPreOpenCamera() {
                
            }
        });
        cameraHandler.openCamera();
    }

    /**
     * @Description: 关闭相机并停止扫描
     * void 返回类型
     */
    public void closeCameraAndStopScan(){
        // A released scanner fails fast with IllegalStateException rather than a
        // NullPointerException.
        assertCameraHandlerNotNull();
        assertScanHandlerNotNull();
        // The camera is closed and scanning disabled before the handler is released with the
        // postCode stored in onParametersSetted.
        cameraHandler.closeCamera();
        scanHandler.disableScan();
        cameraHandler.release(postCode);
        // Restores the initial value, so a later close call does not reuse an old code.
        postCode=-1;
    }

    /**
     * @Description: 开始扫描
     * void 返回类型
     */
    public void startScan(){
        assertMpaasScanServiceNotNull();
        // Turns recognition on without touching the camera; stopScan below turns it off the same
        // way.
        mPaasScanService.setScanEnable(true);
    }

    /**
     * @Description: 停止扫描
     * void 返回类型
     */
    public void stopScan(){
        assertMpaasScanServiceNotNull();
        mPaasScanService.setScanEnable(false);
    }

    /**
     * @Description: 释放引用
     * void 返回类型
     */
    public void release(){
        // Only drops references and tears down scanHandler. After this, the methods guarded by the
        // assert helpers throw IllegalStateException.
        context=null;
        if(mPaasScanService!=null){
            mPaasScanService = null;
        }
        if(scanHandler!=null){
            // The context is removed from the handler before the handler is destroyed.
            scanHandler.removeContext();
            scanHandler.destroy();
            scanHandler = null;
        }
        if(cameraHandler!=null){
            cameraHandler = null;
        }
    }

    /**
     * @Description: 设置预览渲染view
     * @param textureView
     * void 返回类型
     */
    public void setDisplayView(TextureView textureView){
        assertMpaasScanServiceNotNull();
        mPaasScanService.setDisplay(textureView);
    }

    /**
     * @Description: 获取当前相机
     * @return
     * Camera 返回类型
     */
    public Camera getCamera(){
        assertMpaasScanServiceNotNull();
        return mPaasScanService.getCamera();
    }

    /**
     * @Description: 设置扫码区域
     * @param rect
     * void 返回类型
     */
    public void setScanRegion(Rect rect){
        assertMpaasScanServiceNotNull();
        mPaasScanService.setScanRegion(rect);
    }

    /**
     * @Description: 设置扫描类型,默认扫描所有类型
     * @param recognizeTypes
     * void 返回类型
     */
    public void setRecognizeType(MPRecognizeType... recognizeTypes){
        // A null or empty argument leaves any previously set recognizeType unchanged.
        if(recognizeTypes!=null && recognizeTypes.length!=0){
            ScanRequest.RecognizeType[] rec = new ScanRequest.RecognizeType[recognizeTypes.length];
            for(int i=0;i<recognizeTypes.length;i++){
                rec[i] = fromMPRecognizeType(recognizeTypes[i]);
            }
            // The types are routed through a ScanRequest so that the stored string has the same
            // form ScanRequest produces. For example, passing QR_CODE and BAR_CODE stores that
            // request's string for those two types.
            ScanRequest request = new ScanRequest();
            request.setRecognizeType(rec);
            recognizeType = request.getRecognizeType();
        }
    }


    /**
     * Maps each adapter type to its ScanRequest counterpart. QR_CODE shares the default branch.
     */
    private ScanRequest.RecognizeType fromMPRecognizeType(MPRecognizeType mpRecognizeType){
        ScanRequest.RecognizeType recognizeType;
        switch (mpRecognizeType){
            case BAR_CODE:
                recognizeType = ScanRequest.RecognizeType.BAR_CODE;
                break;
            case DM_CODE:
                recognizeType = ScanRequest.RecognizeType.DM_CODE;
                break;
            case PDF417_CODE:
                recognizeType = ScanRequest.RecognizeType.PDF417_Code;
                break;
            case QR_CODE:
            default:
                recognizeType = ScanRequest.RecognizeType.QR_CODE;
                break;

        }
        return recognizeType;
    }

    /**
     * @Description: 断言cameraHandler不可为null
     * void 返回类型
     */
    private void assertCameraHandlerNotNull(){
        if(cameraHandler==null){
            throw new IllegalStateException("CameraHandler is null, MPScanner has already been released.");
        }
    }

    /**
     * @Description: 断言scanHandler不可为null
     * void 返回类型
     */
    private void assertScanHandlerNotNull(){
        if(scanHandler==null){
            throw new IllegalStateException("ScanHandler is null, MPScanner has already been released.");
        }
    }

    /**
     * @Description: 断言MpaasScanService不可为null
     * void 返回类型
     */
    private void assertMpaasScanServiceNotNull(){
        if(mPaasScanService==null){
            throw new IllegalStateException("MpaasScanService is null, MPScanner has already been released.");
        }
    }

    /** 以下为单张图片扫描**/
    /** 图片扫描引擎 **/
    private MaPictureEngineService maPictureEngineService;

    /**
     * 初始化图片扫码引擎
     */
    private void ensureMaPictureEngineService() {
        // Created on the first bitmap scan rather than in the constructor, and release does not
        // clear it, so bitmap scanning still works after release.
        if (maPictureEngineService == null) {
            synchronized (MPScanner.class) {
                if (maPictureEngineService == null) {
                    maPictureEngineService = new MaPictureEngineServiceImpl();
                }
            }
        }
    }

    /**
     * @Description: 从图片进行扫描
     * @param bitmap
     * @return
     * MPScanResult 返回类型
     */
    public MPScanResult scanFromBitmap(Bitmap bitmap){
        ensureMaPictureEngineService();
        // Returns null whenever the engine returns null or the conversion fails.
        MaScanResult maScanResult = maPictureEngineService.process(bitmap);
        return MPScanResult.fromMaScanResult(maScanResult);
    }

    /**
     * @Description: 设置闪光灯开关
     * @return
     * boolean 返回类型
     */
    public boolean switchTorch(){
        assertMpaasScanServiceNotNull();
        // Reads the current torch state and sets the opposite. For example, off becomes on and the
        // method returns true.
        boolean bOn = mPaasScanService.isTorchOn();
        mPaasScanService.setTorch(!bOn);
        return !bOn;
    }

    /**
     * @Description: 打开闪光灯
     * void 返回类型
     */
    public void openTorch(){
        assertMpaasScanServiceNotNull();
        mPaasScanService.setTorch(true);
    }

    /**
     * @Description: 关闭闪光灯
     * void 返回类型
     */
    public void closeTorch(){
        assertMpaasScanServiceNotNull();
        mPaasScanService.setTorch(false);
    }

    /**
     * @Description: 获取闪光灯是否打开
     * @return
     * boolean 返回类型
     */
    public boolean isTorchOn(){
        assertMpaasScanServiceNotNull();
        return mPaasScanService.isTorchOn();
    }

    /**
     * @Description: 扫码成功时，发声
     * void 返回类型
     */
    public void beep(){
        assertScanHandlerNotNull();
        scanHandler.shootSound();
    }

    /**
     * @Description: 获取mPScanListener Getter方法
     * @return MPScanListener mPScanListener
     */
    public MPScanListener getMPScanListener() {
        return mpScanListener;
    }

    /**
     * @Description: 设置mPScanListener Setter方法
     * @param mPScanListener 扫码结果监听器
     */
    public void setMPScanListener(MPScanListener mPScanListener) {
        // May be set before or after the camera is opened, because the callbacks read the field
        // each time they fire.
        this.mpScanListener = mPScanListener;
    }

    /**
     * @Description: 获取mPImageGrayListener Getter方法
     * @return MPImageGrayListener mPImageGrayListener
     */
    public MPImageGrayListener getMPImageGrayListener() {
        return mpImageGrayListener;
    }

    /**
     * @Description: 设置mPImageGrayListener Setter方法
     * @param mPImageGrayListener 亮度监听器
     */
    public void setMPImageGrayListener(MPImageGrayListener mPImageGrayListener) {
        this.mpImageGrayListener = mPImageGrayListener;
    }
}
