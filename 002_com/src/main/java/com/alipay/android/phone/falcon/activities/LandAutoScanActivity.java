/*
 * Runs a landscape camera screen that scans one or more document pages in sequence, checks each
 * captured frame locally and then by upload, and reports the combined result back to the calling
 * task manager. onCreate parses the page list from the intent, builds the views and managers, and
 * starts the preview. Camera frames flow through processDistribute into the algorithm manager.
 * Accepted images go through upLoadImage, whose callback either moves to the next module (saving
 * the finished page into totalResObject) or ends with doCallBack and quit. mPageIndex, mPageNum,
 * mScanTime and retryTime are shared by the dialogs, the upload callback and uiHandler, whose
 * message codes drive all tip-text and frame-colour changes.
 */
package com.alipay.android.phone.falcon.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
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

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.algorithms.AlgorithmManager;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ExitTypeEnum;
import com.alipay.android.phone.falcon.cardmanager.FalconTaskManager;
import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog;
import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog.OnClickNegativeListener;
import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog.OnClickPositiveListener;
import com.alipay.android.phone.falcon.module.AlgorithmModule;
import com.alipay.android.phone.falcon.module.CardScanItems;
import com.alipay.android.phone.falcon.module.CardScanModule;
import com.alipay.android.phone.falcon.network.UploadManager;
import com.alipay.android.phone.falcon.ui.MaskView;
import com.alipay.android.phone.falcon.upload.FalconUpLoad;
import com.alipay.android.phone.falcon.upload.IDCardUploadData;
import com.alipay.android.phone.falcon.upload.UploadCallback;
import com.alipay.android.phone.falcon.zdoccamera.CameraActivityHandler;
import com.alipay.android.phone.falcon.zdoccamera.CameraManager;
import com.alipay.android.phone.falcon.zdoccamera.CameraScanListener;
import com.alipay.android.phone.falcon.zdoccommon.ImageOperate;
import com.alipay.android.phone.mobilecommon.biometric.R;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;
import com.alipay.mobile.security.bio.common.statistics.StatisticsProcessor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 证件拍摄界面 
 */
public class LandAutoScanActivity extends BaseActivity implements SurfaceHolder.Callback {
	/**
	 * Intent extra key whose string value is handed to CardScanItems.parse in onCreate; a parse
	 * exception or a null result ends the screen before any view is built.
	 */
	public static final String EXTRA_MODULE_PARAMS = "extra_module_params"; 

	private static final String TAG = "CardScanActivity";
	private AlgorithmManager mAlgorithmManager; /*ai本地算法处理*/
	/**
	 * Raw list of CardScanModule entries, one per page to scan, indexed by mPageIndex; every cast
	 * in this class assumes that element type.
	 */
	ArrayList mModules;

	TextView mTvTopTips; /*拍摄提示*/
	MaskView mResultSurface; /*拍摄页聚焦框*/
	ImageView mImageScanOk; /*识别成功*/
 	FrameLayout mPreImageContainer; /*护照，身份证动画容器*/
	private ImageView mImageCountry; /*护照动画*/
	private ImageView mImageHead; /*人像面*/
	ImageView mImagePreview; /*拍摄好后的图片*/
	private ImageButton mBtnCancel; /*关闭按钮*/
	
	FalconUpLoad mFalconUpLoad;

	StatisticsProcessor mStatisticsProcessor;

	Bitmap mBitmap;

	/**
	 * Algorithm detail string reported in the ALGORITHM_RESULT statistics by both
	 * parseCallbackResult and doCallBack; it starts empty, so those records carry an empty value
	 * unless something else sets it.
	 */
	String algDetail = "";

	/**
	 * Index into mModules, as opposed to mPageNum, which is the page number read from that module
	 * and used as the key in totalResObject and in statistics.
	 */
	int mPageIndex = 0; /*当前扫的是哪页*/
	private int mBioType = 109;  /*业务类型，默认109*/ 
	int mScanTime = 0; /*扫描次数*/
	/**
	 * Shared by the cancel button, onStop and server FAIL_RETRY results, so all three count toward
	 * the same mMaxRetryTime limit; updateUibyPageIndex resets it to 0 for every new page.
	 */
	int retryTime = 0; /*当前重试次数*/
	int mMaxScanTime = 30; /*扫描多少次后弹出提示，由下发策略决定*/
	int mMaxRetryTime = 3; /*最大重试次数，由下发策略决定*/

	boolean isDialoging = false; 
	
	/**
	 * Accumulates one JSON object per finished page, keyed by the page number as a string, until
	 * doCallBack hands the whole object to FalconTaskManager.
	 */
	JSONObject totalResObject = new JSONObject();

	private SurfaceHolder mSurfaceHolder;
	CameraManager mCameraManager;
	private boolean hasCameraConfig = false;
	private boolean quitFlag = false;
	private UploadManager mUploadManager;
	private FalconTaskManager mFalconTaskManager;
	/*主要是传递的参数*/
	private String mToken = "";
	/**
	 * Set from the parsed items; it is sent with each upload and appears in the global statistics
	 * map as certType.
	 */
	private String mCardType = "";
	private String mSceneCode = "";  
	/*ui界面页，服务端下发结果决定*/
	int mPageNum = 1; 
	
	/**
	 * Mirrors the current module's uiMode so uiHandler messages 9 and 17 can restore the matching
	 * tip text after the page has been set up.
	 */
	int mCurrentUiType = 0; /*0正反面 1人像 2国徽*/

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		mStatisticsProcessor = StatisticsProcessor
				.getInstance(getApplicationContext());
		CardScanItems cardScanItems = null;
		try {
			cardScanItems = CardScanItems.parse(getIntent().getStringExtra(
					EXTRA_MODULE_PARAMS));
		} catch (Exception e) {
			// On this early exit no manager has been created yet; doCallBack fetches
			// FalconTaskManager itself and quit skips every null manager.
			mStatisticsProcessor.writeWithKeys(
					RecordExtAction.RECORD_HANDLE_PROTOCOL_END, "result", "0",
					"locaticon", "2");
			doCallBack(2);
			quit();
			return;
		}

