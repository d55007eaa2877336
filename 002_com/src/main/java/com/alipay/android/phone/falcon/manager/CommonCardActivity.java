/*
 * Runs a camera capture flow for identity and other document cards: it reads the request from the
 * launching intent, opens the camera once the preview surface exists, and loops over preview
 * frames until one is accepted, uploaded and confirmed. The loop runs startNextTurn →
 * startNextTurnNow → VideoState. Frame bytes arrive in processDistribute, detection runs in
 * PostProcessRecog's AsyncTask, and afterAlgorithmProcess decides what the result means. An
 * accepted bitmap goes through UpLoadImage to UploadService, and the server verdict picks a rescan
 * or the retake/next/finish buttons. doCallBack gathers one JSON entry per page for
 * FalconTaskManager.
 */
package com.alipay.android.phone.falcon.manager;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.PermissionChecker;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.IDFace.IDFaceJumpController;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest.CardTypeEnum;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ExitTypeEnum;
import com.alipay.android.phone.falcon.cardmanager.FalconTaskManager;
import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog;
import com.alipay.android.phone.falcon.manager.ui.ResultSurfaceIdCard;
import com.alipay.android.phone.falcon.upload.FalconUpLoad;
import com.alipay.android.phone.falcon.upload.IDCardUploadData;
import com.alipay.android.phone.falcon.upload.UploadCallback;
import com.alipay.android.phone.falcon.upload.UploadService;
import com.alipay.android.phone.falcon.zdoc.algorithm.FalconAlgorithmParamsCommonCard;
import com.alipay.android.phone.falcon.zdoc.algorithm.FalconCommonCardDetectResponse;
import com.alipay.android.phone.falcon.zdoc.algorithm.FalconCommonCardVerifyImpl;
import com.alipay.android.phone.falcon.zdoc.algorithm.YUVFrameRequest;
import com.alipay.android.phone.falcon.zdoccamera.CameraManager;
import com.alipay.android.phone.falcon.zdoccommon.ActivityHandler;
import com.alipay.android.phone.falcon.zdoccommon.ImageOperate;
import com.alipay.android.phone.falcon.zdoccommon.ScanRayView;
import com.alipay.android.phone.mobilecommon.biometric.R;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.Region;
import com.alipay.bis.common.service.facade.gw.model.papers.PapersUploadGwContent;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavCommon;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavTask;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavToken;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisClientInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;
import com.alipay.mobile.security.bio.common.statistics.RecordExtService;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.api.FaceAuthService;
import com.alipay.mobile.security.faceauth.api.RESULT;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okio.ByteString;

/**
 * Also the callback for its own preview surface, so the camera opens in surfaceCreated and closes
 * in surfaceDestroyed rather than following resume and pause.
 */
public class CommonCardActivity extends FalconActivityBase implements SurfaceHolder.Callback {

	/**
	 * 是否使用手动拍照
	 */
	public boolean enable_manual = true; 

	/**
	 * 范围0~100
	 */
	public int face_detect_round_threshold = 10;  
	
	/**
	 * face score threshold
	 */
	public int face_score_threshold = 0; 
	
	/**
	 * Seconds allowed on the ID card front side once a card has first been detected.
	 * myStartActivity copies it into standardTime2. Parsing accepts 0–180 and otherwise falls back
	 * to 15.
	 */
	public int first_step_timeout_face = 15; 
	
	/**
	 * Seconds for the back side's first window; startSecondSide loads it into standardTime2.
	 * Parsing falls back to 15 outside 0–180.
	 */
	public int first_step_timeout_verso = 15; 
	
	/**
	 * Read as a string from androidcfg's idcard_algorithm_params and reset to an empty string for
	 * ID card requests.
	 */
	public String idcard_algorithm_params = "";
	
	/**
	 * 是否在低端机使用相机
	 */
	public boolean low_phone_enable_cam = true; 

	/**
	 * After the first expired window (heguiFailNum reaches 1), startNextTurn switches
	 * standardTime2 to this on the front side. Parsing falls back to 30 outside 0–180.
	 */
	public int sec_step_timeout_face = 15; 

	/**
	 * Back-side counterpart of sec_step_timeout_face, used when heguiFailNum first reaches 1 on
	 * side 2.
	 */
	public int sec_step_timeout_verso = 30; 
	
	/**
	 * Expired-window count on the front side at which manual capture becomes due. startNextTurn
	 * sets mayStartLastCalc once heguiFailNum reaches this value minus one (example: 4 → after the
	 * third expiry). A value of 1 or less sends the first timeout straight to the manual-capture
	 * dialog.
	 */
	public int step_num_of_manual_face = 4; 
	
	/**
	 * Back-side counterpart of step_num_of_manual_face. Example: 5 → mayStartLastCalc after the
	 * fourth expired window on side 2.
	 */
	public int step_num_of_manual_verso = 5; 
	
	/**
	 * standardTime2 for the front side once heguiFailNum reaches 2; it stays in force for every
	 * later expiry.
	 */
	public int step_timeout_face = 30; 

	/**
	 * standardTime2 for the back side once heguiFailNum reaches 2.
	 */
	public int step_timeout_verso = 30; 

	/**
	 * Sent as sampleMode in the upload's behaviour token. It is read from content.sampleMode, and
	 * reset together with mType to 300 when either key cannot be read.
	 */
	public int mSampleMode = 300; 
	/**
	 * Sent as the token type. onCreate sets 107 for the "fc" entry before getInputPara, so a type
	 * in the request content replaces it, and a failed read of type or sampleMode resets it to
	 * 109.
	 */
	public int mType = 109;
	
	// 业务token
	public String mToken = null;
	
	/**
	 * 0<=num<=180
	 */
	public int face_side_alert_period =30; 

	/**
	 * 0<=num<=180
	 */
	public int verso_side_alert_period =30; 

	/**
	 * Count of expired standardTime2 windows on the current side. timeBegin2 keeps running after
	 * an expiry, so each further startNextTurn past the deadline adds one. It is sent as the retry
	 * value of the behaviour log and suppresses the start hint while non-zero. resetCalcTime
	 * zeroes it.
	 */
	public int heguiFailNum = 0;	
	
	/**
	 * Raised by startNextTurn when the manual-capture threshold is reached; resetCalcTime clears
	 * it.
	 */
	public boolean mayStartLastCalc = false;
	
	/**
	 * Start of an alternative timing window. While non-zero, startNextTurn drops timeBegin2 and
	 * measures against this instead, raising overTime3 once standardTime2 seconds have passed.
	 */
	long timeBegin3 = 0;
	boolean overTime1 = false;
	
	/**
	 * Raised when the final window expires; processDistribute then opens the dialog that offers
	 * manual capture.
	 */
	boolean overTime3 = false;
	
	/**
	 * Front-side alert period in seconds, copied from face_side_alert_period for ID cards.
	 */
	int standardTime1 = 30;
	
	/**
	 * Current ID-card deadline in seconds, measured from timeBegin2. startNextTurn escalates it:
	 * first_step, then sec_step after one expiry, then step_timeout after two.
	 */
	int standardTime2 = 30;
	/**
	 * Set when the user picks manual capture in dioalogShow2. processDistribute turns the next
	 * frame into manulTakePiture mode.
	 */
	boolean chooseTakePic = false;
	/**
	 * Gate for the finish/next button so it acts only while the result buttons are shown.
	 * showButton sets it and DisableButton clears it.
	 */
	boolean IsButtonWork = false;
	/**
	 * In verify mode, makes processDistribute turn the next frame straight into the upload bitmap
	 * without detection. It also marks the upload as shootMode 1.
	 */
	boolean manulTakePiture = false;
	/**
	 * Non-verify mode: the shutter button sets it so that the next frame is captured.
	 * processDistribute clears it when it consumes that frame.
	 */
	boolean pureManulTakePiture = false;
	
	/**
	 * Parsed from the request's card type name in getInputPara; if it stays null, onCreate stops
	 * early.
	 */
	FalconCardServiceRequest.CardTypeEnum cardType;
	/**
	 * Page being shot, 1 or 2. It is the key of this page's entry in totalResJsonObject and the
	 * pageNo of the upload.
	 */
	int IDCardSide = 1;
	/**
	 * Total pages requested; getInputPara turns values outside 0–2 into 1.
	 */
	int PageNum = 2;
	/**
	 * Page number as it arrived in the request, kept before IDCardSide is normalised and used by
	 * the two-page parameter check.
	 */
	private int requestPage = 1;
	/**
	 * True when page 0 was requested, meaning both ID sides in one session. showButton then offers
	 * "next" after side 1.
	 */
	boolean takeModeContinue = false;
	
	/**
	 * Whether the card type gets automatic frame detection (scan animation, auto capture,
	 * timeouts) or only the manual shutter. Set from CardsTextUtil in myStartActivity.
	 */
	boolean isNeedCardVerify = false;	
	/**
	 * Number of manual shots already analysed. At 2 or more, processDistribute uploads the next
	 * shot without detection, so shots 1 and 2 are checked and shot 3 goes straight up. resetCount
	 * zeroes it.
	 */
	private int VerifyTime = 0;
	/**
	 * Whether detection searches for card edges; passed to mResponse in myStartActivity.
	 */
	private boolean needEdge = false;
	
	/**
	 * Makes doCallBack report UserQuit with no image instead of the captured page.
	 */
	Boolean quitFlag = false;
	/**
	 * Set by the finish/next button; while true, onStop does not report a quit.
	 */
	Boolean completeFlag = false;
	/**
	 * Set once an error path has already reported a result, so onStop does not send another.
	 */
	Boolean errorQuitFlag = false;
	/**
	 * Request code that onRequestPermissionsResult compares against.
	 */
	private int sREQUEST_CODE = 0;
	private JSONObject resultJObject;
	/**
	 * Result for all pages, keyed by page number as a string, handed to FalconTaskManager by
	 * doCallBack.
	 */
	private JSONObject totalResJsonObject;
	/**
	 * Replaced by the intent's inputBizParam string in getInputPara and passed to
	 * parseInputBizPara.
	 */
	private String inputBizParam = "inputBizParam";
	private String certCode;
	private String mFcToken;
	/**
	 * Request token. getInputPara requires it to be non-empty, initUploadData uses it as the
	 * fallback bisToken, and it becomes the record unique id.
	 */
	private String RequestVToken;
	
	private String tokenID;
	/**
	 * Empty until initUploadData replaces it with RequestVToken.
	 */
	private String bisToken = "";
	private String bizId = "";
	/**
	 * Sent as apdid in the behaviour token.
	 */
	private String apdidToken = "";
	
	boolean hasClicked = false;
	/**
	 * Handler with only default message handling; Quit drops the reference.
	 */
	Handler rpcHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	boolean takePic = false;
	ImageButton mTakepicButton;
	ImageButton mImageButton1;
	ImageButton mImageButton3;
	ImageButton mImageButton4;
	ImageView preview_image;
	ImageView idcard_bio_image_tip;
	ImageView card_success;
	TextView card_top_tips;
	TextView card_bottom_tips;
	TextView card_bottom_tips1;
	View preview_bg;
	View preview_image_person;
	View preview_image_country;
	View preview_image_container;

	/**
	 * Built with myHandler in onCreate. It opens and closes the camera, controls the preview and
	 * serves frame requests.
	 */
	CameraManager mCameraManager;
	/**
	 * Ensures SetCameraPara runs once per opened camera. shutCamera and processAfterperssion clear
	 * it.
	 */
	private boolean hasCameraConfiged = false;
	private ActivityHandler myHandler;

	/**
	 * Current captured image. It is recycled before being replaced, shown in preview_image and
	 * JPEG-encoded for the upload.
	 */
	Bitmap bitmap = null;

	private SurfaceView mSurface;
	private SurfaceHolder mHolder;
	private ScanRayView scanView;
	ResultSurfaceIdCard mResultSurface;
	/**
	 * Shared detection response: verifyFrame writes into it on a background thread, and
	 * afterAlgorithmProcess reads it on the UI thread.
	 */
	FalconCommonCardDetectResponse mResponse;
	/**
	 * Crop area in preview coordinates, computed once by ImageOperate.computeRect on the first
	 * detection call and handed to mResponse.
	 */
	private int[] rect=new int[4] ;
	private boolean iscomputeRect=false;
	/**
	 * Detection parameters and engine. onCreate builds them together, myStartActivity initialises
	 * the engine and Quit releases it.
	 */
	FalconAlgorithmParamsCommonCard algorithmParams;
	FalconCommonCardVerifyImpl commonCardDetectionImpl;
	private int errorCodeFalcon;
	/**
	 * JPEG quality passed to ImageOperate.saveSourceImage when the upload image is encoded.
	 */
	int jpegQ = 50;
	/**
	 * Holds the last encoded upload image; doCallBack base64-encodes its bytes for the page
	 * result.
	 */
	ByteArrayOutputStream imgOutputStream = null;
	/**
	 * warnFlag and wrongText feed show_card_tips_Runnable and are set by ShowWrongTips.
	 */
	boolean warnFlag = false;
	/**
	 * True while a tip is on screen, so that retake and startSecondSide hide it.
	 */
	boolean wrongflag =false;
	String wrongText;
	/**
	 * Time of the last throttled tip; ShowWrongTips drops tips that arrive within 2000 ms of it.
	 */
	private long tipLastTime = 0;
	boolean showShotView = false;
	/**
	 * Trace string that doCallBack extends with page, exit type and image length.
	 */
	String showString = "";

