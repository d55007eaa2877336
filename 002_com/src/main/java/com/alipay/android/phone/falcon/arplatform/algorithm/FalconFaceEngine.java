/*
 * Face engine that adapts FalconARFaceBase to the FalconBaseEngine interface. init reads a
 * confidence value from the FALCON_AR_PLATFORM_CONFIG switch, then initializes the face base only
 * if setSupport(1) was called earlier. If support is off or init fails, it reports error code 1
 * through errorCallback. For each frame, process copies native face data into one reused
 * FalconARPlatformRecData, filling matrices and rectangles when faces are found and clearing them
 * otherwise. doTrack chooses recognition or tracking for the frames that follow.
 */
package com.alipay.android.phone.falcon.arplatform.algorithm;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.ar.switchAlipay.SwitchManager;
import com.alipay.android.phone.falcon.arplatform.FalconARPlatformRecData;
import com.alipay.android.phone.falcon.arplatform.face.FalconFaceInfo;
import com.alipay.android.phone.falcon.falconlooks.FalconFaceData;
import com.alipay.android.phone.falcon.util.ConfigUtil;
import com.alipay.android.phone.falcon.util.log.LogUtil;

import java.util.List;

/**
 * 人脸算法识别引擎
 */
public class FalconFaceEngine extends FalconBaseEngine {
    public static final String TAG = "FalconFaceEngine";
    /**
     * Object name placed in the result whenever at least one face is found.
     */
    public static final String FACEOBJECTNAME = "FACE_FACE_FACE";
    public static final String FaceName_Normal = "FACENORMAL";
    // recog data
    private FalconARPlatformRecData recogData = new FalconARPlatformRecData();
    // recognization,tracking face algorithm
    private FalconARFaceBase arFaceBase = new FalconARFaceBase();

    /**
     * Face data from the latest frame, replaced on every process call.
     */
    private FalconFaceData falconFaceData = null;

    // is support face detect tracking?
    private boolean isSupportFace = false;

	private static final int REC = 0;
    private static final int TRACK = 1;
    // each time recognization or tracking
    private int processType = REC;
    // face init result
    private boolean faceInitRes = false;

    /**
     * Kept only as 0, 128 or 256 by getFaceConfidence and passed to the face base as its
     * confidence.
     */
    private int faceConf=0;

    public FalconFaceEngine(String methodName) {
        super(methodName);
    }

    @Override
    public boolean supportFrontCameraDetect(){
        return true;
    }

    @Override
    public boolean getInitRes() {
        return faceInitRes;
    }

    @Override
    public void init(String methodName, List<String> modelPath, String modelContent){
        getFaceConfidence();
        // The level stays 1 unless the method is "FACENORMAL", in which case ConfigUtil.level is
        // used; it is passed to the face base as nState.
        int facedetectLevel = 1;
        if(FaceName_Normal.equals(methodName)){
            facedetectLevel = ConfigUtil.level;
        }

        // Support is false by default, so setSupport(1) must come before init or init only reports
        // the error.
        if (!isSupportFace) {
            LogUtil.logError(TAG,"in blacklist,not support");
            if(errorCallback!=null) {
                errorCallback.onErrorCallBack(1);
            }
        } else{
            faceInitRes = arFaceBase.init(facedetectLevel, faceConf);
            if (!faceInitRes) {
                LogUtil.logError(TAG,"faceDetectinit fail,face not available");
                if(errorCallback!=null) {
                    errorCallback.onErrorCallBack(1);
                }
            }
        }

    }

    @Override
    public boolean isTrackEngine(){
        return true;
    }

