/*
 * Runs one album-upload step of a card capture flow. It reads its parameters from the launching
 * Intent, opens the system image picker, and turns the picked image into bytes and a Base64
 * string. It then sends the bytes with device and behaviour data through UploadService. The upload
 * callback posts its status code to rpcHandler, whose handler cancels the 30-second timeout task
 * and maps the code to an ExitTypeEnum. Every exit ends in doCallBack, which fills the shared
 * resultJObject, hands it to FalconTaskManager and finishes the activity through Quit; the timeout
 * task, the handler and the back-key check all share the uploading flag.
 */
package com.alipay.android.phone.falcon.manager;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest.CardTypeEnum;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse;
import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceResponse.ExitTypeEnum;
import com.alipay.android.phone.falcon.cardmanager.FalconTaskManager;
import com.alipay.android.phone.falcon.upload.FalconUpLoad;
import com.alipay.android.phone.falcon.upload.IDCardUploadData;
import com.alipay.android.phone.falcon.upload.UploadCallback;
import com.alipay.android.phone.falcon.upload.UploadService;
import com.alipay.android.phone.falcon.zdoccommon.ImageOperate;
import com.alipay.android.phone.mobilecommon.biometric.R;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.Region;
import com.alipay.bis.common.service.facade.gw.model.papers.PapersUploadGwContent;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavCommon;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavTask;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavToken;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisClientInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.bio.utils.StringUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okio.ByteString;
import android.app.Activity;

/**
 * 从相册读取照片 并处理
 * <p>
 * 1. 返回照片的blob数据 falconServiceResponse.ResultImgByte 2. 哪一页 falconServiceResponse.ResultCurShootPage 3.
 * 流程是否终止 Y/N：告知前端流程结束,重新开始请发起新的请求 falconServiceResponse.ResultQuitFlag 4. Y :告知前端流程结束,重新开始请发起新的请求 5. N
 * : 失败,结束进程
 *         6.发日志
 * </p>
 * 
 */
public class FalconAlbumImageActivity extends FalconActivityBase {
    // 调用系统find功能
    public static final int               PICTURE                = 1;

    private static final String           TAG                    = "FalconAlbumImageActivity";

    private String                        imagePath              = "";

    private FalconTaskManager             mFalconTaskManager;
    private CardTypeEnum                  cardType;                                          // 证件类型

    private int                           IDCardSide             = 0;                        // 哪一面1或2
    private int                           PageNum                = 2;                        // 是否是需要两面都处理的
    /**
     * True from the start of UpLoadImage until the handler or the timeout clears it; while true
     * the back key is ignored, and only while true does the timeout task end the flow.
     */
    boolean                               uploading              = false;

    /**
     * Starts as an empty instance so early exits can still read serverRetCode and serverExtInfo in
     * doCallBack; the upload callback replaces it with the result object.
     */
    FalconUpLoad                          falconUpLoad           = new FalconUpLoad();

    /**
     * Base64 (NO_WRAP) of imagedata, handed back to the caller only when the server result is a
     * success.
     */
    String                                base64ImgString        = null;
    private String                        certCode;
    private JSONObject                    resultJObject;

    private int                           requestPage            = 1;
    /**
     * Starts empty and is not assigned elsewhere in this class, so initUploadData fills it from
     * RequestVToken on the first upload.
     */
    private String                        bisToken               = "";
    private String                        RequestVToken;                                     // 令牌
    private String                        apdidToken             = "";
    private String                        bizId                  = "";
    /**
     * Raw bytes read from imagePath; they are sent as imgBytes in the upload content.
     */
    byte[]                                imagedata              = null;
    /**
     * Copied into the behaviour token as sampleMode; mType below goes into the token's type field.
     */
    public int                            mSampleMode            = 64 * 5;
    public int                            mType                  = 109;

