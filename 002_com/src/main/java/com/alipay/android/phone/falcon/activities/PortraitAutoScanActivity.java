/*
 * Runs a portrait-mode camera scan of an identity card over one or more pages, each described by a
 * module parsed from the launching intent. onCreate parses the parameters, builds the views and
 * managers, creates the algorithm for the current page and starts the preview. surfaceCreated
 * opens the camera. From then on, each preview frame goes through
 * CameraScanListenerImp.scanSuccess, then processDistribute, then AlgorithmManager.handleBitmap,
 * and the verdict comes back in BitmapDetectImp.onResult. An accepted frame is uploaded by
 * upLoadImage, and the server's answer either advances mPageIndex to the next module or finishes
 * through doCallBack(0). Every view change goes through numbered uiHandler messages, and the
 * counters mScanTime and retryTime, checked against per-page limits, decide when retry or exit
 * dialogs appear.
 */
package com.alipay.android.phone.falcon.activities;

import static com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ExtInfo;
import static com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ResultCode;
import static com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ResultCurShootPage;
import static com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ResultImgByte;
import static com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ResultQuitFlag;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.algorithms.AlgorithmManager;
import com.alipay.android.phone.falcon.algorithms.BitmapDetectCallback;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ExitTypeEnum;
import com.alipay.android.phone.falcon.cardmanager.FalconTaskManager;
import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog;
import com.alipay.android.phone.falcon.module.AlgorithmModule;
import com.alipay.android.phone.falcon.module.CardScanItems;
import com.alipay.android.phone.falcon.module.CardScanModule;
import com.alipay.android.phone.falcon.network.UploadManager;
import com.alipay.android.phone.falcon.ui.PortraitMaskView;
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
 * Also acts as the SurfaceHolder callback for the camera surface, so the camera opens and closes
 * with the surface.
 */