    @Override
    public FalconARPlatformRecData process(byte[] pixels, int mWidth, int mHeight, int[] params,
                                               int dir, int cameraIndex, int requestFlag){
        synchronized (this) {
            // Direction 1 returns null at once, without touching native code or the stored result.
            if (dir == 1) {
                return null;
            }

            falconFaceData = null;

            // cameraIndex is passed as the face degree, requestFlag as the flip flag and
            // processType as the detect-or-track choice.
            falconFaceData = arFaceBase.getFaceTrackInfo(pixels, mWidth, mHeight, cameraIndex, requestFlag,
                        processType);

            // Null data, which is what an uninitialized face base returns, or zero faces clears
            // the result instead.
            if (falconFaceData != null && falconFaceData.nFace > 0) {
                recogData.bSuccess = true;
                recogData.objectName = FACEOBJECTNAME;
                recogData.bTracked = true;
                int i = 0;
                if (recogData.faceInfo == null) {
                    recogData.faceInfo = new FalconFaceInfo();
                }
                recogData.faceInfo.faceNum = falconFaceData.nFace;
                // 初始化人脸信息
                int mat = falconFaceData.nFace;
                int far = 16;
                // Each face gets 16 matrix floats and 4 rectangle floats, so 2 faces give 2×16 and
                // 2×4 arrays, newly allocated on every frame.
                recogData.faceInfo.faceMatrix = new float[mat][far];

                recogData.faceInfo.faceTrackid = new int[falconFaceData.nFace];
                mat = falconFaceData.nFace;
                far = 4;
                recogData.faceInfo.faceRect = new float[mat][far];
                recogData.markerWidth = 134;
                recogData.markerHeight = 200;
                // 设置人脸信息
                for (i = 0; i < falconFaceData.nFace; ++i) {
                    recogData.faceInfo.faceTrackid[i] = falconFaceData.faceid[i];
                    for (int j = 0; j < 16; j++) {
                        recogData.faceInfo.faceMatrix[i][j] = falconFaceData.faceMatrix[i][j];
                    }

                    for (int j = 0; j < 4; j++) {
                        // Rectangles are copied from faceRectLarge.
                        recogData.faceInfo.faceRect[i][j] = falconFaceData.faceRectLarge[i][j];
                    }
                }
            } else {
                recogData = clearResult(recogData);
            }
            // The same object is returned on every frame, so a caller that keeps it sees it change
            // on the next call.
            return recogData;
        }
    }

    @Override
    public void release() {
        LogUtil.logInfo(TAG, "FalconFaceEngine release begin");
        arFaceBase.release();
        LogUtil.logInfo(TAG, "FalconFaceEngine release end");
    }

    /**
     * clear recognization result
     */
    private FalconARPlatformRecData clearResult(FalconARPlatformRecData recogData) {
        // Clears the success flags, counts, arrays, marker size and gesture info, but keeps the
        // faceInfo object itself for reuse.
        if (recogData == null) {
            return null;
        }
        recogData.bSuccess = false;
        recogData.objectName = null;
        recogData.bTracked = false;
        recogData.faceInfo.faceNum = 0;
        recogData.faceInfo.faceMatrix = null;
        recogData.faceInfo.faceTrackid = null;
        recogData.faceInfo.faceRect = null;
        recogData.markerWidth = 0;
        recogData.markerHeight = 0;
        recogData.gestureInfo = null;
        return recogData;
    }

    public void doTrack(boolean _isTracking) {
        // The chosen type takes effect on the next process call.
        if (_isTracking) {
            processType = TRACK;
        } else {
            processType = REC;
        }
    }

    /***
     * set face support
     * 
     * @param result
     */
    public void setSupport(int result) {
        // Only exactly 1 enables face support; any other value disables it.
        boolean isSupport = (result == 1);
        this.isSupportFace = isSupport;
    }


    private void getFaceConfidence(){
        try {
            String switchStr = "FALCON_AR_PLATFORM_CONFIG";
            JSONObject switchObj = SwitchManager.getSwitch(switchStr);
            if(switchObj==null){
                LogUtil.logError(TAG, switchStr + " null");
            }else{
                // If the key is absent, faceConf keeps its current value, 0 at first.
                if(switchObj.containsKey("facestrict")){
                    faceConf = switchObj.getIntValue("facestrict");
                }
                LogUtil.logInfo(TAG, "before faceConf:" +faceConf);
                // Only 0, 128 and 256 are accepted; for example 64 is reset to 0.
                if(faceConf==0||faceConf==128||faceConf==256){

                }else{
                    faceConf = 0;
                    LogUtil.logInfo(TAG, "modify faceConf:" +faceConf);
                }
                LogUtil.logInfo(TAG, "after faceConf:" +faceConf);
            }
        }catch(Throwable exc){
          // On any error faceConf keeps whatever value it had reached, and init continues.
          LogUtil.logError(TAG, "get " + "FALCON_AR_PLATFORM_CONFIG" + " fail:",exc);
        }

    }
}
