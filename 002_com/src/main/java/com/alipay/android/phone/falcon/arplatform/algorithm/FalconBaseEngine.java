/*
 * Base class for recognition engines: each method has a default that does nothing or returns false
 * or null, and subclasses override init, process, release and the capability queries. The
 * ALG_STATE constants let subclasses track whether native init succeeded. errorCallback is set
 * through setErrorCallback and read by subclasses when they report failures. initSeed sends one
 * behaviour event describing an engine's initialization.
 */
package com.alipay.android.phone.falcon.arplatform.algorithm;

import com.alipay.android.phone.falcon.arplatform.FalconARErrorCallback;
import com.alipay.android.phone.falcon.arplatform.FalconARPlatformRecData;
import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.List;

/**
 * 识别引擎Base
 */
public class FalconBaseEngine {
    /**
     * No native state exists, either before init or after release.
     */
    public static final int ALG_STATE_CLEAR = 0;
    /**
     * 初始化成功
     */
    public static final int ALG_STATE_INIT_SUCCESS = 1;
    public static final int ALG_STATE_INIT_FAIL = 2;

    /**
     * algorithm printLogNum
     */
    public int printLogNum = 0;

    /**
     * method name;
     */
    public String engineName;

    /**
     * Null until setErrorCallback is called; subclasses check for null before using it.
     */
    public FalconARErrorCallback errorCallback;

    public FalconBaseEngine(String methodName){
        engineName = methodName;
    }

    public boolean getInitRes(){
        return false;
    }

    public void release(){
    }

    public boolean isTrackEngine(){
        return false;
    }

    public boolean supportFrontCameraDetect(){
        return false;
    }

    public void init(String methodName, List<String> modelPath, String modelContent){
        LogUtil.logInfo("FalconBaseEngine",methodName);
    }

    /**
     * The default returns null, which callers receive as no result for the frame.
     */
    public FalconARPlatformRecData process(byte[] pixels, int width, int height, int[] pointParam2,
                                                int facedegree, int imgIndex, int recoIndex){
        return null;
    }

    public void resetEngine(){

    }

    public void setErrorCallback(FalconARErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Sends an "exposure" event under a fixed seed id, carrying the init cost and the model count
     * as strings along with the engine name.
     */
    public static void initSeed(String engineName, long algInitCost,int modelNum) {
        Behavor behaviour = new Behavor();
        behaviour.setBehaviourPro("Falcon");
        String seedId = "a20.b2245.c4982.d7829";
        behaviour.setSeedID(seedId);
        behaviour.addExtParam("algInitCost", Long.toString(algInitCost));
        behaviour.addExtParam("modelCount", Integer.toString(modelNum));
        behaviour.addExtParam("engineName", engineName);
        LoggerFactory.getBehavorLogger().event("exposure", behaviour);
    }
}
