/*
 * Holds one shared face-algorithm session. The constructor locates and checks the face model file
 * and initializes the native tracker through FaceWaterMarkJNI, initFit3D then loads the 3D model,
 * and getFaceTrackInfo returns tracking data only once both steps have succeeded. Calls must
 * therefore go getInstance, initFit3D, getFaceTrackInfo. releaseFace frees the native tracker and
 * drops the instance, so the next getInstance starts over.
 */
package com.alipay.android.phone.falcon.falconlooks;

import android.text.TextUtils;

import com.alipay.android.phone.falcon.common.FalconFileUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;

public class FaceInitSingleton {
    //对外提供初始化方法以及获取faceinfo方法
    //单例设计
    private static FaceInitSingleton instance = null;
    private static final String yunosDatMd5 = "e8c6a022c90104ceee7ab91b5ba058bc";
    private static final String fit3DDatMd5 = "4fde259279bec9d8d012ecc200e039bd";
    static String tag = "falconlooks";
    public String pDataName = "face_key_data_135.dat";
    public String face3DModel = "faceModel3D.dat";

    /**
     * Holds algo_init's result; only 1 counts as success, and -1 is also set when the model file
     * is missing.
     */
    public int initRes = -1;
    public int initfit3DRes = -1;
    private FaceInitSingleton(int srcid){
        //对外提供初始化方法
        String modelPath = FalconFileUtil.CheckFaceModel(LauncherApplicationAgent.getInstance().getApplicationContext(), pDataName, "android-phone-mobilecommon-falcon", yunosDatMd5);
        LoggerFactory.getTraceLogger().info(tag, "modelPath:"+modelPath);
        if (TextUtils.isEmpty(modelPath)) {
            initRes = -1;
        } else {
            byte[] assetsPath2 = FalconFileUtil.convertUnicodeToAscii(modelPath);
            // The fixed 1280 and 720 are passed as width and height; algo_init returns its cached
            // result without reinitializing if the native tracker was already set up.
            initRes = FaceWaterMarkJNI.algo_init(assetsPath2, 1280, 720, srcid);
        }
    }
    //进行synchronized相关处理
    public static FaceInitSingleton getInstance(int srcid){
        synchronized(FaceInitSingleton.class) {
            // An external algo_release leaves the state CLEAR, so the cached instance is discarded
            // and rebuilt. A failed init leaves the state FAIL, so the failed instance keeps being
            // reused.
            if (FaceWaterMarkJNI.sAlgState == FaceWaterMarkJNI.ALG_STATE_CLEAR){
                instance = null;
            }
            if (instance == null) {
                LoggerFactory.getTraceLogger().info(tag, "FaceInitSingleton instance == null");
                instance = new FaceInitSingleton(srcid);
            }
            LoggerFactory.getTraceLogger().info(tag, "FaceInitSingleton instance hascreated");
            return instance;
        }
    }

    //对外提供获得faceinfo的方法
    public FalconFaceData getFaceTrackInfo(byte[] yUV, int previeww, int previewh, int originw, int originh, int scale) {
        synchronized(this){
            if(initfit3DRes == 1) {
                return FaceWaterMarkJNI.algo_getFaceTrackInfo(yUV, previeww, previewh, originw, originh, scale, 0);
            } else {
                return null;
            }
        }
    }

    //对外提供初始化fit3D方法
    public  int  initFit3D(){
        synchronized(this){
            // Fit3D needs the tracker initialized first; otherwise this returns -1 without
            // touching initfit3DRes.
            if (initRes != 1) {
                LoggerFactory.getTraceLogger().info(tag, "yunos face init fail return");
                return -1;
            } else {
                String face3DmodelPath = FalconFileUtil.CheckFaceModel(LauncherApplicationAgent.getInstance().getApplicationContext(), face3DModel, "android-phone-mobilecommon-falcon", fit3DDatMd5);
                LoggerFactory.getTraceLogger().info(tag, "face3DmodelPath:"+face3DmodelPath);
                if(TextUtils.isEmpty(face3DmodelPath)){
                    initfit3DRes = -1;
                }else{
                    try {
                        ByteArrayOutputStream model = FalconFileUtil.toByteArray(face3DmodelPath);
                        byte[] modelarray = model.toByteArray();
                        int modelsize = model.size();
                        // An empty model file counts as failure.
                        if((null == modelarray) || (modelsize <= 0)){
                            initfit3DRes = -1;
                            return initfit3DRes;
                        }
                        initfit3DRes = FaceWaterMarkJNI.algo_initFaceFit3D(modelarray , modelsize);
                    } catch (Throwable exception){
                        LoggerFactory.getTraceLogger().error(tag, exception);
                        initfit3DRes = -1;
                    }
                }
            }
            return initfit3DRes;
        }
    }

    //对外提供释放所有face相关资源方法
    public void releaseFace(){
        synchronized(FaceInitSingleton.class) {
            // Takes the class lock before the instance lock, the same class lock getInstance
            // holds, so no thread can obtain the instance mid-release. The fit3D state is not
            // released here; FaceWaterMarkJNI.algo_releaseFaceFit3D does that.
            synchronized(this){
                initRes = -1;
                FaceWaterMarkJNI.algo_release();
                instance = null;
            }
        }
    }



}
