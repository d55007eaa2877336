package com.alipay.mobile.emotion.manager;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.model.EmotionFileStruct$EmotionSuffix;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilechat.biz.emotion.rpc.api.CustomEmotionRpcService;
import com.alipay.mobilechat.biz.emotion.rpc.response.CustomEmotionResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Queries the server's custom list and trims the build list to it. It then downloads each server
 * item not already in add, del or build, one at a time on a shared handler thread. Progress goes
 * out as sync_start, sync_progress, sync_cancel and sync_finish messages carrying curr_index and
 * total_count.
 */
public class CustomEmotionDataManager$CustomEmotionSyncTask extends AsyncTask<Void, Integer, Boolean>
{
  /**
   * Shared by all tasks; the thread starts with the first task and is never quit.
   */
  private static Handler handler;
  private int cuurIndex;
  private boolean isCancel;
  boolean isDownLoadFail;
  private boolean isForceSyn;
  private final List<EmotionModelVO> syncList;
  APMultimediaTaskModel mTaskModel;
  
  public CustomEmotionDataManager$CustomEmotionSyncTask(boolean paramBoolean)
  {
    this.isForceSyn = paramBoolean;
    if (handler == null) {
      HandlerThread localHandlerThread = new HandlerThread("CustomEmotionSyncTask");
      localHandlerThread.start();
      handler = new Handler(localHandlerThread.getLooper());
    }
    this.syncList = new ArrayList();
  }
  
  /**
   * Only sets the flag. An in-flight download still completes, and the chain stops at the next
   * downloadFiles call.
   */
  public void cancel()
  {
    this.isCancel = true;
  }
  
  /**
   * Resumes only a task that stopped with items left. The item at cuurIndex is retried only when
   * no download is in flight; otherwise the pending next call carries on.
   */
  public void continueTask(boolean paramBoolean) {
    if ((this.syncList != null) && (!this.syncList.isEmpty()) && (this.isCancel)) {
      this.isForceSyn = paramBoolean;
      this.isCancel = false;
      if (this.mTaskModel == null) {
        downloadFiles(this.cuurIndex);
      }
    }
  }

  final void downloadFiles(final int paramInt)
  {
    if (paramInt >= this.syncList.size()) {
      // The end flag is set only if nothing failed and GET_SYNC_CMD was not set again, so
      // otherwise a later run syncs again.
      if ((!this.isDownLoadFail) && (!CustomEmotionDataManager.isGetSyncCmd())) {
        CustomEmotionDataManager.setSyncCusemotionEnd(true);
      }
      LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish isDownLoadFail: " + this.isDownLoadFail + " isGetSyncCmd:" + CustomEmotionDataManager.isGetSyncCmd());
      resetAndFinish();
      return;
    }
    this.cuurIndex = paramInt;
    // Stops when cancelled, offline, or off Wi-Fi unless forced. sendCancelMsg marks the task
    // cancelled so continueTask can resume at this index.
    if ((this.isCancel) || ("none".equals(NetworkUtil.getInstance().getNetworkString())) || ((!this.isForceSyn) && (!"wifi".equals(NetworkUtil.getInstance().getNetworkString())))) {
      LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel network：" + NetworkUtil.getInstance().getNetworkString());
      sendCancelMsg();
      return;
    }
    if (paramInt == 0) {
      sendStartMsg();
    }
    else {
      sendProgressMsg();
    }
    APFileReq localAPFileReq = new APFileReq();
    final EmotionModelVO localEmotionModelVO = (EmotionModelVO)this.syncList.get(paramInt);
    localAPFileReq.setCloudId(localEmotionModelVO.emotionFid);
    final String str = EmotionFileStruct.getEmotionFilePath(MagicZipFileReader.getEmoiCacheFullPath(), "custom_" + CacheHelper.getUserIdForCache(), localEmotionModelVO.emotionId, EmotionFileStruct$EmotionSuffix.img);
    if (StringUtils.isEmpty(str)) {
      next(paramInt);
      return;
    }
    localAPFileReq.setSavePath(str);
    localAPFileReq.setType("image");
    this.mTaskModel = CustomEmotionDataManager.fileService.downLoad(localAPFileReq, new APFileDownCallback()
    {
      public void onDownloadBatchProgress(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, int paramAnonymousInt1, int paramAnonymousInt2, long paramAnonymousLong1, long paramAnonymousLong2)
      {
      }
      
      // The item is skipped and the failure recorded, which keeps the end flag unset.
      public void onDownloadError(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, APFileDownloadRsp paramAnonymousAPFileDownloadRsp) {
        next(paramInt);
        isDownLoadFail = true;
      }
      
      public void onDownloadFinished(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel1, APFileDownloadRsp paramAnonymousAPFileDownloadRsp) {
        // Skips items already in build or add; addToBuildInList also drops the item at the cap.
        if (!CustomEmotionDataManager.getInstence().hasCustomEmotion(localEmotionModelVO)) {
          CustomEmotionDataManager.getInstence().addToBuildInList(localEmotionModelVO);
        }
        next(paramInt);
      }
      
      public void onDownloadProgress(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, int paramAnonymousInt, long paramAnonymousLong1, long paramAnonymousLong2)
      {
      }
      
      public void onDownloadStart(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel) {
      }
    });
  }
  
