/*
 * Serves page bridge calls for the user's favorite emotions. It answers whether emotion ids are
 * already stored, and it fetches a new emotion either by cloud file id or by http URL. It also
 * opens a text input screen whose sent text is returned to the page. Fetched files are identified
 * by the MD5 of their content. An emotion that is not yet stored is put on the data manager's add
 * list, copied into the user's image cache and reported to the server over RPC. The file and image
 * services are looked up lazily and kept in fields, so later calls reuse them.
 */
package com.alipay.mobile.emotion.manager;

import android.content.Intent;
import android.content.res.Resources;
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
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.FileTypeUtil;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.OnSendBtnClickListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.api.CustomEmotionRpcService;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmotionH5Plugin implements H5Plugin {
    private static final String EMOTION_INPUT = "emotionInput";
    /**
     * These three keys are read from the page's parameters and reused unchanged as the Intent
     * extra names handed to the input activity.
     */
    private static final String SENDBTN_NAME = "sendBtnName";
    private static final String HINT = "hint";
    private static final String MAX_LENGTH = "maxlength";

    /**
     * Action names registered in onPrepare and matched in handleEvent; the constants after them
     * are parameter and result keys.
     */
    private static final String IS_EMOTION_EXISTS = "emotion.existEmotion";
    private static final String EXIST_EMOTIONS = "emotion.existEmotions";
    private static final String DOWNLOAD_EMOTION = "emotion.downloadEmotion";
    private static final String EMOTION_ID = "emotionId";
    private static final String EMOTION_IDS = "emotionIds";
    private static final String EMOTION_FID = "emotionFid";
    /**
     * Existence queries answer RESULT with the strings "true"/"false" or an id list, while
     * download replies answer RESULT with SUCCESS, EXISTS or ERROR plus a localized RESULT_DESC.
     */
    private static final String RESULT = "result";
    private static final String RESULT_DESC = "resultDesc";
    private static final String SUCCESS = "SUCCESS";
    private static final String EXISTS = "EXISTS";
    private static final String ERROR = "ERROR";
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    /**
     * Bundle whose resources getString reads the reply messages from.
     */
    private static final String BUNDLE_NAME = "android-phone-wallet-emotion";
    /**
     * Looked up on first use by downloadFidEmotion or uploadFile and kept for later calls.
     */
    private MultimediaFileService fileService;
    /**
     * Set only in downloadHttpEmotion; upLoadImagByH5 uses it without a null check, so it relies
     * on that download having run first.
     */
    MultimediaImageService mImageService;
    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        // Every action that handleEvent branches on is registered here.
        h5EventFilter.addAction(IS_EMOTION_EXISTS);
        h5EventFilter.addAction(EXIST_EMOTIONS);
        h5EventFilter.addAction(DOWNLOAD_EMOTION);
        h5EventFilter.addAction(EMOTION_INPUT);
    }

    @Override
    public void onInitialize(final H5CoreNode h5CoreNode) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String action = h5Event.getAction();
        if(IS_EMOTION_EXISTS.equals(action)){
            isEmotionExist(h5Event,h5BridgeContext);
        }else if (EXIST_EMOTIONS.equals(action)){
            emotionsExist(h5Event,h5BridgeContext);
        }else if(DOWNLOAD_EMOTION.equals(action)){
            downloadEmotion(h5Event,h5BridgeContext);
        }else if (EMOTION_INPUT.equals(action)){
            emotionInput(h5Event,h5BridgeContext);
        }
        // Returns true whichever branch ran, so every event delivered here is reported as handled.
        return true;
    }


    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // The plugin never intercepts; its actions are served only through handleEvent.
        return false;
    }

    /**
     * Looks the id up in the "FavoriteEmotion" package and replies synchronously with a string
     * flag, so a stored id gives result "true".
     */
    private void isEmotionExist(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        JSONObject data = h5Event.getParam();
        String emotionId = data.getString(EMOTION_ID);
        // A missing or empty id is rejected before any lookup.
        if(StringUtils.isEmpty(emotionId)){
            h5BridgeContext.sendError(h5Event, H5Event.Error.INVALID_PARAM);
            return;
        }
        EmotionModelVO vo = new EmotionModelVO();
        vo.packageId = "FavoriteEmotion";
        vo.emotionId = emotionId;
        boolean isFound = CustomEmotionDataManager.getInstence().hasCustomEmotion(vo);
        if(isFound || StringUtils.isEmpty(vo.emotionId)){
            h5BridgeContext.sendBridgeResult(RESULT,TRUE);
        }else {
            h5BridgeContext.sendBridgeResult(RESULT,FALSE);
        }

    }

    /**
     * Replies with the subset of the given ids that are stored; for example, input ["a","b"] where
     * only "b" is stored yields ["b"].
     */
    private void emotionsExist(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        JSONObject data = h5Event.getParam();
        JSONArray emotionIdArray = data.getJSONArray(EMOTION_IDS);
        // Only a missing array is an error; an empty array yields an empty result list.
        if(emotionIdArray == null){
            h5BridgeContext.sendError(h5Event, H5Event.Error.INVALID_PARAM);
            return;
        }
        List<String> emotionIdList = new ArrayList<String>();
        for (int i = 0; i < emotionIdArray.size() ; i++) {
            String emotionId = emotionIdArray.getString(i);
            EmotionModelVO vo = new EmotionModelVO();
            vo.packageId = "FavoriteEmotion";
            vo.emotionId = emotionId;
            boolean isFound = CustomEmotionDataManager.getInstence().hasCustomEmotion(vo);
            // Because of the isEmpty test, a null or empty entry in the input is echoed back in
            // the result whatever the lookup says.
            if(isFound || StringUtils.isEmpty(vo.emotionId)){
                emotionIdList.add(vo.emotionId);
            }
        }
        h5BridgeContext.sendBridgeResult(RESULT,emotionIdList);
    }

    /**
     * Validates the id, refuses when the store is full, then hands off to downloadFidEmotion or
     * downloadHttpEmotion, which send the reply asynchronously.
     */
    private void downloadEmotion(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        JSONObject data = h5Event.getParam();
        final String fid = data.getString(EMOTION_FID);//cloud file id or http URL of the emotion
        if(StringUtils.isEmpty(fid)){
            h5BridgeContext.sendError(h5Event, H5Event.Error.INVALID_PARAM);
            return;
        }
        // The comparison is >=, so a total equal to MAX_SIZE already blocks any further download.
        boolean overSize = CustomEmotionDataManager.getInstence().getCustomEmotionTotalSize() >=CustomEmotionDataManager.MAX_SIZE;
        if(overSize){
            JSONObject result = new JSONObject();
            result.put(RESULT,ERROR);
            result.put(RESULT_DESC,getString(R.string.cant_select_more));
            h5BridgeContext.sendBridgeResult(result);
            return;
        }
        downLoadFile(fid,h5BridgeContext);
    }

    // http URLs go through the image service, anything else is treated as a cloud file id
    private void downLoadFile(final String fid, final H5BridgeContext h5BridgeContext) {
        // The prefix test also matches https URLs, and any other string that starts with those
        // four letters.
        if(fid.startsWith("http")){
            downloadHttpEmotion(fid,h5BridgeContext);
        }else {
            downloadFidEmotion(fid,h5BridgeContext);
        }
    }

    /**
     * Downloads by cloud id into the per-user folder "custom_<userId>" under the emotion cache,
     * and only afterwards derives the emotion id from the file content.
     */
    private void downloadFidEmotion(final String fid, final H5BridgeContext h5BridgeContext) {
        final APFileReq req = new APFileReq();
        final EmotionModelVO vo = new EmotionModelVO();
        req.setCloudId(fid);
        final String cacheDir = MagicZipFileReader.getEmoiCacheFullPath();
        // The fid becomes part of the file name, so the resulting path depends on text supplied by
        // the page.
        final String savePath = EmotionFileStruct.getEmotionFilePath(
                cacheDir, "custom_"+CacheHelper.getUserIdForCache(), fid,EmotionFileStruct.EmotionSuffix.img);
        // No usable path means no download is started and the page gets ERROR with the add_fail
        // text.
        if(StringUtils.isEmpty(savePath)){
            JSONObject result = new JSONObject();
            result.put(RESULT,ERROR);
            result.put(RESULT_DESC,getString(R.string.add_fail));
            h5BridgeContext.sendBridgeResult(result);
            return;
        }
        // A fid with parent-directory segments could resolve outside cacheDir; such a path is
        // refused before the file service is called.
        if(!isInsideFolder(savePath, cacheDir)){
            JSONObject result = new JSONObject();
            result.put(RESULT,ERROR);
            result.put(RESULT_DESC,getString(R.string.add_fail));
            h5BridgeContext.sendBridgeResult(result);
            return;
        }
        req.setSavePath(savePath);
        req.setType("image");

        if (fileService == null) {
            fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        }
        fileService.downLoad(req, new APFileDownCallback() {

            @Override
            public void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, long l, long l2) {

            }

            @Override
            public void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {

            }

            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, int i2, long l, long l2) {

            }

            @Override
            public void onDownloadError(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp apFileDownloadRsp) {
                JSONObject result = new JSONObject();
                result.put(RESULT,ERROR);
                result.put(RESULT_DESC,getString(R.string.add_fail));
                h5BridgeContext.sendBridgeResult(result);
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp apFileDownloadRsp) {
                // The emotion id is the MD5 of the saved bytes, so the same picture fetched under
                // another fid counts as a duplicate.
                vo.packageId = "FavoriteEmotion";
                vo.emotionFid = fid;
                // savePath may be a URI string; parsing it and taking the path gives a plain file
                // path, and a plain path without a scheme passes through unchanged.
                String msum = FileUtils.md5sum(new File(Uri.parse(savePath).getPath()));
                vo.emotionId = msum;
                vo.localPath = savePath;
                if (FileTypeUtil.isGif(req.getSavePath())) {
                    vo.hasGif = true;
                    // GIFs are flagged with preview index 1; static images only get hasGif false.
                    vo.gifPreviewIndex = 1;
                } else {
                    vo.hasGif = false;
                }
                boolean hasEmotion = CustomEmotionDataManager.getInstence().hasCustomEmotion(vo);
                // New emotions are added to the add list, copied and synced, and the SUCCESS reply
                // goes out without waiting for the RPC started by the sync.
                if(!hasEmotion){
                    CustomEmotionDataManager.getInstence().addToAddList(vo);
                    copyFileAndSyncToServer(vo);
                    JSONObject result = new JSONObject();
                    result.put(RESULT,SUCCESS);
                    result.put(RESULT_DESC,getString(R.string.add_success));
                    h5BridgeContext.sendBridgeResult(result);
                }else {
                    // A stored duplicate is answered with EXISTS and is not added again.
                    JSONObject result = new JSONObject();
                    result.put(RESULT,EXISTS);
                    result.put(RESULT_DESC,getString(R.string.emotion_duplicate));
                    h5BridgeContext.sendBridgeResult(result);
                }
            }
        });
    }



    private static String toFilePath(String location) {
        Uri uri = Uri.parse(location);
        if (uri.getScheme() == null) {
            return location;
        }
        String path = uri.getPath();
        return path == null ? location : path;
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the check. The
     * target must begin with the base plus a separator. With base "/data/cache", "/data/cache/x"
     * passes, while "/data/cache2/x" and "/data/cache" itself fail. Any exception counts as
     * outside.
     */
    private static boolean isInsideFolder(String path, String base) {
        try {
            String basePath = new File(toFilePath(base)).getCanonicalPath();
            String targetPath = new File(toFilePath(path)).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fetches the original image through the image service and reads the local copy it cached. The
     * copy must pass the size and duplicate checks before it is uploaded to obtain a cloud id,
     * which becomes emotionFid.
     */
    private void downloadHttpEmotion(final String url, final H5BridgeContext h5BridgeContext) {
        if(mImageService == null ){
            mImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(MultimediaImageService.class.getName());
        }
        mImageService.loadOriginalImage(url,null,null,
                new APImageDownLoadCallback() {

                    @Override
                    public void onProcess(String s, int i) {

                    }

                    @Override
                    public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
                        final EmotionModelVO vo = new EmotionModelVO();
                        vo.packageId = "FavoriteEmotion";
                        // The image service reports where it stored the original for this URL;
                        // parsing it as a URI yields the filesystem path used for hashing and
                        // upload.
                        vo.localPath = Uri.parse(mImageService.getOriginalImagePath(url)).getPath();
                        File file =new File(vo.localPath);
                        String msum =FileUtils.md5sum(file);
                        vo.emotionId = msum;
                        long size = file.length();
                        // images larger than 1 MB are rejected
                        if(size>1048576L){
                            JSONObject result = new JSONObject();
                            result.put(RESULT,ERROR);
                            result.put(RESULT_DESC,getString(R.string.emotion_too_big));
                            h5BridgeContext.sendBridgeResult(result);
                            return;
                        }
                        // The duplicate test runs on the content hash before any upload, so a
                        // stored picture is never uploaded again.
                        boolean hasEmotion = CustomEmotionDataManager.getInstence().hasCustomEmotion(vo);
                        if(hasEmotion){
                            JSONObject result = new JSONObject();
                            result.put(RESULT,EXISTS);
                            result.put(RESULT_DESC,getString(R.string.emotion_duplicate));
                            h5BridgeContext.sendBridgeResult(result);
                            return;
                        }
                        // GIFs are uploaded as plain files through the file service; other images
                        // go through the image service on a background executor.
                        if(FileTypeUtil.isGif(vo.localPath)){
                            vo.hasGif=true;
                            vo.gifPreviewIndex = 1;
                            uploadFile(vo, h5BridgeContext);
                        }else {
                            vo.hasGif=false;
                            upLoadImagByH5(vo.localPath,vo,h5BridgeContext);
                        }
                    }

                    @Override
                    public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
                        JSONObject result = new JSONObject();
                        result.put(RESULT,ERROR);
                        result.put(RESULT_DESC,getString(R.string.add_fail));
                        h5BridgeContext.sendBridgeResult(result);
                    }
                });

    }

    /**
     * Runs the image upload on a NORMAL executor from the task schedule service. On success the
     * returned cloud id becomes emotionFid, and the emotion is recorded, copied and synced. The
     * reply carries SUCCESS and the new fid.
     */
    final void upLoadImagByH5(final String emotionUrl, final EmotionModelVO vo, final H5BridgeContext h5BridgeContext) {
        TaskScheduleService ts = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        ts.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable(){

            @Override
            public void run() {
                mImageService.uploadOriginalImage(emotionUrl, new APImageUploadCallback() {
                    @Override
                    public void onProcess(APMultimediaTaskModel apMultimediaTaskModel, int i) {

                    }

                    @Override
                    public void onStartUpload(APMultimediaTaskModel apMultimediaTaskModel) {

                    }

                    @Override
                    public void onSuccess(APImageUploadRsp apImageUploadRsp) {
                        // If the response or its task status is null, nothing is recorded and no
                        // reply is sent to the page.
                        if(apImageUploadRsp != null && apImageUploadRsp.getTaskStatus() != null){
                            vo.emotionFid = apImageUploadRsp.getTaskStatus().getCloudId();
                            CustomEmotionDataManager.getInstence().addToAddList(vo);
                            copyFileAndSyncToServer(vo);
                            JSONObject result = new JSONObject();
                            result.put(RESULT,SUCCESS);
                            result.put(RESULT_DESC,getString(R.string.add_success));
                            result.put(EMOTION_FID,vo.emotionFid);
                            h5BridgeContext.sendBridgeResult(result);
                        }
                    }

                    @Override
                    public void onError(APImageUploadRsp apImageUploadRsp, Exception e) {
                        JSONObject result = new JSONObject();
                        result.put(RESULT,ERROR);
                        result.put(RESULT_DESC,getString(R.string.add_fail));
                        h5BridgeContext.sendBridgeResult(result);
                    }

                    @Override
                    public void onCompressSucc(Drawable drawable) {

                    }
                });
            }
        });


    }

    /**
     * Same flow as upLoadImagByH5, but uploads through the file service and reads the cloud id
     * from the echoed file request.
     */
    final void uploadFile(final EmotionModelVO vo, final H5BridgeContext h5BridgeContext) {
        if (fileService == null) {
            fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        }
        fileService.upLoad(vo.localPath, new APFileUploadCallback() {
            @Override
            public void onUploadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, long l, long l2) {

            }

            @Override
            public void onUploadStart(APMultimediaTaskModel apMultimediaTaskModel) {

            }

            @Override
            public void onUploadError(APMultimediaTaskModel apMultimediaTaskModel, APFileUploadRsp apFileUploadRsp) {
                JSONObject result = new JSONObject();
                result.put(RESULT,ERROR);
                result.put(RESULT_DESC,getString(R.string.add_fail));
                h5BridgeContext.sendBridgeResult(result);
            }

            @Override
            public void onUploadFinished(APMultimediaTaskModel apMultimediaTaskModel, APFileUploadRsp apFileUploadRsp) {
                // A null response or file request leaves the emotion unrecorded and sends no
                // reply.
                if(apFileUploadRsp != null && apFileUploadRsp.getFileReq() != null){
                    vo.emotionFid = apFileUploadRsp.getFileReq().getCloudId();
                    CustomEmotionDataManager.getInstence().addToAddList(vo);
                    copyFileAndSyncToServer(vo);
                    JSONObject result = new JSONObject();
                    result.put(RESULT,SUCCESS);
                    result.put(RESULT_DESC,getString(R.string.add_success));
                    result.put(EMOTION_FID,vo.emotionFid);
                    h5BridgeContext.sendBridgeResult(result);
                }
            }
        });
    }

    /**
     * Copies the local file to the user's image cache under its emotion id, then starts the add
     * RPC when the data manager reports the add/delete mode.
     */
    final void copyFileAndSyncToServer(final EmotionModelVO vo) {
        try {
            File file =new File(vo.localPath);
            File path = MagicZipFileReader.getImgFilePath("custom_"+ CacheHelper.getUserIdForCache(), vo.emotionId);
            FileUtils.copyFile(file, path);
        } catch (Exception e) {
            return;
        }
        if(CustomEmotionDataManager.getInstence().isAddDelModel(vo)){
            runAddRpc(vo);
        }
    }
    /**
     * Calls addCustomEmotion through the RPC proxy. When the result reports success, vo moves from
     * the add list to the built list. A null or failed result leaves it on the add list.
     */
    private void runAddRpc(final EmotionModelVO vo) {
        RpcExcutor<CommonResult> excutor = new RpcExcutor<CommonResult>(){

            @Override
            public CommonResult excute(Object... params) {
                CustomEmotionRpcService addRpcService = ((RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class);
                return addRpcService.addCustomEmotion(vo);
            }

            @Override
            public void onRpcFinish(CommonResult result, Object... params) {
                if(result != null && result.success){
                    CustomEmotionDataManager.getInstence().moveAddToBuild(vo);
                }
            }
        };
        // Progress dialog and network error view are turned off, so the RPC runs with no visible
        // UI.
        excutor.setShowProgressDialog(false);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }

    /**
     * Registers a send listener in the activity's static map under a key made from the current
     * time. The key is passed in the Intent so the activity can find the listener. Each click on
     * send replies to the page with {"content": text}.
     */
    private void emotionInput(final H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        final JSONObject data = h5Event.getParam();
        // Only a missing parameter object is rejected; all display options below are optional.
        if(data == null){
            h5BridgeContext.sendError(h5Event, H5Event.Error.INVALID_PARAM);
            return;
        }
        final String key = String.valueOf(System.currentTimeMillis());
        EmotionInputActivity.sendBtnClickListenerMap.put(key, new OnSendBtnClickListener() {
            @Override
            public void onClick(String content) {
                JSONObject result = new JSONObject();
                result.put("content",content);
                h5BridgeContext.sendBridgeResult(result);
            }
        });
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),EmotionInputActivity_.class);
        // Each option is copied only when the page supplied it, and maxlength is read as an
        // Integer.
        if(data.containsKey(SENDBTN_NAME)){
            intent.putExtra(SENDBTN_NAME,data.getString(SENDBTN_NAME));
        }
        if(data.containsKey(HINT)){
            intent.putExtra(HINT,data.getString(HINT));
        }
        if(data.containsKey(MAX_LENGTH)){
            intent.putExtra(MAX_LENGTH,data.getInteger(MAX_LENGTH));
        }
        intent.putExtra("key",key);
        // The screen is started from the top running app with request code -1.
        microApplicationContext.startActivityForResult(microApplicationContext.findTopRunningApp(), intent, -1);
    }
    /**
     * Resolves a string from the emotion bundle's resources. On any failure it logs a warning and
     * returns an empty string, so replies still go out but with an empty RESULT_DESC.
     */
    final String getString(int resId) {
        String ret = "";
        try {
            Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(BUNDLE_NAME);
            ret = resources.getString(resId);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("emotion", e);
        }
        return ret;
    }
}
