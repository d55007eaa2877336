/*
 * Checks camera frames of an ID card using one of two native engines, chosen by the ZJB flag in
 * the shared params: the IdCardTextCheck singleton, or the static JniFalconIdcard calls. Call init
 * before verifyFrame. It first runs checkParams, which clamps out-of-range values in the params
 * object. It then either loads the model asset into IdCardTextCheck or builds the resource paths
 * for JniFalconIdcard. verifyFrame writes every outcome into the caller's response object; on the
 * JNI path, an edge-finding step with a frame counter comes before singleFrameProc, which judges
 * and may recognize the card. release closes whichever engine the flag selects.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.common.ImageOperate;
import com.alipay.android.phone.falcon.common.StringManager;
import com.alipay.android.phone.falcon.common.UtilApp;
import com.alipay.android.phone.falcon.idcard.JniFalconIdcard;
import com.alipay.android.phone.falcon.idcard.detector.DetectLog;
import com.alipay.android.phone.falcon.idcard.detector.algorithm.IdCardTextCheck;
import com.alipay.android.phone.falcon.idcard.detector.algorithm.IdCardTextCheckParam;
import com.alipay.android.phone.falcon.idcard.detector.algorithm.IdCardTextCheckResult;
import com.alipay.android.phone.falcon.idcard.util.falconLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

// 算法process Impl

public class FalconIdcardDetectionImpl extends IFalconDetection {
    /**
     * Shared settings that checkParams clamps in place; init, verifyFrame and release each read
     * the ZJB flag here, so they reach the same engine only while that flag stays unchanged.
     */
    FalconAlgorithmParams algoParams;
    public Context mContext;
    /**
     * Counts frames sent to edge finding on the JNI path; it returns to 0 on timeout or through
     * ResetPreviewTimes.
     */
    private int tryPreviewTimes;
    /**
     * Because verifyFrame tests with ">", counter values 0 to 3 each run IsVideoValid, so four
     * frames are checked; the fifth, at counter 4, skips the check, resets the counter and goes
     * straight to singleFrameProc.
     */
    private static int maxTryVideoNumOfTimes = 3;
    /**
     * Holds the result of whichever engine init ran; on the JNI path, singleFrameProc calls
     * Recognize only when this is true.
     */
    private boolean isInitJniSucess;

    public FalconIdcardDetectionImpl(Context context, FalconAlgorithmParams algorithmParams) {
        mContext = context;
        tryPreviewTimes = 0;
        algoParams = algorithmParams;
        // Boolean.FALSE unboxes to false, so the body never runs and only keeps a reference to
        // ClassVerifier here.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reads the asset idcardmodel.bin into one array sized by available() and filled by a single
     * read; init hands these bytes to algorithmInit. If available or read throws, the error is
     * only logged, and the caller gets null or an unfilled array.
     */
    private byte[] getModelFile() {
        DetectLog.d("before load idcard_model file");
        InputStream inputStream = null;
        try {
            inputStream = mContext.getResources().getAssets().open("idcardmodel.bin");
        } catch (IOException e) {
        }
        byte[] buffer = null;
        try {
            int size = inputStream.available(); // 取得数据流的长度
            buffer = new byte[size]; //分配存放数据的空间
            inputStream.read(buffer);  //读出数据流并存入buffer中
            inputStream.close();       //关闭数据流
        } catch (FileNotFoundException e) {
            DetectLog.d("load file: FileNotFoundException");
        } catch (IOException e) {
            DetectLog.d("load file: IOException");
        }
        DetectLog.d("after load idcard_model file");
        return buffer;
    }

    // 算法初始化模型和资源：ZJB 与 Jni 两路分别调用不同的初始化
    @Override
    public boolean init() {
        // Runs first so the thresholds copied into the engine parameters below are already
        // clamped.
        checkParams();
        falconLog.i("Inner If use ZJB: " + algoParams.ismUseZJBFlag());
        if (algoParams.ismUseZJBFlag() == true) {
            IdCardTextCheckParam param = new IdCardTextCheckParam();
            param.face_sharpness_threshold = algoParams.getFacesidesharpness();
            param.face_stability_threshold = algoParams.getFacesidestability();
            param.verso_sharpness_threshold = algoParams.getVersosidesharpness();
            param.verso_stability_threshold = algoParams.getVersosidestability();
            // The business config string is passed to the text-check engine unchanged alongside
            // the four clamped thresholds.
            param.idcard_params = algoParams.getBizConfigParams();
            DetectLog.d("idcrad_config_params: " + param.idcard_params);
            byte[] modelFilePath = getModelFile();
            IdCardTextCheck idcardtext = IdCardTextCheck.getInstance();
            DetectLog.d("algorithm init");
            // On this path, the init result is exactly what algorithmInit reports.
            isInitJniSucess = idcardtext.algorithmInit(modelFilePath, param);
            DetectLog.d("init" + isInitJniSucess);
            return isInitJniSucess;
        }
        else {
            // JNI path: clears earlier picture paths, then recreates the picture directory; a
            // failure there is only logged, and initialization goes on.
            UtilApp.cleanPrePath(mContext);
            String convertParamsDataPath = algoParams.getDataPath();
            boolean createfile_status = CreateFilesInitResource();
            falconLog.i("createfile:" + createfile_status);
            // For a data path "/d", the engine gets config "/d/ScanBcr_mo.cfg" and resources
            // "/d/". Both pass through convertUnicodeToAscii before Initialize.
            String configPath = convertParamsDataPath + "/" + "ScanBcr_mo.cfg";
            String resourcesPath = convertParamsDataPath + "/";
            configPath = StringManager.convertUnicodeToAscii(configPath);
            resourcesPath = StringManager.convertUnicodeToAscii(resourcesPath);

            isInitJniSucess = JniFalconIdcard.Initialize(resourcesPath, configPath);
            falconLog.i("engine data init success:" + isInitJniSucess);

            // Uses the clamped blur (0 to 9) and exposure (0 to 100) values. This path returns
            // true whatever Initialize reported; that outcome instead gates Recognize later.
            JniFalconIdcard.SetThreshold(algoParams.getmBlur(), algoParams.getmExpose());
            return true;
        }
    }

    // 算法初始化资源，创建目录失败时返回 false
    public boolean CreateFilesInitResource() {
        // Builds the full picture path and creates it. Only an IOException is turned into false;
        // any other exception propagates.
        try {
            String picPath = UtilApp.completePicPath(mContext);
            UtilApp.CreateFiles(picPath);
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @Override
    public FalconIdCardDetectResponse recogFrame(YUVFrameRequest frame) {
        // Returns null without running either engine; frame work goes through verifyFrame.
        return null;
    }

    // 算法执行
    @Override
    public void verifyFrame(YUVFrameRequest frame, FalconIdCardDetectResponse result) {
        // The YUV bytes and size come from the request; results go into the caller's response
        // object, not a return value.
        byte[] imageArray = frame.getInputYUVFrame();
        int imageWidth = frame.getWidth();
        int imageHeight = frame.getHeight();
        if (algoParams.ismUseZJBFlag() == true) {
            IdCardTextCheck idcardtext = IdCardTextCheck.getInstance();
            IdCardTextCheckResult verifyDetailRst;
            // Side 1 selects the face-side check; any other value runs the verso check. Note that
            // height is passed before width.
            if (result.getinPutCardSide() == 1) {
                DetectLog.d("call face algorithm");
                verifyDetailRst = idcardtext.getFaceSideResult(imageArray, imageHeight, imageWidth);
            } else {
                DetectLog.d("call verso algorithm");
                verifyDetailRst = idcardtext.getVersoSideResult(imageArray, imageHeight, imageWidth);
            }

            // All five detail fields are copied whether or not the check succeeded, so the caller
            // can read the error code and scores either way.
            result.setErrorCodeZJB(verifyDetailRst.getErrorCode());
            result.setSharpnessZJB(verifyDetailRst.getsharpness());
            result.setStabilityZJB(verifyDetailRst.getStability());
            result.setCardDetectZJB(verifyDetailRst.getCardDeteced());
            result.setDetailResultsZJB(verifyDetailRst.getDetailResult());
            // A bitmap is built only for error code 0. The model name is normalized first, so
            // "Nexus 5X" becomes "nexus5x", and on that model the image is turned 180 degrees.
            if (verifyDetailRst.getErrorCode() == 0) {
                Bitmap bitmap = null;
                try {
                    bitmap = ImageOperate.IntCalrawByteArray2RGBABitmaprgba(imageArray, imageWidth, imageHeight);
                    String model = Build.MODEL.toLowerCase(Locale.US).replace(" ", "");
                    if (model.contains("nexus5x")) {
                        bitmap = ImageOperate.rotateBmp(bitmap, 180);
                    }
                } catch (Exception ex) {
                    DetectLog.d("Convter to Bitmap Error");
                    if (bitmap != null && (!bitmap.isRecycled())) {
                        bitmap.recycle();    // 回收图片所占的内存
                        bitmap = null;
                    }
                }
                // A successful check whose conversion failed is reported as a break-off, not as a
                // result without an image.
                if (bitmap != null) {
                    result.setBitmap(bitmap);
                } else {
                    result.setisBreakOff(true);
                }
            }
        }
        else {
            // Once the counter passes the limit, edge finding is treated as done; findEdge is set
            // true and the frame goes on to the photo check.
            if (tryPreviewTimes > maxTryVideoNumOfTimes) {
                falconLog.i("寻边超时，直接审核");
                tryPreviewTimes = 0;
                result.setfindEdge(true);
            } else {
                tryPreviewTimes += 1;
                // Only result 2 counts as an edge found. Any other value marks findEdge false and
                // break-off, and returns before singleFrameProc. A frame that passes still uses up
                // one attempt.
                int findEdgeResult = JniFalconIdcard.IsVideoValid(imageArray, imageWidth, imageHeight, 0.125f, 0.125f);
                falconLog.i("寻边：" + findEdgeResult);
                if (findEdgeResult != 2) {
                    result.setfindEdge(false);
                    result.setisBreakOff(true);
                    return;
                }

            }
            // Reached either after a result of 2 or after the timeout branch.
            singleFrameProc(imageArray, imageWidth, imageHeight, result);
        }
    }

    /**
     * Lets a caller restart the four-frame edge-finding budget without building a new instance.
     */
    public void ResetPreviewTimes() {
        tryPreviewTimes = 0;
    }

    @Override
    public boolean release() {
        // Uses the same flag as init, so only the engine that was set up is released.
        if (algoParams.ismUseZJBFlag() == true) {
            IdCardTextCheck idcardtext = IdCardTextCheck.getInstance();
            idcardtext.close();
        }
        else {
            JniFalconIdcard.Release();
        }
        return false;
    }

    @Override
    public boolean checkParams() {
        // Logs every value before clamping and again after it, so both sets appear in the log.
        falconLog.d(":" + algoParams.getDataPath());
        falconLog.d(":" + algoParams.getmBlur());
        falconLog.d(":" + algoParams.getmExpose());
        falconLog.d(":" + algoParams.getmMaxTryVideoTimes());
        falconLog.d(":" + algoParams.getmMaxTryPhotoTimes());

        falconLog.d(":" + algoParams.getFacesidealertperiod());
        falconLog.d(":" + algoParams.getFacesidemanualperiod());
        falconLog.d(":" + algoParams.getFacesidesharpness());
        falconLog.d(":" + algoParams.getFacesidestability());
        falconLog.d(":" + algoParams.getVersosidealertperiod());
        falconLog.d(":" + algoParams.getVersosidemanualperiod());
        falconLog.d(":" + algoParams.getVersosidesharpness());
        falconLog.d(":" + algoParams.getVersosidestability());

        falconLog.d(":" + algoParams.ismUseZJBFlag());
        falconLog.d(":" + algoParams.getAutoScanPeriod1());
        falconLog.d(":" + algoParams.getAutoScanPeriod2());
        falconLog.d(":" + algoParams.gettcalertperiod());
        falconLog.d(":" + algoParams.gettcmanualperiod());
        falconLog.d(":" + algoParams.gettcAutoScanPeriod());

        falconLog.d(":" + algoParams.getBizConfigParams());
        DetectLog.d("Config getBizConfigParams: " + algoParams.getBizConfigParams());

        // 清晰度与稳定性阈值
        if (algoParams.getFacesidesharpness() >= 50.0f || algoParams.getFacesidesharpness() <= 0) {
            algoParams.setFacesidesharpness(40);
        }
        if (algoParams.getFacesidestability() >= 1.0f || algoParams.getFacesidestability() <= 0) {
            algoParams.setFacesidestability(0.9f);
        }
        if (algoParams.getVersosidesharpness() >= 50.0f || algoParams.getVersosidesharpness() <= 0) {
            algoParams.setVersosidesharpness(40);
        }
        if (algoParams.getVersosidestability() >= 1.0f || algoParams.getVersosidestability() <= 0) {
            algoParams.setVersosidestability(0.9f);
        }
        // 各阶段时长，超出 30~120 时取 30
        if (algoParams.getFacesidealertperiod() > 120 || algoParams.getFacesidealertperiod() < 30) {
            algoParams.setFacesidealertperiod(30);
        }
        if (algoParams.getFacesidemanualperiod() > 120 || algoParams.getFacesidemanualperiod() < 30) {
            algoParams.setFacesidemanualperiod(30);
        }
        if (algoParams.getVersosidealertperiod() > 120 || algoParams.getVersosidealertperiod() < 30) {
            algoParams.setVersosidealertperiod(30);
        }
        if (algoParams.getVersosidemanualperiod() > 120 || algoParams.getVersosidemanualperiod() < 30) {
            algoParams.setVersosidemanualperiod(30);
        }
        if (algoParams.getAutoScanPeriod1() > 120 || algoParams.getAutoScanPeriod1() < 30) {
            algoParams.setAutoScanPeriod1(30);
        }
        if (algoParams.getAutoScanPeriod2() > 120 || algoParams.getAutoScanPeriod2() < 30) {
            algoParams.setAutoScanPeriod2(30);
        }
        if (algoParams.gettcalertperiod() > 120 || algoParams.gettcalertperiod() < 30) {
            algoParams.settcalertperiod(30);
        }
        if (algoParams.gettcmanualperiod() > 120 || algoParams.gettcmanualperiod() < 30) {
            algoParams.settcmanualperiod(30);
        }
        if (algoParams.gettcAutoScanPeriod() > 120 || algoParams.gettcAutoScanPeriod() < 30) {
            algoParams.settcautoscanperiod(30);
        }
        // 模糊、曝光阈值及重试次数
        if (algoParams.getmBlur() < 0 || algoParams.getmBlur() > 9) {
            algoParams.setmBlur(2);
        }
        if (algoParams.getmExpose() < 0 || algoParams.getmExpose() > 100) {
            algoParams.setmExpose(40);
        }
        // Retry counts must be 1 to 10; 0, negative values or 11 become 2.
        if (algoParams.getmMaxTryPhotoTimes() > 10 || algoParams.getmMaxTryPhotoTimes() <= 0) {
            algoParams.setmMaxTryPhotoTimes(2);
        }
        if (algoParams.getmMaxTryVideoTimes() > 10 || algoParams.getmMaxTryVideoTimes() <= 0) {
            algoParams.setmMaxTryVideoTimes(2);
        }


        falconLog.d(":" + algoParams.getDataPath());
        falconLog.d(":" + algoParams.getmBlur());
        falconLog.d(":" + algoParams.getmExpose());
        falconLog.d(":" + algoParams.getmMaxTryVideoTimes());
        falconLog.d(":" + algoParams.getmMaxTryPhotoTimes());

        falconLog.d(":" + algoParams.getFacesidealertperiod());
        falconLog.d(":" + algoParams.getFacesidemanualperiod());
        falconLog.d(":" + algoParams.getFacesidesharpness());
        falconLog.d(":" + algoParams.getFacesidestability());
        falconLog.d(":" + algoParams.getVersosidealertperiod());
        falconLog.d(":" + algoParams.getVersosidemanualperiod());
        falconLog.d(":" + algoParams.getVersosidesharpness());
        falconLog.d(":" + algoParams.getVersosidestability());

        falconLog.d(":" + algoParams.ismUseZJBFlag());
        falconLog.d(":" + algoParams.getAutoScanPeriod1());
        falconLog.d(":" + algoParams.getAutoScanPeriod2());
        falconLog.d(":" + algoParams.gettcalertperiod());
        falconLog.d(":" + algoParams.gettcmanualperiod());
        falconLog.d(":" + algoParams.gettcAutoScanPeriod());

        return false;
    }

    // 拍照审核阶段，引擎规定3:verso；1:positive；
    public void singleFrameProc(byte[] imageArray, int imageWidth, int imageHeight, FalconIdCardDetectResponse tResult) {
        // Uses a different RGBA converter from the ZJB path, with the same Nexus 5X rotation. A
        // conversion failure leaves bitmap null, which ends in the break-off branch at the bottom.
        Bitmap bitmap = null;
        try {
            bitmap = ImageOperate.IntCalrawByteArray2RGBABitmap2(imageArray, imageWidth, imageHeight);
            String model = Build.MODEL.toLowerCase(Locale.US).replace(" ", "");
            if (model.contains("nexus5x")) {
                bitmap = ImageOperate.rotateBmp(bitmap, 180);
            }
        } catch (Exception ex) {
            falconLog.i("转成bitmp出错");
            if (bitmap != null && (!bitmap.isRecycled())) {
                bitmap.recycle();    // 回收图片所占的内存
                bitmap = null;
            }
        }

        if (bitmap != null) {
            // Side 3 goes through JudgePhoto with the caller's rectangle; every other side uses
            // the save-and-validate path below.
            if (tResult.getinPutCardSide() == 3) {
                int[] inRect = tResult.getRect();
                // Width is taken from indices 0 and 2. For left 10 and right 115, the width 105 is
                // padded by 3, giving right 118 and width 108. The padding is written into the
                // array that getRect returned.
                int rectWidth = inRect[2] - inRect[0];
                // 宽度补齐为 4 的倍数
                if (rectWidth % 4 != 0) {
                    inRect[2] = inRect[2] + ((rectWidth / 4) + 1) * 4 - rectWidth;
                }
                Boolean judgePhotoResult = JniFalconIdcard.JudgePhoto(bitmap, false, inRect, tResult.getinPutCardSide());
                falconLog.i("算法入参 cardtype：" + tResult.getinPutCardSide());
                // A failed judgement ends processing with break-off set, and no bitmap is
                // attached.
                if (judgePhotoResult != true) {
                    falconLog.i("审核verifyRst false");
                    tResult.setisBreakOff(true);
                    return;
                }
                else {
                    tResult.setisBreakOff(false);
                }

                // These getters read the state left by the JudgePhoto call just made. The bitmap
                // is attached only when both the blur and reflection codes are 0.
                tResult.setisBlur(JniFalconIdcard.GetBlurType());
                tResult.setisLightReflect(JniFalconIdcard.GetExpType());
                tResult.setrecSide(JniFalconIdcard.GetPhotoType());

                falconLog.i("recSide:" + JniFalconIdcard.GetPhotoType());
                if (tResult.getisBlur() == 0 && tResult.getisLightReflect() == 0) {
                    falconLog.i("质量ok response.setBitmap");
                    tResult.setBitmap(bitmap);
                }
            }
            else {
                // The picture file name is made ASCII like the init paths; the native call
                // validates the bitmap and takes this path for saving.
                String picPathAndName = UtilApp.completePicPathAndName(mContext);
                picPathAndName = StringManager.convertUnicodeToAscii(picPathAndName);
                Boolean verifyRstTmpBoolean = JniFalconIdcard.IsPhotoValidBitmapSaveNew(bitmap, false, picPathAndName, false);

                falconLog.i("审核：verifyRst:" + verifyRstTmpBoolean);
                if (verifyRstTmpBoolean != true) {
                    falconLog.i("审核verifyRst false");
                    tResult.setisBreakOff(true);
                    return;
                }
                else {
                    tResult.setisBreakOff(false);
                }

                // These getters report on the IsPhotoValidBitmapSaveNew call just made, so they
                // must be read after it and before any other engine call.
                tResult.setrecSide(JniFalconIdcard.GetPhotoType());
                tResult.setisBlur(JniFalconIdcard.GetBlurType());
                tResult.setisPrintPic(JniFalconIdcard.GetLuminanceType());
                falconLog.i("审核：recSide,blur：" + tResult.getrecSide() + " ," + tResult.getisBlur());
                // The bitmap is kept only when the side the engine saw matches the requested side
                // and the image is not blurred.
                if (tResult.getrecSide() == tResult.getinPutCardSide() && tResult.getisBlur() == 0) {
                    tResult.setBitmap(bitmap);
                    falconLog.i("质量ok response.setBitmap");
                }

                // Recognition runs only when the response reports engine data status 1, init
                // succeeded and the blur code is 0; otherwise recSuccess is left untouched.
                if (tResult.getengineDataStatus() == 1 && isInitJniSucess) {
                    if (tResult.getisBlur() == 0) {
                        boolean RecogResult = JniFalconIdcard.Recognize();
                        tResult.setisLightReflect(JniFalconIdcard.GetExpType());
                        tResult.setisFaceSmall(JniFalconIdcard.GetFaceSize());
                        falconLog.i("识别结果：" + RecogResult);
                        if (RecogResult == true) {
                            tResult.setisLightReflect(JniFalconIdcard.GetExpType());
                            // 0 marks recognition as started. It then becomes 1 when the side-1
                            // name and number are both non-empty, 2 when the other side yields a
                            // non-empty valid period, and -1 otherwise.
                            tResult.setrecSuccess(0);
                            if (tResult.getinPutCardSide() == 1) {
                                falconLog.d("姓名：" + JniFalconIdcard.GetName());
                                falconLog.d("号码：" + JniFalconIdcard.GetCardNumber());
                                if (JniFalconIdcard.GetName().length() != 0 && JniFalconIdcard.GetCardNumber().length() != 0) {
                                    tResult.setrecSuccess(1);
                                    return;
                                }
                                else {
                                    tResult.setrecSuccess(-1);
                                    return;
                                }
                            }
                            else {
                                // The valid period is stored even when it is empty, which then
                                // yields -1.
                                tResult.setValidPeriod(JniFalconIdcard.GetValidPeriod());
                                if (JniFalconIdcard.GetValidPeriod().length() == 0) {
                                    tResult.setrecSuccess(-1);
                                }
                                else {
                                    tResult.setrecSuccess(2);
                                }
                                falconLog.d("有效期：" + JniFalconIdcard.GetValidPeriod());
                            }
                        }
                        else {
                            falconLog.i("isRecogSuccess false");
                            tResult.setrecSuccess(-1);
                        }
                    }
                }
            }
        }
        else {
            // A null bitmap means conversion failed, so the frame is reported as a break-off.
            tResult.setisBreakOff(true);
            falconLog.i("审核 bimap 空退出");
        }
    }
}