public class PortraitAutoScanActivity extends BaseActivity implements
		SurfaceHolder.Callback {
	private static final String TAG = "CardScanActivity";
	
    /**
     * Intent extra holding the string that CardScanItems.parse turns into the modules, token and
     * card settings.
     */
    public static final String EXTRA_MODULE_PARAMS = "extra_module_params";
	/**
	 * CardScanModule entries, one per page to shoot, indexed by mPageIndex.
	 */
	ArrayList mModules;
	/**
	 * Zero-based index into mModules; it only advances after the server accepts the current page's
	 * upload.
	 */
	int mPageIndex = 0;
	
	private AlgorithmManager mAlgorithmManager;
	
	private UploadManager mUploadManager;

	/**
	 * Makes SetCameraPara run once per opened surface; surfaceDestroyed clears it so a reopened
	 * camera is configured again.
	 */
	private boolean hasCameraConfig = false;
	
	/** 识别后按钮 */
	ImageView mImageScanOk;
	/** 顶部提示 */
	TextView mTvTopTips;
	/** 图片预览 */
	ImageView mImagePreview;
	
	private ImageButton mBtnCancel;
	
	private ImageView mImageCountry;
	private ImageView mImageHead;
	
	/** 对齐线 */
	PortraitMaskView mResultSurface;
	CameraManager mCameraManager;
	private SurfaceHolder mSurfaceHolder;
	
	/** 扫描状态标记位*/
	boolean isDialoging = false;
	
	
	private FalconTaskManager mFalconTaskManager;
	private String mToken = "";
	private String mCardType = "";
	private String mSceneCode = "";
	/**
	 * Default that initParams overwrites with the value from the parsed parameters.
	 */
	private int mBioType = 109;
	
	/**
	 * Last frame the algorithm accepted; it is the image uploaded, shown in the preview and
	 * encoded into the result.
	 */
	Bitmap mBitmap;

	FrameLayout mPreImageContainer;
	
	private TextView mTopBarText;
	/**
	 * Page number taken from the current module, not the index; it keys the result entries and
	 * tags every statistics record.
	 */
	int mPageNum = 1;
	
	// 扫描次数
	int mScanTime = 0;

	/**
	 * Counts retries on the current page (leaving the screen, cancel taps, rejected uploads, scan
	 * timeouts); updateUibyPageIndex resets it for each new page.
	 */
	int retryTime = 0;
	/**
	 * Every multiple of this frame count triggers the timeout dialog; updateUibyPageIndex replaces
	 * it with the module's dialogIntervalTime.
	 */
	int mMaxScanTime = 30;

	/**
	 * Retry ceiling, replaced per page by the module's quitTime; exceeding it leads to the
	 * exit-only dialog.
	 */
	int mMaxRetryTime = 3;
	
	/**
	 * Accumulates one entry per page keyed by the page number as a string; the error and cancel
	 * exits replace it with an empty object first.
	 */
	JSONObject totalResObject = new JSONObject();
	
	/**
	 * Set by quit before finish, so the onStop that follows the activity's own exit is not treated
	 * as the user leaving the screen.
	 */
	private boolean quitFlag = false;
	
	/**
	 * Detail string from the latest algorithm result, repeated in the ALGORITHM_RESULT logs
	 * written on exit and on page completion.
	 */
	String algDetail = "";
	
	StatisticsProcessor mStatisticsProcessor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Setup order matters: initParams must run before updateUibyPageIndex reads mModules,
		// initView before initAlgorith reads the mask coordinates, and initManagers before
		// startWork uses mCameraManager.
		super.onCreate(savedInstanceState);
		mStatisticsProcessor = StatisticsProcessor.getInstance(getApplicationContext());
		CardScanItems cardItem = null;
		try{
			cardItem = CardScanItems.parse(getIntent().getStringExtra(
					EXTRA_MODULE_PARAMS));
		}catch(Exception e){
			// A parameter string that throws while parsing is reported as a user-quit exit (type
			// 2), while a null parse result below is reported as a parameter error (type 1).
			mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_HANDLE_PROTOCOL_END, "result", "0" , "locaticon" , "2");
			doCallBack(2);
			this.quit();
			return;
		}
		if (cardItem == null) {
			mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_HANDLE_PROTOCOL_END, "result", "0" , "locaticon" , "3");
			doCallBack(1);
			this.quit();
		} else {
			mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_HANDLE_PROTOCOL_END, "result", "1");
			initParams(cardItem);
			mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ENTER_DETECTION_START, "pageNumber", mPageNum + "", "sceneCode", mSceneCode);
			// Must precede setContentView, because Android only accepts requestWindowFeature
			// before the content view is set.
			initScreenMode();
			setContentView(R.layout.portrait_auto_scan_activity);
			initView();
			updateUibyPageIndex(mPageIndex);
			mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ENTER_DETECTION_END, "pageNumber", mPageNum + "");
			initManagers();
			initAlgorith();
			startWork();
		}
	}
	
	/**
	 * Reports the scan's end to FalconTaskManager: builds the entry for the current page, adds it
	 * to totalResObject and passes the whole object to transResult. Type 0 is a completed scan
	 * with an image, 1 is a parameter error, and any other value is a user quit. It can run before
	 * initManagers, for example from onCreate's parse failure, so it fetches the task manager
	 * itself when needed.
	 */
	final void doCallBack(int type) {
		Map<String , String> logMap = new HashMap<>();
		logMap.put("pageNumber" , mPageNum + "");
		logMap.put("scanTime" , mScanTime + "");
		logMap.put("algoResult" , algDetail);
		mStatisticsProcessor.writeWithMap(RecordExtAction.ALGORITHM_RESULT, logMap);
		
		if (mFalconTaskManager == null)
			mFalconTaskManager = FalconTaskManager.getInstance();
		JSONObject transObject = new JSONObject();
		int breakPage = mPageNum;
		ExitTypeEnum exitEnum = null;
		String imgStr = "";
		// 根据返回类型---分别做数据处理
		switch (type) {
		case 0:
			byte[] imgByte = null;
			try {
				// Larger frames get stronger compression: a 1920x1080 bitmap has width over 1280
				// and uses 50, while 1280x720 passes neither test and uses 75.
				int compressRate = (mBitmap != null && (mBitmap.getWidth() > 1280 || mBitmap.getHeight() > 1280)) ? 50 : 75;
				ByteArrayOutputStream imageStream = ImageOperate
						.saveSourceImage(mBitmap, compressRate);
				if (imageStream != null)
					imgByte = imageStream.toByteArray();
			} catch (Exception e) {
				// Encoding failures are swallowed, so imgStr stays empty and the entry is still
				// sent without an image.
				e.getMessage();
			}
			if (imgByte != null)
				imgStr = Base64.encodeToString(imgByte, 2);
			exitEnum = ExitTypeEnum.CompleteQuit;
			break;
		case 1:
			// 参数错误
			totalResObject = new JSONObject();
			exitEnum = ExitTypeEnum.ParaError;
			break;
		default:
			// 用户取消
			totalResObject = new JSONObject();
			exitEnum = ExitTypeEnum.UserQuit;
			break;
		}
		
		try {
			transObject.put(ResultCurShootPage, mPageNum);
			transObject.put(ResultImgByte, imgStr);
			transObject.put(ResultQuitFlag, exitEnum);
			// Server code and extra info are added only for a completed exit and only once a
			// successful upload has stored mFalconUpLoad.
			if (mFalconUpLoad != null && type == 0) {
				transObject.put(ResultCode, mFalconUpLoad.serverRetCode);
				transObject.put(ExtInfo, mFalconUpLoad.serverExtInfo);
			}
			// On a completed multi-page scan, earlier pages are already in totalResObject from
			// parseCallbackResult, so the last page's entry joins them under its own page number.
			totalResObject.put(Integer.toString(breakPage), transObject);
			mFalconTaskManager.transResult(totalResObject, true);
		} catch (JSONException e) {
			e.getMessage();
		}
	}

	/**
	 * Created with the activity, so it delivers messages on the thread that built the activity;
	 * callbacks post codes here instead of touching views directly. Codes 0 to 6 and 14 to 15 come
	 * straight from algorithm results or from transALgResult, 7 to 13 and 16 to 17 mark upload and
	 * page-flow states, and any other code restores the default prompt.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:// 成功
				mTvTopTips.setText("");
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				break;
			case 1: // 定位失败
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_text_location_error));
				break;
			case 3: // 定位失败
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_text_location_error));
				break;
			case 4: // 模糊
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_blur));
				break;
			case 5: // 可能反光
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_reflective));
				break;
			case 6: // 非彩印
				mResultSurface.changeLineColor(Color.parseColor("#e7661d"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mTvTopTips.setText(getString(R.string.tip_not_color_card));
				break;
			case 7: // 服务端校验中
				stopScanAnimation();
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				// Shown while the server checks the upload; the cancel listener does nothing, so
				// cancelling changes no scan state.
				showProgressDialog("", false,
						new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
							}
						});
				break;
			case 8: // 服务端校验中,照片上传失败
				dismissProgressDialog();
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				break;
			case 9: // 终检完成提示
				dismissProgressDialog();
				mImageScanOk.setVisibility(View.GONE);
				mImagePreview.setVisibility(View.VISIBLE);
				mImagePreview.setImageBitmap(mBitmap);
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				// Picks the next-side prompt when another module remains; otherwise it shows the
				// country-side tip.
				if (mPageIndex < mModules.size() - 1) {
					mTvTopTips.setText("证件拍摄成功,请拍下一面");
				} else {
					mTvTopTips.setText(getString(R.string.tip_scan_country));
				}
				
				break;
			case 10: // 服务端校验不通过
				dismissProgressDialog();
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setTextColor(Color.parseColor("#e7661d"));
				mImagePreview.setVisibility(View.VISIBLE);
				mImagePreview.setImageBitmap(mBitmap);
				break;
			case 11: // 重设扫描状态
				dismissProgressDialog();
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				mPreImageContainer.setVisibility(View.VISIBLE);
				mTvTopTips.setText("请放正凭证，并调整好光线");
				mImagePreview.setVisibility(View.GONE);
				mImagePreview.setImageDrawable(null);
				// 开始扫描
				startScanAnimation();
				break;
			case 12: // 位置正确，停止预览
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				mCameraManager.StopPreview();
				break;
			case 13: // 背面扫描状态
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				mTvTopTips.setText("请放正证件，并调整好光线");
				
				mCameraManager.startPreview();
				// Posted so that DrawResult runs after pending view work; justGetPreviewImg asks
				// the camera for one more preview frame to feed the scan.
				mImageScanOk.post(new Runnable() {

					@Override
					public void run() {
						mResultSurface.DrawResult(1);
						// 调用一次预览回调
						mCameraManager.justGetPreviewImg();
					}
				});
				break;
			case 14:
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setText(getString(R.string.tip_no_head));
				break;
			case 15:
				mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
				mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
				mTvTopTips.setText(getString(R.string.tip_no_country));
				break;
			case 16:
				dismissProgressDialog();
				// On page 1 the user is told by toast to flip the card; on later pages the success
				// image is shown instead.
				if(mPageNum == 1) {
					Toast toast = Toast.makeText(PortraitAutoScanActivity.this, "翻转证件，拍摄国徽面", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else {
					mImageScanOk.setVisibility(View.VISIBLE);
				}
				
				mImagePreview.setVisibility(View.GONE);
				mImagePreview.setImageBitmap(mBitmap);
				mResultSurface.changeLineColor(Color.parseColor("#108ee9"));
				mTvTopTips.setTextColor(Color.parseColor("#108ee9"));
				break;
			case 17:
				// Restores the page prompt only for page numbers 1 and 2; any other page keeps its
				// current tip text.
				switch(mPageNum) {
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
				}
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
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen while scanning counts as a retry. Over the limit, only the exit
		// dialog is shown; otherwise the preview is stopped and the user can resume or cancel.
		if (!quitFlag) {
			retryTime++;
			if (retryTime > mMaxRetryTime) {
				showErrorDialog(getString(R.string.alert_retry_time_out));
			} else {
				mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber" , mPageNum + "", "reason" , "pressHome");
				isDialoging = true;
				stopScanAnimation();
				mCameraManager.forceStopPreview();
				mMicroApplicationContext.Alert(null, getString(R.string.alert_home_press), getString(R.string.button_retry),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "positive");
								// Resuming resets the frame count, restores the page prompt
								// (message 17), restarts the preview and requests one frame to
								// restart analysis.
								PortraitAutoScanActivity.this.resetStatus();
								uiHandler.sendEmptyMessage(17);
								PortraitAutoScanActivity.this.startWork();
								mImageScanOk.post(new Runnable() {

									@Override
									public void run() {
										mResultSurface.DrawResult(1);
										// 调用一次预览回调
										mCameraManager.justGetPreviewImg();
									}
								});
								isDialoging = false;
							}
						}, getString(R.string.button_cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "negative");
								PortraitAutoScanActivity.this.stopWork();
								PortraitAutoScanActivity.this.doCallBack(2);
								PortraitAutoScanActivity.this.quit();
								isDialoging = false;
							}
						});
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers destruction that does not go through quit; quit itself releases the same
		// managers.
		if (mAlgorithmManager != null)
			mAlgorithmManager.release();
		if (mUploadManager != null)
			mUploadManager.release();
	}

	// 参数解析
	private void initParams(CardScanItems cardItem) {
		// Copies the parsed parameters into fields; mModules stays as parsed, so a null list makes
		// initAlgorith and updateUibyPageIndex skip their work.
		mModules = cardItem.modules;
		mToken = cardItem.token;
		mBioType = cardItem.bioType;
		mCardType = cardItem.cardType;
		mSceneCode = cardItem.sceneCode;
	}

	/**
	 * 去掉标题栏并设置竖屏
	 */
	private void initScreenMode() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** 初始化布局 */
	private void initView() {
		mImageScanOk = (ImageView) findViewById(R.id.card_success);
		mTvTopTips = (TextView) findViewById(R.id.card_top_tips);
		mImagePreview = (ImageView) findViewById(R.id.preview_image);
		mTopBarText = (TextView) findViewById(R.id.top_bar_text);
		mPreImageContainer = (FrameLayout) findViewById(R.id.preview_image_container);
		mImageCountry = (ImageView) findViewById(R.id.preview_image_country);
		mImageHead = (ImageView) findViewById(R.id.preview_image_person);
		SurfaceView mSurfaceView = (SurfaceView) findViewById(R.id.surface);
		mResultSurface = (PortraitMaskView) findViewById(R.id.result_surface_view);
		mSurfaceHolder = mSurfaceView.getHolder();
		// Registers this activity so surfaceCreated and surfaceDestroyed open and close the camera
		// with the surface's lifetime.
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mResultSurface.setVisibility(View.VISIBLE);

		mBtnCancel = (ImageButton) findViewById(R.id.btn_cancel);
		mBtnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each cancel tap, and each back press routed here by onBackPressed, uses up one
				// retry before the dialog is offered.
				retryTime++;
				if (retryTime > mMaxRetryTime) {
					// 重试次数超限，退出扫描器
					PortraitAutoScanActivity.this.showErrorDialog(getString(R.string.alert_retry_time_out));
					return;
				} else {
					mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber" , mPageNum + "", "reason" , "clickXBack");
					isDialoging = true;
					PortraitAutoScanActivity.this.stopScanAnimation();
					mCameraManager.forceStopPreview();
					mMicroApplicationContext.Alert(null, getString(R.string.alert_user_quit), getString(R.string.button_continue),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									PortraitAutoScanActivity.this.resetStatus();
									uiHandler.sendEmptyMessage(17);
									mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "positive");
									PortraitAutoScanActivity.this.startWork();
									mImageScanOk.post(new Runnable() {

										@Override
										public void run() {
											mResultSurface.DrawResult(1);
											// 调用一次预览回调
											mCameraManager.justGetPreviewImg();
										}
									});
									isDialoging = false;
								}
							}, getString(R.string.button_ok_quit),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "negative");
									PortraitAutoScanActivity.this.stopWork();
									PortraitAutoScanActivity.this.doCallBack(2);
									PortraitAutoScanActivity.this.quit();
									isDialoging = false;
								}
							});
				
				}
			}
		});
	}

	private void initManagers() {

		// Preview frames are delivered through this handler to CameraScanListenerImp, which is
		// where per-frame counting and analysis start.
		CameraActivityHandler handler = new CameraActivityHandler(
				new CameraScanListenerImp(this));
		mCameraManager = new CameraManager(this, handler);
		mCameraManager.setScreenOritation(Configuration.ORIENTATION_PORTRAIT);
		mUploadManager = UploadManager.getInstance(this);
		mFalconTaskManager = FalconTaskManager.getInstance();
	}

	final void resetStatus() {
		// Uses 1 rather than 0, so a restarted startWork does not log the device-check start
		// again, and the mScanTime > 2 test in BitmapDetectImp hides failure tips for the next
		// frame: the count goes 1 to 2 with no tip and shows tips from 3 on.
		mScanTime = 1;
	}
	
	/**
	 * Stores the current page's completed entry in totalResObject without sending anything;
	 * upLoadImage calls it before moving to the next page, so the entry is keyed by the page that
	 * was just approved.
	 */
	final void parseCallbackResult() {
		Map<String , String> logMap = new HashMap<>();
		logMap.put("pageNumber" , mPageNum + "");
		logMap.put("scanTime" , mScanTime + "");
		logMap.put("algoResult" , algDetail);
		mStatisticsProcessor.writeWithMap(RecordExtAction.ALGORITHM_RESULT, logMap);
		
		byte[] imgByte = null;
		String imgStr = "";
		try {
			int compressRate = (mBitmap != null && (mBitmap.getWidth() > 1280 || mBitmap.getHeight() > 1280)) ? 50 : 75;
			ByteArrayOutputStream imageStream = ImageOperate
					.saveSourceImage(mBitmap, compressRate);
			if (imageStream != null)
				imgByte = imageStream.toByteArray();
		} catch (Exception e) {
			e.getMessage();
		}
		if (imgByte != null)
			imgStr = Base64.encodeToString(imgByte, 2);
		ExitTypeEnum exitEnum = ExitTypeEnum.CompleteQuit;
		
		JSONObject transObject = new JSONObject();
		
		try {
			transObject.put(ResultCurShootPage, mPageNum);
			transObject.put(ResultImgByte, imgStr);
			transObject.put(ResultQuitFlag, exitEnum);
			// Unlike doCallBack, this adds server fields whenever a result is stored, because it
			// only runs after an accepted upload.
			if (mFalconUpLoad != null) {
				transObject.put(ResultCode, mFalconUpLoad.serverRetCode);
				transObject.put(ExtInfo, mFalconUpLoad.serverExtInfo);
			}
			totalResObject.put(Integer.toString(mPageNum), transObject);
		} catch (JSONException e) {
			e.getMessage();
		}
	}
	
	
	final void initAlgorith() {
		CardScanModule info = null;
		if (mModules != null) {
			// Takes the module for the current page and copies the mask rectangle and screen size
			// from the view into it, so the algorithm looks only inside the drawn frame.
			info = (CardScanModule) mModules.get(mPageIndex);
			AlgorithmModule algmodule = info.algorithmModule;
			algmodule.version = 1;
			algmodule.rotateTimes = 1;
			algmodule.xLeft = mResultSurface.x1;
			algmodule.yLeft = mResultSurface.y1;
			algmodule.xRight = mResultSurface.x2;
			algmodule.yRight = mResultSurface.y2;
			algmodule.screenHeight = mResultSurface.screenHeight;
			algmodule.screenWidth = mResultSurface.screenWidth;

			// A new manager is created for each page, and its detection results are sent to
			// BitmapDetectImp.
			mAlgorithmManager = AlgorithmManager.getNewInstance(this,
					algmodule);
			mAlgorithmManager
					.addBitmapDtectCallback(new BitmapDetectImp(this));
			mAlgorithmManager.updateModule(algmodule);
		}
	}

	FalconUpLoad mFalconUpLoad;
	final void upLoadImage() {
		// Message 7 shows the progress dialog before the upload data is built and sent.
		uiHandler.sendEmptyMessage(7);
		mStatisticsProcessor.writeWithKeys(RecordExtAction.COMPRESS_CERT_START, "size" , mBitmap.getByteCount() + "", "pageNumber" , mPageNum + "");
		IDCardUploadData uploadData = mUploadManager.initUploadData(mBitmap, 0,
				mToken, mCardType, mPageNum, mBioType);
		mStatisticsProcessor.writeWithKeys(RecordExtAction.COMPRESS_CERT_END, "size" , uploadData.getPapersUploadGwContent().imgBytes.size() + "", "pageNumber" , mPageNum + "");
		mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_START, "scanTime" , mScanTime + "", "pageNumber" , mPageNum + "");
		mUploadManager.upload(uploadData, new UploadCallback() {
			
			@Override
			public void onResult(FalconUpLoad result) {
				int rpcResponse = result.rpcUploadStatus;
				// Only rpcUploadStatus 1806 is handled as a finished call whose serverRetResult is
				// inspected; any other status goes to the network-failure branch below.
				if (rpcResponse == 1806) 
				{
					if (FalconUpLoad.SUCC_CONTINUE
							.equals(result.serverRetResult)) {
						// 服务端校验通过
						// 显示校验完成
						uiHandler.sendEmptyMessage(16);
						mFalconUpLoad = result;
						Map<String , String> logMap = new HashMap<>();
						logMap.put("result" , "1");
						logMap.put("scanTime" , mScanTime + "");
						logMap.put("pageNumber" , mPageNum + "");
						mStatisticsProcessor.writeWithMap(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, logMap);
						mStatisticsProcessor.writeWithMap(RecordExtAction.RECORD_FC_CERT_CHECK_END, logMap);
						// Clears the frame count so that the next page, or a later resume, starts
						// its timeout count again.
						resetStatus();
						mImageScanOk.postDelayed(new Runnable() {
							@Override
							public void run() {
								// On the last module the whole scan completes; otherwise the
								// current entry is stored before mPageIndex moves, and the page is
								// rebuilt with a new algorithm, UI and first frame request.
								if (mPageIndex == mModules.size() - 1) {
									// 正面后面都拿到了，完成
									doCallBack(0);
									PortraitAutoScanActivity.this.quit();
								} else {
									parseCallbackResult();
									resetStatus();
									mPageIndex++;
									PortraitAutoScanActivity.this
											.startWork();
									// 更新算法
									initAlgorith();
									// This runnable runs on the UI thread, so message 9 is handled
									// after updateUibyPageIndex returns; its tip text therefore
									// replaces the one set there, and it sees the already
									// incremented mPageIndex.
									uiHandler.sendEmptyMessage(9);
									
									updateUibyPageIndex(mPageIndex);
									
									mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CERT_CHECK_START, "pageNumber" , mPageNum + "", "scanTime" , mScanTime + "");
									mResultSurface.DrawResult(1);
									mCameraManager.justGetPreviewImg();
								}
								
							}
						}, 1000);
					} else {// 服务端校验不通过 提示错误
						Map<String , String> logMap = new HashMap<>();
						logMap.put("result" , "0");
						logMap.put("reason" , result.retCode + "");
						logMap.put("pageNumber" , mPageNum + "");
						mStatisticsProcessor.writeWithMap(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, logMap);
						String retCode = result.retCode;
						// The server code is mapped to a handler code: message 10 shows the
						// rejected image, then the mapped code shows the matching tip.
						final int i = transALgResult(retCode);
						uiHandler.sendEmptyMessage(10);
						uiHandler.sendEmptyMessage(i);
						// Only a FAIL_RETRY result uses up a retry; other rejected results still
						// show the dialog without counting.
						if (FalconUpLoad.FAIL_RETRY
								.equals(result.serverRetResult)) {
							// 服务端校验失败
							retryTime++;
						}
						if (retryTime > mMaxRetryTime) {
							// 重试次数超限，退出扫描器
							mCameraManager.forceStopPreview();
							showErrorDialog(getString(R.string.alert_retry_time_out));
							return;
						} else {
							// 服务端校验失败，提示重试
							mImageScanOk.post(new Runnable() {								
								@Override
								public void run() {
									mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_APPEAR, "reason" , "serverCheck");
									// The same mapped code picks the dialog text, so a server code
									// of "14" gives code 4 and the blur message.
									String message = getErrorText(i);
									showEducationDialog(message);
								}
							});
							
							return;
						}
					}

				} else {
					// 网络异常
					mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, "pageNumber" , mPageNum + "", "result" , String.valueOf(rpcResponse));
					uiHandler.sendEmptyMessage(8);
					mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber" , mPageNum + "", "reason" , "uploadFail");
					isDialoging = true;
					PortraitAutoScanActivity.this.stopScanAnimation();
					mCameraManager.forceStopPreview();
					// Retrying the upload calls upLoadImage again with the same mBitmap; exit
					// reports a user quit.
					mMicroApplicationContext.Alert(null,
							getString(R.string.toast_net_error),
							getString(R.string.button_retry_upload),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "positive");
									PortraitAutoScanActivity.this.upLoadImage();
									isDialoging = false;
								}
							}, getString(R.string.button_exit),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "negative");
									PortraitAutoScanActivity.this.stopWork();
									PortraitAutoScanActivity.this.doCallBack(2);
									quit();
									isDialoging = false;
								}
							});
				}
				
			}
		});

	}

	/**
	 * Maps server error codes to uiHandler codes: "10" gives 15, "11" gives 14, "12" gives 3, "13"
	 * gives 5 and "14" gives 4. Null, empty or any other string gives 10, so the caller then sends
	 * message 10 twice.
	 */
	final int transALgResult(String errorCode){
		int result = 10;
		if (!TextUtils.isEmpty(errorCode)) {
			if ("10".equals(errorCode)) {
				result = 15;
			} else if ("11".equals(errorCode)) {
				result = 14;
			} else if ("12".equals(errorCode)) {
				result = 3;
			} else if ("13".equals(errorCode)) {
				result = 5;
			} else if ("14".equals(errorCode)) {
				result = 4;
			}
		}
		return result;
	}
	
	
	/**
	 * Turns a uiHandler code into dialog text; any code without its own case, such as 10, falls
	 * back to the location-error text.
	 */
	final String getErrorText(int id) {
		String text = null;
		switch (id) {
		case 3:
			text = getString(R.string.tip_text_location_error);
			break;
		case 4:
			text = getString(R.string.tip_blur);
			break;
		case 5:
			text = getString(R.string.tip_reflective);
			break;
		case 6:
			text = getString(R.string.tip_reflective);
			break;
		case 14:
			text = getString(R.string.tip_no_head);
			break;
		case 15:
			text = getString(R.string.tip_no_country);
			break;
		default:
			text = getString(R.string.tip_text_location_error);
			break;
		}
		return text;
	}
	
	/**
	 * 关闭摄像头，释放算法和上传资源，结束页面
	 */
	final void quit() {
		// Closes the camera and releases the algorithm and upload managers when present, then sets
		// quitFlag before finish so the following onStop skips its retry dialog.
		if (mCameraManager != null)
			mCameraManager.closeCamera();
		if (mAlgorithmManager != null)
			mAlgorithmManager.release();
		if (mUploadManager != null)
			mUploadManager.release();
		quitFlag = true;
		finish();
	}

	final void stopWork() {
		mCameraManager.StopPreview();
		stopScanAnimation();
	}
	
	final void startWork(){
		// mScanTime is 0 only before any frame has been counted, so the device-check start is
		// logged once per activity.
		if(mScanTime == 0)
			mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_DEVICE_CHECK_START, "pageNumber" , mPageNum + "");
		mCameraManager.startPreview();
		startScanAnimation();
	}

	/**
	 * Shows an alert with a single exit button whose handler reports a user quit and closes the
	 * scan.
	 */
	final void showErrorDialog(String text) {
		isDialoging = true;
		mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber" , mPageNum + "", "reason" , "exceedLimit");
		// 显示异常对话框
		mMicroApplicationContext.Alert(null, text, getString(R.string.button_exit),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialogInterface, int i){
						mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "" , "choose" , "positive");
						PortraitAutoScanActivity.this.doCallBack(2);
						quit();
						isDialoging = false;
					}
				}, null, null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 321 is the request code used by checkCameraPermission. A grant reruns surfaceCreated to
		// open the camera; a denial with no rationale to show goes to the settings dialog, and any
		// other denial exits.
		if (requestCode == 321){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
					surfaceCreated(mSurfaceHolder);
				} else {
					if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
						// 用户选择了“拒绝且不再询问”，这里引导去应用权限设置中开启权限
						showDialogTipUserGoToAppSetting();
					} else{
						// 权限被拒绝
						doCallBack(2);
						quit();
					}
				}
			}
		}
	}

	/**
	 * Applies the module at index: sets mPageNum and the global statistics fields, takes the
	 * timeout and retry limits from its strategy module, resets retries, resets the mask geometry
	 * and colours, and chooses prompts and overlay images by uiMode (0 hides the overlay, 1 shows
	 * the head outline, 2 shows the country outline).
	 */
	final void updateUibyPageIndex(int index) {
		if (mModules != null) {
			CardScanModule info = (CardScanModule) mModules.get(index);
			mPageNum = info.pageNum;
			int uiMode = info.uiMode;
			Map<String , String> logMap = new HashMap<>();
			logMap.put("mode" , "3");
			logMap.put("uiType" , String.valueOf(uiMode));
			logMap.put("certType" , mCardType);
			logMap.put("sceneCode" , mSceneCode);
			mStatisticsProcessor.setGlobalMap(logMap);
			mMaxScanTime = info.strategyModule.dialogIntervalTime;
			mMaxRetryTime = info.strategyModule.quitTime;
			retryTime = 0;
			mImageScanOk.setVisibility(View.GONE);
			mResultSurface.setWidthSpacePara(10);
			mResultSurface.setHeightSpacePara(60);
			mResultSurface.setRatio(0.63084114F, 0, 0);
			mTvTopTips.setTextColor(Color.parseColor("#ffffff"));
			mResultSurface.changeLineColor(Color.parseColor("#ffffff"));
			switch(uiMode) {
			case 0:
				mTvTopTips.setText("请放正凭证，并调整好光线");
				mPreImageContainer.setVisibility(View.GONE);
				break;
			case 1:
				mTopBarText.setText("扫描人像面");
				mTvTopTips.setText(getString(R.string.tip_scan_head));
				mPreImageContainer.setVisibility(View.VISIBLE);
				mImageHead.setVisibility(View.VISIBLE);
				mImageCountry.setVisibility(View.GONE);
				break;
			case 2:
				mTopBarText.setText("扫描国徽面");
				mTvTopTips.setText(getString(R.string.tip_scan_country));
				mPreImageContainer.setVisibility(View.VISIBLE);
				mImageHead.setVisibility(View.GONE);
				mImageCountry.setVisibility(View.VISIBLE);
				break;
			}
			updateImageLocation();
		}
	}
	
	/**
	 * Reference size that the overlay offsets are given in. Each offset is scaled by the
	 * container's actual size; for example, a 342-pixel-wide container gives the head image 342 *
	 * 224 / 684 = 112 pixels of width.
	 */
	static final float countryImgW = 684F;
	
	static final float countryImgH = 432F;
	
	/**
	 * 调整预览框位置
	 */
	public void updateImageLocation(){
		FrameLayout.LayoutParams containerLLP = (FrameLayout.LayoutParams) mPreImageContainer.getLayoutParams();
		// Places the overlay container exactly over the mask rectangle (x1, y1) to (x2, y2), so
		// the outlines line up with the scan frame.
		containerLLP.topMargin = mResultSurface.y1;
		containerLLP.leftMargin = mResultSurface.x1;
		containerLLP.height = mResultSurface.y2 - mResultSurface.y1;
		containerLLP.width = mResultSurface.x2 - mResultSurface.x1;
		mPreImageContainer.setLayoutParams(containerLLP);
		
		FrameLayout.LayoutParams headLLP = (FrameLayout.LayoutParams) mImageHead.getLayoutParams();
		headLLP.topMargin = (int) (containerLLP.height * 58 / countryImgH);
		headLLP.rightMargin = (int) (containerLLP.width * 50 / countryImgW);
		headLLP.width = (int) (containerLLP.width * 224 / countryImgW);
		headLLP.height = (int) (containerLLP.height * 268 / countryImgH);
		mImageHead.setLayoutParams(headLLP);
		
		FrameLayout.LayoutParams countryLLP = (FrameLayout.LayoutParams) mImageCountry.getLayoutParams();
		countryLLP.topMargin = (int) (containerLLP.height * 30 / countryImgH);
		countryLLP.leftMargin = (int) (containerLLP.width * 35 / countryImgW);
		countryLLP.width = (int) (containerLLP.width * 138 / countryImgW);
		countryLLP.height = (int)(containerLLP.height * 147 / countryImgH);
		mImageCountry.setLayoutParams(countryLLP);
		
		FrameLayout.LayoutParams scanLLP = (FrameLayout.LayoutParams) mImageScanOk.getLayoutParams();
		scanLLP.width = (int) (containerLLP.width * 130 / countryImgW) ;
		scanLLP.height = (int) (containerLLP.height * 130 / countryImgH);
		mImageScanOk.setLayoutParams(scanLLP);
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the camera only if it is not already open, which makes it safe to call again from
		// the permission callbacks. On failure the camera is closed and nulled before asking for
		// permission, so a later call starts clean; startScanAnimation runs after either branch.
		if (!mCameraManager.isCameraOpen()) {
			try {
				mCameraManager.openCamera(mSurfaceHolder);
				if (!hasCameraConfig) {
					mCameraManager.SetCameraPara();
					hasCameraConfig = true;
				}	
				
				// The first frame request is posted, so it runs after the mask has been drawn.
				mImageScanOk.post(new Runnable() {

					@Override
					public void run() {
						mResultSurface.DrawResult(1);
						// 调用一次预览回调
						mCameraManager.justGetPreviewImg();
					}
				});
				mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_DEVICE_CHECK_END, "pageNumber" , mPageNum + "" , "result" , "1");
				mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CERT_CHECK_START, "pageNumber" , mPageNum + "", "scanTime" , mScanTime + "");
			} catch (Exception e) {
				mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_DEVICE_CHECK_END, "result" , "0" , "reason" , "kErrorCameraPermission");
				if (mCameraManager.isCameraOpen()){
					try{
						mCameraManager.closeCamera();
					}catch (Exception ignore){

					}
					mCameraManager.setCameraNull();
				}
				checkCameraPermission();
			}
			startScanAnimation();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops and closes the camera and clears hasCameraConfig, so the next surfaceCreated sets
		// the camera parameters again.
		mCameraManager.StopPreview();
		mCameraManager.closeCamera();
		hasCameraConfig = false;
	}

	public void startScanAnimation() {
		mCameraManager.startPreview();
	}

	public void stopScanAnimation() {
	}

	@Override
	public void onBackPressed() {
		// Sends back presses through the cancel button's click logic, so they count as retries and
		// show the same quit dialog.
		mBtnCancel.performClick();
	}

	/**
	 * 引导用户去应用设置中打开使用相机的权限设置
	 */
	private void showDialogTipUserGoToAppSetting(){
		// Both buttons end the scan with a user-quit report; the positive one first opens this
		// app's details settings page with request code 123.
		isDialoging = true;
		mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber" , mPageNum + "", "reason" , "permission");
		mMicroApplicationContext.Alert(null,
				getString(R.string.alert_camera_permission_1),
				getString(R.string.button_goto_set),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "positive");
						Intent intent = new Intent();
						intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package",getPackageName(), null);
						intent.setData(uri);
						startActivityForResult(intent, 123);
						stopWork();
						doCallBack(2);
						quit();
						isDialoging = false;
					}
				},
				getString(R.string.button_cancel),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "negative");
						stopWork();
						doCallBack(2);
						quit();
						isDialoging = false;
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 123 matches the settings intent; if the camera permission is now granted, surfaceCreated
		// is rerun to open the camera.
		if (requestCode == 123){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
					// 用户还是拒绝权限
					Toast.makeText(this, "权限获取失败", Toast.LENGTH_SHORT).show();
				} else {
					// 用户允许权限
					Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
					surfaceCreated(mSurfaceHolder);
				}
			}
		}
	}

	/**
	 * Passes the raw frame bytes together with the preview and screen resolutions to the
	 * algorithm, whose verdict returns through BitmapDetectImp.onResult.
	 */
	public void processDistribute(Message msg) {
		int[] location = new int[4];
		mAlgorithmManager.handleBitmap((byte[]) msg.obj, true, location,
				mCameraManager.preivewResolution.x,
				mCameraManager.preivewResolution.y,
				mCameraManager.screenResolution.x,
				mCameraManager.screenResolution.y);
	}


	private void checkCameraPermission() {
		// On Android M and later, permission is requested with code 321 only when it is missing,
		// and the answer arrives in onRequestPermissionsResult. Below M there is no runtime
		// request, so an alert whose only button exits is shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// 没有授权，申请权限
				ActivityCompat.requestPermissions(this, new String[]{
						Manifest.permission.CAMERA }, 321);
			}
		}else {
			isDialoging = true;
			mMicroApplicationContext.Alert(null,
					"您已关闭相机权限，如需继续拍摄请到设置-隐私-相机中开启",
					"确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber" , mPageNum + "", "choose" , "positive");
							doCallBack(2);
							quit();
							isDialoging = false;
						}
					}, null, null);
		}
	}

	final void showEducationDialog(String text) {
		isDialoging = true;
		// Non-cancelable retry-or-exit dialog used after scan timeouts and server rejections.
		// Retry clears isDialoging first so frames flow again, then resets the count and restarts
		// the preview and frame requests.
		APNormalPopDialog educationDialog = new APNormalPopDialog(this, text,
				"", "");
		educationDialog.show();
		educationDialog.getImageInfo().setBackgroundResource(R.drawable.tippic);
		educationDialog.setCancelable(false);
		educationDialog.getEnsureBtn().setText(getString(R.string.button_retry));
		educationDialog.getCancelBtn().setText(getString(R.string.button_exit));
		educationDialog
				.setPositiveListener(new APNormalPopDialog.OnClickPositiveListener() {

					@Override
					public void onClick() {
						mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "choose" , "positive");
						isDialoging = false;
						PortraitAutoScanActivity.this.resetStatus();
						uiHandler.sendEmptyMessage(17);
						PortraitAutoScanActivity.this.startWork();
						mImageScanOk.post(new Runnable() {

							@Override
							public void run() {
								mResultSurface.DrawResult(1);
								// 调用一次预览回调
								mCameraManager.justGetPreviewImg();
							}
						});
					}
				});
		educationDialog
				.setNegativeListener(new APNormalPopDialog.OnClickNegativeListener() {

					@Override
					public void onClick() {
						mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "choose" , "negative");
						PortraitAutoScanActivity.this.stopWork();
						PortraitAutoScanActivity.this.doCallBack(2);
						quit();
						isDialoging = false;
					}
				});
	}

	/**
	 * Receives the algorithm's verdict for each frame; the result value doubles as the uiHandler
	 * message code, so 0 means accepted and other values select the matching tip.
	 */
	class BitmapDetectImp implements BitmapDetectCallback {
		final PortraitAutoScanActivity activity;

		BitmapDetectImp(PortraitAutoScanActivity activity) {
			this.activity = activity;
		}
		
		public void onResult(int result, Bitmap bitmap , final String data) {
			algDetail = data;
			if(mScanTime % 2 == 0 || result != 0) {
				Map<String , String> logMap = new HashMap<>();
				logMap.put("pageNumber" , mPageNum + "");
				logMap.put("scanTime" , mScanTime + "");
				logMap.put("algoResult" , data);
				mStatisticsProcessor.writeWithMap(RecordExtAction.ALGORITHM_RESULT, logMap);
			}
			Map<String , String> logMap = new HashMap<>();
			logMap.put("pageNumber" , mPageNum + "");
			logMap.put("scanTime" , mScanTime + "");
			logMap.put("algoResult" , data);
			mStatisticsProcessor.writeWithMap(RecordExtAction.ALGORITHM_RESULT, logMap);
			// Tips for rejected frames are held back until more than two frames have been counted,
			// while an accepted frame (result 0) always updates the view.
			if(mScanTime > 2 || result == 0) {
				uiHandler.sendEmptyMessage(result);
			}
			// An accepted frame is kept and the preview stopped before uploading; a rejected frame
			// asks for the next preview frame, which keeps analysis moving one frame at a time.
			if (result == 0) {
				mBitmap = bitmap;
				mCameraManager.StopPreview();
				mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_AVARRIABLE, "pageNumber" , mPageNum + "", "scanTime" , mScanTime + "");
				upLoadImage();
			} else {
				mImageScanOk.post(new Runnable() {
					
					@Override
					public void run() {
					activity.mResultSurface.DrawResult(1);
					// 调用一次预览回调
					activity.mCameraManager.justGetPreviewImg();					
					}
				});
			}
		}
	}
	
	
	/**
	 * Entry point for each preview frame delivered by CameraActivityHandler.
	 */
	class CameraScanListenerImp implements CameraScanListener {
		final PortraitAutoScanActivity activity;

		CameraScanListenerImp(PortraitAutoScanActivity activity) {
			this.activity = activity;
		}
		
		public void scanSuccess(Message message) {
			// Frames are counted only while no dialog is open. With mMaxScanTime 30, frames 30, 60
			// and so on trigger a timeout: the retry dialog if retries remain, otherwise an
			// exit-only alert. The frame that triggers the dialog is still analysed.
			if (!isDialoging) {
				mScanTime ++;
				if(mScanTime % mMaxScanTime ==0) {
					if(retryTime < mMaxRetryTime) {
						mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_APPEAR, "reason" , "timeout");
						PortraitAutoScanActivity.this.showEducationDialog(getString(R.string.alert_scan_failed));
						retryTime++;
					}else {
						isDialoging = true;
						// Exit-only alert with no positive button; its single button stops the
						// preview, reports a user quit and closes the scan.
						mMicroApplicationContext.Alert(null, getString(R.string.alert_retry_time_out), null, null, getString(R.string.button_exit), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {								
								activity.stopWork();
								activity.doCallBack(2);
								activity.quit();
							}
						});
					}
					
				}
				
				processDistribute(message);
			}
		}
		
		public void scanError(int reason){
		}
	};
}
