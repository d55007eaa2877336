/*
 * Fetches an emotion package's details over RPC, downloads its zip through the multimedia file
 * service, installs it through EmotionDataManager and then records a purchase, reporting progress
 * along the way. runRpc passes a detail response to downloadFile. downloadFile's callbacks keep
 * EmoiDownloadStatusMgr's per-package progress entry current and, once the file is finished, hand
 * the package to AddEmotionAsyncTask. That task adds the package off the main thread and posts the
 * outcome back to the main looper via mHandler. There, a success starts
 * PurchaseEmotionPackageTask, clears the progress entry and broadcasts the install message before
 * the caller's callback runs.
 */
package com.alipay.mobile.emotion.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailVO;

import java.io.File;
import java.util.HashMap;

public class EmotionPackageDownloadHelper {
    /**
     * Handler bound to the main looper; AddEmotionAsyncTask posts its results here so status
     * updates, broadcasts and the caller's AddPackageCallback run on the UI thread rather than on
     * the AsyncTask worker.
     */
    static final Handler mHandler=new Handler(Looper.getMainLooper());
    /**
     * Looked up once when the class is first loaded and shared by every downloadFile call.
     */
    public static final MultimediaFileService fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
    /**
     * 运行rpc任务
     * @param packageId
     */
    public static void runRpc(final String packageId){
        // The RPC runs in excute and its result is delivered to onRpcFinish; any Throwable from
        // the call is logged and turned into a null result, which onRpcFinish treats as a failure.
        RpcExcutor<EmotionPackageDetailResp> excutor = new RpcExcutor<EmotionPackageDetailResp>(){
            @Override
            public EmotionPackageDetailResp excute(Object... args) {
                try {
                    return EmotionRpcServiceBiz.getInstance().getEmotionPackageDetail(packageId,true);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(EmotionPackageDownloadHelper.class.getSimpleName(), e);
                }
                return null;
            }
            @Override
            public void onRpcFinish(EmotionPackageDetailResp emotionPackageDetailResp, Object... args) {
                // Only a successful response with a non-null detail object starts a download;
                // every other outcome ends silently with nothing stored.
                if(emotionPackageDetailResp!=null&&emotionPackageDetailResp.success){
                    EmotionPackageDetailVO  detailVO= emotionPackageDetailResp.emotionPackageDetailVOs;
                    if(detailVO!=null) {
                        // The detail object is passed where a brief object is expected, so
                        // downloadFile reads the package id and file id that
                        // EmotionRpcServiceBiz.fillBriefInfoForPB copied into it.
                        EmotionPackageDownloadHelper.downloadFile(new DefaultAPFileDownCallback(), detailVO, new AddPackageCallback() {
                            @Override
                            public void onFail(String paramString) {

                            }
                            @Override
                            public void onSuccess() {
                                // The flag is written only after the package has been added and
                                // the install message sent, since AddEmotionAsyncTask calls
                                // onSuccess last.
                                StorageHelper.setString("KEY_BUILD_IN_FLAG","true");
                            }
                        }
                        );
                        return;
                    }

                }

            }
        };
        // The RPC runs without a progress dialog or network error view, so nothing appears on
        // screen for it.
        excutor.setShowProgressDialog(false);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }

    /**
     * Broadcasts the install message with a map holding only the package id under "packageId";
     * listeners get no status value from it.
     */
    static void notifyDownloadStatus(String packageId, EmoiDownloader.DownloadStatus status){
        new StringBuilder("notifyDownloadStatus,status:").append(status).append(",packageId:").append(packageId);
        HashMap<String,Object> map=new HashMap<>();
        map.put("packageId",packageId);
        MessageUtil.sendMessage(new HandlerMessage("com.alipay.emotion.message.install",map));
    }

