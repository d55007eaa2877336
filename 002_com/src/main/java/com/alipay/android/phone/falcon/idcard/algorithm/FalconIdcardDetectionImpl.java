/*
 * Runs ID-card frame checks through an IdCardTextCheck engine on behalf of an IFalconDetection
 * caller. init first normalizes the shared FalconAlgorithmParams with checkParams. It then copies
 * the four sharpness and stability thresholds and the business config string into an
 * IdCardTextCheckParam, loads the model bytes from the app assets, starts the engine and keeps the
 * outcome for getInitJniStatus. verifyFrame sends each YUV frame to the face-side or verso-side
 * check, copies the result into the response and, on success, attaches a bitmap of the frame.
 * release closes the engine; init, verifyFrame and release each fetch it through getInstance().
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.common.ImageOperate;
import com.alipay.android.phone.falcon.common.UtilApp;
import com.alipay.android.phone.falcon.idcard.detector.DetectLog;
import com.alipay.android.phone.falcon.idcard.detector.algorithm.IdCardTextCheck;
import com.alipay.android.phone.falcon.idcard.detector.algorithm.IdCardTextCheckParam;
import com.alipay.android.phone.falcon.idcard.detector.algorithm.IdCardTextCheckResult;
import com.alipay.android.phone.falcon.idcard.util.falconLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class FalconIdcardDetectionImpl extends IFalconDetection{
	
	/**
	 * The caller's params object; checkParams rewrites out-of-range values on it in place, so the
	 * caller sees the corrected values too.
	 */
	FalconAlgorithmParams algoParams;
	public Context mContext;
	/**
	 * Set only by init, so it stays false until init has run.
	 */
	private boolean isInitJniSucess;
	
	public FalconIdcardDetectionImpl(Context appContext,FalconAlgorithmParams params){
		mContext = appContext;
		algoParams = params;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Reads the whole idcardmodel.bin asset into an array sized by available(). Returns null when
	 * the asset cannot be opened; on a later read error it still returns whatever array was
	 * allocated, or null if sizing failed.
	 */
	private byte[] getModelFile(){
        InputStream dataStream = null;
        byte[] modelFileByte = null;
        DetectLog.d("before load idcard_model file");
        try {
            dataStream = mContext.getResources().getAssets().open("idcardmodel.bin");
        } catch (IOException e) {
            DetectLog.d("load file: IOException");
            return modelFileByte;
        }
        try {
            modelFileByte= new byte[dataStream.available()];
            dataStream.read(modelFileByte);
            dataStream.close();
        } catch (FileNotFoundException e1) {
            DetectLog.d("load file: FileNotFoundException");
        } catch (IOException e) {
            DetectLog.d("load file: IOException");
        }
        DetectLog.d("after load idcard_model file");
        return modelFileByte;
    }

	@Override
	public boolean init() {
		// Must run before the thresholds are copied below, so the engine gets the clamped values
		// rather than the raw ones.
		checkParams();
		falconLog.i("Inner If use ZJB: " + algoParams.ismUseZJBFlag());
		IdCardTextCheckParam zjbParam = new IdCardTextCheckParam();
		zjbParam.face_sharpness_threshold = algoParams.getFacesidesharpness();
		zjbParam.face_stability_threshold = algoParams.getFacesidestability();
		zjbParam.verso_sharpness_threshold = algoParams.getVersosidesharpness();
		zjbParam.verso_stability_threshold = algoParams.getVersosidestability();
		zjbParam.idcard_params = algoParams.getBizConfigParams();
		DetectLog.d("idcrad_config_params: " + zjbParam.idcard_params);
		
		// May be null if the asset could not be opened; it is passed to algorithmInit unchanged.
		byte[] temp_pro_array = this.getModelFile();
		IdCardTextCheck IdCardtextDetect = IdCardTextCheck.getInstance();
		DetectLog.d("algorithm init");
		isInitJniSucess = IdCardtextDetect.algorithmInit(temp_pro_array, zjbParam);
		DetectLog.d("init"+ isInitJniSucess);
		return isInitJniSucess;
	}

	@Override
	public boolean checkParams() {
		falconLog.d(":"+algoParams.getDataPath());
		falconLog.d(":"+algoParams.getmBlur());
		falconLog.d(":"+algoParams.getmExpose());
		falconLog.d(":"+algoParams.getmMaxTryVideoTimes());
		falconLog.d(":"+algoParams.getmMaxTryPhotoTimes());
		falconLog.d(":"+algoParams.getFacesidealertperiod());
		falconLog.d(":"+algoParams.getFacesidemanualperiod());
		falconLog.d(":"+algoParams.getFacesidesharpness());
		falconLog.d(":"+algoParams.getFacesidestability());
		falconLog.d(":"+algoParams.getVersosidealertperiod());
		falconLog.d(":"+algoParams.getVersosidemanualperiod());
		falconLog.d(":"+algoParams.getVersosidesharpness());
		falconLog.d(":"+algoParams.getVersosidestability());
		falconLog.d(":"+algoParams.ismUseZJBFlag());
		falconLog.d(":"+algoParams.getAutoScanPeriod1());
		falconLog.d(":"+algoParams.getAutoScanPeriod2());
		falconLog.d(":"+algoParams.gettcalertperiod());
		falconLog.d(":"+algoParams.gettcmanualperiod());
		falconLog.d(":"+algoParams.gettcAutoScanPeriod());
		falconLog.d(":"+algoParams.getBizConfigParams());
		DetectLog.d("Config getBizConfigParams: " + algoParams.getBizConfigParams());

		// reset out-of-range parameters to their defaults
		if(algoParams.getFacesidesharpness()<50 && algoParams.getFacesidesharpness()>0){

		}else{
			// Sharpness must lie strictly between 0 and 50: 30 is kept, while 0 or 50 becomes 40.
			// The verso sharpness check below uses the same bounds.
			algoParams.setFacesidesharpness(40);
		}

		if(algoParams.getFacesidestability()<1.0 && algoParams.getFacesidestability()>0){

		}else{
			// Stability must lie strictly between 0 and 1.0, so 1.0 itself is replaced by 0.9, as
			// is 0.
			algoParams.setFacesidestability((float) 0.9);
		}

		if(algoParams.getVersosidesharpness()<50 && algoParams.getVersosidesharpness()>0){

		}else{
			algoParams.setVersosidesharpness(40);
		}

		if(algoParams.getVersosidestability()<1.0 && algoParams.getVersosidestability()>0){

		}else{
			algoParams.setVersosidestability((float) 0.9);
		}

		// Each period from here on must lie in 30..120 inclusive, and any value outside falls back
		// to the lower bound 30: 150 becomes 30, 29 becomes 30, 120 is kept.
		if(algoParams.getFacesidealertperiod()>120 || algoParams.getFacesidealertperiod()<30){
			algoParams.setFacesidealertperiod(30);
		}

		if(algoParams.getFacesidemanualperiod()>120 || algoParams.getFacesidemanualperiod()<30){
			algoParams.setFacesidemanualperiod(30);
		}

		if(algoParams.getVersosidealertperiod()>120 || algoParams.getVersosidealertperiod()<30){
			algoParams.setVersosidealertperiod(30);
		}

		if(algoParams.getVersosidemanualperiod()>120 || algoParams.getVersosidemanualperiod()<30){
			algoParams.setVersosidemanualperiod(30);
		}

		if(algoParams.getAutoScanPeriod1()>120 || algoParams.getAutoScanPeriod1()<30){
			algoParams.setAutoScanPeriod1(30);
		}

		if(algoParams.getAutoScanPeriod2()>120 || algoParams.getAutoScanPeriod2()<30){
			algoParams.setAutoScanPeriod2(30);
		}

		if(algoParams.gettcalertperiod()>120 || algoParams.gettcalertperiod()<30){
			algoParams.settcalertperiod(30);
		}

		if(algoParams.gettcmanualperiod()>120 || algoParams.gettcmanualperiod()<30){
			algoParams.settcmanualperiod(30);
		}

		if(algoParams.gettcAutoScanPeriod()>120 || algoParams.gettcAutoScanPeriod()<30){
			algoParams.settcautoscanperiod(30);
		}

		// Blur is kept when it is within 0..9 inclusive, else it becomes 2; expose below is kept
		// within 0..100 inclusive, else it becomes 40.
		if(!(algoParams.getmBlur()>=0 && algoParams.getmBlur()<=9)){
			algoParams.setmBlur(2);
		}

		if(!(algoParams.getmExpose()>=0 && algoParams.getmExpose()<=100)){
			algoParams.setmExpose(40);
		}

		// Try counts must be 1..10: 0 or 11 becomes 2, and the video count below follows the same
		// rule.
		if(algoParams.getmMaxTryPhotoTimes()>10 || algoParams.getmMaxTryPhotoTimes()<=0){
			algoParams.setmMaxTryPhotoTimes(2);
		}
		if(algoParams.getmMaxTryVideoTimes()>10 || algoParams.getmMaxTryVideoTimes()<=0){
			algoParams.setmMaxTryVideoTimes(2);
		}

		falconLog.d(":"+algoParams.getDataPath());
		falconLog.d(":"+algoParams.getmBlur());
		falconLog.d(":"+algoParams.getmExpose());
		falconLog.d(":"+algoParams.getmMaxTryVideoTimes());
		falconLog.d(":"+algoParams.getmMaxTryPhotoTimes());
		falconLog.d(":"+algoParams.getFacesidealertperiod());
		falconLog.d(":"+algoParams.getFacesidemanualperiod());
		falconLog.d(":"+algoParams.getFacesidesharpness());
		falconLog.d(":"+algoParams.getFacesidestability());
		falconLog.d(":"+algoParams.getVersosidealertperiod());
		falconLog.d(":"+algoParams.getVersosidemanualperiod());
		falconLog.d(":"+algoParams.getVersosidesharpness());
		falconLog.d(":"+algoParams.getVersosidestability());
		falconLog.d(":"+algoParams.ismUseZJBFlag());
		falconLog.d(":"+algoParams.getAutoScanPeriod1());
		falconLog.d(":"+algoParams.getAutoScanPeriod2());
		falconLog.d(":"+algoParams.gettcalertperiod());
		falconLog.d(":"+algoParams.gettcmanualperiod());
		falconLog.d(":"+algoParams.gettcAutoScanPeriod());
		// Returns false whatever the values were, so the result does not say whether anything was
		// reset; init ignores it.
		return false;
	}

	@Override
	public FalconIdCardDetectResponse recogFrame(YUVFrameRequest frame) {
		// Produces no response; callers get null, and frame checks go through verifyFrame instead.
		return null;
	}
	@Override
	public void verifyFrame(YUVFrameRequest yuvFrame,FalconIdCardDetectResponse detectRsp) {
		byte[] imgYuv = yuvFrame.getInputYUVFrame();
		int imgWidth = yuvFrame.getWidth();
        int imgHeight = yuvFrame.getHeight();
		IdCardTextCheck IdCardcheckTextDetect = IdCardTextCheck.getInstance();
		IdCardTextCheckResult detectResultZJB = null;
		// Side 1 selects the face check; any other value goes to the verso check. The engine calls
		// take height before width, while the bitmap conversion below takes width before height.
		if(detectRsp.getinPutCardSide() == 1){
			DetectLog.d("call face algorithm");
			detectResultZJB = IdCardcheckTextDetect.getFaceSideResult(imgYuv, imgHeight, imgWidth);
        }
        else {
        	DetectLog.d("call verso algorithm");
            detectResultZJB = IdCardcheckTextDetect.getVersoSideResult(imgYuv, imgHeight, imgWidth);
        }
		
		// These five fields are copied whether or not the check succeeded, so callers can read
		// sharpness and stability of rejected frames too.
		detectRsp.setErrorCodeZJB(detectResultZJB.getErrorCode());
		detectRsp.setSharpnessZJB(detectResultZJB.getsharpness());
		detectRsp.setStabilityZJB(detectResultZJB.getStability());
		detectRsp.setCardDetectZJB(detectResultZJB.getCardDeteced());
		detectRsp.setDetailResultsZJB(detectResultZJB.getDetailResult());
		
		// A bitmap is built only for error code 0; if conversion throws or yields null, the
		// response is marked broken off instead of carrying a bitmap.
		if(detectResultZJB.getErrorCode()==0){
			Bitmap bmp = null;
			try {
				bmp = ImageOperate.IntCalrawByteArray2RGBABitmaprgba(imgYuv, imgWidth, imgHeight);
				
				// frames from a Nexus 5X are turned upside down
				if(Build.MODEL.toLowerCase(Locale.US).replace(" ", "").contains("nexus5x")){
                    bmp = ImageOperate.rotateBmp(bmp, 180);
                }
			}catch (Exception e) {
                DetectLog.d("Convter to Bitmap Error");
                // A bitmap built before the exception, for example when only the rotation failed,
                // is recycled and dropped so the null branch below handles it.
                if(bmp!=null && !bmp.isRecycled()){
                	bmp.recycle();
                	bmp = null;
                }
            }
			if(bmp==null){
				detectRsp.setisBreakOff(true);
			}
			else{
				detectRsp.setBitmap(bmp);
			}
		}
		
	}
	
	@Override
	public boolean release() {
		IdCardTextCheck IdCardtextCheckDetect = IdCardTextCheck.getInstance();
		IdCardtextCheckDetect.close();
		// Returns false even after the engine has been closed.
		return false;
	}

	public void ResetPreviewTimes() {
	}

	/**
	 * Returns true unless creating the folders of the path from completePicPath throws.
	 */
	public boolean CreateFilesInitResource() {
		boolean bInitRet = false;
		try {
			UtilApp.CreateFiles(UtilApp.completePicPath(mContext));
			bInitRet = true;
		} catch (Exception e) {
			bInitRet = false;
		}
		return bInitRet;
	}
	public boolean getInitJniStatus() {
		// Reports the result of the last init call; false if init never ran.
		return isInitJniSucess;
		
	}
}