    /**
     * 从相册获取照片
     */
    private void GetAlbumPic() {
        try {
            // ACTION_PICK on the external images URI lets the user choose one image; the answer
            // comes back to onActivityResult under request code PICTURE.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(intent, PICTURE);
        } catch (ActivityNotFoundException ex) {
            // No app can handle the pick Intent, so the flow ends at once as an album error; the
            // generic catch below does the same and also logs the exception.
            doCallBack(null, ExitTypeEnum.AlbumError);
        } catch (Exception ex) {
            doCallBack(null, ExitTypeEnum.AlbumError);
            LoggerFactory.getTraceLogger().error("ImageSupporterActivity", ex);
        }

    }

    /**
     * 回调函数
     * @param JpegBase64
     */
    private void doCallBack(String JpegBase64, ExitTypeEnum exitType) {
        // Every exit path funnels through here: it writes the result fields, sends them on and
        // then finishes the activity, so callers should not do further work after calling it.
        LoggerFactory.getTraceLogger().warn(TAG, "doCallBack" + exitType);
        String tips = "";
        // 返回参数
        resultJObject.put(FalconCardServiceResponse.ResultImgByte, JpegBase64);
        resultJObject
                .put(FalconCardServiceResponse.ResultCurShootPage, IDCardSide);
        resultJObject.put(FalconCardServiceResponse.ResultQuitFlag, exitType);
        //设置错误代码和服务器描述参数
        resultJObject.put(FalconCardServiceResponse.ResultCode,
                falconUpLoad.serverRetCode);
        resultJObject.put(FalconCardServiceResponse.ExtInfo,
                falconUpLoad.serverExtInfo);

        // 文字提示
        switch (exitType) {
            // 拍摄ok
            case CompleteQuit:
                tips = TextTips.albumPassText;
                break;
            // 拍摄失败
            case NotPass:
                tips = TextTips.albumNotPassText;
                break;
            case NetworkException:
                tips = TextTips.netWorkNotAvilable;
                break;
            case ServerException:
                tips = TextTips.albumNetServerErr;
                break;
            // 图片错误, 只弹出提示, 不写入结果文字
            case AlbumError:
                toast(TextTips.albumPicError);
                break;
            default:
                break;
        }
        // UserQuit and other unlisted types leave tips empty, so no resultText key is written for
        // them.
        if (tips.length() > 0) {
            resultJObject.put(FalconCardServiceResponse.resultText, tips);
        }
        JSONObject retObj = new JSONObject();
        retObj.put("1", resultJObject);
        // The task manager is fetched as a singleton in onCreate; if it is null the result is not
        // delivered, but the activity still quits.
        if (mFalconTaskManager != null) {
            mFalconTaskManager.transResult(retObj, true);
        }
        //调用退出函数
        Quit();
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity; this moves upload results from the callback onto that thread. Each
     * message's what is a FalconUpLoad.rpcUploadStatus code.
     */
    Handler rpcHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any result first stops the pending 30-second timeout, closes the progress dialog and
            // clears uploading, so a later timer run does nothing and the back key works again.
            upLoadCalcTask.cancel();
            dismissProgressDialog();
            uploading = false;

            // Codes without a case fall to default and reach no doCallBack here.
            switch (msg.what) {
                case 1801:
                    handleRPC_NotBegin();//// RPC未开始调用
                    break;

                case 1802:
                    handleRPC_Service_Null(); //// rpc服务为空
                    break;

                case 1803:
                    handleRPC_BizOverTime(); //// rpc调用过程中连通网络的动作超时
                    break;

                case 1804:
                    handleRPC_Response_Fail(); //// rpc返回的状态为失败
                    break;

                case 1805:
                    handleRPC_Fail_Catch(); ////rpc调用过程程序自身异常等导致RPC访问失败
                    break;

                case 1806:
                    handleRPC_Success();////rpc处理成功
                    break;

                case 1808:
                    handleRPC_networkNoAvailable();// 网络连接不可用
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 获取用户输入参数, 并校验 必传 准入token不成功ExitTypeEnum.AlbumError
     */
    public void getInputPara() {
        // Any exception in this block ends up in the catch. Examples are missing extras, or a card
        // type name that is not a CardTypeEnum constant, which makes Enum.valueOf throw. The catch
        // resets the step to side 1, one page and CommonCard.
        try {
            Intent fromCaller = getIntent();
            Bundle data = fromCaller.getExtras();

            String requestCardType = data
                    .getString(FalconCardServiceRequest.RequestCardType);

            // Bundle.getInt returns 0 for a missing key, which the checks below turn into side 1.
            IDCardSide = data.getInt(FalconCardServiceRequest.RequestPage);
            requestPage = IDCardSide;
            // requestPage is kept at least 1. A requested page of -3 gives requestPage 1, and
            // IDCardSide goes -3 → 0 → 1 through the two checks below.
            if (requestPage <= 0) {
                requestPage = 1;
            }
            certCode = data.getString(FalconCardServiceRequest.certCode);
            // 准入的令牌
            RequestVToken = data.getString(FalconCardServiceRequest.RequestVToken);
            // Both the card code and the admission token are required; without either the flow
            // ends as AlbumError.
            if (certCode == null || certCode.isEmpty() || RequestVToken == null
                    || RequestVToken.isEmpty()) {
                doCallBack(null, ExitTypeEnum.AlbumError);
                return;
            }
            PageNum = data.getInt(FalconCardServiceRequest.RequestTotalPagesNum);

            if (IDCardSide < 0) {
                IDCardSide = 0;
            }
            // Only 0, 1 or 2 are kept; a value of 5 or -1 becomes 1.
            if (PageNum < 0 || PageNum > 2) {
                PageNum = 1;
            }
            // 如果未指定哪一面，赋值为第一页
            if (IDCardSide == 0) {
                IDCardSide = 1;
            }
            // 根据请求的枚举名称来获取枚举值
            cardType = Enum.valueOf(CardTypeEnum.class,
                    requestCardType);

        } catch (Exception ex) {
            // This also overwrites any IDCardSide already read before the exception was thrown.
            IDCardSide = 1;
            PageNum = 1;
            cardType = CardTypeEnum.CommonCard;
        }
    }

    /**
     * 将照片以及相关信息上传
     * @return
     */
    public boolean UpLoadImage() {
        boolean uploadReturn = false;
        // Set before the dialog and timer are started, so the back key is already blocked when the
        // dialog appears.
        uploading = true;
        showProgressDialog("正在进行照片质量检测...", false,
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        // Any earlier timeout task is cancelled and replaced, so only one 30-second timeout is
        // pending at a time; timer is null only before onCreate creates it.
        if (timer != null) {
            //取消
            if (upLoadCalcTask != null) {
                upLoadCalcTask.cancel();
            }
            upLoadCalcTask = new UpLoadCalcTask();
            timer.schedule(upLoadCalcTask, 30000L);
        }

        try {
            //1. 初始化上传的数据
            IDCardUploadData idcardData = initUploadData();

            //回调函数
            UploadCallback callback = new UploadCallback() {
                @Override
                public void onResult(FalconUpLoad result) {
                    falconUpLoad = result;
                    Message msg = Message.obtain();
                    msg.what = falconUpLoad.rpcUploadStatus;
                    if (rpcHandler != null) {
                        rpcHandler.sendMessage(msg);
                    }
                }
            };
            //异步执行这个调度任务
            uploadService.upload(3, idcardData,
                    callback);

            uploadReturn = true;
        } catch (Exception e) {
            uploadReturn = false;
        }
        return uploadReturn;
    }

    /**
     * 获取照片的详情
     */
    public void getImgExtendInfo(String picPath) {
        //错误
        if (picPath.isEmpty()) {
            return;
        }
        // Any failure opening the file or reading its EXIF tags is caught and ignored, so this
        // step never stops the upload that follows; the tag values stay in locals.
        try {
            ExifInterface exifInterface = new ExifInterface(picPath);
            String cameraVendor = exifInterface
                    .getAttribute(ExifInterface.TAG_MAKE);
            String cameraType = exifInterface
                    .getAttribute(ExifInterface.TAG_MODEL);
            String time = exifInterface
                    .getAttribute(ExifInterface.TAG_DATETIME);

        } catch (Exception ex) {

        }
    }

    private IDCardUploadData initUploadData() {

        // bisToken starts empty, so the first upload takes RequestVToken here. getBehavLogData
        // must run after this line, because it copies bisToken into the token and behid fields.
        if (StringUtil.isNullorEmpty(bisToken)) {
            bisToken = RequestVToken;
        }
        //文档主体
        PapersUploadGwContent gwContent = getPapersUploadGwContent();
        BisBehavLog bisBehavLog = getBehavLogData();

        IDCardUploadData idcardData = new IDCardUploadData();
        idcardData.setBisToken(bisToken);
        idcardData.setPapersUploadGwContent(gwContent);
        idcardData.setBehavior(bisBehavLog);
        return idcardData;
    }

    private PapersUploadGwContent getPapersUploadGwContent() {
        // Built from fields set by getInputPara and onActivityResult. certCode, cardType,
        // IDCardSide and imagedata must be ready, and cardType must be non-null for toString.
        PapersUploadGwContent gwContent = new PapersUploadGwContent();

        gwContent.certCode = certCode;
        gwContent.certType = cardType.toString();
        gwContent.pageNo = IDCardSide;
        gwContent.imgBytes = ByteString.of(imagedata);
        gwContent.imgStr = "";

        gwContent.producer = Build.MANUFACTURER;
        gwContent.softWareVersion = Build.VERSION.RELEASE;
        gwContent.deviceModel = Build.MODEL;

        // Capture time is the moment of upload in epoch milliseconds, not the image file's own
        // time.
        gwContent.imgTimeGmt = System.currentTimeMillis();
        gwContent.imgQualityInfo = "";
        gwContent.softWareVersion = "";
        gwContent.producer = "";
        gwContent.shootMode = 2;
        // 人脸区域
        gwContent.faceRegion = new Region();
        //客户端最后修改日期
        Date date = new Date(System.currentTimeMillis());
        // The pattern yyyy:MM:dd HH:mm:ss follows the EXIF DateTime layout, with colons in the
        // date part, and formats the current local time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        String dateString = formatter.format(date);
        gwContent.lastModifiedTime = dateString;

        return gwContent;
    }

    private BisBehavLog getBehavLogData() {
        // Assembles the behaviour log sent with the upload. It holds client info, a token tied to
        // the admission token, a common block with the current time and retry "0", and one task
        // entry.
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
        // apdidToken and bizId start empty and are not set elsewhere in this class.
        token.apdid = apdidToken; //设备指纹APDID
        token.bizid = bizId;
        // The app id sent in the token is the running package name.
        String packageName = getPackageName();
        token.appid = packageName;
        token.behid = bisToken;
        token.uid = "";//操作员ID
        token.verifyid = "";
        token.vtoken = RequestVToken;//令牌（准入认证产生）

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

        BisBehavCommon behavCommon = new BisBehavCommon();
        behavCommon.invtp = "";
        behavCommon.retry = "0";
        String dateString = formatter.format(date);
        behavCommon.tm = dateString;

        // Exactly one task entry is sent, with zero duration and zero quality.
        List<BisBehavTask> behavTasks = new ArrayList<>();
        BisBehavTask behavTask = new BisBehavTask();
        behavTask.dur = 0;
        behavTask.idx = "CommonCardActivity";
        behavTask.name = "CommonCardActivity";
        behavTask.quality = 0;
        behavTasks.add(behavTask);

        bisBehavLog.behavCommon = behavCommon;
        bisBehavLog.behavTask = behavTasks;
        bisBehavLog.behavToken = token;
        bisBehavLog.clientInfo = bisClientInfo;

        return bisBehavLog;
    }

    ////////////////////////////////////////////////////
    // 上传超时
    UpLoadCalcTask upLoadCalcTask;
    Timer          timer;

    // 计时任务
    class UpLoadCalcTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread; the uploading check makes the run do
            // nothing once the handler has already cleared the flag.
            if (uploading) {
                handleRPC_selfCalcOverTime();
            }
        }
    }

    /**
     * 网络超时处理
     */
    public void handleRPC_selfCalcOverTime() {
        // Called from the timer thread when 30 seconds pass with no upload result. It ends the
        // flow as NetworkException, and Quit then nulls rpcHandler so a late result is dropped.
        upLoadCalcTask.cancel();
        uploading = false;
        doCallBack(null, ExitTypeEnum.NetworkException);
    }

    /**
     *  网络不可用的处理
     */
    public void handleRPC_networkNoAvailable() {
        // Reached from rpcHandler for code 1808, after the handler has already cancelled the task
        // and cleared uploading.
        upLoadCalcTask.cancel();
        uploading = false;
        doCallBack(null, ExitTypeEnum.NetworkException);
    }

    /**
     * rpc请求的返回结果
     */
    @Override
    public void handleRPC_Success() {
        // Reads serverRetResult, not serverRetCode. FAIL_RETRY and FAIL both end as NotPass with
        // no image, while SUCC_CONTINUE returns the Base64 image as CompleteQuit.
        String serverRetCode = falconUpLoad.serverRetResult;
        //重试和失败
        if (FalconUpLoad.FAIL_RETRY.equals(serverRetCode)
                || FalconUpLoad.FAIL.equals(serverRetCode)) {
            doCallBack(null, ExitTypeEnum.NotPass);

            //成功
        } else if (FalconUpLoad.SUCC_CONTINUE.equals(serverRetCode)) {
            doCallBack(base64ImgString, ExitTypeEnum.CompleteQuit);
        }
    }

    /**
     * rpc调用过程中连通网络的动作超时
     */
    @Override
    public void handleRPC_BizOverTime() {
        // Code 1803; like 1804, 1805 and 1808, it ends the flow as NetworkException.
        doCallBack(null, ExitTypeEnum.NetworkException);
    }

    /**
     * 发生异常的处理
     */
    @Override
    public void handleRPC_Fail_Catch() {
        doCallBack(null, ExitTypeEnum.NetworkException);

    }

    /**
     * rpc返回的状态为失败
     */
    @Override
    public void handleRPC_Response_Fail() {
        doCallBack(null, ExitTypeEnum.NetworkException);

    }

    /**
     * /服务调用无结果 (rpc服务为空)
     */
    @Override
    public void handleRPC_Service_Null() {
        // Code 1802 is the one result that maps to ServerException, which shows the
        // albumNetServerErr text.
        doCallBack(null, ExitTypeEnum.ServerException);
    }

    /**
     * 页面关闭出发点击取消键行为
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //// 上传过程中屏蔽后退键(保证数据可靠上传)
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)
                && uploading == false) {
            //结束程序, 存入失败数据
            doCallBack(null, ExitTypeEnum.UserQuit);
        }
        // Only a first press (repeat count 0) with no upload in progress ends the flow as
        // UserQuit; the method reports the key event as not handled in every case.
        return false;
    }

    /// UI
    /**
     * 设置无标题栏、竖屏、全屏
     */
    @Override
    public void setScreenMode() {
        // requestWindowFeature must be called before content is set, which is why onCreate calls
        // this method before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    ////////////////////////////////////////////////////////////////////

    UploadService uploadService = new UploadService(this);

    ////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The timer and resultJObject are created before getInputPara because its missing-token
        // path already calls doCallBack. That call writes into resultJObject, and Quit cancels the
        // timer.
        super.onCreate(savedInstanceState);
        setScreenMode();
        setContentView(R.layout.activity_main_album);
        // 网络超时计时器
        timer = new Timer();
        // 获取taskManager
        mFalconTaskManager = FalconTaskManager.getInstance();
        // 初始化返回对象
        resultJObject = new JSONObject();

        // 取出参数
        getInputPara();
        // 写入当前页码
        resultJObject.put(FalconCardServiceResponse.ResultCurShootPage,
                IDCardSide);

        //读取相册
        GetAlbumPic();
    }

    /**
     * 退出
     */
    @Override
    public void Quit() {
        // 结束网络超时计时器
        timer.cancel();
        // rpchandle
        rpcHandler = null;
        // 结束activity
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared again for exits that do not go through Quit, so a pending upload callback cannot
        // post to a finished activity.
        rpcHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_CANCELED is checked before requestCode, so a cancel from any
        // request ends the flow as UserQuit.
        if (resultCode == Activity.RESULT_CANCELED) {
            LoggerFactory.getTraceLogger().warn(TAG, "用户取消了操作");
            doCallBack(null, ExitTypeEnum.UserQuit);

        } else if (requestCode == PICTURE) {
            // 获取相册图片
            if (data == null || data.getData() == null) {
                // A result with no Intent or no URI means the picker returned nothing usable.
                LoggerFactory.getTraceLogger().warn(TAG, "图片为空1");
                doCallBack(null, ExitTypeEnum.AlbumError);

            } else {
                Uri uri = data.getData();
                // A substring match on the whole URI, for exact-case extensions only. A mixed-case
                // name such as .Jpg, or a content URI without an extension, goes to the MediaStore
                // lookup instead.
                if (uri.toString().contains(".jpg")
                        || uri.toString().contains(".JPG")
                        || uri.toString().contains(".jpeg")
                        || uri.toString().contains(".JPEG")
                        || uri.toString().contains(".BMP")
                        || uri.toString().contains(".bmp")
                        || uri.toString().contains(".gif")
                        || uri.toString().contains(".GIF")
                        || uri.toString().contains(".PNG")
                        || uri.toString().contains(".png")) {
                    String str = uri.toString();
                    if (str.contains("file://")) {
                        imagePath = str.replace("file://", "");
                    } else {
                        LoggerFactory.getTraceLogger().warn(TAG,
                                "图片路径不ok1");
                        doCallBack(null, ExitTypeEnum.AlbumError);
                        return;
                    }
                } else {
                    imagePath = getRealPathFromURI(uri);
                }
                // getRealPathFromURI returns null when no row is found, and that case ends the
                // flow here.
                if (TextUtils.isEmpty(imagePath)) {
                    LoggerFactory.getTraceLogger().warn(TAG, "图片为空2");
                    doCallBack(null, ExitTypeEnum.AlbumError);

                } else {

                    // Cleared first so a failed read cannot reuse bytes from an earlier pick.
                    imagedata = null;
                    try {
                        imagedata = ImageOperate.genImgByte(imagePath);
                    } catch (Exception ex) {
                        LoggerFactory.getTraceLogger().warn(TAG,
                                "从路径取图error");
                        doCallBack(null, ExitTypeEnum.AlbumError);
                        return;
                    }
                    if (imagedata == null) {
                        doCallBack(null, ExitTypeEnum.AlbumError);
                    } else {
                        // The Base64 form is kept only to return on success; the upload itself
                        // sends the raw bytes.
                        base64ImgString = Base64.encodeToString(imagedata,
                                Base64.NO_WRAP);
                        getImgExtendInfo(imagePath);
                        LoggerFactory.getTraceLogger().warn(TAG, "上传");
                        UpLoadImage();
                    }
                }
            }

        }
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns the first row's value; a null
     * cursor or zero rows gives null. managedQuery ties the cursor's lifetime to the activity.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            }
        }
        return result;
    }

}