	/**
	 * Last upload outcome. doCallBack copies its server code and extra info into the page result,
	 * and its fcBackInfo selects the result route.
	 */
	FalconUpLoad falconUpLoad = null;
	/**
	 * Server rejections so far. Once it has reached 30, showResultPrepare accepts the next verdict
	 * whatever it is.
	 */
	int notPassTime = 0;
	/**
	 * Step of a two-page HouseholdRegister, DriverLicense or CommonCard job: 1, then 2 after the
	 * first doCallBack.
	 */
	int pageStep = 1;
	
	/**
	 * Per-error retry counters. Each allows one camera restart before existCauseErr;
	 * previewCBErrNum, declared further down, allows two. resetCount zeroes all of them.
	 */
	private int photoCBErrNum = 0;
	private int JustPreFailNum = 0;
	private int JustPhoFailNum = 0;
	private int PicNullNum = 0;
	private int PreNullNum = 0;
	/**
	 * Entry source from the intent's "f" extra. "fc" turns on the record writes and type 107.
	 */
	String mFrom = "";
	/**
	 * Frames handled by processDistribute since the last showButton; reported in the records.
	 */
	int mScanTimes = 0;
	
	/**
	 * Runs the 60-second upload watchdog; cancelled in onStop.
	 */
	Timer timer;
	
	/**
	 * Pending detection task. It is replaced for every frame and cancelled in shutCamera.
	 */
	AsyncTask asyncTask = null;
	
	/**
	 * Device fields filled in surfaceCreated and sent by getBizParam.
	 */
	private String producer = "";
	private String deviceInfo = "";
	private String softWareVersion = "";
	
	private String lastModifiedTime = "";
	/**
	 * Created in surfaceCreated; getBizParam formats its upload time with it.
	 */
	SimpleDateFormat formatter;

	/**
	 * Handles a successful upload with the server verdict. It always shows the captured image
	 * first. SUCC_CONTINUE or FAIL, or any verdict once 30 rejections have built up, counts as
	 * accepted and brings up the result buttons. Any other verdict counts one more rejection,
	 * shows checkNotOk and rescans after 2 s.
	 */
	public void showResultPrepare(final int pageStep,final String serverResult) {

		showImage();
		// Example: notPassTime is 30 and the verdict is neither constant; 30 >= 30, so the page is
		// still shown as accepted.
		if(FalconUpLoad.SUCC_CONTINUE.equals(serverResult)||FalconUpLoad.FAIL.equals(serverResult)||notPassTime>=30){
			boolean result =true;
			switchPage(result);
			showButton();
		}else{
			notPassTime++;	
			toast(TextTips.checkNotOk); 
			ShowWrongTips(true,TextTips.checkNotOk);
			// card_success only serves as a view to post the delayed rescan on the UI thread.
			card_success.postDelayed(new Runnable() {
	            @Override
	            public void run() {
	            	startNextTurn();
	            }
	        },2000);
		}
	
	}

