/*
 * Runs a multi-page card capture screen. It reads the page list from the intent, configures
 * camera, overlay and detection for one page at a time, uploads each accepted frame and finally
 * reports the collected result. Frames flow from the camera handler through CameraScanListenerImp
 * into processDistribute, on to AlgorithmManager, back through BitmapDetectImp, and then to
 * uiHandler messages or upLoadImage, whose callback posts further messages. The helper classes
 * read and write this activity's package-private fields directly, so mScanTime, isAutoScan,
 * isDialoging and mBitmap are shared state. Setup runs in a fixed order: parameters, views, page
 * UI, managers, algorithm, then preview.
 */
package com.alipay.android.phone.falcon.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.alipay.android.phone.falcon.IDFace.IDFaceJumpController;
import com.alipay.android.phone.falcon.algorithms.AlgorithmManager;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ExitTypeEnum;
import com.alipay.android.phone.falcon.cardmanager.FalconTaskManager;
import com.alipay.android.phone.falcon.manager.TextTips;
import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog;
import com.alipay.android.phone.falcon.manager.ui.ResultSurfaceIdCard;
import com.alipay.android.phone.falcon.module.AlgorithmModule;
import com.alipay.android.phone.falcon.module.CardScanItems;
import com.alipay.android.phone.falcon.module.CardScanModule;
import com.alipay.android.phone.falcon.network.UploadManager;
import com.alipay.android.phone.falcon.upload.FalconUpLoad;
import com.alipay.android.phone.falcon.upload.IDCardUploadData;
import com.alipay.android.phone.falcon.upload.UploadCallback;
import com.alipay.android.phone.falcon.zdoccamera.CameraActivityHandler;
import com.alipay.android.phone.falcon.zdoccamera.CameraManager;
import com.alipay.android.phone.falcon.zdoccommon.ImageOperate;
import com.alipay.android.phone.falcon.zdoccommon.ScanRayView;
import com.alipay.android.phone.mobilecommon.biometric.R;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;
import com.alipay.mobile.security.bio.common.statistics.StatisticsProcessor;
import com.alipay.mobile.security.bio.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements SurfaceHolder.Callback so the camera is opened only once the preview surface exists
 * and is closed when the surface goes away.
 */
