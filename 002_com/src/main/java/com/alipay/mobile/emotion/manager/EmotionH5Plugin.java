/*
 * Lets H5 pages check whether custom emotions are already saved, add an emotion from a web URL or
 * a cloud file id, and open a native text input screen. handleEvent routes each registered action
 * to its handler, and each handler answers through the bridge context, often later from a download
 * or upload callback. Adding follows one chain: downloadEmotion checks the count limit,
 * downLoadFile picks the URL or cloud-id path, a URL image is uploaded to get a cloud id, and
 * copyFileAndSyncToServer stores the file under the user's folder and may report it to the server
 * through runAddRpc. Both multimedia services are fetched lazily and kept in fields shared by
 * these methods.
 */
package com.alipay.mobile.emotion.manager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.FileUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.activity.EmotionInputActivity;
import com.alipay.mobile.emotion.activity.EmotionInputActivity_;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.model.EmotionFileStruct.EmotionSuffix;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.FileTypeUtil;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.OnSendBtnClickListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.api.CustomEmotionRpcService;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EmotionH5Plugin implements H5Plugin {
    /**
     * Values written under the "result" key: TRUE/FALSE answer the single-existence check, while
     * SUCCESS, ERROR and EXISTS answer the download-and-add flow.
     */
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String ERROR = "ERROR";
    private static final String EXISTS = "EXISTS";
    private static final String EMOTION_ID = "emotionId";
    private static final String EMOTION_IDS = "emotionIds";
    private static final String EMOTION_FID = "emotionFid";
    /**
     * Bridge action names; onPrepare registers these four and handleEvent compares against the
     * same constants, so a renamed action must change in both places at once.
     */
    private static final String EXIST_EMOTIONS = "emotion.existEmotions";
    private static final String IS_EMOTION_EXISTS = "emotion.existEmotion";
    private static final String DOWNLOAD_EMOTION = "emotion.downloadEmotion";
    private static final String RESULT = "result";
    private static final String SUCCESS = "SUCCESS";
    private static final String RESULT_DESC = "resultDesc";
    private static final String EMOTION_INPUT = "emotionInput";
    private static final String SENDBTN_NAME = "sendBtnName";
    private static final String HINT = "hint";
    private static final String MAX_LENGTH = "maxlength";
    /**
     * Bundle whose resources getString reads localized messages from.
     */
    private static final String BUNDLE_NAME = "android-phone-wallet-emotion";
    /**
     * Fetched on first use by uploadFile or downloadFidEmotion, then reused by both.
     */
    private MultimediaFileService fileService;
    /**
     * Reports a newly added custom emotion to the server and, once the server accepts it, tells
     * the data manager to move it out of its pending-add list.
     */
    private void runAddRpc(final EmotionModelVO vo){
        RpcExcutor<CommonResult> excutor = new RpcExcutor<CommonResult>(){
            @Override
            public CommonResult excute(Object... args) {
                // excute makes the blocking proxy call; its return value is what onRpcFinish
                // receives as o.
                RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                return rpcService.getRpcProxy(CustomEmotionRpcService.class).addCustomEmotion(vo);
            }
            @Override
            public void onRpcFinish(CommonResult o, Object... arg2) {
                // A null result or success == false leaves the emotion in the pending-add list.
                if( o != null && o.success ){
                    CustomEmotionDataManager.getInstence().moveAddToBuild(vo);
                }
            }
        };
        // The call runs in the background with no progress dialog and no network error view shown
        // over the page.
        excutor.setShowProgressDialog(false);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }


    /**
     * 上传表情到火星
     * @param vo
     * @param context
     */
    final void uploadFile(final EmotionModelVO vo, final H5BridgeContext context) {
        // Lazy lookup, shared with downloadFidEmotion, so whichever runs first fills the field.
        if( fileService == null ){
            fileService = ((MultimediaFileService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName()));
        }
        fileService.upLoad(vo.localPath, new APFileUploadCallback() {

            @Override
            public void onUploadError(APMultimediaTaskModel task,
                    APFileUploadRsp rsp) {
                JSONObject result = new JSONObject();
                result.put(RESULT, ERROR);
                result.put(RESULT_DESC, getString(R.string.add_fail));
                context.sendBridgeResult(result);
            }

            @Override
            public void onUploadFinished(APMultimediaTaskModel task,
                    APFileUploadRsp rsp) {
                if( rsp != null && rsp.getFileReq() != null ){
                    // The cloud id from the finished upload becomes the emotion's fid, which is
                    // sent back to the page and stored with the emotion before the copy and sync.
                    vo.emotionFid = rsp.getFileReq().getCloudId();
                    CustomEmotionDataManager.getInstence().addToAddList(vo);
                    copyFileAndSyncToServer(vo);

                    JSONObject result = new JSONObject();
                    result.put(RESULT, SUCCESS);
                    result.put(RESULT_DESC, getString(R.string.add_success));
                    result.put(EMOTION_FID, vo.emotionFid);
                    context.sendBridgeResult(result);
                }
            }

            @Override
            public void onUploadProgress(APMultimediaTaskModel task,
                    int progress, long currETA, long totalETA) {
            }

            @Override
            public void onUploadStart(APMultimediaTaskModel task) {
            }
        });
    }

    /**
     * h5服务端上传表情图片
     * @param emotionUrl
     * @param vo
     * @param context
     */
    final void upLoadImagByH5(final String emotionUrl ,final EmotionModelVO vo, final H5BridgeContext context){
        TaskScheduleService taskScheduch = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduch.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {

            @Override
            public void run() {
                mImageService.uploadOriginalImage(emotionUrl, new APImageUploadCallback() {
                    
                    @Override
                    public void onSuccess(APImageUploadRsp paramAPImageUploadRsp) {
                            if( paramAPImageUploadRsp != null 
                                && paramAPImageUploadRsp.getTaskStatus() != null){
                                // Same steps as uploadFile's success path, but the cloud id comes
                                // from the task status instead of the file request.
                                vo.emotionFid = paramAPImageUploadRsp.getTaskStatus().getCloudId();
                                CustomEmotionDataManager.getInstence().addToAddList(vo);
                                copyFileAndSyncToServer(vo);
                                    JSONObject result = new JSONObject();
                                    result.put(RESULT, SUCCESS);
                                    result.put(RESULT_DESC, getString(R.string.add_success));
                                    result.put(EMOTION_FID, vo.emotionFid);
                                    context.sendBridgeResult(result);
                            }
                    }
                    
                    @Override
                    public void onStartUpload(APMultimediaTaskModel paramAPMultimediaTaskModel) {
                        
                    }
                    
                    @Override
                    public void onProcess(APMultimediaTaskModel paramAPMultimediaTaskModel,
                                          int paramInt) {
                        
                    }
                    
                    @Override
                    public void onError(APImageUploadRsp paramAPImageUploadRsp,
                                        Exception paramException) {
                        JSONObject result = new JSONObject();
                        result.put(RESULT, ERROR);
                        result.put(RESULT_DESC, getString(R.string.add_fail));
                        context.sendBridgeResult(result);
                    }
                    
                    @Override
                    public void onCompressSucc(Drawable paramDrawable) {
                        
                    }
                });
                
            }
        });
    }
    
    MultimediaImageService mImageService;
    
    /**
     * Copies the emotion's local file to the image path named by emotionId inside the folder
     * "custom_" plus the cached user id, then asks the server to add it when the data manager says
     * so.
     */
    final void copyFileAndSyncToServer(final EmotionModelVO vo){
        try {
            FileUtils.copyFile(new File(vo.localPath),
                    MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), vo.emotionId));
        } catch (Exception e) {
            // A failed copy returns at once, so no server add is attempted for a file that did not
            // reach the user's folder.
            return;
        }
        // The add RPC is sent only when isAddDelModel returns true for this emotion.
        if( CustomEmotionDataManager.getInstence().isAddDelModel(vo) ){
            runAddRpc(vo);
        }
    }

    private void downLoadFile(final String emotionFid, final H5BridgeContext context) {
        // Any value starting with "http" (which covers https too) is treated as an image URL;
        // anything else is treated as a cloud file id.
        if( emotionFid.startsWith("http")){
            downloadHttpEmotion(emotionFid,context);
        }else {
            downloadFidEmotion(emotionFid,context);
        }
    }
    
    /**
     * Downloads a cloud file by its id into the emotion cache, then registers it as a favorite
     * emotion unless an emotion with the same content is already saved.
     */
    private void downloadFidEmotion(final String emotionFid, final H5BridgeContext context){
        final APFileReq req = new APFileReq();
        final EmotionModelVO emotionModel = new EmotionModelVO();
        req.setCloudId(emotionFid);
        final String emoiCachePath = MagicZipFileReader.getEmoiCacheFullPath();
        // The cache path is built from the cache root, the per-user folder "custom_" plus the user
        // id, the fid as the file name, and the image suffix.
        final String emotionFilePath = EmotionFileStruct.getEmotionFilePath(emoiCachePath,
                "custom_" + CacheHelper.getUserIdForCache(), emotionFid,
                EmotionSuffix.img);

        // The cache path is built from the page-supplied fid. An empty path, or one that resolves
        // outside the emotion cache folder, is answered with ERROR before anything is written.
        if (StringUtils.isEmpty(emotionFilePath) || !isInsideFolder(emotionFilePath, emoiCachePath)) {
            JSONObject result = new JSONObject();
            result.put(RESULT, ERROR);
            result.put(RESULT_DESC, getString(R.string.add_fail));
            context.sendBridgeResult(result);
            return;
        }
        if (!StringUtils.isEmpty(emotionFilePath)) { // download
            // The request's save path is the checked path, so the later gif check on
            // req.getSavePath() reads the same file whose md5 is taken.
            req.setSavePath(emotionFilePath);
            req.setType("image");
            if( fileService == null ){
                fileService = ((MultimediaFileService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName()));
            }

            // "social_emotion" is passed as the download's business tag; the result is sent from
            // the callbacks below, not from this method.
            fileService.downLoad(req, new APFileDownCallback() {

                @Override
                public void onDownloadError(APMultimediaTaskModel task,
                        APFileDownloadRsp rsp) {
                    JSONObject result = new JSONObject();
                    result.put(RESULT, ERROR);
                    result.put(RESULT_DESC, getString(R.string.add_fail));
                    context.sendBridgeResult(result);
                }

                @Override
                public void onDownloadFinished(APMultimediaTaskModel task,
                        APFileDownloadRsp rsp) {
                    emotionModel.packageId = "FavoriteEmotion";
                    emotionModel.emotionFid = emotionFid;
                    // The emotion id is the md5 of the downloaded bytes, so the same image fetched
                    // under two different fids counts as one emotion in the duplicate check.
                    emotionModel.emotionId = FileUtils.md5sum(new File(Uri.parse(emotionFilePath).getPath()));
                    emotionModel.localPath = emotionFilePath;
                    if( FileTypeUtil.isGif(req.getSavePath()) ){
                        emotionModel.hasGif = true;
                        // Gif emotions get preview frame index 1; static images only get hasGif
                        // cleared.
                        emotionModel.gifPreviewIndex = 1;
                    }else{
                        emotionModel.hasGif = false;
                    }

                    // Only a new emotion is added to the pending list and copied; a duplicate is
                    // answered with EXISTS and its downloaded file is left in the cache.
                    if( !CustomEmotionDataManager.getInstence().hasCustomEmotion(emotionModel) ){
                        CustomEmotionDataManager.getInstence().addToAddList(emotionModel);
                        copyFileAndSyncToServer(emotionModel);
                        
                            JSONObject result = new JSONObject();
                            result.put(RESULT, SUCCESS);
                            result.put(RESULT_DESC, getString(R.string.add_success));
                            context.sendBridgeResult(result);
                            
                    }else{
                        JSONObject result = new JSONObject();
                        result.put(RESULT, EXISTS);
                        result.put(RESULT_DESC, getString(R.string.emotion_duplicate));
                        context.sendBridgeResult(result);
                    }
                }

                @Override
                public void onDownloadBatchProgress(
                        APMultimediaTaskModel task, int currIndex, int total,
                        long currETA, long totalETA) {
                }

                @Override
                public void onDownloadProgress(APMultimediaTaskModel task,
                        int progress, long currETA, long totalETA) {
                }

                @Override
                public void onDownloadStart(APMultimediaTaskModel task) {
                }
            }, "social_emotion");
        }
    }
    
    /**
     * Resolves both paths to canonical form, so "..", "." and symbolic links are taken out before
     * comparing, then requires the target to lie strictly below the base. A separator is added to
     * the base first: with base "/cache/emoi", "/cache/emoi/custom_1/a" passes while
     * "/cache/emoi2/a" fails, although a plain prefix test would pass it.
     */
    private static boolean isInsideFolder(String filePath, String baseFolder) {
        try {
            String base = new File(Uri.parse(baseFolder).getPath()).getCanonicalPath();
            String target = new File(Uri.parse(filePath).getPath()).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Fetches an image by URL through the image service, checks its size and whether it is a
     * duplicate, then uploads it to get a cloud id: gifs go through the file service and other
     * images through the image service.
     */
    private void downloadHttpEmotion(final String emotionFid, final H5BridgeContext context){
        if( mImageService == null ){
            // Filled here before the load; upLoadImagByH5 later reuses this field.
            mImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        }
        
        mImageService.loadOriginalImage(emotionFid, null, null, new APImageDownLoadCallback() {
            
            @Override
            public void onSucc(APImageDownloadRsp paramAPImageDownloadRsp) {
                    EmotionModelVO emotionModel = new EmotionModelVO();
                    emotionModel.packageId = "FavoriteEmotion";
                    
                    // The image service's cached path for the URL may come back as a URI string,
                    // so only its path part is kept as the local file path.
                    emotionModel.localPath = Uri.parse(mImageService.getOriginalImagePath(emotionFid)).getPath();
                    
                    File file = new File(emotionModel.localPath);
                    // As in the fid path, the id is the md5 of the file content, which is what
                    // hasCustomEmotion compares.
                    emotionModel.emotionId = FileUtils.md5sum(file);
                    // The limit is 1024*1024 = 1,048,576 bytes: a 1,048,577-byte file is refused
                    // with the "too big" message, while a file of exactly 1,048,576 bytes goes on.
                    if(file.length() > 1024*1024){
                        //表情大于1M
                        JSONObject result = new JSONObject();
                        result.put(RESULT, ERROR);
                        result.put(RESULT_DESC, getString(R.string.emotion_too_big));
                        context.sendBridgeResult(result);
                    }else if( CustomEmotionDataManager.getInstence().hasCustomEmotion(emotionModel) ){
                        //表情已存在
                        JSONObject result = new JSONObject();
                        result.put(RESULT, EXISTS);
                        result.put(RESULT_DESC, getString(R.string.emotion_duplicate));
                        context.sendBridgeResult(result);
                    }else if(FileTypeUtil.isGif(emotionModel.localPath)){
                        emotionModel.hasGif = true;
                        emotionModel.gifPreviewIndex = 1;
                        uploadFile(emotionModel,context);
                    }else{
                        //非gif 图片
                        emotionModel.hasGif = false;
                        upLoadImagByH5(emotionModel.localPath,emotionModel,context);
                    }
            }
            
            @Override
            public void onProcess(String paramString, int paramInt) {
                
            }
            
            @Override
            public void onError(APImageDownloadRsp paramAPImageDownloadRsp,
                                Exception paramException) {
                JSONObject result = new JSONObject();
                result.put(RESULT, ERROR);
                result.put(RESULT_DESC, getString(R.string.add_fail));
                context.sendBridgeResult(result);
            }
        });

    }

    /**
     * Entry point for "emotion.downloadEmotion": needs a non-empty emotionFid and room below the
     * custom emotion limit before any download starts.
     */
    private void downloadEmotion(H5Event event, final H5BridgeContext context) {
        final String emotionFid = event.getParam().getString(EMOTION_FID);
        if( StringUtils.isEmpty(emotionFid) ){
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        }else{
            // The check uses >=, so once the total reaches MAX_SIZE every further add is refused,
            // with no attempt to replace an older emotion.
            if(CustomEmotionDataManager.getInstence().getCustomEmotionTotalSize() >= CustomEmotionDataManager.MAX_SIZE){
                JSONObject result = new JSONObject();
                result.put(RESULT, ERROR);
                result.put(RESULT_DESC, getString(R.string.cant_select_more));
                context.sendBridgeResult(result);
            }else{
                downLoadFile(emotionFid,context);
            }
        }
    }

    // 显示emotionInput插件框
    private void emotionInput(H5Event event, final H5BridgeContext context) {
        JSONObject jsonObject = event.getParam();
        if (jsonObject == null) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        } else {
            // The current time in milliseconds is the key that links the activity back to this
            // page's listener; the activity gets the key as the "key" extra.
            final String key = String.valueOf(System.currentTimeMillis());
            EmotionInputActivity.sendBtnClickListenerMap.put(key, new OnSendBtnClickListener() {
                @Override
                public void onClick(String text) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("content", text);

                    // Each click on the input screen's send button sends the typed text back to
                    // the page under "content".
                    context.sendBridgeResult(jsonObject);
                }
            });

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();

            Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    EmotionInputActivity_.class);

            // Each option is forwarded only when the page sent it; maxlength is read as an
            // integer, while the button name and hint are read as strings.
            if (jsonObject.containsKey(SENDBTN_NAME)) {
                intent.putExtra(SENDBTN_NAME, jsonObject.getString(SENDBTN_NAME));
            }

            if (jsonObject.containsKey(HINT)) {
                intent.putExtra(HINT, jsonObject.getString(HINT));
            }

            if (jsonObject.containsKey(MAX_LENGTH)) {
                intent.putExtra(MAX_LENGTH, jsonObject.getInteger(MAX_LENGTH));
            }

            intent.putExtra("key", key);
            // The screen is started over the top running app with request code -1; the typed text
            // comes back through the stored listener, not through an activity result.
            microApplicationContext.startActivityForResult(microApplicationContext.findTopRunningApp(), intent, -1);
        }
    }

    // 批量判断emotion是否已存在
    private void emotionsExist(H5Event event, H5BridgeContext context) {
        JSONArray emotionIds = event.getParam().getJSONArray(EMOTION_IDS);
        if (emotionIds == null) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        List<String> retDatas = new ArrayList<String>();
        for (int i = 0; i < emotionIds.size(); i++) {
            String emotionId = emotionIds.getString(i);
            EmotionModelVO emotionModelVO = new EmotionModelVO();
            emotionModelVO.packageId = "FavoriteEmotion";
            emotionModelVO.emotionId = emotionId;
            if (CustomEmotionDataManager.getInstence().hasCustomEmotion(emotionModelVO)
                    || StringUtils.isEmpty(emotionModelVO.emotionId)) {
                retDatas.add(emotionModelVO.emotionId);
            }
        }
        context.sendBridgeResult(RESULT, retDatas);
    }

    // 判断emotion是否已存在
    private void isEmotionExist(H5Event event, H5BridgeContext context) {
        String emotionId = event.getParam().getString(EMOTION_ID);
        if (StringUtils.isEmpty(emotionId)) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        } else {
            EmotionModelVO emotionModelVO = new EmotionModelVO();
            // Custom emotions are looked up under the "FavoriteEmotion" package id, the same one
            // given to emotions added by the download paths.
            emotionModelVO.packageId = "FavoriteEmotion";
            emotionModelVO.emotionId = emotionId;
            boolean hasEmotion = CustomEmotionDataManager.getInstence().hasCustomEmotion(emotionModelVO)
                    || StringUtils.isEmpty(emotionModelVO.emotionId);
            String ensBool = hasEmotion ? TRUE : FALSE;
            context.sendBridgeResult(RESULT, ensBool);
        }

    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(DOWNLOAD_EMOTION);
        filter.addAction(IS_EMOTION_EXISTS);
        filter.addAction(EXIST_EMOTIONS);
        filter.addAction(EMOTION_INPUT);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if (IS_EMOTION_EXISTS.equals(action)) {
            isEmotionExist(event, context);
        } else if (EXIST_EMOTIONS.equals(action)) {
            emotionsExist(event, context);
        } else if (DOWNLOAD_EMOTION.equals(action)) {
            downloadEmotion(event, context);
        } else if (EMOTION_INPUT.equals(action)) {
            emotionInput(event, context);
        }
        return true;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onInitialize(H5CoreNode arg0) {
    }
    
    /**
     * get string by resource id
     */
    final String getString(int resId) {
        String result = "";
        try {
            result = LauncherApplicationAgent.getInstance().getBundleContext()
                    .getResourcesByBundle(BUNDLE_NAME)
                    .getString(resId);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("emotion", e);
        }
        return result;
    }
}
