/*
 * Generic engine that drives one named native algorithm through FalconARPlatformJNI, always
 * identifying it by engineName converted to ASCII. init joins the model paths with '#', calls
 * native init and records the outcome in sAlgState. process returns null unless that state is
 * success, and release clears native state only when it is not already clear. The "SurfFreakDT"
 * engine can be disabled with setSurfFreakSwitch before init; init then leaves the state
 * unchanged, so a fresh engine keeps returning null from process.
 */
package com.alipay.android.phone.falcon.arplatform.algorithm;

import com.alipay.android.phone.falcon.arplatform.FalconARPlatformJNI;
import com.alipay.android.phone.falcon.arplatform.FalconARPlatformRecData;
import com.alipay.android.phone.falcon.util.file.StringUtil;
import com.alipay.android.phone.falcon.util.log.LogUtil;

import java.util.List;

public class FalconCommonEngine extends FalconBaseEngine {
    public static final String TAG = "FalconCommonEngine";
    public boolean initRes = false;
    /**
     * Per-instance state, separate from the static state field in FaceWaterMarkJNI.
     */
    private int sAlgState = 0;
    public static final String SERVER = "server";
    public static final String SURFFREAKDT = "SurfFreakDT";
    // recog data
    private FalconARPlatformRecData recogData = null;
    /**
     * Starts enabled; only setSurfFreakSwitch turns it off.
     */
    private boolean surffreakOpen;

    private boolean isTrack = false;

    public FalconCommonEngine(String methodName) {
        super(methodName);
        recogData = null;
        surffreakOpen = true;
    }

    @Override
    public boolean getInitRes() {
        return initRes;
    }

    @Override
    public void init(String methodName, List<String> modelPath, String modelContent){
        // Init is skipped only when the method is "SurfFreakDT" and the switch is off; the native
        // calls themselves use engineName rather than methodName.
        if (!SURFFREAKDT.equals(methodName) || (SURFFREAKDT.equals(methodName)
                    && surffreakOpen)) {
            String modelpathStr = "";
            try {
                long starttime = System.currentTimeMillis();
                int len =0;
                if (modelPath != null) {
                    len = modelPath.size();
                }
                // Joins the paths with '#', so ["a","b","c"] becomes "a#b#c"; a null or empty list
                // gives "".
                for (int i = 0; i < len; i++) {
                    if(i<len-1){
                        modelpathStr += modelPath.get(i) + "#";
                    }else{
                        modelpathStr += modelPath.get(i);
                    }
                }
                LogUtil.logInfo(TAG, "method,modelpathStr:" + engineName + "," + modelpathStr + ","
                            + modelContent);
                // Engine name, joined paths and model content are all converted to ASCII before
                // the native call.
                initRes = FalconARPlatformJNI.algoInitNew(
                        StringUtil.convertUnicodeToAscii(engineName),
                        StringUtil.convertUnicodeToAscii(modelpathStr),
                        StringUtil.convertUnicodeToAscii(modelContent));
                long endTime = System.currentTimeMillis();
                long cost = endTime - starttime;
                LogUtil.logInfo(TAG, "init " + engineName + ",res:" + initRes + " cost:" + cost
                            + "modelNum:" + len);
                // Reports the cost in milliseconds and the number of model paths.
                FalconBaseEngine.initSeed(engineName, cost, len);
            } catch (Throwable e) {
                // If an exception is thrown, initRes keeps its previous value, and that value
                // decides the state set below.
                LogUtil.logError(TAG, e);
            }

            if (initRes) {
                sAlgState = ALG_STATE_INIT_SUCCESS;
            } else {
                sAlgState = ALG_STATE_INIT_FAIL;
            }
        } else {
            LogUtil.logInfo(TAG, "SurfFreakDT" + "switch off,not available");
        }
    }

    @Override
    public boolean isTrackEngine(){
        // Asks the native side on every call and caches the answer in isTrack.
        isTrack = FalconARPlatformJNI.algoIsTrackEngine(StringUtil
                    .convertUnicodeToAscii(engineName));
        return isTrack;
    }

    @Override
    public FalconARPlatformRecData process(byte[] pixels, int mWidth, int mHeight, int[] params,
                                               int dir, int cameraIndex, int requestFlag){
        // Request flag 2000 sets the native detect request before the init check, so it is sent
        // even when init failed.
        if (requestFlag == 2000) {
            FalconARPlatformJNI.algoSetDetectRequest(1);
        }
        if (sAlgState != ALG_STATE_INIT_SUCCESS) {
            LogUtil.logInfo(TAG, engineName + "init fail");
            return null;
        }

        long algTime = System.currentTimeMillis();
        recogData = FalconARPlatformJNI.algoDetect(StringUtil.convertUnicodeToAscii(engineName),
                    pixels, mWidth, mHeight, params);
        // Timing is logged only for the first 50 calls of each instance.
        if (printLogNum < 50) {
            long cost = System.currentTimeMillis() - algTime;
            LogUtil.logInfo(TAG, engineName + ",cost:" + cost);
            printLogNum++;
        }
        if (recogData != null) {
            if (recogData.bSuccess) {
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append("objectName:").append(recogData.objectName);
            }
        }

        // The native result is returned unchanged and may be null.
        return recogData;
    }

    @Override
    public void release() {
        LogUtil.logInfo(TAG, engineName + "release begin");
        // The guard makes a second release do nothing until the engine is initialized again.
        if (sAlgState != ALG_STATE_CLEAR) {
            FalconARPlatformJNI.algoClear(StringUtil.convertUnicodeToAscii(engineName));
            sAlgState = ALG_STATE_CLEAR;
            initRes = false;
            LogUtil.logInfo(TAG, engineName + "release end");
        }
    }

    @Override
    public void resetEngine(){
        // Reset is sent whatever the init state.
        FalconARPlatformJNI.algoresetEngine(StringUtil.convertUnicodeToAscii(engineName));
    }

    public void setSurfFreakSwitch(int open) {
        LogUtil.logInfo(TAG, "setSurfFreakSwitch:" + open);
        // Only exactly 1 enables the engine; any other value disables it.
        boolean valueBoolean = open == 1;
        this.surffreakOpen = valueBoolean;
    }

    @Override
    public boolean supportFrontCameraDetect(){
        return false;
    }
}