  private void finishAndsetEndTag() {
    resetAndFinish();
    CustomEmotionDataManager.setSyncCusemotionEnd(true);
  }

  /**
   * Waits 2500 ms between items. Clearing mTaskModel marks that no download is in flight, which
   * continueTask checks.
   */
  final void next(final int paramInt)
  {
    handler.postDelayed(new Runnable()
    {
      public void run()
      {
        CustomEmotionDataManager$CustomEmotionSyncTask.this.mTaskModel = null;
        CustomEmotionDataManager$CustomEmotionSyncTask.this.downloadFiles(paramInt + 1);
      }
    }
    , 2500L);
  }
  
  private void resetAndFinish()
  {
    CustomEmotionDataManager.resetSyncTask();
    sendFinishMsg();
  }
  
  private void sendCancelMsg() {
    this.isCancel = true;
    HashMap localHashMap = new HashMap();
    localHashMap.put("curr_index", Integer.valueOf(this.cuurIndex));
    localHashMap.put("total_count", Integer.valueOf(this.syncList.size()));
    MessageUtil.sendMessage(new HandlerMessage("sync_cancel", localHashMap));
  }
  
  private void sendFinishMsg() {
    HashMap localHashMap = new HashMap();
    localHashMap.put("curr_index", Integer.valueOf(this.cuurIndex));
    localHashMap.put("total_count", Integer.valueOf(this.syncList.size()));
    MessageUtil.sendMessage(new HandlerMessage("sync_finish", localHashMap));
  }
  
  private void sendProgressMsg() {
    HashMap localHashMap = new HashMap();
    localHashMap.put("curr_index", Integer.valueOf(this.cuurIndex));
    localHashMap.put("total_count", Integer.valueOf(this.syncList.size()));
    MessageUtil.sendMessage(new HandlerMessage("sync_progress", localHashMap));
  }
  
  private void sendStartMsg() {
    HashMap localHashMap = new HashMap();
    localHashMap.put("curr_index", Integer.valueOf(this.cuurIndex));
    localHashMap.put("total_count", Integer.valueOf(this.syncList.size()));
    MessageUtil.sendMessage(new HandlerMessage("sync_start", localHashMap));
  }

  protected Boolean doInBackground(Void[] paramArrayOfVoid)
  {
    // A completed sync returns at once without querying the server.
    if (CustomEmotionDataManager.isSyncCusemotionEnd()) {
      LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel");
      resetAndFinish();
      return Boolean.valueOf(false);
    }
    // Cleared before the query, so a command arriving during this run keeps the end flag from
    // being set.
    CustomEmotionDataManager.setGetSyncCmd(false);
    LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask start");
    CustomEmotionResp localObject = null;
    try {
      localObject = ((CustomEmotionRpcService)((RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class)).queryCustomEmotionByUser();
    } catch (Throwable localException) {
      LogCatLog.e(CustomEmotionDataManager.TAG, localException.getMessage());
    }

    // A failed call or null response ends the task without the end flag, so a later run retries.
    if ((localObject == null) || (localObject.customEmotionVOs == null)) {
      resetAndFinish();
      LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel resp is null");
      return Boolean.valueOf(false);
    }
    // Runs before the empty check, so an empty server list also empties the build list.
    CustomEmotionDataManager.getInstence().retainAllBuildList(localObject.customEmotionVOs);
    if (localObject.customEmotionVOs.size() == 0) {
      finishAndsetEndTag();
      LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish(no remote data)");
      return Boolean.valueOf(true);
    }
    this.syncList.addAll(localObject.customEmotionVOs);
    // Items already held locally, matched with equals, are not downloaded again.
    this.syncList.removeAll(CustomEmotionDataManager.getInstence().getAddEmotionList());
    this.syncList.removeAll(CustomEmotionDataManager.getInstence().getDelEmotionList());
    this.syncList.removeAll(CustomEmotionDataManager.getInstence().getBulidInEmotionList());
    if (this.syncList.isEmpty()) {
      finishAndsetEndTag();
      LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish(no data need sync)");
      return Boolean.valueOf(true);
    }
    handler.post(new Runnable()
    {
      public void run() {
        downloadFiles(0);
      }
    });
    // The result is unused; downloads continue on the handler thread after this returns.
    return Boolean.valueOf(false);
  }
  
  public int getCuurIndex()
  {
    return this.cuurIndex;
  }

  public int getListSize()
  {
    if (this.syncList == null) {
      return 0;
    }
    return this.syncList.size();
  }

  public List<EmotionModelVO> getSyncList()
  {
    return this.syncList;
  }
  
  public boolean isCancel() {
    return this.isCancel;
  }

  public void onPostExecute(Boolean paramBoolean)
  {
  }

  protected void onProgressUpdate(Integer[] paramArrayOfInteger)
  {
  }
}