    /**
     * Only error events reach fileDownCallback; a finished download instead goes through
     * AddEmotionAsyncTask and is reported through addPackageCallback.
     */
    public static void downloadFile(final APFileDownCallback fileDownCallback, final EmotionPackageBriefVO vo, final AddPackageCallback addPackageCallback) {
        final APFileReq request=new APFileReq();
        request.setCloudId(vo.getPackageFid());
        // The zip is saved as <package root folder>/<packageId>.zip; for packageId "p1" that is
        // the folder returned for "p1" followed by "/p1.zip" on Android.
        request.setSavePath(MagicZipFileReader.getEmotionRootFolderPath(vo.getPackageId())+ File.separator+vo.getPackageId()+".zip");
        // One map is created per download and reused by every progress callback, so each
        // "dwd:progressupdate" message carries the same instance, with its packageId and latest
        // progress overwritten.
        final HashMap<String,Object> map=new HashMap<>();
        fileService.downLoad(request,new APFileDownCallback() {
            public final void onDownloadBatchProgress(APMultimediaTaskModel model, int paramInt1, int paramInt2, long paramLong1, long paramLong2) {
            }
            @Override
            public final void  onDownloadError(APMultimediaTaskModel model, APFileDownloadRsp paramAPFileDownloadRsp) {
                // Removing the entry first means the status manager no longer reports this package
                // as downloading when the caller's error callback runs.
                EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(vo.getPackageId());
                fileDownCallback.onDownloadError(model,paramAPFileDownloadRsp);
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append("onDownloadError:");
                localStringBuilder.append(paramAPFileDownloadRsp);
            }

            @Override
            public final void  onDownloadFinished(APMultimediaTaskModel model, APFileDownloadRsp paramAPFileDownloadRsp)
            {
                // The downloaded zip is installed on an AsyncTask worker rather than inside this
                // download callback.
                AddEmotionAsyncTask addEmotionAsyncTask=new AddEmotionAsyncTask(addPackageCallback,vo);
                addEmotionAsyncTask.execute();
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append("paramAPFileDownloadRsp:");
                localStringBuilder.append(paramAPFileDownloadRsp);
            }

            @Override
            public final void  onDownloadProgress(APMultimediaTaskModel model, int paramInt, long paramLong1, long paramLong2)
            {
                map.put("packageId",vo.getPackageId());
                map.put("progress",paramInt);
                // The status entry is overwritten with the latest percentage, so a package starts
                // at 0 from onDownloadStart and rises with each progress event.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(vo.getPackageId(),paramInt);
                MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate",map));
                new StringBuilder("packageid:").append(vo.getPackageId()).append(",onDownloadProgress:").append(paramInt);
            }

            @Override
            public final void  onDownloadStart(APMultimediaTaskModel model)
            {
                // Registers the package at 0 so it counts as downloading before the first progress
                // event arrives.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(vo.getPackageId(),0);
            }
        });
    }

    /**
     * Adds a downloaded package through EmotionDataManager and reroutes that manager's callbacks
     * to the main thread; both the caller's callback and the brief object are fixed at
     * construction.
     */
    static class AddEmotionAsyncTask extends AsyncTask<String, Integer, EmotionPackageBriefVO> {
        final EmotionPackageBriefVO emotionPackageBriefVO;
        final AddPackageCallback addPackageCallback;
        public AddEmotionAsyncTask(AddPackageCallback addPackageCallback,EmotionPackageBriefVO emotionPackageBriefVO) {
            this.addPackageCallback = addPackageCallback;
            this.emotionPackageBriefVO=emotionPackageBriefVO;
        }

        @Override
        protected EmotionPackageBriefVO doInBackground(String... strings) {
            // doInBackground returns right after this call; the outcome is only seen through the
            // posted runnables, and onPostExecute does nothing with the returned object.
            EmotionDataManager.getInstence().addEmotionPackage(emotionPackageBriefVO, new AddPackageCallback() {
                @Override
                public void onFail(final String paramString) {
                    // On failure the progress entry is dropped and the failure text is passed on
                    // unchanged, with no purchase made.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                            addPackageCallback.onFail(paramString);
                        }
                    });

                }


                @Override
                public void onSuccess() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Order on success: start the purchase RPC, clear the progress entry,
                            // broadcast install, then tell the caller; the purchase result is not
                            // awaited.
                            PurchaseEmotionPackageTask task = new PurchaseEmotionPackageTask();
                            task.execute(emotionPackageBriefVO.getPackageId());
                            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                            notifyDownloadStatus(emotionPackageBriefVO.getPackageId(), EmoiDownloader.DownloadStatus.Success);
                            addPackageCallback.onSuccess();
                        }
                    });

                }
            });
            return this.emotionPackageBriefVO;
        }

        @Override
        public void onPreExecute(){}

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(EmotionPackageBriefVO emotionPackageBriefVO) {

        }
    }

    /**
     * Records a purchase for the package id given as the first execute argument; only that first
     * argument is read.
     */
    public static class PurchaseEmotionPackageTask extends AsyncTask<String, Integer, CommonResult> {
        @Override
        protected CommonResult doInBackground(String... packageIds) {
            CommonResult commonResult=null;
            try {
                // Calling execute with no arguments makes packageIds[0] throw, which is caught
                // here like an RPC failure and yields null; onPostExecute ignores the result
                // either way.
                return EmotionRpcServiceBiz.getInstance().purchaseEmotionPackage(packageIds[0]);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(EmotionPackageDownloadHelper.class.getSimpleName(), e);
            }
            return commonResult;
        }

        @Override
        protected void onPostExecute(CommonResult commonResult) {
        }
    }


}