	/**
	 * Runs on the UI thread. It sets the side-specific start hint only for ID cards, and only
	 * while no window has expired (heguiFailNum 0).
	 */
	final void showIdcardStartTip(){
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				if(cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD){
					if(heguiFailNum == 0){
						if(IDCardSide == 1){
							card_bottom_tips.setText(TextTips.normalFaceTip);
						}
						if(IDCardSide == 2){
							card_bottom_tips.setText(TextTips.normalVersoTip);
						}
					}
				}
				
			}

		});
	}
	
	/**
	 * hasOverNum and facePass are inputs of the face-check gate in afterAlgorithmProcess;
	 * resetCalcTime clears both.
	 */
	boolean hasOverNum = false;
	long curTime;
	long costTime1;
	long costTime2;
	/**
	 * Start of the ID card's no-card alert period, checked in startNextTurn; 0 means not started.
	 */
	long idcardTimeBegin1 = 0;
	/**
	 * Set on the first frame where detection reports side 1 or 2; that moment starts the
	 * timeBegin2 window.
	 */
	boolean firstTimecardFound = false;
	/**
	 * Raised once the alert period passes with no card found; ShowWrongTips then substitutes
	 * cardTip.
	 */
	boolean idcardoverTime1 = false;
	/**
	 * Start of the current capture deadline; 0 means no deadline is running.
	 */
	long timeBegin2 = 0;
	long lasttime = 0;
	boolean overTime2 = false;
	/**
	 * While true, startNextTurnNow stops drawing and requesting frames.
	 */
	boolean isInShowResult = false;
	
	/**
	 * Set in myStartActivity; the behaviour log's task duration is measured from it.
	 */
	long startIdentifyTime = 0l;

	/**
	 * Progress text shown during upload, chosen per card type in onCreate.
	 */
	String uploadingText;
	
	/**
	 * Set when camera permission is missing. finish and onPause then skip camera calls, and onStop
	 * sends no result.
	 */
	public boolean isPermissionDeny = false;
	
	/**
	 * Shows retake plus either next or finish after an accepted capture. Next is shown when
	 * another page remains: ID side 1 in continuous mode, or step 1 of a two-page
	 * HouseholdRegister, DriverLicense or CommonCard job. For the "fc" entry it first writes the
	 * end record, removes the temporary keys so later records do not carry them, and zeroes the
	 * scan and retry counts.
	 */
	private void showButton(){
		IsButtonWork = true;
		
		if(mTakepicButton.getVisibility() == View.VISIBLE){
			mTakepicButton.setVisibility(View.GONE);
		}
		
		if("fc".equals(mFrom)){
			mRecordMap.put("scanTimes", mScanTimes);
			mRecordMap.put("result", "ok");
			mRecordMap.put("pageNumber", IDCardSide);
			mRecordExtService.write(RecordExtAction.RECORD_FC_CERT_CHECK_END, mRecordMap);
			mRecordMap.remove("scanTimes");
			mRecordMap.remove("result");
			mRecordMap.remove("pageNumber");
			mScanTimes = 0;
			mRetryTimes = 0;
		}
		
		// Ends the scan animation because the frame loop is over for this page.
		stopScan();
		if((IDCardSide == 1 && PageNum == 2 && takeModeContinue == true) || (cardType == CardTypeEnum.HouseholdRegister && PageNum == 2 && pageStep == 1) || (cardType == CardTypeEnum.DriverLicense && PageNum == 2 && pageStep == 1) || (cardType == CardTypeEnum.CommonCard && PageNum == 2 && pageStep == 1)){
			mImageButton4.setBackgroundResource(R.drawable.retake_btn);
			mImageButton3.setBackgroundResource(R.drawable.next_btn);
		}else{
			mImageButton4.setBackgroundResource(R.drawable.retake_btn);
			mImageButton3.setBackgroundResource(R.drawable.finish_btn);
		}
		mImageButton3.setVisibility(View.VISIBLE);
		mImageButton4.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Greys the overlay and shows a success message. Side 1 of a two-page job asks for the other
	 * side instead.
	 */
	private void showShotView() {
		showShotView = true;

		if (IDCardSide == 1 && PageNum == 2) {
			idcard_bio_image_tip.setImageResource(R.drawable.idcard_bio_right);
			mResultSurface.changeBackground(160, 0xA0000000);
			card_bottom_tips.setText("拍摄成功，请继续拍另一面");
		} else {
			idcard_bio_image_tip.setImageResource(R.drawable.idcard_bio_right);
			mResultSurface.changeBackground(160, 0xA0000000);
			if (cardType == CardTypeEnum.IDCARD) {
				card_bottom_tips.setText("身份证拍摄成功");
			} else {
				card_bottom_tips.setText("证件拍摄成功");
			}
		}
		card_success.setVisibility(View.GONE);
	}

	/**
	 * Updates timeout state before queuing the next frame request. ID cards: while no card has
	 * been seen, elapsed time beyond the alert period raises idcardoverTime1; once timeBegin2
	 * runs, passing standardTime2 seconds raises overTime2 and counts an expiry. Other types use
	 * the manual period from algorithmParams. Example: front side, standardTime2 15, card first
	 * seen at t0; a call at t0+16 s sets overTime2, heguiFailNum 1 and standardTime2 =
	 * sec_step_timeout_face.
	 */
	final void startNextTurn() {
		if (cardType == CardTypeEnum.IDCARD && firstTimecardFound == false) {
			curTime = System.currentTimeMillis();
			// costTime1 keeps its previous value while the alert start time is 0.
			if (idcardTimeBegin1 != 0) {
				costTime1 = curTime - idcardTimeBegin1;
			}
			if (idcardoverTime1 == false
					&& costTime1 > this.algorithmParams.getFacesidealertperiod() * 1000) {
				idcardoverTime1 = true;
			}
		}
		if (cardType == CardTypeEnum.IDCARD && timeBegin2 != 0) {
			curTime = System.currentTimeMillis();
			costTime2 = curTime - timeBegin2;
			if (costTime2 > standardTime2 * 1000) {
				overTime2 = true;
				heguiFailNum = heguiFailNum + 1;
				// Length of the next window: sec_step after the first expiry, step_timeout after
				// the second. From the third expiry on, standardTime2 is left unchanged.
				if (heguiFailNum == 1) {
					if (IDCardSide == 1) {
						standardTime2 = sec_step_timeout_face;
					} else {
						standardTime2 = sec_step_timeout_verso;
					}
				}
				if (heguiFailNum == 2) {
					if (IDCardSide == 1) {
						standardTime2 = step_timeout_face;
					} else {
						standardTime2 = step_timeout_verso;
					}
				}
				// With manual capture enabled, reaching step_num - 1 expiries clears timeBegin2,
				// so no further expiries build up. Example: step_num_of_manual_face 4 → the third
				// expiry.
				if (enable_manual== true && ((IDCardSide != 2 && heguiFailNum >= step_num_of_manual_face - 1)
						|| (IDCardSide == 2 && heguiFailNum >= step_num_of_manual_verso - 1))) {
					timeBegin2 = 0;
					mayStartLastCalc = true;
				}
				// A manual step count of 1 or less skips the rescan-only dialog. overTime2 is
				// cleared and overTime3 raised, so processDistribute shows the dialog that offers
				// manual capture.
				if ((IDCardSide == 1 && step_num_of_manual_face <= 1)
						|| (IDCardSide == 2 && step_num_of_manual_verso <= 1)) {
					timeBegin2 = 0;
					overTime2 = false;
					overTime3 = true;
				}
			}
		}
		// A running timeBegin3 clears timeBegin2, so this window takes over.
		if (timeBegin3 != 0) {
			timeBegin2 = 0;
			curTime = System.currentTimeMillis();
			costTime2 = curTime - timeBegin3;
			if (costTime2 > standardTime2 * 1000) {
				overTime3 = true;
			}
		}
		if (cardType != CardTypeEnum.IDCARD && timeBegin2 != 0) {
			curTime = System.currentTimeMillis();
			costTime2 = curTime - timeBegin2;
			if (costTime2 > this.algorithmParams.getFacesidemanualperiod() * 1000) {
				overTime2 = true;
			}
		}
		
		// Removing first leaves at most one pending startNextTurnNow, since several paths call
		// startNextTurn. Devices whose model contains "R819T" get a 680 ms delay instead of an
		// immediate post.
		card_success.removeCallbacks(startNextTurnNowRunnable);
		if(Build.MODEL.contains("R819T")){
			card_success.postDelayed(startNextTurnNowRunnable, 680);
		}else{
			card_success.post(startNextTurnNowRunnable);
		}
	}
	
	private Runnable startNextTurnNowRunnable = new Runnable() {

		@Override
		public void run() {
			startNextTurnNow();
		}
		
	};
	
	/**
	 * Shows wrongText in the top tip, switching the text to red for warnings.
	 */
	private Runnable show_card_tips_Runnable = new Runnable() {
		
		@Override
		public void run() {
			card_top_tips.setVisibility(View.VISIBLE);
			if(warnFlag==true)
			{
				card_top_tips.setTextColor(0xffff0000);
			}
			card_top_tips.setText(wrongText);
		}
	};
	
	/**
	 * true shows the success view; false hides the captured preview and the success mark.
	 */
	final void switchPage(boolean mPos) {
		if (mPos) {
			showShotView();
		} else {
			preview_bg.setVisibility(View.GONE);
			preview_image.setVisibility(View.GONE);
			card_success.setVisibility(View.GONE);
		}
	}

	/**
	 * Prepares detection before the first frame; processAfterperssion calls it from onCreate.
	 * mResponse receives its data status, expected side (1 or 2 for ID cards, 0 otherwise) and
	 * edge flag before the engine is initialised. Types that skip verification get the shutter
	 * button shown up front.
	 */
	public void myStartActivity() {
		startIdentifyTime = System.currentTimeMillis();
		// Both branches set the ZJB flag, so loggingAlgorithmResult's tips are active for every
		// card type.
		if (cardType == CardTypeEnum.IDCARD) {
			algorithmParams.setmUseZJBFlag(true);
		} else {
			algorithmParams.setmUseZJBFlag(true);
		}
		mResponse.setengineDataStatus(engineDataStatus);
		
		needEdge = CardsTextUtil.isNeedFindEdge(cardType);
		
		isNeedCardVerify = CardsTextUtil.isNeedCardVerify(cardType);

		
			if (FalconCardServiceRequest.CardTypeEnum.IDCARD.equals(cardType)) {
				if(IDCardSide == 1)
					mResponse.setinputCardSide(1);
				else
					mResponse.setinputCardSide(2);
			} else {
				mResponse.setinputCardSide(0);
			}
			mResponse.setisNeedEdge(needEdge);
			// ID cards start with the front-side alert period and first window.
			if (cardType == CardTypeEnum.IDCARD) {
				standardTime1 = face_side_alert_period;
				standardTime2 = first_step_timeout_face;
			}
			
			commonCardDetectionImpl.init();

			if (!isNeedCardVerify) {
				mTakepicButton.setVisibility(View.VISIBLE);
			}

			// The face service is started only when the threshold is positive. An exception leaves
			// faceDectAvilable false.
			if (face_detect_round_threshold > 0) {
				try {
					if (mFaceService.initFaceService().equals(RESULT.START_SUCCESS)) {
						faceDectAvilable = true;
					} else {
						faceDectAvilable = false;
					}
				} catch (Exception e) {
				} 
			}
	}


	/**
	 * Retakes on the current page, sent as the record retry id; showButton resets it when a page
	 * completes.
	 */
	int mRetryTimes = 0;
	/**
	 * Shared record payload. fcToken stays in it, and temporary keys are removed right after each
	 * write.
	 */
	Map mRecordMap;
	RecordExtService mRecordExtService;
	/**
	 * Looked up through the micro application context in onCreate; it stays null if the lookup
	 * throws.
	 */
	FaceAuthService mFaceService;
	boolean faceDectAvilable = false;
	int faceNotPassNum = 0;
	boolean facePass = false;
	/**
	 * Source of the upload's faceRegion; starts as an empty rectangle.
	 */
	Rect faceRect = new Rect();
	boolean inFaceDect = false;
	
	private BioServiceManager mBioServiceManager;

	/**
	 * Builds the screen in a fixed order: entry source and record service, monitoring points,
	 * window mode, layout and views, camera manager, parsed intent, record keys, per-type overlay,
	 * detection objects, listeners and layout positions, then the permission check and surface
	 * registration. The camera itself opens later in surfaceCreated.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// getExtras() is dereferenced directly, so the intent must carry extras.
		mFrom = this.getIntent().getExtras().getString("f");
		
		if("fc".equals(mFrom)){
			mType = 107;
		}

		mBioServiceManager = BioServiceManager.getCurrentInstance();
		mRecordExtService = mBioServiceManager.getBioService(RecordExtService.class);

		// Retry id starts at 0 and follows mRetryTimes on each retake.
		mRecordExtService.setRetryID(mRetryTimes+"");
		
		try{
			MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
			mFaceService = (FaceAuthService)microAppContext.getExtServiceByInterface(FaceAuthService.class.getName());
		}catch(Exception e){

		}
		
		// The param2 values set below are only defaults; each report overwrites them with SUCC or
		// FAIL.
		performance1 =new Performance();
		performance2 =new Performance();
		performance3 =new Performance();
		
		performance1.setSubType("DQM_SDK");
		performance2.setSubType("DQM_SDK");
		performance3.setSubType("DQM_SDK");
		
		performance1.setParam1("DQM_RECOGNIZATION_PHOTO_UPLOAD_TIME");
		performance2.setParam1("DQM_RECOGNIZATION_OTHERCARD__PHOTOGRAPH_RESULTS");
		performance3.setParam1("DQM_RECOGNIZATION_PHOTO_UPLOAD_RESULTS");
		
		performance1.setParam2("TIME");
		performance2.setParam2("SUCC");
		performance3.setParam2("SUCC");
		
		uploadService = new UploadService(this);
		// Window features must be requested before setContentView, so this call comes first.
		setScreenMode();
		this.setContentView(R.layout.activity_main_commoncard);
		findAllView();
		myHandler = new ActivityHandler(this); 
		mCameraManager = new CameraManager(this, myHandler);
		
		timer = new Timer();
		
		// Created before getInputPara, because a parameter-error callback writes into it.
		totalResJsonObject = new JSONObject();
		getInputPara();
		
		mRecordMap = new HashMap<String, String>();
		mRecordMap.put("fcToken", mFcToken);
		
		mRecordExtService.setUniqueID(RequestVToken);
		
		tokenID = RequestVToken;
		if(cardType != CardTypeEnum.IDCARD){

			Map mCardMap = new HashMap<String,String>();
			mCardMap.put("nowpage", String.valueOf(requestPage));
			mCardMap.put("limitpage", String.valueOf(PageNum));
			
		}
		// A missing card type stops setup here. getInputPara has already reported ParaError, and
		// errorQuitFlag keeps onStop from sending a second result.
		if (cardType == null) {
			errorQuitFlag = true;
			return;
		}
		// Every listed type gets the same overlay ratio; only ID cards use the server-check
		// progress text. A type not listed ends with a ParaError result.
		switch(cardType){
		case IDCARD:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.serverChecking;
			break;
			
		case HandIDCard:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;

		case HouseholdRegister:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case HuKou:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case DriverLicense:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;			
			break;
		case Passport:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;

		case SocialSecurityCard:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
		break;
		case HealthInsuranceCard:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case businessLicense:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case OrganizationCode:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;	
		case TaxRegistration:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case CommonCard:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case TempIDCard:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case CityzenCard:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;
		case BankCard:
			mResultSurface.setRatio(0.63529414f, 0, 1, 1);
			uploadingText = TextTips.upLoading;
			break;	
		default:
			doParaErrorCallBack(FalconCardServiceResponse.ExitTypeEnum.ParaError);
			break;
		}
		
		// Detection objects are built once the card type is known; myStartActivity configures
		// them.
		algorithmParams = new FalconAlgorithmParamsCommonCard();
		commonCardDetectionImpl = new FalconCommonCardVerifyImpl(this, algorithmParams);
		mResponse = new FalconCommonCardDetectResponse();
		addListenerOnButton();

		updateImageLocation();
		
		// 设备与相机权限检测
		if("fc".equals(mFrom)){
			mRecordExtService.write(RecordExtAction.RECORD_FC_DEVICE_CHECK_START, mRecordMap);
		}
		
		// A denied camera permission, or a check that throws, reports UserQuit and finishes.
		// isPermissionDeny is set first, so finish skips closing a camera that was never opened.
		try{
			if(PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED){
				toast1("您已关闭相机权限，如需拍摄请开启相机权限");
				isPermissionDeny = true;
				doDenyPermissionCallBack();
				finish();
			}
		}catch(Exception denyE){
			toast1("您已关闭相机权限，如需拍摄请开启相机权限");
			if("fc".equals(mFrom)){
				mRecordMap.put("reason", denyE.getMessage());
				mRecordExtService.write(RecordExtAction.RECORD_FC_DEVICE_CHECK_END, mRecordMap);
				mRecordMap.remove("reason");
			}
			isPermissionDeny = true;
			doDenyPermissionCallBack();
			finish();
		}
		// Registers the surface callback and prepares detection; the frame loop itself starts in
		// surfaceCreated.
		processAfterperssion();

		if("fc".equals(mFrom)){
			mRecordMap.put("reason", "passed");
			mRecordExtService.write(RecordExtAction.RECORD_FC_DEVICE_CHECK_END, mRecordMap);
			mRecordMap.remove("reason");
		}
	}
	
	/**
	 * Handles only requests matching sREQUEST_CODE, reading grantResults in step with permissions.
	 * If all were granted, it relaunches with the same intent and no transition animation. A
	 * denial shows an alert whose button reports UserQuit and finishes.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // 判断是否已拥有所有权限
        boolean isAllGranted = true;
        if (sREQUEST_CODE == requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {  
                // 若所有权限均授权通过则重新启动页面
                try{
                	Intent intent = getIntent();
                	this.overridePendingTransition(0, 0);
                	finish();
                	this.overridePendingTransition(0, 0);
                	startActivity(intent);
                }catch(Exception ee){
                	isPermissionDeny = true;
                	doDenyPermissionCallBack();
                	finish();
                }
            }else{
            	final MicroApplicationContext mMicroApplicationContext = this.mMicroApplicationContext;
                mMicroApplicationContext.Alert(null,
                		TextTips.cameraPermission,
                        "确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                    int i) {
                            	isPermissionDeny = true;
                            	doDenyPermissionCallBack();
                            	finish();
                            }
                        }, null, null);
            }
        }
        
    }

	/**
	 * Hooks this activity to the preview surface and sets the overlay spacing. It clears
	 * hasCameraConfiged so setConfigParameters applies camera settings after the next open.
	 */
	public void processAfterperssion() {
		mHolder = mSurface.getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mResultSurface.setVisibility(View.VISIBLE);
		mResultSurface.setWidthSpacePara(32);
		mResultSurface.setHeightSpacePara(36);
		hasCameraConfiged = false;
		
		myStartActivity();	
	}

	/**
	 * Pauses the loop while the quit question is open: dialoging blocks frame requests in
	 * VideoState, and the preview is stopped. Continue restarts the scan and the frame loop. Quit
	 * finishes, and onStop then reports UserQuit unless the page had completed or errored.
	 */
	final void dialogQuit(){
		

		dialoging = true;
		stopScan();
		mCameraManager.forceStopPreview();
		
		mMicroApplicationContext.Alert(null,
				TextTips.quitTipString,
                "我还要继续拍", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface,
                            int i) {
                    	dialoging = false;
                    	startScan();
						startNextTurn();
                    }
                }, "不拍了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface,
                            int i) {
                    	dialoging = false;
                    	finish();
                    }
                });
	}
	
	boolean dialoging = false;

	/**
	 * Back opens the quit dialog only on the first press (no repeat) and only when no upload is
	 * running.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !uploading) {
			dialogQuit();
		}
		return false;
	}

	/**
	 * card_bottom_tips1 is looked up with the same id as card_bottom_tips, so both fields refer to
	 * one view. The overlay ratio set here is replaced per card type in onCreate.
	 */
	private void findAllView() {
		preview_image_country = this.findViewById(R.id.preview_image_country);
		preview_image_person = this.findViewById(R.id.preview_image_person);
		card_success = (ImageView) this.findViewById(R.id.card_success);
		card_top_tips = (TextView) this.findViewById(R.id.card_top_tips);
		card_bottom_tips = (TextView) this.findViewById(R.id.card_bottom_tips);
		card_bottom_tips1 = (TextView) this.findViewById(R.id.card_bottom_tips);
		preview_image = (ImageView) this.findViewById(R.id.preview_image);
		idcard_bio_image_tip = (ImageView) this.findViewById(R.id.idcard_bio_image_tip);
		preview_bg = this.findViewById(R.id.preview_bg);
		preview_image_container = this.findViewById(R.id.preview_image_container);
		mSurface = (SurfaceView) this.findViewById(R.id.surface);
		mResultSurface = (ResultSurfaceIdCard) this.findViewById(R.id.resultsurfaceview);
		scanView = (ScanRayView) this.findViewById(R.id.scanView);
		mResultSurface.setRatio(0.63084114f, 0, 0, 1);
		mTakepicButton = (ImageButton)this.findViewById(R.id.takepicture);
		mImageButton1 = (ImageButton)this.findViewById(R.id.imageButton1);
		mImageButton3 = (ImageButton)this.findViewById(R.id.imageButton3);
		mImageButton4 = (ImageButton)this.findViewById(R.id.imageButton4);
  	}

	Performance performance1 = null;//TIME 图片上传
	Performance performance2 = null;//SUCC 证件拍照过程（拍照前）
	Performance performance3 = null;//SUCC 证件拍照版本2提供图片上传（从拍完照后，开始等待服务器上传）
	long upimgbegin = 0;
	
	/**
	 * Opens the camera the first time the surface exists and starts the loop. On failure the
	 * camera is closed and nulled, and an alert's button reports CameraOpenFAIL. On success it
	 * queues the first frame, starts the scan animation, sets the start hint and records a start
	 * time: ID cards start the no-card alert clock, other types start their capture deadline.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if("fc".equals(mFrom)){
			mRecordExtService.write(RecordExtAction.RECORD_FC_ENTER_DETECTION_START, mRecordMap);
		}
		
		// Device strings and the date format used later by getBizParam.
		try
        {
            producer = android.os.Build.MANUFACTURER;
            deviceInfo = android.os.Build.MODEL;
            softWareVersion = android.os.Build.VERSION.RELEASE;

            formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        } catch (Exception e)
        {
        }

		if (!mCameraManager.isCameraOpen()) {
			boolean cameraOpened = true;
			try {
				mCameraManager.openCamera(mHolder);
				setConfigParameters();
			} catch (Exception ex) {
				if (mCameraManager.isCameraOpen()) {
					try {
						mCameraManager.closeCamera();
					} catch (Exception e) {
					}
					mCameraManager.setCameraNull();
				}
				
				if("fc".equals(mFrom)){
					mRecordMap.put("info", "启动相机失败，请检查相机是否可用");
					mRecordExtService.write(RecordExtAction.RECORD_FC_ALERT_APPEAR, mRecordMap);
					mRecordMap.remove("info");
				}
				
				this.mMicroApplicationContext.Alert(null,
						"启动相机失败，请检查相机是否可用",
		                "确定", new DialogInterface.OnClickListener() {
		
		                    @Override
		                    public void onClick(DialogInterface dialogInterface,
		                            int i) {
		                        CommonCardActivity.this.doParaErrorCallBack(FalconCardServiceResponse.ExitTypeEnum.CameraOpenFAIL);
		                    }
		                }, null, null);
				cameraOpened = false;
			}
			if (cameraOpened) {
				try {
					showIdcardStartTip();//初始显示
					startNextTurn();
					
					if("fc".equals(mFrom)){
						mRecordMap.put("pageNumber", IDCardSide);
						mRecordExtService.write(RecordExtAction.RECORD_FC_CERT_CHECK_START, mRecordMap);
						mRecordMap.remove("pageNumber");
					}
					
					startScan();
					
					if (cardType == CardTypeEnum.IDCARD) {
						if(IDCardSide == 1){
							card_bottom_tips.setText(TextTips.normalFaceTip);
						}
						if(IDCardSide == 2){
							card_bottom_tips.setText(TextTips.normalVersoTip);
						}
						
					} else {
						card_bottom_tips.setText(TextTips.normalTip1);
					}
					
					// 记录开始识别的时间
					if (cardType == CardTypeEnum.IDCARD) {
						idcardTimeBegin1 = System.currentTimeMillis();
					} else {
						timeBegin2 = System.currentTimeMillis();
					}
				} catch (Exception ex) {
				}
			}
		}
		
		if("fc".equals(mFrom)){
			mRecordExtService.write(RecordExtAction.RECORD_FC_ENTER_DETECTION_END, mRecordMap);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * Closing here ties the camera to the surface; surfaceCreated opens it again when the surface
	 * returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		shutCamera();

	}

	/**
	 * Used by the one-retry error handlers before they call startNextTurn. It stops autofocus and
	 * preview, and if either call throws the session ends through existCauseErr.
	 */
	public void restartCamera() {
		try {
			mCameraManager.cancelAutoFocus();
			mCameraManager.forceStopPreview();
		} catch (Exception ex) {
			existCauseErr();
		}
	}

	/**
	 * Holds the same lock as VideoState, so the camera is not closed in the middle of a frame
	 * request. Cancelling the pending detection task stops its onPostExecute from running later.
	 */
	public void shutCamera() {
	    synchronized (this) {
    		if(asyncTask != null){
    			asyncTask.cancel(true);
    			asyncTask = null;
    		}
    
    		mCameraManager.closeCamera();
    		hasCameraConfiged = false;
	    }
	}

	/**
	 * Asks the camera for one preview frame, which is then handled by processDistribute. While a
	 * dialog is open no frame is requested, so the loop pauses until a dialog button calls
	 * startNextTurn. A failed request retries through startNextTurn.
	 */
	@Override
	public void VideoState() {
		synchronized (this) {
			try {
				if(!dialoging){
					mCameraManager.justGetPreviewImg();
				}

			} catch (Exception e) {
				startNextTurn();
			}
		}

	}


	@Override
	public void addListenerOnButton() {

		// Shutter. In non-verify mode it marks the next frame for capture. In verify mode the next
		// frame reaches processDistribute and is captured once manulTakePiture is on.
		mTakepicButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isNeedCardVerify) {
					pureManulTakePiture = true;
				}
				startNextTurn();
			}
		});
		
		// Upload retry, shown after a network error. uploading and a present bitmap keep it from
		// starting a second upload.
		mImageButton1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!uploading && bitmap != null) {
					uploading = true;
					UpLoadImage();
				}
			}
		});
		
		// Finish/next: disables the buttons before doCallBack, so IsButtonWork turns a second tap
		// into a no-op.
		mImageButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(IsButtonWork == true){
					DisableButton();
			        completeFlag = true;
			        doCallBack();
				}
			}
		});
		
		// Retake: new retry id, cleared error counters and timers, captured image and tip hidden,
		// then scanning restarts on the same page.
		mImageButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRetryTimes++;
				mRecordExtService.setRetryID(mRetryTimes + "");
				DisableButton();
				resetCount();
				resetCalcTime();
				isInShowResult = false;
				showShotView = false;
				uploading = false;
				preview_image.setVisibility(View.GONE);
				if(wrongflag == true){
					card_top_tips.setVisibility(View.INVISIBLE);
					wrongflag =false;
				}
				if (!isNeedCardVerify) {
					mTakepicButton.setVisibility(View.VISIBLE);
				}
				startScan();
				startNextTurn();
			}
		});
		// Consumes move events over the preview container and returns false for all other events.
		preview_image_container.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return event.getAction() == MotionEvent.ACTION_MOVE;
			}
		});
	}
	
	private void toast1Impl(String s) {
		toast1(s);
	}
	
	/**
	 * The visible toast, long and centred.
	 */
	protected void toast1(String s){
		Toast t = Toast.makeText(CommonCardActivity.this, s, Toast.LENGTH_LONG);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}

	/**
	 * Empty override, so every toast(...) call in this class shows nothing; toast1 is the visible
	 * path.
	 */
	@Override
	protected void toast(String s) {
	}

	/**
	 * Handles a preview frame passed as raw bytes in msg.obj. In verify mode it hides the shutter,
	 * then either captures the frame for manual upload, opens a timeout dialog, switches to manual
	 * mode after the user chose it, or sends the frame to detection. In non-verify mode only a
	 * shutter-marked frame is used; other frames are dropped without requesting another, so the
	 * loop waits for the shutter.
	 */
	@Override
	public void processDistribute(Message msg) {
		
		mScanTimes++;
		if(dialoging){
			startNextTurn();
		}
		if (isNeedCardVerify) {
			// 有证件需要自动拍照，此处隐藏手动拍照按钮
			mTakepicButton.setVisibility(View.GONE);
			// Manual verify capture: preview stops and the frame becomes an RGBA bitmap at the
			// preview resolution, replacing and recycling the old one. If conversion throws,
			// bitmap stays null and nothing is uploaded.
			if (manulTakePiture) {

				mCameraManager.StopPreview();
				
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
				try {
					bitmap = ImageOperate.IntCalrawByteArray2RGBABitmap2(
							(byte[]) msg.obj,
							mCameraManager.preivewResolution.x,
							mCameraManager.preivewResolution.y);
				} catch (Exception ex) {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						bitmap = null;
					}
				}

				if (bitmap != null) {
					uploading = true;
					UpLoadImage();
				}

			} else {// 非手动拍照模式下产生的录制帧
				// overTime2 offers only a rescan, and overTime3 also offers manual capture. Both
				// dialogs set dialoging, which halts frame requests.
				if (overTime2) {
					dioalogShow1(TextTips.scanFailed);
				}
				if (overTime3) {
					dioalogShow2(TextTips.scanFailed);
				}
				// On the first frame after the user chose manual capture, this turns
				// manulTakePiture on, stops the scan and shows the shutter. That frame itself is
				// not processed.
				if (chooseTakePic) {
					card_bottom_tips1.setText(TextTips.manulTakePicTip);
					if (manulTakePiture == false) {
						manulTakePiture = true;
						stopScan();
						mTakepicButton.setVisibility(View.VISIBLE);
						card_bottom_tips1.setText(TextTips.manulTakePicTip);
					}
				}
				// Detection runs only while no timeout is pending and manual capture has not been
				// chosen.
				if (!(overTime2) && !overTime3 && !chooseTakePic) {
					this.PostProcessRecog((byte[]) msg.obj);
				}
			}
		} else {
			// Reports the photo-result point and converts the frame as in the verify path. It then
			// uploads directly once two shots have been analysed, or sends the frame to detection
			// first.
			if (pureManulTakePiture) {
				LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance2);
				mCameraManager.StopPreview();
				pureManulTakePiture = false;
				
				mTakepicButton.setVisibility(View.GONE);
				
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
				try {
					bitmap = ImageOperate.IntCalrawByteArray2RGBABitmap2(
							(byte[]) msg.obj,
							mCameraManager.preivewResolution.x,
							mCameraManager.preivewResolution.y);
				} catch (Exception ex) {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						bitmap = null;
					}
				}
				
				if(VerifyTime >= 2){
					UpLoadImage();
				}else{
					if (bitmap != null) {
						PostProcessRecog((byte[]) msg.obj);
					}
				}
			}
		}
	}
	/**
	 * Hides retake and finish/next and blocks the finish handler through IsButtonWork.
	 */
	final void DisableButton() {
		IsButtonWork = false;
		mImageButton3.setVisibility(View.GONE);
		mImageButton4.setVisibility(View.GONE);
	}

	/**
	 * Adds this page's entry to totalResJsonObject and decides what comes next. On quit the entry
	 * has no image and is marked UserQuit. Otherwise it carries the last encoded JPEG as NO_WRAP
	 * base64 and CompleteQuit, plus the server code and extra info when an upload happened.
	 */
	final void doCallBack() {
		FalconTaskManager instance = FalconTaskManager.getInstance();
		resultJObject = new JSONObject();
		String imgbase64Str = "";
		int imgbyteCount = 0;
		try {
			if (!quitFlag) {
				// Relies on imgOutputStream having been filled by the last upload's encoding.
				byte[] byteArray = imgOutputStream.toByteArray();
				if (byteArray != null) {
					imgbase64Str = Base64.encodeToString(byteArray, Base64.NO_WRAP);
				}
			}

			if (falconUpLoad != null)
			{
				resultJObject.put(FalconCardServiceResponse.ResultCode, falconUpLoad.serverRetCode);
				resultJObject.put(FalconCardServiceResponse.ExtInfo, falconUpLoad.serverExtInfo);
			}

			if (quitFlag) {
				resultJObject.put(FalconCardServiceResponse.ResultImgByte, null);
				resultJObject.put(FalconCardServiceResponse.ResultCurShootPage, IDCardSide);
				resultJObject.put(FalconCardServiceResponse.ResultQuitFlag, ExitTypeEnum.UserQuit);

				// imgbyteCount is still 0 on the quit path.
				showString = showString + IDCardSide + ","+ ExitTypeEnum.UserQuit + ","+ imgbyteCount;
			} else {
				imgbyteCount = imgbase64Str.length();
				resultJObject.put(FalconCardServiceResponse.ResultImgByte, imgbase64Str);
				resultJObject.put(FalconCardServiceResponse.ResultCurShootPage, IDCardSide);
				resultJObject.put(FalconCardServiceResponse.ResultQuitFlag, ExitTypeEnum.CompleteQuit);

				showString = showString + IDCardSide + ","+ ExitTypeEnum.CompleteQuit + ","+ imgbyteCount;

			}
			
			// Keyed by page, so a retake of the same page replaces its earlier entry.
			totalResJsonObject.put(Integer.toString(IDCardSide), resultJObject);

			if (instance != null) {

				// Results are delivered when the last or only page is done, or on quit. Example:
				// ID card, PageNum 2: side 2 gives 2 == 2 and delivers, while side 1 falls through
				// to startSecondSide.
				if ((IDCardSide == PageNum) || PageNum == 1 || quitFlag) {
					// A non-empty fcBackInfo from the server routes the result through
					// transResultFromFc, with the jump flag and the face parameters added.
					if(falconUpLoad != null && !StringUtil.isNullorEmpty(falconUpLoad.fcBackInfo)){
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_HANDLE_BACK_PAGE);
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_FACE_PARAMS, falconUpLoad.fcBackInfo);
						instance.transResultFromFc(totalResJsonObject);
					}else{
						instance.transResult(totalResJsonObject, true);
					}
				}

				else if (cardType == CardTypeEnum.HouseholdRegister && PageNum == 2 && pageStep == 2) {
					if(falconUpLoad != null && !StringUtil.isNullorEmpty(falconUpLoad.fcBackInfo)){
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_HANDLE_BACK_PAGE);
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_FACE_PARAMS, falconUpLoad.fcBackInfo);
						instance.transResultFromFc(totalResJsonObject);
					}else{
						instance.transResult(totalResJsonObject, true);
					}

				}
				else if (cardType == CardTypeEnum.DriverLicense && PageNum == 2 && pageStep == 2) {
					if(falconUpLoad != null && !StringUtil.isNullorEmpty(falconUpLoad.fcBackInfo)){
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_HANDLE_BACK_PAGE);
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_FACE_PARAMS, falconUpLoad.fcBackInfo);
						instance.transResultFromFc(totalResJsonObject);
					}else{
						instance.transResult(totalResJsonObject, true);
					}
				}
				else if (cardType == CardTypeEnum.CommonCard && PageNum == 2 && pageStep == 2) {
					if(falconUpLoad != null && !StringUtil.isNullorEmpty(falconUpLoad.fcBackInfo)){
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_HANDLE_BACK_PAGE);
						totalResJsonObject.put(IDFaceJumpController.FC_JUMP_FACE_PARAMS, falconUpLoad.fcBackInfo);
						instance.transResultFromFc(totalResJsonObject);
					}else{
					instance.transResult(totalResJsonObject, true);
					}
				}

				else if (cardType == CardTypeEnum.IDCARD && PageNum == 2 && IDCardSide == 1) {
					startSecondSide();
				}
				else if (cardType == CardTypeEnum.HouseholdRegister && PageNum == 2 && pageStep == 1) {
					pageStep = 2;
				} else if (cardType == CardTypeEnum.DriverLicense && PageNum == 2 && pageStep == 1) {
					pageStep = 2;
				} else if (cardType == CardTypeEnum.CommonCard && PageNum == 2 && pageStep == 1) {
					pageStep = 2;
				}

			}

		} catch (JSONException e) {
		}
	}
	
	/**
	 * Same reset as retake, plus the switch to side 2. It loads the back-side first window, tells
	 * the detector to expect side 2, leaves manual mode and restarts the loop with the back-side
	 * hint.
	 */
	private void startSecondSide() {
		IDCardSide = 2;
		completeFlag = false;
		standardTime2 = first_step_timeout_verso;
		mResponse.setinputCardSide(2);
		resetCount();
		resetCalcTime();
		isInShowResult = false;
		showShotView = false;
		uploading = false;
		manulTakePiture = false;
		preview_image.setVisibility(View.GONE);
		if (wrongflag) {
			card_top_tips.setVisibility(View.INVISIBLE);
			wrongflag = false;
		}
		showIdcardStartTip();
		startScan();
		startNextTurn();
	}

	/**
	 * Reports UserQuit with an empty image for the current page.
	 */
	final void doDenyPermissionCallBack() {
		FalconTaskManager instance = FalconTaskManager.getInstance();
		resultJObject = new JSONObject();
		String imgbase64Str = "";
		try {
			resultJObject.put(FalconCardServiceResponse.ResultCurShootPage, IDCardSide);
			resultJObject.put(FalconCardServiceResponse.ResultImgByte, imgbase64Str);
			resultJObject.put(FalconCardServiceResponse.ResultQuitFlag, ExitTypeEnum.UserQuit);

			totalResJsonObject.put(Integer.toString(IDCardSide), resultJObject);
			instance.transResult(totalResJsonObject, true);

		} catch (JSONException e) {
		} 
	}
	
	/**
	 * Reports the given exit type under page key "1", drops myHandler and finishes the activity.
	 */
	private void doParaErrorCallBack(ExitTypeEnum exitEnum) {
		FalconTaskManager instance = FalconTaskManager.getInstance();
		resultJObject = new JSONObject();
		String imgbase64Str = "";		
		try {
			resultJObject.put(FalconCardServiceResponse.ResultCurShootPage, IDCardSide);
			resultJObject.put(FalconCardServiceResponse.ResultImgByte, imgbase64Str);
			resultJObject.put(FalconCardServiceResponse.ResultQuitFlag, exitEnum);

			totalResJsonObject.put(Integer.toString(1), resultJObject);

			instance.transResult(totalResJsonObject, true);

		} catch (JSONException e) {
		}
		myHandler = null;
		finish();
		
	}

	/**
	 * Shows a tip in the top bar unless a dialog is open. A tip arriving within 2000 ms of the
	 * last one is normally dropped. After the ID alert period passes with no card detected, any
	 * tip except checkNotOk is replaced by cardTip and skips the throttle. Display goes through
	 * show_card_tips_Runnable, posted on mSurface.
	 */
	public void ShowWrongTips(boolean warnFlag, String wrongText) {
		if(!dialoging){
			if(idcardoverTime1 && !firstTimecardFound && !TextTips.checkNotOk.equals(wrongText)) {
				wrongText = TextTips.cardTip;
			}else{
				if(System.currentTimeMillis() < tipLastTime + 2000){
					return;
				}else{
					tipLastTime = System.currentTimeMillis();
				}
			}
			this.warnFlag = warnFlag;
			this.wrongText = wrongText;
			wrongflag = true;
			mSurface.postDelayed(show_card_tips_Runnable, 1);
		}

	}

	/**
	 * Sends the current bitmap to UploadService and handles the answer. Beforehand it writes the
	 * upload records and resets the ID timers for automatic captures. It also hides the retry
	 * button and guides, shows the progress dialog and arms a 60 s watchdog. Returns true when the
	 * upload call was issued without throwing; the verdict arrives later in onResult.
	 */
	public boolean UpLoadImage(){
		boolean flag = false;
		
		if("fc".equals(mFrom)){
			mRecordMap.put("mode", "shoot");
			mRecordMap.put("scanTime", mScanTimes);
			mRecordMap.put("pageNumber", IDCardSide);
			mRecordExtService.write(RecordExtAction.RECORD_FC_UPLOAD_CERT_AVARRIABLE, mRecordMap);
			mRecordMap.remove("mode");
			mRecordMap.remove("scanTime");
			mRecordExtService.write(RecordExtAction.RECORD_FC_UPLOAD_CERT_START, mRecordMap);
			mRecordMap.remove("pageNumber");
		}
		
		showIdcardStartTip();
		if (manulTakePiture == false && pureManulTakePiture == false) {
			overTime2 = false;	
			timeBegin2 = 0;
			
			firstTimecardFound = false;	
			idcardoverTime1 = false;	
			idcardTimeBegin1 = 0;
		}
		mImageButton1.setVisibility(View.GONE);
		if (preview_image_person.getVisibility() == View.VISIBLE) {
			preview_image_person.setVisibility(View.GONE);
		}
		if (preview_image_country.getVisibility() == View.VISIBLE) {
			preview_image_country.setVisibility(View.GONE);
		}
				
		showProgressDialog(uploadingText, false, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				
			}
		});
		// Cancels any earlier watchdog so only the newest upload is timed.
		if(timer != null){
			if(upLoadCalcTask != null){
				upLoadCalcTask.cancel();
			}
			upLoadCalcTask = new UpLoadCalcTask();
			timer.schedule(upLoadCalcTask, 60*1000);
		}
		try {
			IDCardUploadData uploadData = initUploadData();
			uploadService.upload(3, uploadData, new UploadCallback()
			{
			    @Override
				public void onResult(final FalconUpLoad upLoad)
				{
					// UploadService answers on its own thread; the result is handled on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							falconUpLoad = upLoad;
							requestStatus(upLoad.rpcUploadStatus == FalconUpLoad.RPC_Success,
									upLoad.rpcUploadStatus == FalconUpLoad.RPC_networkNoAvailable ? "CONNECTION_ERROR_NETWORK_NOT_AVAILABLE" : String.valueOf(upLoad.rpcUploadStatus));
						}
					});
				}

				// Runs on the UI thread. It dismisses the progress dialog and cancels the watchdog
				// first. Failures report FAIL and show the network-unavailable, timeout or generic
				// dialog depending on the message. Success writes the success record, shows the
				// verdict through showResultPrepare and reports SUCC.
				public void requestStatus(boolean status, String message)
				{
					dismissProgressDialog();
					if (upLoadCalcTask != null) {
						upLoadCalcTask.cancel();
					}
					if (!status)
					{
						if ("CONNECTION_ERROR_NETWORK_NOT_AVAILABLE".equals(message)) {
							if("fc".equals(mFrom)){
								mRecordMap.put("result", "fail");
								mRecordMap.put("failCode", message);
								mRecordExtService.write(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, mRecordMap);
								mRecordMap.remove("result");
								mRecordMap.remove("failCode");
							}

							performance3.setParam2("FAIL");
							LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
							DioalogShow(TextTips.netWorkNotAvilable);
						} else if ("CONNECTION_ERROR_RPC_CONNECTION_OVERTIME".equals(message)) {
							performance3.setParam2("FAIL");
							LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
							DioalogShow(TextTips.netWorkTransErrorTip);
						} else {
							performance3.setParam2("FAIL");
							LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
							DioalogShow(TextTips.netWorkErrorTip);
						}
					}
					else
					{
						if (falconUpLoad == null)
						{
							return;
						}
						if("fc".equals(mFrom)){
							mRecordMap.put("result", "success");
							mRecordExtService.write(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, mRecordMap);
							mRecordMap.remove("result");
						}
						showResultPrepare(IDCardSide,falconUpLoad.serverRetResult);
						
						performance3.setParam2("SUCC");
						LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
					}
				}

			});
			flag = true;
		} catch (Exception e) {
		}
		return flag;
		
	}
	
	/**
	 * Runs on the Timer thread 60 s after an upload starts. It reports FAIL and leaves the error
	 * dialog to uiHandler, which runs on the UI thread.
	 */
	class UpLoadCalcTask extends TimerTask{
		@Override
		public void run() {
			performance3.setParam2("FAIL");
			LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
			
			uiHandler.sendEmptyMessage(1);
		}
	}
	UpLoadCalcTask upLoadCalcTask;
	
	/**
	 * Packs token, document content and behaviour log. bisToken becomes RequestVToken when it is
	 * empty.
	 */
	private IDCardUploadData initUploadData() {
		if(StringUtil.isNullorEmpty(bisToken)){
			bisToken = RequestVToken;
		}
		
		PapersUploadGwContent papersUploadGwContent = getPapersUploadGwContent();
		BisBehavLog behavLog = getBehavLogData();
		
		IDCardUploadData uploadData = new IDCardUploadData();
		uploadData.setBisToken(bisToken);
		uploadData.setPapersUploadGwContent(papersUploadGwContent);
		uploadData.setBehavior(behavLog);
		
		return uploadData;
	}
	/**
	 * Behaviour log: client info from Build; a token with type, sampleMode, bizId and the app
	 * package; retry set to heguiFailNum; and one task whose dur is milliseconds since
	 * myStartActivity. Example: started 12,500 ms ago → dur 12500.
	 */
	private BisBehavLog getBehavLogData() {
		BisBehavLog bisBehavLog = new BisBehavLog();
		BisClientInfo bisClientInfo = new BisClientInfo();
		bisClientInfo.clientVer = "1.0";
		bisClientInfo.model = Build.MODEL;
		bisClientInfo.os = "android";
		bisClientInfo.osVer = Build.VERSION.RELEASE;

		BisBehavToken token = new BisBehavToken();
		token.token = bisToken;
		token.type = mType;
		token.sampleMode = mSampleMode;
		token.apdid = apdidToken;
		token.bizid = bizId;
		token.appid = getPackageName();
		token.behid = bisToken;

		token.uid = "";
		token.verifyid = "";
		
		token.vtoken = RequestVToken;
		
		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

		BisBehavCommon behavCommon = new BisBehavCommon();
		behavCommon.invtp = "";
		behavCommon.retry = heguiFailNum + "";
		behavCommon.tm = formatter.format(curDate);

		List<BisBehavTask> behavTasks = new ArrayList<BisBehavTask>();
		BisBehavTask bisBehavTask = new BisBehavTask();
		int duration = 0;
		try {
			long cur = System.currentTimeMillis();
			duration = (int) (cur - startIdentifyTime);
		} catch (Exception e) {
			duration = 0;
		}

		bisBehavTask.dur = duration;
		bisBehavTask.idx = "CommonCardActivity";
		
		bisBehavTask.name = "CommonCardActivity";
		
		bisBehavTask.quality = 0;
		behavTasks.add(bisBehavTask);

		bisBehavLog.behavCommon = behavCommon;
		bisBehavLog.behavTask = behavTasks;
		bisBehavLog.behavToken = token;
		bisBehavLog.clientInfo = bisClientInfo;
		return bisBehavLog;
	}
	/**
	 * Encodes bitmap as JPEG at jpegQ and keeps the stream in imgOutputStream for doCallBack. It
	 * fills the certificate code, card type name, page number, image bytes, shoot mode and a
	 * "yyyy:MM:dd HH:mm:ss" timestamp.
	 */
	private PapersUploadGwContent getPapersUploadGwContent() {
		PapersUploadGwContent papersUploadGwContent = new PapersUploadGwContent();
		byte[] imgBytes = null;
		
		try{
			//信息点：输出的图片字节流
			imgOutputStream = new ByteArrayOutputStream();
			// The freshly created stream is replaced by the one that saveSourceImage returns.
			Bitmap inpBitmap = bitmap;
			imgOutputStream = ImageOperate.saveSourceImage(inpBitmap, jpegQ);
			imgBytes = imgOutputStream.toByteArray();
		}catch(Exception e){
			String msg = e.getMessage();
		}
		//信息点：证件编号
		papersUploadGwContent.certCode = certCode;
		
		//信息点：证件类型
		papersUploadGwContent.certType = cardType.toString();
		
		//信息点：证件页数
		// 1:正面、2：反面
		papersUploadGwContent.pageNo = IDCardSide;

		//信息点：输出的图片字节流
		papersUploadGwContent.imgBytes = ByteString.of(imgBytes);
				
		papersUploadGwContent.imgStr = "";
		
		papersUploadGwContent.producer = android.os.Build.MANUFACTURER;
		
		papersUploadGwContent.deviceModel = android.os.Build.MODEL;
		
		papersUploadGwContent.softWareVersion = android.os.Build.VERSION.RELEASE;
		
		papersUploadGwContent.imgTimeGmt = System.currentTimeMillis();
	
		papersUploadGwContent.imgQualityInfo = "";
		papersUploadGwContent.softWareVersion = "";
		papersUploadGwContent.producer ="";
		
		// shootMode 1 marks a verify-mode manual capture; everything else is 0.
		if(manulTakePiture){
			papersUploadGwContent.shootMode = 1;
		}else {
			papersUploadGwContent.shootMode = 0;
		}
		Region rect = new Region();
		rect.x = faceRect.left; 
		rect.y = faceRect.right; 
		rect.width = faceRect.right - faceRect.left;
		rect.height = faceRect.top - faceRect.bottom;
		papersUploadGwContent.faceRegion = rect;
		
		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
		papersUploadGwContent.lastModifiedTime = formatter.format(curDate);
		return papersUploadGwContent;
	}
	UploadService uploadService = null;
	
	/**
	 * Created with the activity on the main thread, so its messages run on the UI thread. Message
	 * 1 shows the transfer-error dialog for the upload watchdog; message 2 re-runs
	 * afterAlgorithmProcess for the face timer.
	 */
	private Handler uiHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
			case 1:
				DioalogShow(TextTips.netWorkTransErrorTip);
				break;
			case 2:
				CommonCardActivity.this.afterAlgorithmProcess();
				break;
			default:
				break;
			}
		}
	};
	


	/**
	 * Draws the overlay for the current page and requests a frame, unless the camera is closed or
	 * a result is showing. previewErrorTimes counts consecutive failures: a success resets it and
	 * the third failure in a row quits. Example: fail (retry), fail (retry), fail → Quit.
	 */
	@Override
	public void startNextTurnNow() {
		if (mCameraManager.isCameraOpen() && !isInShowResult) {
			try {
	            DrawResult(IDCardSide);
				VideoState();
				previewErrorTimes = 0;
			} catch (Exception ex) {
				previewErrorTimes++;
				if(previewErrorTimes >= 3){
					toast("相机预览异常，请检查是否开通相机权限哦");
					Quit();
					return;
				}
				startNextTurn();
			}
		}
	}
	
	/**
	 * Releases in order: the face service if it was started, the detection engine, the camera,
	 * then the handler references, and finally finish.
	 */
	@Override
	public void Quit() {
		try {
			if(face_detect_round_threshold > 0 && mFaceService != null){
				mFaceService.closeFaceService();
			}
		} catch (Exception e) {	
		}
		commonCardDetectionImpl.release();
		shutCamera();
		rpcHandler = null;
		myHandler = null;
		finish();
	}

	/**
	 * Closes the camera on finish except after a permission denial.
	 */
	@Override
	public void finish() {
		if(!isPermissionDeny){
			shutCamera();
		}
		super.finish();
	}
	
	/**
	 * The scan animation is used only by verify-mode card types.
	 */
	public void startScan()
    {
        if(isNeedCardVerify) {
            scanView.setVisibility(View.VISIBLE);
            scanView.startScaleAnimation();
        }
    }
	
    public void stopScan()
    {
        if(isNeedCardVerify)
        {
            scanView.stopScaleAnimation();
            scanView.setVisibility(View.GONE);
        }
    }

	/**
	 * Applies camera parameters once per opened camera.
	 */
	@Override
	public void setConfigParameters() {

		if (!hasCameraConfiged) {
			mCameraManager.SetCameraPara();
			hasCameraConfiged = true;
		}
	}

	/**
	 * Runs detection on one YUV frame off the UI thread. The overlay rectangle is mapped to
	 * preview coordinates once and stored in mResponse. Any earlier task is cancelled, and a
	 * cancelled AsyncTask skips onPostExecute, so only the newest frame's result reaches
	 * afterAlgorithmProcess.
	 */
	@Override
	public void PostProcessRecog(byte[] data) {
		if (iscomputeRect == false) {
			ImageOperate.computeRect(
					rect,
					mResultSurface.x1,
					mResultSurface.x2,
					mResultSurface.y1,
					mResultSurface.y2, 
					mResultSurface.ScreenWidth,
					mResultSurface.ScreenHeight,
					mCameraManager.preivewResolution.x,
					mCameraManager.preivewResolution.y);
			iscomputeRect = true;

			mResponse.setRect(rect);
		}
		
        // Carries the raw frame bytes with both preview and screen resolutions.
        yuvFrameRequest = new YUVFrameRequest();
        yuvFrameRequest.setWidth(mCameraManager.preivewResolution.x);
        yuvFrameRequest.setHeight(mCameraManager.preivewResolution.y);
        yuvFrameRequest.setScreenWidth(mCameraManager.screenResolution.x);
        yuvFrameRequest.setScreenHeight(mCameraManager.screenResolution.y);
        yuvFrameRequest.setInputYUVFrame(data);
        
        if(asyncTask != null)
        {
            asyncTask.cancel(true);
        }
        asyncTask = new AsyncTask<Void, Void, FalconCommonCardDetectResponse>()
        {

            @Override
            protected FalconCommonCardDetectResponse doInBackground(Void... param)
            {
                // verifyFrame fills the shared mResponse in the background; the same object is
                // returned and then read on the UI thread.
                commonCardDetectionImpl.verifyFrame(yuvFrameRequest, mResponse);
                return mResponse;
            }

            @Override
            protected void onPostExecute(FalconCommonCardDetectResponse response)
            {
                mResponse = response;                     
                CommonCardActivity.this.afterAlgorithmProcess();
            }
        };
        asyncTask.execute(new Void[0]);
		 
	}
    
    YUVFrameRequest yuvFrameRequest;
    
	/**
	 * Interprets a detection result. A break-off result simply requests the next frame. The gate
	 * below passes non-ID types, ID back sides and any ID frame with an error code. An error-free
	 * ID front frame passes only with facePass or hasOverNum; otherwise the face tip is shown and
	 * scanning continues. Example: side 1, code 0, facePass false, hasOverNum false → faceTip.
	 */
	public void afterAlgorithmProcess() {
		if(faceCalcTask != null){
			faceCalcTask.cancel();
		}
		asyncTask = null;

		
		if (mResponse.getisBreakOff()) {
			startNextTurn();
			return;
		}	
		// For ID cards the first clause reduces to errorCode != 0. For other types the second
		// clause is always true.
		if ((mResponse.getErrorCodeZJB() != 0 && (mResponse.getErrorCodeZJB() != 14 || cardType == CardTypeEnum.IDCARD))
				|| (cardType != CardTypeEnum.IDCARD || facePass || IDCardSide != 1 || hasOverNum)) {

			// Manual path: counts the analysed shot. A clean result uploads the engine's bitmap.
			// An error shows the shutter again, resets the response with its expected side
			// restored, and retries after 2 s.
			if (!isNeedCardVerify) {
				VerifyTime++;
				
					errorCodeFalcon = CardsTextUtil.ErrorTypeAnalys(
							mResponse, isNeedCardVerify, algorithmParams.ismUseZJBFlag(), cardType);
					loggingAlgorithmResult(mResponse,algorithmParams.ismUseZJBFlag());
					if (errorCodeFalcon == 0) {
						this.bitmap = mResponse.getBitmap();
						getCurPropImage();
						return;
					} else {
						mImageButton1.setVisibility(View.GONE);
						mTakepicButton.setVisibility(View.VISIBLE);
						toast(CardsTextUtil.tipText);
						mResponse.resetResponse();
						if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
							if(IDCardSide == 1)
								mResponse.setinputCardSide(1);
							else
								mResponse.setinputCardSide(2);
						} else {
							mResponse.setinputCardSide(0);
						}
						card_success.postDelayed(new Runnable() {
							@Override
							public void run() {
								startNextTurn();
							}
						}, 2000);
					}
			}
				// Auto path: ID cards start their capture deadline on the first frame with a
				// recognised side. An error requests the next frame; a clean result stops the scan
				// and uploads.
				if (isNeedCardVerify) {
					errorCodeFalcon = CardsTextUtil.ErrorTypeAnalys(
							mResponse, isNeedCardVerify, algorithmParams.ismUseZJBFlag(), cardType);
					loggingAlgorithmResult(mResponse,algorithmParams.ismUseZJBFlag());
					
					// 只有证件类型是身份证的时候才进行计时
					if (cardType == CardTypeEnum.IDCARD) {
						if (mResponse.getrecSide() == 1 || mResponse.getrecSide() == 2) {
							if (firstTimecardFound == false) {
								firstTimecardFound = true;
								timeBegin2 = System.currentTimeMillis();
							}
						}
					}
					if (errorCodeFalcon != 0) {
						isInShowResult = false;
						startNextTurn();
						
					} else {
						stopScan();
						getCurPropImage();
					}
				}
				
		} else {
			ShowWrongTips(false, TextTips.faceTip);
			isInShowResult = false;
			startNextTurn();
		}

	}
	
	/**
	 * Runs only when the ZJB flag is on. For ID cards it collects thresholds and scores by input
	 * side. It then maps engine codes to tips: 10 back-side tip, 11 front-side tip, 12 the current
	 * side's tip, 13 a reflection tip, and 14 and 16 only for ID cards.
	 */
	public void loggingAlgorithmResult(FalconCommonCardDetectResponse errorResponse,Boolean result) {
		
		Map<String, String> mComversoMap = null;
		
		if(result) {
			mComversoMap = new HashMap<String, String>();
			if (cardType == CardTypeEnum.IDCARD) {
				if(errorResponse.getinPutCardSide() == 1){
					mComversoMap.put("face_blur_threshold", String.valueOf(algorithmParams.getFacesidesharpness()));
					mComversoMap.put("face_blur_score", String.valueOf(errorResponse.getSharpnessZJB()));
					mComversoMap.put("face_stable_threshold", String.valueOf(algorithmParams.getFacesidestability()));
					mComversoMap.put("face_stable_score", String.valueOf(errorResponse.getStabilityZJB()));
				}else{
					mComversoMap.put("emblem_blur_threshold", String.valueOf(algorithmParams.getVersosidesharpness()));
					mComversoMap.put("emblem_blur_score", String.valueOf(errorResponse.getSharpnessZJB()));
					mComversoMap.put("emblem_stable_threshold", String.valueOf(algorithmParams.getVersosidestability()));
					mComversoMap.put("emblem_stable_score", String.valueOf(errorResponse.getStabilityZJB()));
				}
				
			}
		
			switch (errorResponse.getErrorCodeZJB()) {
			
			case 10:
				 ShowWrongTips(false, TextTips.versoTip);
				break;
			case 11:
				 ShowWrongTips(false, TextTips.faceTip);
				break;
			case 12:
				if (IDCardSide == 1) {
					ShowWrongTips(false, TextTips.faceTip);
				} else {
					ShowWrongTips(false, TextTips.versoTip);
				}
				break;
			case 13:
	            if(cardType == CardTypeEnum.IDCARD){
	                ShowWrongTips(true, TextTips.lightReflectTip);
	            } else {
	            	mComversoMap.put("errorcode", "error_exposure");
	                ShowWrongTips(true, TextTips.lightReflctComTip);
	            }
				break;
	        case 14:
	            if(cardType == CardTypeEnum.IDCARD){
	                ShowWrongTips(true, TextTips.blurTip);
	            }
				break;
			case 16:
				if(cardType == CardTypeEnum.IDCARD){
					ShowWrongTips(true, TextTips.grayPrintTip);
				}
				break;
			default:
				break;
			}
		}
	}
	
    /**
     * With an open camera, drops the pending frame request and tip and stops the preview. Without
     * permission or an open camera it only calls super.
     */
    @Override
    protected void onPause()
    {
        if (isPermissionDeny || !mCameraManager.isCameraOpen()) {
            super.onPause();
            return;
        }
        card_success.removeCallbacks(startNextTurnNowRunnable);
        card_top_tips.removeCallbacks(show_card_tips_Runnable);
        try {
            mCameraManager.forceStopPreview();
        }catch (Exception e){
        }
        super.onPause();
    }
    
	/**
	 * Takes the engine's bitmap. Null means a retry with the next frame; otherwise the preview
	 * stops and the upload starts.
	 */
	public void getCurPropImage() {
		bitmap = mResponse.getBitmap();
		
		if (bitmap == null) {	
			isInShowResult = false;
			startNextTurn();	
		} else {	
			mCameraManager.StopPreview();
			uploading = true;
			UpLoadImage();
		}	
	}

	/**
	 * Cancels the watchdog, shows network-unavailable and brings back the retry button.
	 */
	public void handleRPC_networkNoAvailable() {
		
		if(upLoadCalcTask != null){
			upLoadCalcTask.cancel();
		}
		DioalogShow(TextTips.netWorkNotAvilable);
		uploading = false;
		mImageButton1.setVisibility(View.VISIBLE);

	}

	/**
	 * Reports FAIL and shows the transfer-error dialog.
	 */
	@Override
	public void handleRPC_BizOverTime() {
		performance3.setParam2("FAIL");
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
		DioalogShow(TextTips.netWorkTransErrorTip);
	}

	/**
	 * This handler and the two that follow report FAIL and show the generic network error.
	 */
	@Override
	public void handleRPC_Fail_Catch() {
		performance3.setParam2("FAIL");
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
		DioalogShow(TextTips.netWorkErrorTip);
	}

	@Override
	public void handleRPC_Response_Fail() {
		performance3.setParam2("FAIL");
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
		DioalogShow(TextTips.netWorkErrorTip);
	}

	@Override
	public void handleRPC_Service_Null() {
		performance3.setParam2("FAIL");
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
		DioalogShow(TextTips.netWorkErrorTip);
	}

	/**
	 * Reads the verdict from falconUpLoad left by the last upload.
	 */
	@Override
	public void handleRPC_Success() {
		performance3.setParam2("SUCC");
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
		showResultPrepare(IDCardSide, falconUpLoad.serverRetResult);
	}

	/**
	 * Same outcome as the watchdog firing: reports FAIL and posts message 1 to uiHandler.
	 */
	public void handleRPC_selfCalcOverTime() {
		performance3.setParam2("FAIL");
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance3);
		if(upLoadCalcTask != null){
			upLoadCalcTask.cancel();
		}
		uiHandler.sendEmptyMessage(1);	
		
	}

	/**
	 * First occurrence restarts the camera and retries; a second ends the session via
	 * existCauseErr. The preview-null, just-preview, just-picture and photo-callback handlers
	 * follow the same one-retry rule with their own counters.
	 */
	@Override
	public void handlePitureDataNull() {
		if (PicNullNum > 0) {
			existCauseErr();
		} else {
			PicNullNum++;
			restartCamera();
			startNextTurn();
		}

	}

	@Override
	public void handlePreiviewDataNull() {

		if (PreNullNum > 0) {
			existCauseErr();
		} else {
			PreNullNum++;
			restartCamera();
			startNextTurn();
		}

	}


	@Override
	public void handleJustPreFail() {
		if (JustPreFailNum > 0) {
			existCauseErr();
		} else {
			JustPreFailNum++;
			restartCamera();
			startNextTurn();
		}

	}

	@Override
	public void handleJustPictureFail() {
		if (JustPhoFailNum > 0) {
			existCauseErr();
		} else {
			JustPhoFailNum++;
			restartCamera();
			startNextTurn();
		}

	}

	private int previewCBErrNum = 0;
	/**
	 * Allows two retries: counts 0 and 1 restart, and count 2 ends the session. The photo-result
	 * FAIL is reported only for a shutter capture.
	 */
	@Override
	public void handlePrieviewCBErr() {
		
		performance2.setParam2("FAIL");
		if(pureManulTakePiture){
			LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance2);
		}
		if (previewCBErrNum > 1) {
			existCauseErr();
		} else {
			previewCBErrNum++;
			restartCamera();
			startNextTurn();
		}
	}

	@Override
	public void handlephotoCBErr() {
		if (photoCBErrNum > 0) {
			existCauseErr();
		} else {
			photoCBErrNum++;
			restartCamera();
			startNextTurn();
		}
	}

	/**
	 * Reports UserQuit through quitFlag, with errorQuitFlag set so onStop does not report again,
	 * then releases everything.
	 */
	public void existCauseErr() {
		toast("相机拍照异常，请重新尝试");
		quitFlag = true;
		errorQuitFlag = true;
		doCallBack();
		Quit();
	}
	
	/**
	 * Aligns the preview container and scan view with the overlay frame (x1..x2, y1..y2), then
	 * sizes the guides from a 684×432 reference. Example: a 1026×648 frame gives a person guide of
	 * 336×402 (1026·224/684, 648·268/432). The shutter is square at 0.7 of x1 with a 0.15·x1
	 * margin: x1 200 → 140 px, margin 30.
	 */
	@Override
	public void updateImageLocation() {
		FrameLayout.LayoutParams mFrame = (FrameLayout.LayoutParams) preview_image_container
				.getLayoutParams();
		mFrame.topMargin = mResultSurface.y1;
		
		mFrame.leftMargin = mResultSurface.x1;
		mFrame.height = mResultSurface.y2 - mResultSurface.y1;
		mFrame.width = mResultSurface.x2 - mResultSurface.x1;

		preview_image_container.setLayoutParams(mFrame);

		FrameLayout.LayoutParams mFrame2 = (FrameLayout.LayoutParams) preview_image_person
				.getLayoutParams();
		mFrame2.topMargin = (int) (mFrame.height * 58 / 432.0f);
		mFrame2.rightMargin = (int) (mFrame.width * 50 / 684.0f);
		mFrame2.width = (int) (mFrame.width * 224 / 684.0f);
		mFrame2.height = (int) (mFrame.height * 268 / 432.0f);
		preview_image_person.setLayoutParams(mFrame2);
		
		FrameLayout.LayoutParams mFrame4 = (FrameLayout.LayoutParams) preview_image_country
				.getLayoutParams();
		mFrame4.topMargin = (int) (mFrame.height * 30 / 432.0f);
		mFrame4.leftMargin = (int) (mFrame.width * 35 / 684.0f);
		mFrame4.width = (int) (mFrame.width * 138 / 684.0f);
		mFrame4.height = (int) (mFrame.height * 147 / 432.0f);
		preview_image_country.setLayoutParams(mFrame4);

		FrameLayout.LayoutParams mFrame3 = (FrameLayout.LayoutParams) card_success
				.getLayoutParams();
		mFrame3.width = (int) (mFrame.width * 130 / 684.0f);
		mFrame3.height = (int) (mFrame.height * 130 / 432.0f);
		card_success.setLayoutParams(mFrame3);

		FrameLayout.LayoutParams mFrame6 = (FrameLayout.LayoutParams) mTakepicButton
				.getLayoutParams();
		mFrame6.width = (int)(mResultSurface.x1*0.7f);
		mFrame6.height = mFrame6.width;
		mFrame6.rightMargin = (int)(mResultSurface.x1*0.15f);
		mTakepicButton.setLayoutParams(mFrame6);
		
			FrameLayout.LayoutParams mFrame7 = (FrameLayout.LayoutParams) scanView
					.getLayoutParams();

			mFrame7.leftMargin = mResultSurface.x1;
			mFrame7.topMargin = mResultSurface.y1;
			mFrame7.rightMargin = mResultSurface.x1;
			mFrame7.bottomMargin = mResultSurface.y1;
				scanView.setLayoutParams(mFrame7);
		}

	/**
	 * Landscape, full screen, no title bar; requestWindowFeature only takes effect before content
	 * is set.
	 */
	@Override
	public void setScreenMode() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

	/**
	 * JSON string of the request identifiers, page, device fields, upload time and card type. It
	 * needs formatter from surfaceCreated.
	 */
	public String getBizParam() {
		JSONObject result = new JSONObject();  
		result.put(FalconCardServiceRequest.certCode, certCode);
		result.put(FalconCardServiceRequest.RequestVToken, RequestVToken);
		result.put(FalconCardServiceRequest.RequestPage, IDCardSide);

		result.put(FalconCardServiceRequest.tokenID, tokenID);
		// 上传时间
		Date curDate = new Date(System.currentTimeMillis());
		lastModifiedTime = formatter.format(curDate);

		result.put(BizExtendParams.producer, producer);
		result.put(BizExtendParams.deviceInfo, deviceInfo);
		result.put(BizExtendParams.softWareVersion, softWareVersion);
		result.put(BizExtendParams.lastModifiedTime,lastModifiedTime);
		result.put("cardType", cardType);
		return result.toJSONString();  
	}
	
	/**
	 * Reads and normalises the request; failed checks and any exception report ParaError through
	 * doParaErrorCallBack. A two-page job with a non-zero page is allowed only for
	 * HouseholdRegister, DriverLicense and CommonCard. An ID page outside 0–2 becomes 0, and a
	 * PageNum outside 0–2 becomes 1 with page 1. Page 0 becomes page 1 with continuous mode.
	 * Example: ID card, page 0, PageNum 2 → side 1 then side 2.
	 */
	public void getInputPara() {
			
			try {
				Bundle mBundle = this.getIntent().getExtras();		
				
				certCode = mBundle.getString(FalconCardServiceRequest.certCode, "");
				RequestVToken = mBundle.getString(FalconCardServiceRequest.RequestVToken);
				bizId = mBundle.getString(FalconCardServiceRequest.businessID);
				mFcToken = mBundle.getString("fcToken", "");
			
				String CardTypeEnumname = mBundle.getString(FalconCardServiceRequest.RequestCardType);
				IDCardSide = mBundle.getInt(FalconCardServiceRequest.RequestPage);
				
				requestPage = IDCardSide;
				PageNum = mBundle.getInt(FalconCardServiceRequest.RequestTotalPagesNum);
				
				if (CardTypeEnumname != null && !CardTypeEnumname.isEmpty()) {
					cardType = CardTypeEnum.valueOf(CardTypeEnumname);
				} else {
					doParaErrorCallBack(ExitTypeEnum.ParaError);
				}
				
				if (certCode == null || RequestVToken == null || RequestVToken.isEmpty()) {
					doParaErrorCallBack(ExitTypeEnum.ParaError);
				}
				// 参数检验
				if (PageNum == 2 && requestPage!= 0 && cardType != CardTypeEnum.HouseholdRegister && cardType != CardTypeEnum.DriverLicense && cardType != CardTypeEnum.CommonCard) {
					doParaErrorCallBack(ExitTypeEnum.ParaError);
				}
				
				if (cardType == CardTypeEnum.IDCARD && (IDCardSide != 1 && IDCardSide != 2 && IDCardSide != 0)) {
					IDCardSide = 0;
				}
	
				if (!(PageNum >= 0 && PageNum <= 2)) {
					PageNum = 1;
					IDCardSide = 1;
				}
				if(IDCardSide == 0){
					IDCardSide = 1;
					takeModeContinue = true;
				}
				
				inputBizParam = mBundle.getString(FalconCardServiceRequest.inputBizParam);
				this.parseInputBizPara(inputBizParam);
			} catch (Exception e) {
				doParaErrorCallBack(ExitTypeEnum.ParaError);
			} 
			
	}

	/**
	 * Only the exact string "true" is true; null, a missing key or any other text gives false.
	 */
	private boolean mParseBool(String s) {
		return "true".equals(s) ? true : false;
		}
		/**
		 * Null or unparsable text yields default_val.
		 */
		private int mParseInt(String s, int default_val) {
			if (s != null)
			try {
				return Integer.parseInt(s);
			} catch (Exception e) {
				return default_val;
				}
			return default_val;
		}
		/**
		 * The parameter is JSON whose "content" member is itself a JSON string. type and
		 * sampleMode come from it, and its androidcfg string holds the capture settings. If type
		 * or sampleMode is missing or not a number, both revert to 109 and 300. Settings must be
		 * JSON strings: a numeric value fails the String cast and leaves the remaining keys
		 * unread.
		 */
		private void parseInputBizPara(String bizPara) {
			int md = 180; // max_delta
						if (bizPara == null || bizPara.length() <= 0) {
							return;
							}
			try {
				JSONObject jsonObject = JSONObject.parseObject(bizPara);
				String inContent = jsonObject.getString("content");
				JSONObject outJsonObject = JSON.parseObject(inContent);	
				try {
					mType = outJsonObject.getInteger("type");
					// 算法模式
					mSampleMode = outJsonObject.getInteger("sampleMode");
				} catch (Exception e) {
					mType = 109;
					mSampleMode = 300;
								}
				try {
					JSONObject androidCfg = JSON.parseObject(outJsonObject
							.getString("androidcfg"));
					// 是否使用手动拍照
					enable_manual = mParseBool((String) androidCfg
							.get("enable_manual"));
					// 范围0~100
					face_detect_round_threshold = mParseInt(
							(String) androidCfg.get("face_detect_round_threshold"),
							face_detect_round_threshold);
					// Each integer setting outside its range (0–100 here, 0–md elsewhere) gets a
					// fixed fallback, which can differ from the field's start value. Example:
					// step_num_of_manual_face 200 → 3, not the initial 4.
					if (face_detect_round_threshold > 100 || face_detect_round_threshold < 0) {
						face_detect_round_threshold = 00;
					}
					face_score_threshold = mParseInt(
							(String) androidCfg.get("face_score_threshold"),
							face_score_threshold);
					if (face_score_threshold > 100 || face_score_threshold < 0) {
						face_score_threshold = 0;
					}
					first_step_timeout_face = mParseInt(
							(String) androidCfg.get("first_step_timeout_face"),
							first_step_timeout_face);
					if (first_step_timeout_face > md || first_step_timeout_face < 0) {
					    first_step_timeout_face = 15;
					}
					first_step_timeout_verso = mParseInt(
							(String) androidCfg.get("first_step_timeout_verso"),
							first_step_timeout_verso);
					if (first_step_timeout_verso > md || first_step_timeout_verso < 0) {
						first_step_timeout_verso = 15;
					}
					// 算法的其他参数
					idcard_algorithm_params = (String) androidCfg.get("idcard_algorithm_params");

					// 是否在低端机使用相机
					low_phone_enable_cam = mParseBool((String) androidCfg
							.get("low_phone_enable_cam"));
					sec_step_timeout_face = mParseInt(
							(String) androidCfg.get("sec_step_timeout_face"),
							sec_step_timeout_face);
					if (sec_step_timeout_face > md || sec_step_timeout_face < 0) {
						sec_step_timeout_face = 30;
					}
					sec_step_timeout_verso = mParseInt(
							(String) androidCfg.get("sec_step_timeout_verso"),
							sec_step_timeout_verso);
					if (sec_step_timeout_verso > md || sec_step_timeout_verso < 0) {
						sec_step_timeout_verso = 30;
					}
					step_num_of_manual_face = mParseInt(
							(String) androidCfg.get("step_num_of_manual_face"),
							step_num_of_manual_face);
					if (step_num_of_manual_face > md || step_num_of_manual_face < 0) {
						step_num_of_manual_face = 3;
					}
					step_num_of_manual_verso = mParseInt(
							(String) androidCfg.get("step_num_of_manual_verso"),
							step_num_of_manual_verso);
					if (step_num_of_manual_verso > md || step_num_of_manual_verso < 0) {
						step_num_of_manual_verso = 3;
					}
					step_timeout_face = mParseInt(
							(String) androidCfg.get("step_timeout_face"),
							step_timeout_face);
					if (step_timeout_face > md || step_timeout_face < 0) {
						step_timeout_face = 30;
					}
					step_timeout_verso = mParseInt(
							(String) androidCfg.get("step_timeout_verso"),
							step_timeout_verso);
					if (step_timeout_verso > md || step_timeout_verso < 0) {
						step_timeout_verso = 30;
					}
					face_side_alert_period = mParseInt(
							(String) androidCfg.get("face_side_alert_period"),
							face_side_alert_period);
					if (face_side_alert_period > md || face_side_alert_period < 0) {
						face_side_alert_period = 30;
					}
					verso_side_alert_period = mParseInt(
							(String) androidCfg.get("verso_side_alert_period"),
							verso_side_alert_period);
					if (verso_side_alert_period > md || verso_side_alert_period < 0) {
						verso_side_alert_period = 30;
					}
					// ID card requests replace all parsed settings with fixed values, but only
					// when androidcfg was read; otherwise the existing field values stand.
					if(cardType == CardTypeEnum.IDCARD){
						this.standardTime1 = 30;
						this.standardTime2 = 30;
						this.enable_manual = true;
						this.face_detect_round_threshold = 0;
						this.face_score_threshold = 0;
						this.first_step_timeout_face = 15;
						this.first_step_timeout_verso = 15;
						this.idcard_algorithm_params = "";
						this.low_phone_enable_cam = true;
						this.sec_step_timeout_face = 30;
						this.sec_step_timeout_verso = 30;
						this.step_num_of_manual_face = 3;
						this.step_num_of_manual_verso = 3;
						this.step_timeout_face = 30;
						this.step_timeout_verso = 30;	
					}
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}

		}

		/**
		 * Zeroes the one-retry error counters and the count of analysed manual shots.
		 */
		public void resetCount() {
			previewCBErrNum = 0;
			photoCBErrNum = 0;
			JustPreFailNum = 0;
			JustPhoFailNum = 0;
			PicNullNum = 0;
			PreNullNum = 0;
			VerifyTime = 0;
		}

		/**
		 * Restarts the ID alert clock from now and clears deadlines, timeouts, the manual choice
		 * and face state. Retake, startSecondSide and both rescan dialogs call it.
		 */
		public void resetCalcTime() {
			overTime2 = false;	
			timeBegin2 = 0;
			
			firstTimecardFound = false;	
			idcardoverTime1 = false;	
			idcardTimeBegin1 = System.currentTimeMillis();
			overTime1 = false;
			overTime2 = false;
			overTime3 = false;
			timeBegin2 = 0;
			timeBegin3 = 0;
			chooseTakePic = false;
			heguiFailNum = 0;
			mayStartLastCalc = false;
			faceNotPassNum = 0;
			facePass = false;
			hasOverNum = false;
		}

		boolean uploading = false;
		
		/**
		 * Drops the handler and cancels the watchdog timer. A session not yet completed, errored
		 * or denied permission reports UserQuit and quits.
		 */
		@Override
		protected void onStop() {
			myHandler = null;
			timer.cancel();
			if(!isPermissionDeny){
				if(!completeFlag && !errorQuitFlag){	
					quitFlag = true;
					doCallBack();	
					Quit();
				}
			}
			super.onStop();
		}
		
		private int previewErrorTimes = 0;
		
		@Override
		protected void onResume() {
			super.onResume();
		}
		
		private int engineDataStatus = 1;
		/**
		 * Shows the captured bitmap; exceptions while setting it are swallowed.
		 */
		protected void showImage(){
			try{
				preview_image.setImageBitmap(bitmap);
				preview_image.setVisibility(View.VISIBLE);
			}catch(Exception e){}
		}
		
    /**
     * Redraws the overlay for the page. ID cards show the person guide on side 1 and the emblem
     * guide on side 2.
     */
    public void DrawResult(int pageNum) {
        mResultSurface.DrawResult(pageNum);
        if (cardType == CardTypeEnum.IDCARD) {
            if (pageNum == 1) {
                preview_image_person.setVisibility(View.VISIBLE);
                preview_image_country.setVisibility(View.GONE);
            }
            if (pageNum == 2) {
                preview_image_person.setVisibility(View.GONE);
                preview_image_country.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Non-cancellable dialog with only a rescan button; rescan resets the timers and restarts the
     * loop. For the "fc" entry it first writes the quality-alert record. dialoging halts frame
     * requests while it is open.
     */
    public void dioalogShow1(String scanFailed) {
    	if("fc".equals(mFrom)){
    		mRecordMap.put("reason",TextTips.scanFailed);
    		mRecordExtService.write(RecordExtAction.RECORD_FC_CERT_QUALITY_ALERT_APPEAR, mRecordMap);
    		mRecordMap.remove("reason");
    	}
		
		dialoging = true;
		stopScan();
		final APNormalPopDialog mNormalPopDia = new APNormalPopDialog(
                CommonCardActivity.this, TextTips.scanFailed, "", "");
		mNormalPopDia.show();
        mNormalPopDia.getImageInfo().setBackgroundResource(R.drawable.tippic);
        mNormalPopDia.setCancelable(false);
        mNormalPopDia.setCancelBtnGone();
        mNormalPopDia.getEnsureBtn().setText(TextTips.scanAgain);
        mNormalPopDia.setPositiveListener(new APNormalPopDialog.OnClickPositiveListener()
        {
            @Override
            public void onClick()
            {
            	dialoging = false;
            	resetCalcTime();
            	startScan();
            	startNextTurn();
            	mNormalPopDia.dismiss();
            }
        });
	}
    
    /**
     * Offers rescan or manual capture. Manual clears both timeouts and sets chooseTakePic, which
     * processDistribute turns into manual mode on the next frame.
     */
    public void dioalogShow2(String message) {
		dialoging = true;
		stopScan();
		
		final APNormalPopDialog mNormalPopDia = new APNormalPopDialog(
					CommonCardActivity.this,
					TextTips.scanFailed,
					"", "");
		mNormalPopDia.show();
		mNormalPopDia.getImageInfo().setBackgroundResource(R.drawable.tippic);
	    mNormalPopDia.setCancelable(false);
	    mNormalPopDia.getEnsureBtn().setText(TextTips.scanAgain);
	    mNormalPopDia.getCancelBtn().setText(TextTips.myselfTakePic);
	    mNormalPopDia.setPositiveListener(new APNormalPopDialog.OnClickPositiveListener()
	    {
	        @Override
	        public void onClick()
	        {
	        	dialoging = false;
	        	resetCalcTime();
	        	startScan();
	        	startNextTurn();
            	mNormalPopDia.dismiss();
	        }
	    });
	    mNormalPopDia.setNegativeListener(new APNormalPopDialog.OnClickNegativeListener()
	    {
	        @Override
	        public void onClick()
	        {
	        	dialoging = false;
	        	overTime2 = false;
	        	overTime3 = false;
	        	chooseTakePic = true;
	        	startNextTurn();
            	mNormalPopDia.dismiss();
	        }
	    });
	}
    
    /**
     * Error alert. Its OK button clears dialoging and uploading and shows the retry-upload button.
     */
    public void DioalogShow(String str){
    	mMicroApplicationContext.Alert(null,
    			str,
			                "确定", new DialogInterface.OnClickListener() {
			
			                    @Override
			                    public void onClick(DialogInterface dialogInterface,
			                            int i) {
			                    	dialoging = false;
			                    	uploading = false;
			                    	mImageButton1.setVisibility(View.VISIBLE);
			                    }
			                }, null, null);
    	}
    
    FaceDetCalcTask faceCalcTask;
    
    /**
     * Timer-thread task that counts a face-check miss and asks uiHandler (message 2) to re-run
     * afterAlgorithmProcess on the UI thread.
     */
    class FaceDetCalcTask extends TimerTask {
		@Override
		public void run() {
			faceNotPassNum++;
			uiHandler.sendEmptyMessage(2);
		}
	}
}