public class CardScanActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final String  TAG               = "CardScanActivity";
    /**
     * Created in initManagers; the helper classes call it directly to stop preview and to request
     * single preview frames.
     */
    CameraManager                mCameraManager;
    /**
     * Guards SetCameraPara so it runs once per opened camera; surfaceDestroyed clears it so a
     * reopened camera is configured again.
     */
    private boolean              hasCameraConfig   = false;
    private SurfaceHolder        mSurfaceHolder;
    ImageButton                  mBtnRetake;
    ImageButton                  mBtnTakePhoto;
    ImageButton                  mBtnTakeNextPage;
    ImageView                    mImageScanOk;
    ImageView                    mImageTopIcon;
    TextView                     mTvTopTips;
    private ScanRayView          mScanView;
    /**
     * Set from the current page's scanMode in updateUibyPageIndex: any non-zero mode means
     * automatic detection, and zero means the manual shutter flow.
     */
    boolean                      isAutoScan        = false;
    /**
     * While true, CameraScanListenerImp drops every incoming frame, so each dialog pauses scanning
     * and frame counting until the user answers.
     */
    boolean                      isDialoging       = false;
    ResultSurfaceIdCard          mResultSurface;
    /**
     * Raw list of CardScanModule entries from the intent, one per page, indexed by mPageIndex.
     */
    ArrayList                    mModules;
    int                          mPageIndex        = 0;
    /**
     * Page number taken from the module in updateUibyPageIndex; unlike mPageIndex, this is the
     * value that statistics and result keys use.
     */
    int                          mPageNum;
    private AlgorithmManager     mAlgorithmManager;

    FrameLayout                  mPreImageContainer;
    private ImageView            mImageCountry;
    private ImageView            mImageHead;

    private ImageButton          mBtnCancel;

    private UploadManager        mUploadManager;

    private FalconTaskManager    mFalconTaskManager;

    /**
     * Handles UI state codes sent by the helpers, the upload callback and the activity itself; it
     * is created in the constructor and so is bound to the thread that creates the activity.
     */
    Handler                      uiHandler;
    /**
     * Frame to upload or return. processDistribute fills it in manual mode and BitmapDetectImp in
     * auto mode; upLoadImage, parseCallbackResult and doCallBack then read it.
     */
    Bitmap                       mBitmap;
    public static final String   EXTRA_MODULE_PARAMS     = "extra_module_params";

    private int                  mManuelScanTime          = 0;

    private int                  mScreenMode              = 0;                                                // 0:horizontal 1:portrait

    private String               mToken                   = "";
    private String               mCardType                = "";
    private int                  mBioType                 = 109;

    /**
     * Trail of algorithm statuses for the current page, appended by BitmapDetectImp and logged
     * when an upload succeeds, after which resetStatus clears it.
     */
    String                       mAlgSequance             = "";
    /**
     * Per-page result entries keyed by page number as a string; doCallBack adds the final page and
     * hands the whole object on.
     */
    JSONObject                   totalResObject           = new JSONObject();
    /**
     * Result of the last accepted upload, set only when the server answers SUCC_CONTINUE; it
     * supplies the server code, ext info and fcBackInfo.
     */
    FalconUpLoad                 mFalconUpLoad;

    /**
     * Frame counter shared with CameraScanListenerImp for timeouts; a value of zero also tells
     * startWork to log the device check start.
     */
    int                          mScanTime;
    StatisticsProcessor          mStatisticsProcessor;
    public CardScanActivity(){
        isFirstFrame = true;
        mPageNum = 1;
        mScanTime = 0;
        // Code 0 is a success and codes 1 to 6 are algorithm statuses forwarded by
        // BitmapDetectImp. Codes 7 to 10 follow the upload, 11 resets the scan UI, and 12 and 13
        // stop and restart manual preview.
        uiHandler = new Handler(){
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        mTvTopTips.setText("证件拍摄成功");

                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_right);
                        // The shutter is hidden because the upload for this frame starts right
                        // after this message.
                        mBtnTakePhoto.setVisibility(View.GONE);

                        break;
                    case 1:
                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_info);

                        mTvTopTips.setText("请放正凭证，并调整好光线");
                        if (!isAutoScan) {
                            mResultSurface.changeBackground(160, 0x00FB6547);
                        }

                        break;
                    case 2:
                        mTvTopTips.setText("没有检测到证件，请调整");
                        if (!isAutoScan) {
                            mResultSurface.changeBackground(160, 0x00FB6547);
                        }
                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_warn);
                        break;
                    case 3:
                        mTvTopTips.setText("光线较暗，请放置在光线充足环境");

                        if (!isAutoScan) {
                            mResultSurface.changeBackground(160, 0x00FB6547);
                        }

                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_warn);

                        break;
                    // Statuses 4 and 5 share the same blur prompt.
                    case 4:
                    case 5:
                        mTvTopTips.setText("证件模糊，请调整对焦");
                        if (!isAutoScan) {
                            mResultSurface.changeBackground(160, 0x00FB6547);
                        }

                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_warn);

                        break;
                    case 6:
                        mTvTopTips.setText("不允许复印件，请使用彩色原件");
                        if (!isAutoScan) {
                            mResultSurface.changeBackground(160, 0x00FB6547);
                        }

                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_warn);

                        break;
                    case 7:
                        // Sent by upLoadImage before the request; the scan ray stops while the
                        // progress dialog is up.
                        stopScanAnimation();
                        showProgressDialog("", false, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface ThirdAccountClickListener) {
                            }
                        });
                        break;
                    case 8:
                        // Code 8 means the upload did not return status 1806; the error dialog
                        // ends the flow with callback type 2.
                        dismissProgressDialog();
                        showErrorDialog("忙不过来了，客官请稍后");
                        break;
                    case 9:
                        dismissProgressDialog();
                        mBtnTakePhoto.setVisibility(View.GONE);
                        // Chooses the next or finish button by whether more modules remain; with
                        // two modules, index 0 shows next and index 1 shows finish.
                        if (mPageIndex < mModules.size() - 1) {
                            mBtnTakeNextPage.setImageResource(R.drawable.next_btn);
                            mTvTopTips.setText("证件拍摄成功,请拍下一面");
                        } else {
                            mBtnTakeNextPage.setImageResource(R.drawable.finish_btn);
                            mTvTopTips.setText("证件拍摄成功");
                        }
                        mBtnRetake.setImageResource(R.drawable.retake_btn);
                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_right);
                        mResultSurface.changeBackground(160, 0xA0000000);
                        mBtnTakeNextPage.setVisibility(View.VISIBLE);
                        mBtnRetake.setVisibility(View.VISIBLE);
                        break;
                    // Code 10 is a server rejection; upLoadImage follows it 1000 ms later with
                    // code 11 and a preview restart.
                    case 10:
                        dismissProgressDialog();
                        mBtnTakePhoto.setVisibility(View.GONE);
                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_warn);
                        mResultSurface.changeBackground(160, 0x00FB6547);
                        mTvTopTips.setText("请放置好证件");
                        break;

                    case 11:
                        // Auto mode shows the card outline overlay instead of the shutter; manual
                        // mode shows the shutter instead of the overlay.
                        if (isAutoScan) {
                            mPreImageContainer.setVisibility(View.VISIBLE);
                            mBtnTakePhoto.setVisibility(View.GONE);
                        } else {
                            mPreImageContainer.setVisibility(View.GONE);
                            mBtnTakePhoto.setVisibility(View.VISIBLE);
                        }
                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_info);
                        mTvTopTips.setText("请放正凭证，并调整好光线");
                        mResultSurface.changeBackground(160, 0xA0000000);

                        mBtnRetake.setVisibility(View.GONE);
                        mBtnTakeNextPage.setVisibility(View.GONE);
                        startScanAnimation();
                        break;
                    case 12:
                        // Freezing preview here keeps the counted manual frame as the only one
                        // processed until code 13 restarts preview.
                        mCameraManager.StopPreview();
                        mBtnTakePhoto.setVisibility(View.GONE);
                        break;
                    case 13:
                        mTvTopTips.setText("请放正凭证，并调整好光线");
                        mImageTopIcon.setImageResource(R.drawable.idcard_bio_info);
                        mResultSurface.changeBackground(160, 0xA0000000);
                        mBtnTakePhoto.setVisibility(View.VISIBLE);
                        // Restarts preview with the shutter shown and queues a single frame
                        // request for the next UI pass.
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
                        // Any other code only restores the default prompt.
                        mTvTopTips.setText("请放正凭证，并调整好光线");
                        break;
                }// end swith
            }

        };// end handler
    }

    /**
     * Pauses scanning by setting isDialoging before showing the non-cancelable dialog. Continue
     * clears the flag and restarts preview; exit stops work, reports callback type 2 and finishes.
     */
    final void showEducationDialog(String messageString) {
        isDialoging = true;
        final APNormalPopDialog idcardDialog = new APNormalPopDialog(CardScanActivity.this, messageString, "", "");
        idcardDialog.show();
        idcardDialog.getImageInfo().setBackgroundResource(R.drawable.tippic);
        idcardDialog.setCancelable(false);
        idcardDialog.getEnsureBtn().setText("继续");
        idcardDialog.getCancelBtn().setText("退出");
        idcardDialog.setPositiveListener(new APNormalPopDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "choose", "positive");
                isDialoging = false;
                startWork();
            }
        });
        idcardDialog.setNegativeListener(new APNormalPopDialog.OnClickNegativeListener() {

            @Override
            public void onClick() {
                mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "choose", "negative");
                stopWork();
                doCallBack(2);
                quit();
                isDialoging = false;
            }
        });
    }

    /**
     * Builds the current page's entry and hands totalResObject to FalconTaskManager. Type 0 adds
     * the encoded image and CompleteQuit, type 1 is ParaError, and type 2 or any other value is
     * UserQuit. Every non-zero type first empties totalResObject, so entries for earlier pages are
     * dropped.
     */
    final void doCallBack(int callBackType) {
        // Fetched here as well because onCreate can call this before initManagers when the
        // parameters fail to parse.
        if (mFalconTaskManager == null)
            mFalconTaskManager = FalconTaskManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        String imgByteString = "";
        int currentShootPageNum = mPageNum;
        ExitTypeEnum exitType = null;
        switch (callBackType) {
            case 0:
                byte[] imgByte = null;
                try {
                    // Passes 50 when either side exceeds 1280 pixels and 75 otherwise: a 1920x1080
                    // frame gets 50, a 1280x720 frame gets 75, and a null bitmap also gets 75.
                    ByteArrayOutputStream baos = ImageOperate
                            .saveSourceImage(mBitmap, mBitmap != null && (mBitmap.getWidth() > 1280 || mBitmap.getHeight() > 1280) ? 50 : 75);
                    if (baos != null) {
                        imgByte = baos.toByteArray();
                    }
                } catch (Exception e) {
                    // Any failure leaves imgByte null, so the entry carries an empty image string
                    // instead of aborting the callback.
                    e.getMessage();
                }

                if (imgByte != null) {
                    // NO_WRAP keeps the Base64 text on one line with no line breaks.
                    imgByteString = Base64.encodeToString(imgByte, Base64.NO_WRAP);
                }

                exitType = ExitTypeEnum.CompleteQuit;
                break;

            case 1:

                totalResObject = new JSONObject();
                exitType = ExitTypeEnum.ParaError;
                break;
            case 2:

                totalResObject = new JSONObject();
                exitType = ExitTypeEnum.UserQuit;
                break;
            default:
                totalResObject = new JSONObject();
                exitType = ExitTypeEnum.UserQuit;
                break;
        }

        try {
            jsonObject.put(FalconCardServiceResponse.ResultCurShootPage, currentShootPageNum);
            jsonObject.put(FalconCardServiceResponse.ResultImgByte, imgByteString);
            jsonObject.put(FalconCardServiceResponse.ResultQuitFlag, exitType);
            // Server code and ext info are added only on a completed exit, and only after an
            // accepted upload.
            if (mFalconUpLoad != null && callBackType == 0) {
                jsonObject.put(FalconCardServiceResponse.ResultCode, mFalconUpLoad.serverRetCode);
                jsonObject.put(FalconCardServiceResponse.ExtInfo, mFalconUpLoad.serverExtInfo);
            }

            // Keyed by page number, so this entry replaces any earlier entry for the same page.
            totalResObject.put(Integer.toString(currentShootPageNum), jsonObject);
            // A non-empty fcBackInfo from the server sends the result through transResultFromFc
            // together with the jump flag and parameters; otherwise it goes out through
            // transResult.
            if (mFalconUpLoad != null && (!StringUtil.isNullorEmpty(mFalconUpLoad.fcBackInfo))) {
                totalResObject.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_HANDLE_BACK_PAGE);
                totalResObject.put(IDFaceJumpController.FC_JUMP_FACE_PARAMS, mFalconUpLoad.fcBackInfo);
                mFalconTaskManager.transResultFromFc(totalResObject);
            } else {
                mFalconTaskManager.transResult(totalResObject, true);
            }

        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Registers a new BitmapDetectImp on the shared AlgorithmManager and loads the algorithm
     * module for mPageIndex. It does nothing until initParams has set mModules. It is called at
     * start and again after each page advance.
     */
    final void initAlgorith() {
        if (mModules != null) {
            mAlgorithmManager = AlgorithmManager.getInstance(this);
            mAlgorithmManager.addBitmapDtectCallback(new BitmapDetectImp(this));
            AlgorithmModule algorithmModule = ((CardScanModule) mModules.get(mPageIndex)).algorithmModule;
            mAlgorithmManager.updateModule(algorithmModule);
        }

    }

    private void initManagers() {
        // Camera frames reach CameraScanListenerImp through this handler, which is then passed
        // into the camera manager.
        CameraActivityHandler handler = new CameraActivityHandler(new CameraScanListenerImp(this));
        mCameraManager = new CameraManager(this, handler);
        mUploadManager = UploadManager.getInstance(this);
        mFalconTaskManager = FalconTaskManager.getInstance();
    }

    /**
     * Copies the parsed intent parameters; mModules is kept as given, with no size check.
     */
    private void initParams(CardScanItems params) {
        mModules = params.modules;
        mToken = params.token;
        mBioType = params.bioType;
        mCardType = params.cardType;
        mScreenMode = params.screenMode;
    }

    private void initScreenMode(int iScreenMode) {
        // Window features must be requested before setContentView, which is why onCreate calls
        // this first. Mode 0 forces landscape and any other value forces portrait.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (0 == iScreenMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initView() {
        mImageScanOk = (ImageView) findViewById(R.id.card_success);
        mTvTopTips = (TextView) findViewById(R.id.card_top_tips);
        mImageTopIcon = (ImageView) findViewById(R.id.img_top_des_tip);

        mPreImageContainer = (FrameLayout) findViewById(R.id.preview_image_container);
        mImageCountry = (ImageView) findViewById(R.id.preview_image_country);
        mImageHead = (ImageView) findViewById(R.id.preview_image_person);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surface);

        mResultSurface = (ResultSurfaceIdCard) findViewById(R.id.result_surface_view);
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(CardScanActivity.this);
        // Registering the callback makes surfaceCreated open the camera once the surface is ready.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mResultSurface.setVisibility(View.VISIBLE);
        mScanView = (ScanRayView) findViewById(R.id.scan_view);
        mBtnTakePhoto = (ImageButton) findViewById(R.id.btn_take_photo);
        mBtnTakePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CLICK_BUTTON, "pageNumber", mPageNum + "", "desc", "takePic");
                // Clearing isFirstFrame lets the manual capture frame through
                // CameraScanListenerImp instead of having it dropped as a first frame.
                isFirstFrame = false;
                mCameraManager.manualtakePicture();
            }
        });

        mBtnTakeNextPage = (ImageButton) findViewById(R.id.btn_take_next_page);
        mBtnTakeNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last page the complete result is returned with callback type 0; otherwise
                // the flow advances to the next page.
                if (mPageIndex == mModules.size() - 1) {
                    // last page
                    mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CLICK_BUTTON, "pageNumber", mPageNum + "", "desc", "complete");
                    doCallBack(0);
                    quit();

                } else {
                    mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CLICK_BUTTON, "pageNumber", mPageNum + "", "desc", "takeNext");
                    // mPageIndex is advanced before parseCallbackResult, but mPageNum only changes
                    // in updateUibyPageIndex, so the finished page is still stored under its own
                    // number with its own image.
                    mPageIndex++;
                    // update perImgReultBytes;
                    parseCallbackResult();
                    updateUibyPageIndex(mPageIndex);
                    // Reloads the algorithm module for the new page index.
                    initAlgorith();
                    mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CERT_CHECK_START, "pageNumber", mPageNum + "", "scanTime", mScanTime + "");
                    startWork();
                    // Auto mode needs an explicit first frame request, and isFirstFrame is set for
                    // the listener just before that request.
                    if (isAutoScan) {
                        mImageScanOk.post(new Runnable() {
                            @Override
                            public void run() {
                                mResultSurface.DrawResult(1);

                                isFirstFrame = true;
                                mCameraManager.justGetPreviewImg();
                            }
                        });
                    }
                }
            }

        });

        mBtnRetake = (ImageButton) findViewById(R.id.btn_retake);
        mBtnRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CLICK_BUTTON, "pageNumber", mPageNum + "", "desc", "reTakePic");

                // Retake reapplies the same page's UI without storing anything, so this page's
                // earlier capture is replaced by the next one.
                updateUibyPageIndex(mPageIndex);
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CERT_CHECK_START, "pageNumber", mPageNum + "", "scanTime", mScanTime + "");
                startWork();
                if (isAutoScan) {
                    mImageScanOk.post(new Runnable() {
                        @Override
                        public void run() {
                            mResultSurface.DrawResult(1);

                            isFirstFrame = true;
                            mCameraManager.justGetPreviewImg();
                        }
                    });
                }

            }
        });

        mBtnCancel = (ImageButton) findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber", mPageNum + "", "reason", "userQuit");
                // isDialoging stops frame handling while the quit alert is up, and
                // forceStopPreview freezes the camera underneath it.
                isDialoging = true;
                stopScanAnimation();
                mCameraManager.forceStopPreview();
                mMicroApplicationContext.Alert(null, TextTips.quitTipString, "我还要继续拍", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface ThirdAccountClickListener, int which) {
                        mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose", "positive");
                        // Continue restarts preview and, in auto mode, requests a frame again
                        // before frame handling resumes.
                        startWork();
                        if (isAutoScan) {
                            mImageScanOk.post(new Runnable() {
                                @Override
                                public void run() {
                                    mResultSurface.DrawResult(1);

                                    isFirstFrame = true;
                                    mCameraManager.justGetPreviewImg();
                                }
                            });
                        }
                        isDialoging = false;
                    }
                }, "不拍了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface ThirdAccountClickListener, int i) {
                        mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose",
                                "negative");
                        // Quit reports callback type 2, releases resources and finishes.
                        stopWork();
                        doCallBack(2);
                        quit();
                        isDialoging = false;
                    }
                });
            }
        });
    }

    /**
     * Stores the current bitmap under the current mPageNum in totalResObject. The page field
     * inside the entry and the key both carry the real page number.
     */
    final void parseCallbackResult() {
        byte[] perimgByte = null;
        String perimgByteString = "";
        try {
            ByteArrayOutputStream baos = ImageOperate.saveSourceImage(mBitmap,
                    mBitmap != null && (mBitmap.getWidth() > 1280 || mBitmap.getHeight() > 1280) ? 50 : 75);
            if (baos != null) {
                perimgByte = baos.toByteArray();
            }
        } catch (Exception e) {
            e.getMessage();
        }

        if (perimgByte != null) {
            perimgByteString = Base64.encodeToString(perimgByte, Base64.NO_WRAP);
        }
        int currentPageNum = mPageNum;
        ExitTypeEnum exitType = ExitTypeEnum.CompleteQuit;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(FalconCardServiceResponse.ResultCurShootPage, currentPageNum);
            jsonObject.put(FalconCardServiceResponse.ResultImgByte, perimgByteString);
            jsonObject.put(FalconCardServiceResponse.ResultQuitFlag, exitType);
            // Unlike doCallBack, this adds the server fields whenever an accepted upload exists,
            // not only on a completed exit.
            if (mFalconUpLoad != null) {
                jsonObject.put(FalconCardServiceResponse.ResultCode, mFalconUpLoad.serverRetCode);
                jsonObject.put(FalconCardServiceResponse.ExtInfo, mFalconUpLoad.serverExtInfo);
            }
            totalResObject.put(Integer.toString(mPageNum), jsonObject);

        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Releases the camera, algorithm and upload managers, then finishes; each is null-checked
     * because quit can run from onCreate before initManagers.
     */
    final void quit() {
        if (mCameraManager != null) {
            mCameraManager.closeCamera();
        }
        if (mAlgorithmManager != null) {
            mAlgorithmManager.release();
        }
        if (mUploadManager != null) {
            mUploadManager.release();
        }
        finish();

    }

    final void resetStatus() {
        // Set to 1 rather than 0 so that startWork on the next page does not log the device check
        // start again.
        mScanTime = 1;
        mAlgSequance = "";
    }

    private void showDialogTipUserGoToAppSettting() {
        isDialoging = true;
        // Logged under reason permission before the alert is shown; both buttons end the flow with
        // callback type 2.
        mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber", mPageNum + "", "reason", "permission");
        mMicroApplicationContext.Alert(null, "请在权限中，允许支付宝使用相机权限", "立即开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface ThirdAccountClickListener, int which) {
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose", "positive");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Request code 123 is the code onActivityResult checks before retrying the camera.
                startActivityForResult(intent, 123);
                stopWork();
                doCallBack(2);
                quit();
                isDialoging = false;

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface ThirdAccountClickListener, int which) {
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose", "negative");
                stopWork();
                doCallBack(2);
                quit();
                isDialoging = false;
            }
        });
    }

    /**
     * Shows a single-button alert; confirming ends the flow with callback type 2 and finishes.
     */
    final void showErrorDialog(String messageString) {
        isDialoging = true;
        mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_APPEAR, "pageNumber", mPageNum + "", "reason", "threshold");
        mMicroApplicationContext.Alert(null, messageString, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface ThirdAccountClickListener, int which) {
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose", "positive");
                doCallBack(2);
                quit();
                isDialoging = false;
            }
        }, null, null);
    }

    final void startWork() {
        // Only a fresh activity, whose counter is still 0, logs the device check start.
        if (mScanTime == 0) {
            mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_DEVICE_CHECK_START, "pageNumber", mPageNum + "");
        }
        if (!isAutoScan) {
            // Manual pages start preview through startPreviewNoFocus and auto pages through
            // startPreview.
            mCameraManager.startPreviewNoFocus();
        } else {
            mCameraManager.startPreview();
        }
        startScanAnimation();

    }

    final void stopWork() {
        // Stops preview and the scan ray together; the user-driven exit paths call this before
        // reporting type 2.
        mCameraManager.StopPreview();
        stopScanAnimation();
    }

    private CardScanItems test() {
        CardScanItems cardScanItems = new CardScanItems();
        CardScanModule module0 = new CardScanModule();
        cardScanItems.modules.add(module0);
        CardScanModule module1 = new CardScanModule();
        module1.uiMode = 0;
        module1.algorithmModule.index = 0;
        module1.scanMode = 0;
        cardScanItems.modules.add(module1);

        CardScanModule module2 = new CardScanModule();
        module2.uiMode = 2;
        module2.algorithmModule.index = 2;
        cardScanItems.modules.add(module2);

        CardScanModule module3 = new CardScanModule();
        module3.uiMode = 0;
        module3.algorithmModule.index = 0;
        module3.scanMode = 0;
        cardScanItems.modules.add(module3);
        return cardScanItems;
    }

    boolean isFirstFrame = true;

    /**
     * Shows the progress state, then builds the upload payload from mBitmap and the current page's
     * token, card type and bio type. The upload callback maps its result to UI codes. Status 1806
     * with SUCC_CONTINUE gives 9. Status 1806 with any other result gives 10 plus a delayed
     * restart. Any other status gives 8.
     */
    final void upLoadImage() {
        uiHandler.sendEmptyMessage(7);
        final IDCardUploadData data = mUploadManager.initUploadData(mBitmap, 0, mToken, mCardType, mPageNum, mBioType);
        mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_START, "scanTime", mScanTime + "", "pageNumber", mPageNum + "");
        mUploadManager.upload(data, new UploadCallback() {
            @Override
            public void onResult(FalconUpLoad upLoad) {
                int phoneRetCode = upLoad.rpcUploadStatus;
                Message msg = null;
                if (phoneRetCode == 1806) {
                    if (FalconUpLoad.SUCC_CONTINUE.equals(upLoad.serverRetResult)) {
                        msg = new Message();
                        msg.what = 9;
                        // Kept only for accepted uploads, so that doCallBack and
                        // parseCallbackResult can read the server's answer.
                        mFalconUpLoad = upLoad;
                        Map<String, String> eventMap = new HashMap<String, String>();
                        eventMap.put("result", "1");
                        eventMap.put("scanTime", mScanTime + "");
                        eventMap.put("pageNumber", mPageNum + "");
                        mStatisticsProcessor.writeWithMap(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, eventMap);
                        // The same map is reused, so the check-end event carries the upload fields
                        // plus the status trail.
                        eventMap.put("picCheckResult", mAlgSequance);
                        mStatisticsProcessor.writeWithMap(RecordExtAction.RECORD_FC_CERT_CHECK_END, eventMap);
                        // Clears the trail and sets the counter to 1 for the next page or retake.
                        resetStatus();
                    } else {
                        mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, "pageNumber", mPageNum + "", "result", "0");
                        msg = new Message();
                        msg.what = 10;
                        // After 1000 ms the scan UI is reset and preview restarted, so the user
                        // can try the same page again.
                        mImageScanOk.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uiHandler.sendEmptyMessage(11);
                                mCameraManager.startPreview();
                                if (isAutoScan) {
                                    mImageScanOk.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mResultSurface.DrawResult(1);

                                            mCameraManager.justGetPreviewImg();
                                        }
                                    });
                                }
                            }
                        }, 1000);
                    }
                } else {
                    mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, "pageNumber", mPageNum + "", "result",
                            phoneRetCode + "");
                    msg = new Message();
                    msg.what = 8;
                }
                // Every branch sets msg, so exactly one result code reaches the handler per
                // upload.
                uiHandler.sendEmptyMessage(msg.what);
            }
        });
    }

    /**
     * Applies the module at pageIndex and does nothing when mModules is null. It sets mPageNum,
     * pushes mode and uiType into the statistics global map, derives isAutoScan from scanMode and
     * lays out the controls. uiMode 0 is the manual shutter layout, 1 shows the head image for the
     * portrait side and 2 the country image for the emblem side. Any other uiMode leaves the
     * controls as they were.
     */
    final void updateUibyPageIndex(int pageIndex) {
        if (mModules != null) {
            CardScanModule module = (CardScanModule) mModules.get(pageIndex);
            mPageNum = module.pageNum;
            int uiMode = module.uiMode;
            int scanMode = module.scanMode;
            Map<String, String> globalMap = new HashMap<String, String>();
            globalMap.put("mode", String.valueOf(scanMode));
            globalMap.put("uiType", String.valueOf(uiMode));
            mStatisticsProcessor.setGlobalMap(globalMap);

            // For example, scanMode 0 gives manual capture, while 1 or 2 give auto detection.
            isAutoScan = scanMode != 0;
            mImageScanOk.setVisibility(View.GONE);
            switch (uiMode) {
                case 0:
                    mTvTopTips.setText("请放正凭证，并调整好光线");
                    mImageTopIcon.setImageResource(R.drawable.idcard_bio_info);
                    mBtnTakePhoto.setVisibility(View.VISIBLE);
                    mBtnTakeNextPage.setVisibility(View.GONE);
                    mBtnRetake.setVisibility(View.GONE);
                    mBtnCancel.setVisibility(View.VISIBLE);

                    mPreImageContainer.setVisibility(View.GONE);
                    this.mResultSurface.setWidthSpacePara(32);
                    this.mResultSurface.setHeightSpacePara(36);
                    mResultSurface.setRatio(0.63084114f, 0, 0, 1);

                    break;
                case 1:
                    mTvTopTips.setText("扫描人像面，请对齐边缘");
                    mImageTopIcon.setImageResource(R.drawable.idcard_bio_info);
                    mBtnCancel.setVisibility(View.VISIBLE);

                    mBtnTakePhoto.setVisibility(View.GONE);
                    mBtnTakeNextPage.setVisibility(View.GONE);
                    mBtnRetake.setVisibility(View.GONE);

                    mPreImageContainer.setVisibility(View.VISIBLE);
                    mImageHead.setVisibility(View.VISIBLE);
                    mImageCountry.setVisibility(View.GONE);
                    this.mResultSurface.setWidthSpacePara(32);
                    this.mResultSurface.setHeightSpacePara(36);
                    mResultSurface.setRatio(0.63084114f, 0, 0, 1);
                    break;
                case 2:
                    mTvTopTips.setText("扫描国徽面，请对齐边缘");
                    mImageTopIcon.setImageResource(R.drawable.idcard_bio_info);
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mBtnTakePhoto.setVisibility(View.GONE);
                    mBtnTakeNextPage.setVisibility(View.GONE);
                    mBtnRetake.setVisibility(View.GONE);
                    mPreImageContainer.setVisibility(View.VISIBLE);
                    mImageCountry.setVisibility(View.VISIBLE);
                    mImageHead.setVisibility(View.GONE);

                    this.mResultSurface.setWidthSpacePara(32);
                    this.mResultSurface.setHeightSpacePara(36);
                    mResultSurface.setRatio(0.63084114f, 0, 0, 1);
                    break;

                default:
                    break;
            }
            // Positions the overlay images from the frame rectangle that mResultSurface now
            // reports.
            updateImageLocation();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings round trip started with code 123 is handled; on Android M and later
        // the camera is retried if permission is now granted.
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                    surfaceCreated(mSurfaceHolder);
                } else {
                    Toast.makeText(this, "权限获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the cancel button, including its confirmation alert.
        mBtnCancel.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Statistics are obtained first because every later step, including the failure callbacks,
        // writes events.
        mStatisticsProcessor = StatisticsProcessor.getInstance(getApplicationContext());
        CardScanItems params = null;
        try {
            // Both a parse exception and a null result send the ParaError callback, type 1, and
            // finish before any view or manager exists.
            params = CardScanItems.parse(getIntent().getStringExtra(EXTRA_MODULE_PARAMS));
        } catch (Exception e) {
            doCallBack(1);
            quit();
            return;
        }

        if (params == null) {
            doCallBack(1);
            quit();
        } else {
            // Views must exist before updateUibyPageIndex touches them, and managers must exist
            // before initAlgorith and startWork use them.
            initParams(params);
            mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ENTER_DETECTION_START, "pageNumber", mPageNum + "");
            initScreenMode(mScreenMode);

            setContentView(R.layout.card_scan_activity);
            initView();
            updateUibyPageIndex(mPageIndex);
            mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ENTER_DETECTION_END, "pageNumber", mPageNum + "");
            initManagers();

            initAlgorith();
            startWork();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Camera release is left to surfaceDestroyed and quit; only the algorithm and upload
        // managers are released here.
        if (mAlgorithmManager != null) {
            mAlgorithmManager.release();
        }
        if (mUploadManager != null) {
            mUploadManager.release();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 321 matches the request made in checkCameraPermission.
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                    surfaceCreated(mSurfaceHolder);
                } else {
                    // A denial with no rationale to show means the system will not ask again, so
                    // the user is pointed to app settings; otherwise the flow ends with type 2.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showDialogTipUserGoToAppSettting();
                    } else {
                        doCallBack(2);
                        quit();
                    }

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Auto mode hands the raw preview bytes, together with preview and screen sizes, straight to
     * the algorithm. Manual mode first converts the frame into mBitmap, which becomes the upload
     * image, and then runs the algorithm on the same bytes.
     */
    public void processDistribute(Message msg) {
        if (isAutoScan) {
            // The four-element errors array is passed along to the algorithm; its contents are not
            // read here.
            int[] errors = new int[4];
            mAlgorithmManager.handleBitmap((byte[]) msg.obj, isAutoScan, errors, mCameraManager.preivewResolution.x,
                    mCameraManager.preivewResolution.y, mCameraManager.screenResolution.x, mCameraManager.screenResolution.y);

        } else {
            if (mBitmap != null && !mBitmap.isRecycled()) {
                // The previous frame's pixels are freed before mBitmap is replaced, since each
                // manual capture allocates a new bitmap.
                mBitmap.recycle();
                mBitmap = null;
            }

            try {
                mBitmap = ImageOperate.IntCalrawByteArray2RGBABitmap2((byte[]) msg.obj, mCameraManager.preivewResolution.x,
                        mCameraManager.preivewResolution.y);
            } catch (Exception e) {
                // A failed conversion leaves mBitmap null, and the frame is then skipped.
                e.getMessage();
            }

            if (mBitmap != null) {
                if (mManuelScanTime >= 2) {
                    upLoadImage();
                } else {

                    int[] errors = new int[4];
                    mAlgorithmManager.handleBitmap((byte[]) msg.obj, isAutoScan, errors, mCameraManager.preivewResolution.x,
                            mCameraManager.preivewResolution.y, mCameraManager.screenResolution.x, mCameraManager.screenResolution.y);
                }
            }
        }

    }

    /**
     * Acts only on auto pages, where it also starts preview; manual pages get neither the preview
     * start nor the scan ray.
     */
    public void startScanAnimation() {
        if (isAutoScan) {
            mCameraManager.startPreview();
            mScanView.setVisibility(View.VISIBLE);
            mScanView.startScaleAnimation();
        }
    }

    public void stopScanAnimation() {
        if (isAutoScan) {
            mScanView.stopScaleAnimation();
            mScanView.setVisibility(View.GONE);
        }
    }

    // SurfaceView
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only when it is not already open, so a repeat call from a permission
        // result does not reopen it.
        if (!mCameraManager.isCameraOpen()) {
            try {
                mCameraManager.openCamera(mSurfaceHolder);
                // Parameters are set once per opened camera; hasCameraConfig is cleared in
                // surfaceDestroyed.
                if (!hasCameraConfig) {
                    mCameraManager.SetCameraPara();
                    hasCameraConfig = true;
                }

                // The first frame request is posted, so it runs on the UI thread after the current
                // pass together with the overlay redraw.
                mImageScanOk.post(new Runnable() {
                    @Override
                    public void run() {
                        mResultSurface.DrawResult(1);

                        mCameraManager.justGetPreviewImg();
                    }
                });
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_DEVICE_CHECK_END, "pageNumber", mPageNum + "", "result", "1");
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_CERT_CHECK_START, "pageNumber", mPageNum + "", "scanTime", mScanTime + "");
            } catch (Exception exception) {
                // Any exception during opening or setup is treated as a permission failure: the
                // camera is closed and nulled, then permission is checked.
                mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_DEVICE_CHECK_END, "result", "0", "reason",
                        "kErrorCameraPermission");
                if (mCameraManager.isCameraOpen()) {
                    try {
                        mCameraManager.closeCamera();
                    } catch (Exception e) {

                    }

                    mCameraManager.setCameraNull();
                }
                checkCameraPermission();

            }
            // Runs whether or not the camera opened.
            startScanAnimation();
        }
    }

    private void checkCameraPermission() {
        // On Android M and later, permission is requested at runtime with code 321. Below M it
        // cannot be requested, so an alert ends the flow with type 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 321);
            }
        } else {
            isDialoging = true;
            mMicroApplicationContext.Alert(null, "您已关闭相机权限，如需继续拍摄请到设置-隐私-相机中开启", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface ThirdAccountClickListener, int which) {
                    mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_ALERT_CHOOSE, "pageNumber", mPageNum + "", "choose", "positive");
                    doCallBack(2);
                    quit();
                    isDialoging = false;
                }
            }, null, null);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraManager.StopPreview();
        // Resetting isFirstFrame makes manual mode drop the first frame after the surface comes
        // back.
        isFirstFrame = true;
        mCameraManager.closeCamera();
        hasCameraConfig = false;

    }

    /**
     * Scales overlay positions from a 684 by 432 reference layout onto the frame rectangle x1, y1,
     * x2, y2 of mResultSurface. For a frame 1368 wide and 864 high, the head image gets width 448,
     * height 536, top margin 116 and right margin 100.
     */
    public void updateImageLocation() {
        float imgStandarWidth = 684f;
        float imgStandarHeight = 432f;

        FrameLayout.LayoutParams containLp = (FrameLayout.LayoutParams) mPreImageContainer.getLayoutParams();
        containLp.topMargin = mResultSurface.y1;
        containLp.leftMargin = mResultSurface.x1;
        containLp.height = (mResultSurface.y2 - mResultSurface.y1);
        containLp.width = (mResultSurface.x2 - mResultSurface.x1);
        mPreImageContainer.setLayoutParams(containLp);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mImageHead.getLayoutParams();
        lp.topMargin = (int) (containLp.height * 58 / imgStandarHeight);
        lp.rightMargin = (int) (containLp.width * 50 / imgStandarWidth);
        lp.width = (int) (containLp.width * 224 / imgStandarWidth);
        lp.height = (int) (containLp.height * 268 / imgStandarHeight);
        mImageHead.setLayoutParams(lp);

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mImageCountry.getLayoutParams();
        lp2.topMargin = (int) (containLp.height * 30 / imgStandarHeight);
        lp2.leftMargin = (int) (containLp.width * 35 / imgStandarWidth);
        lp2.width = (int) (containLp.width * 138 / imgStandarWidth);
        lp2.height = (int) (containLp.height * 147 / imgStandarHeight);
        mImageCountry.setLayoutParams(lp2);

        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) mImageScanOk.getLayoutParams();
        lp3.width = (int) (containLp.width * 130 / imgStandarWidth);
        lp3.height = (int) (containLp.height * 130 / imgStandarHeight);
        mImageScanOk.setLayoutParams(lp3);

        FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) mBtnTakePhoto.getLayoutParams();
        float ratio = 0.7f;
        // The shutter is a square sized at 0.7 of the frame's left margin, with 0.15 of that
        // margin as its right margin; x1 of 200 gives a 140 pixel button and a 30 pixel margin.
        lp4.width = (int) (ratio * mResultSurface.x1);
        lp4.height = lp4.width;

        lp4.rightMargin = (int) (0.15f * mResultSurface.x1);
        mBtnTakePhoto.setLayoutParams(lp4);

        FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams) mScanView.getLayoutParams();
        // Using x1 and y1 on the opposite sides as well fits the scan view to the frame only when
        // the frame is centered.
        lp5.leftMargin = mResultSurface.x1;
        lp5.topMargin = mResultSurface.y1;
        lp5.rightMargin = mResultSurface.x1;
        lp5.bottomMargin = mResultSurface.y1;
        mScanView.setLayoutParams(lp5);

    }

}