		if (cardScanItems == null) {
			mStatisticsProcessor.writeWithKeys(
					RecordExtAction.RECORD_HANDLE_PROTOCOL_END, "result", "0",
					"locaticon", "3");
			doCallBack(1);
			quit();
		} else {
			mStatisticsProcessor.writeWithKey(
					RecordExtAction.RECORD_HANDLE_PROTOCOL_END, "result", "1");
			// 解析参数
			initParams(cardScanItems);
			mStatisticsProcessor
					.writeWithKeys(
							RecordExtAction.RECORD_FC_ENTER_DETECTION_START,
							"pageNumber", mPageNum + "", "sceneCode", mSceneCode);

			/*强制设置成横屏*/
			initScreenMode();

			setContentView(R.layout.land_auto_scan_activity);
			// ui
			initView();
			updateUibyPageIndex(mPageIndex);

			mStatisticsProcessor.writeWithKey(
					RecordExtAction.RECORD_FC_ENTER_DETECTION_END, "pageNumber",
					mPageNum + "");

			// init managers
			initManagers();
			// 初始化ai算法
			initAlgorith();

			// Starting the preview needs mCameraManager from initManagers; the camera itself is
			// opened later, in surfaceCreated.
			startWork();
		}
	}

	/**
	 * Copies the parsed request into fields; mModules may be null, in which case initAlgorith and
	 * updateUibyPageIndex do nothing.
	 */
	@SuppressWarnings("deprecation")
	private void initParams(CardScanItems items) {
		mModules = items.modules;
		mToken = items.token;
		mBioType = items.bioType;
		mCardType = items.cardType;
		mSceneCode = items.sceneCode;
	}

	private void initScreenMode() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Binds the views, registers this activity as the SurfaceHolder callback so that
	 * surfaceCreated opens the camera, and wires the close button's quit-or-continue flow.
	 */
	private void initView() {
		mImageScanOk = (ImageView) findViewById(R.id.card_success);
		mTvTopTips = (TextView) findViewById(R.id.card_top_tips);

		mImagePreview = (ImageView) findViewById(R.id.preview_image);
		mPreImageContainer = (FrameLayout) findViewById(R.id.preview_image_container);
		mImageCountry = (ImageView) findViewById(R.id.preview_image_country);
		mImageHead = (ImageView) findViewById(R.id.preview_image_person);

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surface);
		mResultSurface = (MaskView) findViewById(R.id.result_surface_view);

		mSurfaceHolder = surfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mResultSurface.setVisibility(View.VISIBLE);
		
		mBtnCancel = (ImageButton) findViewById(R.id.btn_cancel);
		mBtnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each press of close (or back, via onBackPressed) counts as a retry. For example,
				// with mMaxRetryTime 3 the fourth press shows only the exit dialog instead of the
				// continue/quit choice.
				retryTime++;
				if (retryTime > mMaxRetryTime) {
					showErrorDialog(getString(R.string.alert_retry_time_out));
				} else {
					mStatisticsProcessor.writeWithKeys(
							RecordExtAction.RECORD_FC_ALERT_APPEAR,
							"pageNumber", mPageNum + "", "reason",
							"clickXBack");
					isDialoging = true;

					stopScanAnimation();
					// The preview is stopped while the alert is up; the continue branch restarts
					// it through startWork.
					mCameraManager.forceStopPreview();
					mMicroApplicationContext.Alert(
							null,
							getString(R.string.alert_user_quit),
							getString(R.string.button_continue),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Choosing continue sets mScanTime to 1, so startWork does not
									// write the device-check start record a second time, and
									// message 17 restores the tip text for mCurrentUiType.
									resetStatus();
									uiHandler
											.sendEmptyMessage(17);
									mStatisticsProcessor.writeWithKeys(
											RecordExtAction.RECORD_FC_ALERT_CHOOSE,
											"pageNumber", mPageNum + "",
											"choose", "positive");
									startWork();
									// The redraw and the next single preview grab are posted to
									// the UI thread so they run after the restart has been queued.
									mImageScanOk.post(new Runnable() {

										@Override
										public void run() {
											mResultSurface.DrawResult(1);
											mCameraManager
													.justGetPreviewImg();
										}
									});
									isDialoging = false;
								}
							},
							getString(R.string.button_ok_quit),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									mStatisticsProcessor.writeWithKeys(
											RecordExtAction.RECORD_FC_ALERT_CHOOSE,
											"pageNumber", mPageNum + "",
											"choose", "negative");
									// Quitting reports code 2, which maps to UserQuit and discards
									// any pages already stored in totalResObject.
									stopWork();

									doCallBack(2);
									quit();

									isDialoging = false;
								}
							});
				}
			}
		});
	}

	/**
	 * Stores the current page's result in totalResObject without delivering it; it is used between
	 * pages so that the final doCallBack(0) sends every page together. It must run while mPageNum
	 * still holds the finished page, because the map key comes from mPageNum.
	 */
	void parseCallbackResult() {
		Map<String, String> dis = new HashMap<String, String>();
		dis.put("pageNumber", mPageNum + "");
		dis.put("scanTime", mScanTime + "");
		dis.put("algoResult", algDetail);
		mStatisticsProcessor.writeWithMap(
				RecordExtAction.ALGORITHM_RESULT, dis);
		byte[] imgByte = null;
		String imageData = "";
		try {
			// Images with either side above 1280 px are compressed at quality 50, others at 75.
			// For example, 1920x1080 gives 50, while 1280x800 keeps 75 because neither side is
			// strictly greater.
			int imageMaxSize = 1280;
			int quility = 75;
			if (mBitmap != null
					&& (mBitmap.getWidth() > imageMaxSize || mBitmap.getHeight() > imageMaxSize))
				quility = 50;
			ByteArrayOutputStream bos = ImageOperate.saveSourceImage(mBitmap,
					quility);
			if (bos != null)
				imgByte = bos.toByteArray();
		} catch (Exception e2) {
			e2.getMessage();
		}
		// If compression fails or returns null, the page is still stored with an empty image
		// string.
		if (imgByte != null) {
			imageData = Base64.encodeToString(imgByte, Base64.NO_WRAP);
		}
		// Intermediate pages are always marked CompleteQuit, since they are saved only after a
		// successful server check.
		ExitTypeEnum quitFlag = ExitTypeEnum.CompleteQuit;
		JSONObject pageObj = new JSONObject();
		try {
			pageObj.put(FalconCardServiceResponse.ResultCurShootPage, mPageNum);
			pageObj.put(FalconCardServiceResponse.ResultImgByte, imageData);
			pageObj.put(FalconCardServiceResponse.ResultQuitFlag, quitFlag);
			if(mFalconUpLoad != null)
			{
				pageObj.put(FalconCardServiceResponse.ResultCode, mFalconUpLoad.serverRetCode);
				pageObj.put(FalconCardServiceResponse.ExtInfo,mFalconUpLoad.serverExtInfo );
			}
			// An entry with the same page number replaces the earlier one in the JSON object.
			totalResObject.put(Integer.toString(mPageNum), pageObj);
		} catch (JSONException e) {
			e.getMessage();
		}
	}

	private static final int REQUEST_PERMISSION_SETTING = 123;
	private static final int REQUEST_PERMISSION= 321;
	/**
	 * 从权限设置界面返回后检查相机权限
	 */

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2) @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a return from the app-settings screen is handled; if the camera permission is now
		// granted, the camera-opening path is re-run by calling surfaceCreated directly.
		if (requestCode == REQUEST_PERMISSION_SETTING) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "权限获取失败", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
					surfaceCreated(mSurfaceHolder);
				}

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back is routed through the close button, so it shares the same retry counting and
		// dialog.
		mBtnCancel.performClick();
	}

	/**
	 * 显示对话框提示用户进入权限设置界面开启权限
	 */
	private void showDialogTipUserGoToAppSetting() {
		// Shown when the camera permission was denied with further prompts suppressed; both
		// choices report a user quit and finish this screen, and the positive one first opens this
		// app's system settings page.
		isDialoging = true;
		
		mStatisticsProcessor.writeWithKeys(
        		RecordExtAction.RECORD_FC_ALERT_APPEAR,
        		"pageNumber", mPageNum + "", "reason",
        		"permission");
		mMicroApplicationContext.Alert(null,
				getString(R.string.alert_camera_permission_1),
				getString(R.string.button_goto_set),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mStatisticsProcessor.writeWithKeys(
				        		RecordExtAction.RECORD_FC_ALERT_CHOOSE,
				        		"pageNumber", mPageNum + "", "choose",
				        		"positive");
						Intent intent = new Intent();
						intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", getPackageName(), null));
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
						stopWork();
						doCallBack(2);
						quit();
						isDialoging = false;
					}
				},
				getString(R.string.button_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mStatisticsProcessor.writeWithKeys(
				        		RecordExtAction.RECORD_FC_ALERT_CHOOSE,
				        		"pageNumber", mPageNum + "", "choose",
				        		"negative");
						stopWork();
						doCallBack(2);
						quit();
						isDialoging = false;
					}
				});
	}
	/**
	 * Builds the final result and passes it to FalconTaskManager.transResult. Code 0 adds the
	 * compressed current image and the server result to pages already saved by
	 * parseCallbackResult. Code 1 (ParaError), code 2 and any other code (UserQuit) first replace
	 * totalResObject with an empty object, so only the current page entry, with an empty image, is
	 * sent.
	 */
	void doCallBack(int code) {
		byte[] imgByte = null;
		String imageData = "";
		ExitTypeEnum quitFlag;
		
		Map<String, String> dis = new HashMap<String, String>();
		dis.put("pageNumber", mPageNum + "");
		dis.put("scanTime", mScanTime + "");
		dis.put("algoResult", algDetail);
		mStatisticsProcessor.writeWithMap(
				RecordExtAction.ALGORITHM_RESULT, dis);

		// This can run from onCreate before initManagers, so the task manager is fetched here if
		// it is still null.
		if (mFalconTaskManager == null) {
			mFalconTaskManager = FalconTaskManager.getInstance();
		}

		JSONObject pageObj = new JSONObject();

		// Only code 0 compresses mBitmap, using the same 1280 px / quality 75-or-50 rule as
		// parseCallbackResult.
		switch (code) {
		case 0:
			try {
				int imageMaxSize = 1280;
				int quility = 75;
				if (mBitmap != null
						&& (mBitmap.getWidth() > imageMaxSize || mBitmap.getHeight() > imageMaxSize))
					quility = 50;
				ByteArrayOutputStream bos = ImageOperate.saveSourceImage(mBitmap,
						quility);
				if (bos != null)
					imgByte = bos.toByteArray();
			} catch (Exception e2) {
				e2.getMessage();
			}
			if (imgByte != null) {
				imageData = Base64.encodeToString(imgByte, Base64.NO_WRAP);
			}
			quitFlag = ExitTypeEnum.CompleteQuit;
			break;
		case 1:
			quitFlag = ExitTypeEnum.ParaError;
			totalResObject = new JSONObject();
			break;
		case 2:
			quitFlag = ExitTypeEnum.UserQuit;
			totalResObject = new JSONObject();
			break;
		default:
			quitFlag = ExitTypeEnum.UserQuit;
			totalResObject = new JSONObject();
			break;
		}
	
		try {
			pageObj.put(FalconCardServiceResponse.ResultCurShootPage, mPageNum);
			pageObj.put(FalconCardServiceResponse.ResultImgByte, imageData);
			pageObj.put(FalconCardServiceResponse.ResultQuitFlag, quitFlag);
			
			// Server code and extra info are attached only on success, using the last FalconUpLoad
			// stored by the upload callback.
			if(mFalconUpLoad != null && code == 0)
			{
				pageObj.put(FalconCardServiceResponse.ResultCode, mFalconUpLoad.serverRetCode);
				pageObj.put(FalconCardServiceResponse.ExtInfo,mFalconUpLoad.serverExtInfo );
			}
			totalResObject.put(Integer.toString(mPageNum), pageObj);
			mFalconTaskManager.transResult(totalResObject, true);
		} catch (JSONException e) {
			e.getMessage();
		}
	}

	/**
	 * Maps a uiHandler error code to the text shown in the education dialog. Codes 5 and 6 both
	 * give the reflective tip, and any code not listed (such as 10, which transALgResult returns
	 * for unknown results) falls back to the location-error text.
	 */
	String getErrorText(int what) {
		String textReturn = "";
		switch (what) {
		case 3:
			textReturn = getString(R.string.tip_text_location_error);
			break;
		case 4:
			textReturn = getString(R.string.tip_blur);
			break;
		case 5:
			textReturn = getString(R.string.tip_reflective);
			break;
		case 6:
			textReturn = getString(R.string.tip_reflective);
			break;
		case 14:
			textReturn = getString(R.string.tip_no_head);
			break;
		case 15:
			textReturn = getString(R.string.tip_no_country);
			break;
		default:
			textReturn = getString(R.string.tip_text_location_error);
			break;
		}
		return textReturn;
	}

	/**
	 * Creates a fresh AlgorithmManager for the module at mPageIndex, passing the MaskView frame
	 * corners and screen size so detection uses the on-screen frame. It is called again after
	 * mPageIndex advances, so each page is detected with its own module settings.
	 */
	final void initAlgorith() {
		if (mModules != null) {
			AlgorithmModule mAlgorithmModule = ((CardScanModule) mModules
					.get(mPageIndex)).algorithmModule;
			// Version and rotation are forced to fixed values for every page, overriding whatever
			// the parsed module carried.
			mAlgorithmModule.version = 1;
			mAlgorithmModule.rotateTimes = 0;
			mAlgorithmModule.xLeft = mResultSurface.x1;
			mAlgorithmModule.yLeft = mResultSurface.y1;
			mAlgorithmModule.xRight = mResultSurface.x2;
			mAlgorithmModule.yRight = mResultSurface.y2;
			mAlgorithmModule.screenHeight = mResultSurface.ScreenHeight;
			mAlgorithmModule.screenWidth = mResultSurface.ScreenWidth;

			mAlgorithmManager = AlgorithmManager.getNewInstance(this,
					mAlgorithmModule);
			// Detection results return through BitmapDetectImp, which is given this activity.
			mAlgorithmManager.addBitmapDtectCallback(new BitmapDetectImp(this));
			mAlgorithmManager.updateModule(mAlgorithmModule);
		}
	}

	/**
	 * The camera handler routes camera events to CameraScanListenerImp, which is also given this
	 * activity. Upload and task managers are shared instances obtained through getInstance.
	 */
	private void initManagers() {
		// 初始化相机manager
		CameraScanListener mCameraScanListener = new CameraScanListenerImp(this);
		CameraActivityHandler mHandler = new CameraActivityHandler(
				mCameraScanListener);
		mCameraManager = new CameraManager(this, mHandler);
		// 上传manager
		mUploadManager = UploadManager.getInstance(this);

		mFalconTaskManager = FalconTaskManager.getInstance();
	}

	public void processDistribute(Message message) {
		// 将预览帧交给算法处理
		int[] info = new int[4]; 
		// The frame bytes in message.obj are passed with the preview and screen resolutions so the
		// algorithm can map the frame onto the on-screen mask; info is a fresh four-element array
		// for each frame.
		mAlgorithmManager.handleBitmap((byte[]) message.obj, true, info, 
				mCameraManager.preivewResolution.x, mCameraManager.preivewResolution.y, 
				mCameraManager.screenResolution.x, mCameraManager.screenResolution.y );
		
	}
	
	@Override 
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 跳教育页面
	 * 
	 * @param msg
	 */
	final void showEducationDialog(String msg) {
		// The dialog cannot be cancelled, so only retry or exit closes it. Retry resets the scan
		// count, restores the page tip with message 17 and restarts preview; exit reports a user
		// quit.
		isDialoging = true;
		APNormalPopDialog mAPNormalPopDialog = new APNormalPopDialog(this, msg, "", "");
		mAPNormalPopDialog.show();
		mAPNormalPopDialog.getImageInfo().setBackgroundResource(R.drawable.tippic);
		mAPNormalPopDialog.setCancelable(false);
		mAPNormalPopDialog.getEnsureBtn().setText(getString(R.string.button_retry));
		mAPNormalPopDialog.getCancelBtn()
				.setText(getString(R.string.button_exit));
		mAPNormalPopDialog
				.setPositiveListener(new OnClickPositiveListener() {
					public void onClick() {
						mStatisticsProcessor.writeWithKey(
								RecordExtAction.RECORD_FC_ALERT_CHOOSE,
								"choose", "positive");
						isDialoging = false;
						resetStatus();
						uiHandler
								.sendEmptyMessage(17);
						startWork();
						mImageScanOk.post(new Runnable() {
							@Override
							public void run() {
								mResultSurface.DrawResult(1);
								mCameraManager.justGetPreviewImg();
							}
						});

					}
				});

		mAPNormalPopDialog.setNegativeListener(new OnClickNegativeListener() {
			public void onClick() {
				mStatisticsProcessor.writeWithKey(
						RecordExtAction.RECORD_FC_ALERT_CHOOSE, "choose",
						"negative");
				stopWork();

				doCallBack(2);
				quit();

				isDialoging = false;
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 在手机锁屏或按Home键导致onStop时，提示用户重试或退出
	 */
	@Override
	protected void onStop() {
		super.onStop();

		// quit sets quitFlag before finish, so stopping because this screen is closing never
		// raises the dialog. Any other stop, such as the Home key or screen lock, counts as a
		// retry and uses the same limit as the close button.
		if (!quitFlag) {
			retryTime++;
			if (retryTime > mMaxRetryTime) {
				showErrorDialog(getString(R.string.alert_retry_time_out));
			} else {
				mStatisticsProcessor.writeWithKeys(
						RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber", mPageNum + "", "reason", "pressHome");
				isDialoging = true;

				stopScanAnimation();
				// The preview is stopped while the app is in the background; retry restarts it
				// exactly as the close-button continue path does.
				mCameraManager.forceStopPreview();
				mMicroApplicationContext.Alert(null, getString(R.string.alert_home_press), getString(R.string.button_retry),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose",
										"positive");
								resetStatus();
								uiHandler.sendEmptyMessage(17);
								startWork();
								mImageScanOk.post(new Runnable() {
									@Override
									public void run() {
										mResultSurface.DrawResult(1);
										mCameraManager.justGetPreviewImg();
									}
								});
								isDialoging = false;
							}
						}, getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose",
										"negative");
								stopWork();

								doCallBack(2);
								quit();

								isDialoging = false;
							}
						});
			}
		}
	}

	/**
	 * Exit-only alert shown when retryTime passes mMaxRetryTime; its single button reports a user
	 * quit.
	 */
	final void showErrorDialog(String msg) {
		isDialoging = true;

		mStatisticsProcessor.writeWithKeys(
        		RecordExtAction.RECORD_FC_ALERT_APPEAR,
        		"pageNumber", mPageNum + "", "reason",
        		"exceedLimit");
		mMicroApplicationContext.Alert(null, msg,
				getString(R.string.button_exit),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mStatisticsProcessor.writeWithKeys(
				        		RecordExtAction.RECORD_FC_ALERT_CHOOSE,
				        		"pageNumber", mPageNum + "", "choose",
				        		"positive");
						doCallBack(2);
						quit();
						isDialoging = false;
					}
				}, null, null);
	}

	/**
	 * Releases camera, algorithm and upload resources, each only if created, so this is usable
	 * from the early-exit paths of onCreate.
	 */
	final void quit() {
		// 相机释放
		if (mCameraManager != null)
			mCameraManager.closeCamera();
		// 算法释放
		if (mAlgorithmManager != null)
			mAlgorithmManager.release();
		// 上传接口释放
		if (mUploadManager != null)
			mUploadManager.release();

		// Must be set before finish so the onStop that follows does not show the home-press
		// dialog.
		this.quitFlag = true;
		finish();
	}

	/**
	 * Sets mScanTime to 1 rather than 0, so startWork's device-check start record is not written
	 * again after a retry or page change.
	 */
	final void resetStatus() {
		mScanTime = 1;
	}
	
	void startWork() {
		// The device-check start record is written only while mScanTime is still 0.
		if (mScanTime == 0) {
			mStatisticsProcessor.writeWithKey(
	        		RecordExtAction.RECORD_FC_DEVICE_CHECK_START,
	        		"pageNumber", mPageNum + "");
		}

		mCameraManager.startPreview();
		startScanAnimation();
	}
	
	void stopWork() {
		mCameraManager.StopPreview();
		stopScanAnimation();
	}
	/**
	 * 转化算法返回结果
	 * 
	 * @param alResult
	 * @return
	 */
	final int transALgResult(String alResult) {
		// Maps the server's retCode string to a uiHandler message code: 10 becomes 15, 11 becomes
		// 14, 12 becomes 3, 13 becomes 5 and 14 becomes 4. Null, empty or any other string gives
		// 10, which uiHandler treats as the server-check-failed state.
		int result = 10;
		if (!TextUtils.isEmpty(alResult)) {
			if ("10".equals(alResult))
				result = 15; // 未检测到国徽
			else if ("11".equals(alResult))
				result = 14; // 未检测到人像

			else if ("12".equals(alResult))
				result = 3; // 位置异常
			else if ("13".equals(alResult))
				result = 5; // 反光
			else if ("14".equals(alResult))
				result = 4; // 模糊
		}
		return result;
	}

	/**
	 * Sizes the preview container to the MaskView frame, then scales the head, emblem and success
	 * images from a 684x432 reference layout.
	 */
	public void updateImageLocation() {
		FrameLayout.LayoutParams preImageParams = 
				(FrameLayout.LayoutParams) mPreImageContainer.getLayoutParams();
		preImageParams.topMargin = mResultSurface.y1 ;
		preImageParams.leftMargin =  mResultSurface.x1 ;
		preImageParams.height =  mResultSurface.y2 - mResultSurface.y1 ; 
		preImageParams.width = mResultSurface.x2 - mResultSurface.x1 ;
		mPreImageContainer.setLayoutParams(preImageParams);
		float initialHeight = 432.0f;
		float iniyialWidth = 684.0f;
		FrameLayout.LayoutParams mHeadParams = 
				(FrameLayout.LayoutParams) mImageHead.getLayoutParams();
		// Each value is the int product divided by a float and truncated. For example, a 1368x864
		// frame gives a head top margin of 864*58/432 = 116, a right margin of 1368*50/684 = 100,
		// and a size of 448x536.
		mHeadParams.topMargin = (int) (preImageParams.height * 58 /initialHeight) ;
 		mHeadParams.rightMargin = (int) (preImageParams.width * 50 /iniyialWidth) ;
		mHeadParams.width = (int) (preImageParams.width * 224/iniyialWidth) ;
		mHeadParams.height = (int) (preImageParams.height * 268/initialHeight) ;
		mImageHead.setLayoutParams(mHeadParams);
		
		FrameLayout.LayoutParams mCountryParams =
				(FrameLayout.LayoutParams) mImageCountry.getLayoutParams();
		mCountryParams.topMargin = (int) (preImageParams.height * 30 / initialHeight) ;
		mCountryParams.leftMargin = (int) (preImageParams.width * 35 / iniyialWidth) ;
		mCountryParams.width = (int) (preImageParams.width * 138 / iniyialWidth) ;
		mCountryParams.height = (int) (preImageParams.height * 147 / initialHeight) ;
		mImageCountry.setLayoutParams(mCountryParams);
		

		FrameLayout.LayoutParams mScanParam = (FrameLayout.LayoutParams) mImageScanOk.getLayoutParams();
		mScanParam.width = (int) (preImageParams.width * 130 / iniyialWidth);
		mScanParam.height = (int) (preImageParams.height * 130 / initialHeight);
		mImageScanOk.setLayoutParams(mScanParam);
		
	}

	/**
	 * Message 7 shows the progress dialog and turns the frame colour before the upload is built
	 * from mBitmap, so mBitmap must already hold the accepted frame.
	 */
	void upLoadImage() {
		uiHandler.sendEmptyMessage(7);
		
		mStatisticsProcessor.writeWithKeys(
				RecordExtAction.COMPRESS_CERT_START, "size",
				mBitmap.getByteCount() + "", "pageNumber", mPageNum + "");
		
		// 生成上传数据
		IDCardUploadData mUploadData = mUploadManager.initUploadData(mBitmap,
				0, mToken, mCardType, mPageNum,
				mBioType);
		mStatisticsProcessor.writeWithKeys(
				RecordExtAction.COMPRESS_CERT_END, "size",
				mUploadData.getPapersUploadGwContent().imgBytes.size() + "",
				"pageNumber", mPageNum + "");
		
		mStatisticsProcessor.writeWithKeys(
        		RecordExtAction.RECORD_FC_UPLOAD_CERT_START,
        		"scanTime", mScanTime + "", "pageNumber", mPageNum + "");

		// The callback's result is read on three paths: status 1806 with SUCC_CONTINUE is success,
		// 1806 with any other server result is a check failure, and any other status takes the
		// network-error alert path.
		mUploadManager.upload(mUploadData, new UploadCallback() {

			@Override
			public void onResult(FalconUpLoad uploadResult) {
				int netError = uploadResult.rpcUploadStatus;
				if (netError == 1806) {
					if (FalconUpLoad.SUCC_CONTINUE.equals(uploadResult.serverRetResult)) {
						// 后台算法校验成功
						uiHandler
								.sendEmptyMessage(16);
						
						// Kept so doCallBack and parseCallbackResult can attach the server return
						// code and extra info to the page result.
						mFalconUpLoad = uploadResult;

						Map<String, String> dis = new HashMap<String, String>();
						dis.put("result", "1");
						dis.put("scanTime", mScanTime + "");
						dis.put("pageNumber", mPageNum + "");
						mStatisticsProcessor.writeWithMap(
								RecordExtAction.RECORD_FC_UPLOAD_CERT_END, dis);
						
						// 扫描完成结束的打点
						mStatisticsProcessor.writeWithMap(
				        		RecordExtAction.RECORD_FC_CERT_CHECK_END, dis); 
						
						resetStatus();

						// The one-second delay lets the success state from message 16 stay visible
						// before the next page or the finish.
						mImageScanOk.postDelayed(new Runnable() {
							@Override
							public void run() {
								// On the last module, all pages are delivered with doCallBack(0).
								// Otherwise the finished page is saved first, then mPageIndex
								// advances, and initAlgorith and updateUibyPageIndex load the next
								// module. Message 9 is handled only after this runnable returns,
								// so it sees the new index and overrides the tip text that
								// updateUibyPageIndex set.
								if (mPageIndex == mModules.size() - 1) {
									// 所有图片解析完毕
									
									doCallBack(0);
									quit();

								} else {
									// 解析上一个图片结果
									parseCallbackResult();
									// 重置扫描次数（重试次数不重置）
									resetStatus();

									// ++后准备下一个界面
									mPageIndex++;

									// 该ui开始扫描
									startWork();

									// 初始化算法
									initAlgorith();

									// 图片上传并显示成功
									uiHandler
											.sendEmptyMessage(9);

									// 修改ui
									updateUibyPageIndex(mPageIndex);

									mStatisticsProcessor.writeWithKeys(
											RecordExtAction.RECORD_FC_CERT_CHECK_START,
											"pageNumber", mPageNum + "",
											"scanTime", mScanTime + ""); 
									mResultSurface.DrawResult(1);
									mCameraManager.justGetPreviewImg();

								}
							}
						}, 1000);

					} else {
						Map<String, String> dis = new HashMap<String, String>();
						dis.put("result", "0");
						dis.put("reason", uploadResult.retCode + "");
						dis.put("pageNumber", mPageNum + "");
						mStatisticsProcessor.writeWithMap(
								RecordExtAction.RECORD_FC_UPLOAD_CERT_END, dis);
						String serverResultCode = uploadResult.retCode;

						// The mapped code is sent both to show the matching tip and to choose the
						// education-dialog text; an unknown retCode maps to 10, which is the same
						// message as the failure sent just before it.
						final int errorType = transALgResult(serverResultCode);
						uiHandler
								.sendEmptyMessage(10);
						uiHandler.sendEmptyMessage(errorType);
						// Only a FAIL_RETRY server result counts toward the retry limit; other
						// failure results show the education dialog without consuming a retry.
						if (FalconUpLoad.FAIL_RETRY.equals(uploadResult.serverRetResult)){
							++retryTime;
						}
						
						

						// Past the limit the preview is stopped and only the exit dialog is
						// offered. Otherwise the education dialog is posted to the UI thread,
						// since this callback's thread is not shown to be the UI thread.
						if (retryTime > mMaxRetryTime) {
							mCameraManager.forceStopPreview();
							showErrorDialog(getString(R.string.alert_retry_time_out));
						} else {
							mImageScanOk.post(new Runnable() {
								public void run() {
									mStatisticsProcessor.writeWithKey(
											RecordExtAction.RECORD_FC_ALERT_APPEAR, 
											"reason", "serverCheck");
									String error = getErrorText(errorType);
									showEducationDialog(error);
								}
							});
						}

					}

				} else {
					// Network failures record the raw status and never touch retryTime, so the
					// user can retry the upload any number of times.
					mStatisticsProcessor.writeWithKeys(
							RecordExtAction.RECORD_FC_UPLOAD_CERT_END,
							"pageNumber", mPageNum + "", "result",
							String.valueOf(netError));
					uiHandler
							.sendEmptyMessage(8);

					mStatisticsProcessor.writeWithKeys(
		        			RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber",
		        			mPageNum + "", "reason", "uploadFail");
					isDialoging = true;

					stopScanAnimation();
					mCameraManager.forceStopPreview();
					mMicroApplicationContext.Alert(null,
							getString(R.string.toast_net_error),
							getString(R.string.button_retry_upload),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									mStatisticsProcessor.writeWithKeys(
											RecordExtAction.RECORD_FC_ALERT_CHOOSE,
											"pageNumber", mPageNum + "",
											"choose", "positive");

									// Retry re-sends the same mBitmap through the full upload
									// path, including a fresh progress dialog and new statistics
									// records.
									upLoadImage();
									isDialoging = false;
								}
							},
							getString(R.string.button_exit),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									mStatisticsProcessor.writeWithKeys(
											RecordExtAction.RECORD_FC_ALERT_CHOOSE,
											"pageNumber", mPageNum + "",
											"choose", "negative");
									stopWork();
									doCallBack(2);
									quit();
									isDialoging = false;
								}
							});
				}
			}
		});
	}

	/**
	 * Applies the module at index: it sets mPageNum and mCurrentUiType, loads that page's dialog
	 * interval and quit-time strategy, resets retryTime, and switches the tip text and the overlay
	 * images to the page's uiMode. A uiMode other than 0, 1 or 2 leaves the tip and the overlay
	 * visibility as they were.
	 */
	void updateUibyPageIndex(int index) {

		if (mModules != null) {
			CardScanModule module = ((CardScanModule) mModules.get(index));

			 mPageNum = module.pageNum;
			 int uiMode = mCurrentUiType = module.uiMode;

			Map<String, String> dis = new HashMap<String, String>();
			dis.put("mode", "1");
			dis.put("uiType", String.valueOf(uiMode));
			dis.put("certType", mCardType);
			dis.put("sceneCode", mSceneCode);
			mStatisticsProcessor.setGlobalMap(dis);
			
			// Both limits come from the server strategy for each page, replacing the field
			// defaults of 30 and 3.
			mMaxScanTime = ((CardScanModule) mModules.get(index)).strategyModule.dialogIntervalTime;
			mMaxRetryTime = ((CardScanModule) mModules.get(index)).strategyModule.quitTime;
			retryTime = 0; 

			mImageScanOk.setVisibility(View.GONE);
			
			// 设置扫描框比例
			int spaceWithRect = 60;
			mResultSurface.setWidthSpacePara(spaceWithRect);
			mResultSurface.setHeightSpacePara(spaceWithRect);
			// The same frame margins and ratio are applied on every page, whatever uiMode is set.
			mResultSurface.setRatio(0.63084114f, 0, 0, 1);
			mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
			mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
			switch (uiMode) {
			case 0: // 该页是正反面
				mTvTopTips.setText("请放正凭证，并调整好光线");
				mPreImageContainer.setVisibility(View.GONE);
				break;
			case 1: // 该页是人像
				mTvTopTips.setText(getString(R.string.tip_scan_head));
				mPreImageContainer.setVisibility(View.VISIBLE);
				mImageHead.setVisibility(View.VISIBLE);
				mImageCountry.setVisibility(View.GONE);
				break;
			case 2: // 该页是国徽
				mTvTopTips.setText(getString(R.string.tip_scan_country));
				mPreImageContainer.setVisibility(View.VISIBLE);
				mImageHead.setVisibility(View.GONE);
				mImageCountry.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			// Overlay positions depend on the MaskView frame, so they are recomputed after the
			// frame settings above.
			updateImageLocation();

		}
	}

	/**
	 * Message codes come from this class and from other classes given this activity. 0 marks a
	 * local pass; 1 and 3 to 6 are local error tips; 7 starts an upload; 8 and 10 are network and
	 * server failures; 9, 11, 12, 13 and 16 are page and success states; 14 and 15 are
	 * missing-feature tips; 17 restores the page's default tip. Any other code resets to the
	 * neutral white state.
	 */
	@SuppressLint("HandlerLeak") 
	Handler uiHandler = new Handler() {
		/*
		 * 根据消息类型更新拍摄界面状态
		 */
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0: // 算法检测通过
				mTvTopTips.setText("");
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				break;
			case 1:
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_text_location_error));
				break;
			case 3: // 位置异常
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_text_location_error));
				break;
			case 4: // 模糊
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_blur));
				break;
			case 5: // 反光
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_reflective));
				break;
			case 6: // 彩照
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_not_color_card));
				break;
			case 14: // 未检测到人像
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setText(getString(R.string.tip_no_head));
				break;
			case 15: // 未检测到国徽
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setText(getString(R.string.tip_no_country));
				break;
			// Restores the tip text and white colours for mCurrentUiType after a dialog retry, so
			// tips from an earlier error are cleared.
			case 17: //reset 
				switch (mCurrentUiType) {
				case 0:
					mTvTopTips.setText("请放正凭证，并调整好光线");
					mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
					mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
					break;
				case 1:
					mTvTopTips.setText(getString(R.string.tip_scan_head));
					mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
					mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
					break;
				case 2:
					mTvTopTips.setText(getString(R.string.tip_scan_country));
					mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
					mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
					break;
				default:
					mTvTopTips.setText("请放正凭证，并调整好光线");
					mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
					mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
					break;
				}
				break;
			case 8: // 隐藏进度框
				dismissProgressDialog();
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				break;
			case 10: // 服务端校验失败
				dismissProgressDialog();
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mImagePreview.setVisibility(View.VISIBLE);
				mImagePreview.setImageBitmap(mBitmap);
				break;
			case 11:
				dismissProgressDialog();
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				mPreImageContainer.setVisibility(View.VISIBLE);
				mTvTopTips.setText("请放正凭证，并调整好光线");
				mImagePreview.setVisibility(View.GONE);
				mImagePreview.setImageDrawable(null);
				startScanAnimation();
				break;
			// When mPageIndex is before the last module, the tip asks for the next side; on the
			// last module the text depends on mCurrentUiType.
			case 9:
				dismissProgressDialog();
				mImageScanOk.setVisibility(View.GONE);
				mImagePreview.setVisibility(View.VISIBLE);
				mImagePreview.setImageBitmap(mBitmap);
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				if (mPageIndex < mModules.size() - 1)
					mTvTopTips.setText("证件拍摄成功,请拍下一面");
				else if (mCurrentUiType == 0) {
					mTvTopTips.setText("请放正凭证，并调整好光线");
				} else
					mTvTopTips.setText(getString(R.string.tip_scan_country));

				break;
			case 12:
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				mCameraManager.StopPreview();
				break;
			case 7: // 显示进度框
				stopScanAnimation();
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				showProgressDialog("",
						false,
						new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
							}
						});
				break;

			case 16: // 服务端校验成功
				dismissProgressDialog();
				// The success tick appears on every page except the one numbered 1.
				if (mPageNum != 1) {
					mImageScanOk.setVisibility(View.VISIBLE);
				}
				mImagePreview.setVisibility(View.GONE);
				mImagePreview.setImageBitmap(mBitmap);
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				break;
			case 13:
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				mTvTopTips.setText("请放正证件，并调整好光线");
				mCameraManager.startPreview();
				mImageScanOk.post(new Runnable() {
					@Override
					public void run() {
						mResultSurface.DrawResult(1);
						mCameraManager.justGetPreviewImg();
					}
				});
				break;
			default:
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				mTvTopTips.setText("请放正证件，并调整好光线");
				break;
			}
		}
	};

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	/**
	 * Opens the camera only if it is not already open, and configures it once per surface
	 * lifetime; surfaceDestroyed clears hasCameraConfig. Also called directly after a permission
	 * grant, with the stored holder.
	 */
	public void surfaceCreated(SurfaceHolder arg0) {
		if (!mCameraManager.isCameraOpen()) {
			try {
				mCameraManager.openCamera(mSurfaceHolder);
				if (!hasCameraConfig) {
					mCameraManager.SetCameraPara();
					hasCameraConfig = true;
				}
				mImageScanOk.post(new Runnable() {
					@Override
					public void run() {
						mResultSurface.DrawResult(1);
						mCameraManager.justGetPreviewImg();
					}
				});
				
				mStatisticsProcessor.writeWithKeys(
		        		RecordExtAction.RECORD_FC_DEVICE_CHECK_END,
		        		"pageNumber", mPageNum + "", "result", "1");
				
				// 打点
				mStatisticsProcessor.writeWithKeys(
		        		RecordExtAction.RECORD_FC_CERT_CHECK_START,
		        		"pageNumber", mPageNum + "", "scanTime" , mScanTime + "" );
			} catch (Exception e) {

				/** 
				 * 设备异常打点
				 * */
				mStatisticsProcessor.writeWithKeys(
        				RecordExtAction.RECORD_FC_DEVICE_CHECK_END,
        				"result", "0",
        				"reason", "kErrorCameraPermission");

				// After a failed open, the camera is closed and nulled so the next surfaceCreated
				// call tries a fresh open.
				if (mCameraManager.isCameraOpen()) {
					try {
						mCameraManager.closeCamera();
					} catch (Exception ee) {
					}
					mCameraManager.setCameraNull();
				}
				checkCameraPermission();
			}
			 // Runs whether or not opening the camera succeeded.
			 startScanAnimation();
		}
	}

	//校验相机权限
	private void checkCameraPermission()
	{
		// On Android M and later, a permission request is made only when CAMERA is not granted,
		// and the answer arrives in onRequestPermissionsResult. On older versions, runtime
		// permission state cannot be checked this way, so the open failure is reported with an
		// alert that ends the screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {//权限没有获取到
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
			}
		} else {
			isDialoging = true;
			mMicroApplicationContext.Alert(null,
					"您已关闭相机权限，如需继续拍摄请到设置-隐私-相机中开启",
					"确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							mStatisticsProcessor.writeWithKeys(
									RecordExtAction.RECORD_FC_ALERT_CHOOSE,
									"pageNumber", mPageNum + "", "choose",
									"positive");
							doCallBack(2);
							quit();
							isDialoging = false;
						}
					}, null, null);

		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// A grant re-runs surfaceCreated. A denial with the rationale suppressed sends the user
		// toward settings; any other denial reports a user quit and finishes.
		if (requestCode == REQUEST_PERMISSION) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
					surfaceCreated(mSurfaceHolder);
				} else {
					if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {//已经禁止提示了
						showDialogTipUserGoToAppSetting();
					} else {
						doCallBack(2);
						quit();
					}
				}

			}
		}

	}

	/**
	 * Clearing hasCameraConfig makes the next surfaceCreated configure the camera again.
	 */
	public void surfaceDestroyed(SurfaceHolder arg0) {
		mCameraManager.StopPreview();
		mCameraManager.closeCamera();
		hasCameraConfig = false;
	}

	/**
	 * Only restarts the camera preview; the close-button, home-press and dialog-retry paths all go
	 * through it via startWork.
	 */
	public void startScanAnimation() {
		mCameraManager.startPreview();
	}

	public void stopScanAnimation() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both releases are guarded against null, so onDestroy is fine even after an early exit in
		// onCreate.
		if (mAlgorithmManager != null)
			mAlgorithmManager.release();
		if (mUploadManager != null)
			mUploadManager.release();
	}

 

}
