/*
 * Keeps the user's favorite ("FavoriteEmotion") custom stickers in three persisted lists: entries
 * the server holds, local additions waiting for the add RPC, and pending deletions. Each list is
 * mirrored as JSON in StorageHelper under its own key and reloaded by init. Adding saves the image
 * on a background thread, as a PNG for a still image or as a file downloaded by cloud id for a
 * GIF, then appends the entry to the add list and fires an add RPC whose success moves it into the
 * confirmed list. Uploads first obtain a cloud id and copy the file before the same RPC. The
 * nested sync task fetches the server's list, prunes confirmed entries the server no longer has,
 * and downloads missing files one at a time on a shared handler thread, reporting through
 * MessageUtil messages. getInstence must run before anything that uses the static fileService, and
 * the combined count is capped at MAX_SIZE.
 */
package com.alipay.mobile.emotion.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.FileUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.activity.EmotionCustomListActivity;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.DefaultAPFileDownCallback;
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.api.CustomEmotionRpcService;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobilechat.biz.emotion.rpc.response.CustomEmotionResp;
import java.util.HashMap;

public class CustomEmotionDataManager
{
  /**
   * Lazily created singleton. destroy() nulls it, and the next getInstence() builds a fresh
   * instance that reloads every list from storage and starts with an empty listener list.
   */
  public static CustomEmotionDataManager instence = null;
  
  /**
   * Upper bound for getCustomEmotionTotalSize(); the add paths refuse new entries once the total
   * reaches it. It is a mutable static, so a change affects every later check.
   */
  public static int MAX_SIZE = 156;
  
  static final String TAG = CustomEmotionDataManager.class.getSimpleName();
  
  /**
   * The one sync task in progress, or null. It is created under the class lock in runSyncTask and
   * cleared by resetSyncTask, so a null here lets the next runSyncTask start a fresh task.
   */
  private static volatile CustomEmotionDataManager.CustomEmotionSyncTask mSyncTask;
  
  /**
   * Entries added on this device whose add RPC has not yet succeeded; persisted under
   * "custom_emo_add" and moved to buildInEmotionList when the server accepts them.
   */
  private List<EmotionModelVO> addEmotionList;
  
  /**
   * Entries the server is known to hold; persisted under "custom_emo_build", trimmed to the server
   * list during sync and extended as sync downloads complete.
   */
  private List<EmotionModelVO> buildInEmotionList;
  
  /**
   * Entries pending deletion; persisted under "custom_emo_del" and subtracted from both the total
   * size and the shown list.
   */
  private List<EmotionModelVO> delEmotionList;
  
  private MultimediaImageService imageService;
  
  /**
   * Kept in memory only, as a plain ArrayList without the copy-on-write behaviour of the persisted
   * lists, and never written to storage, so every new instance starts with it empty.
   */
  private List<EmotionModelVO> tempDelEmotionList;
  /**
   * Static, but reassigned in init(), so creating a new instance after destroy() drops every
   * listener registered before.
   */
  private static List<CustomEmotionDataManager.OnChangeCustomEmotionListListener> mOnChangeCustomEmotionListListeners;
  /**
   * Assigned only inside getInstence() when the singleton is built; static helpers such as
   * saveBitmapOrGifFile and the sync task dereference it, so getInstence() must have run first.
   */
  static MultimediaFileService fileService;
  
  private CustomEmotionDataManager()
  {
    init();
  }
  
  /**
   * Shared body of the two public add methods. The capacity and duplicate checks run on the
   * caller's thread; on rejection it still pushes the current shown list to EmotionDataManager
   * before returning false. Otherwise it returns true at once, before the file is written, so true
   * only means the work was queued; a failed save in the background adds nothing and reports
   * nothing.
   */
  private boolean addCustomEmotion(String paramString1, final String paramString2, final String paramString3, final boolean paramBoolean, final Drawable paramDrawable, final String paramString4)
  {
    // Example: 150 confirmed, 8 pending adds and 2 pending deletions give a total of 156, equal to
    // MAX_SIZE, so the add is rejected. The duplicate probe carries hasGif false and no local path
    // and is matched by EmotionModelVO equality.
    if ((getCustomEmotionTotalSize() >= MAX_SIZE) || 
      (hasCustomEmotion(paramString1, paramString2, paramString3, null))) {
      EmotionDataManager.getInstence().setCustomEmotionModelVOList(getInstence().getShowCustomEmotionList(false), true);
      return false;
    }
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        // The per-user unzip folder must exist before the image file is written into the cache
        // tree.
        File localFile = new File(MagicZipFileReader.getEmoiResourceFolderPath("custom_" + CacheHelper.getUserIdForCache(), EmotionFileStruct.EmotionFolder.unzip));
        if (!localFile.exists()) {
          localFile.mkdirs();
        }
        // Target file in the per-user "custom_" folder, named by the emotion id.
        String str = EmotionFileStruct.getEmotionFilePath(MagicZipFileReader.getEmoiCacheFullPath(), "custom_" + CacheHelper.getUserIdForCache(), paramString2, EmotionFileStruct.EmotionSuffix.img);
        // On the GIF path the drawable is null, drawableToBitmap returns null, and
        // saveBitmapOrGifFile ignores the bitmap and downloads by cloud id; on the still-image
        // path it writes a PNG.
        if (!StringUtils.isEmpty(str) && 
          (CustomEmotionDataManager.saveBitmapOrGifFile(CustomEmotionDataManager.drawableToBitmap(paramDrawable), str, paramString4, paramBoolean))) {
          // The new entry has no local path. It goes into the persisted add list before the RPC,
          // so a failed RPC still leaves it pending there.
          Object localObject = CustomEmotionDataManager.createCustomEmotionVO(paramString2, paramString3, paramBoolean, null);
          CustomEmotionDataManager.this.addToAddList((EmotionModelVO)localObject);
          CustomEmotionDataManager.this.runAddRpc((EmotionModelVO)localObject);
          // Pushes the shown list (confirmed plus pending adds, minus deletions) to
          // EmotionDataManager once the new entry is in the add list.
          EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
        }
      }
    });
    return true;
  }
  
  /**
   * Builds either a real entry or a probe for the contains() checks; the probe's hasGif and
   * localPath come from the arguments, so they take part in whatever EmotionModelVO equality
   * compares.
   */
  public static EmotionModelVO createCustomEmotionVO(String paramString1, String paramString2, boolean paramBoolean, String paramString3) {
    EmotionModelVO localEmotionModelVO = new EmotionModelVO();
    localEmotionModelVO.packageId = "FavoriteEmotion";
    localEmotionModelVO.emotionId = paramString1;
    localEmotionModelVO.emotionFid = paramString2;
    localEmotionModelVO.localPath = paramString3;
    localEmotionModelVO.hasGif = paramBoolean;
    return localEmotionModelVO;
  }
  
  /**
   * Nulls the singleton, then sets the running task's own cancel flag and drops the static
   * reference. That cancel() is the task's flag setter, not AsyncTask.cancel, so a download
   * already in flight still completes, and the loop then stops at the cancel check in
   * downloadFiles unless that item was the last.
   */
  public static void destroy()
  {
    instence = null;
    if (mSyncTask != null)
      try {
        mSyncTask.cancel();
      } catch (Exception localException) {
        LoggerFactory.getTraceLogger().error(TAG, localException);
      }
    resetSyncTask();
  }

  /**
   * Rasterizes any drawable at its intrinsic size. Opacity -1 is PixelFormat.OPAQUE, so opaque
   * drawables get the 2-byte RGB_565 format and all others keep alpha in ARGB_8888.
   * Bitmap.createBitmap throws for a width or height below 1, so the drawable needs a positive
   * intrinsic size.
   */
  public static Bitmap drawableToBitmap(Drawable paramDrawable)
  {
    if (paramDrawable == null) return null;
    int i = paramDrawable.getIntrinsicWidth();
    int j = paramDrawable.getIntrinsicHeight();
    Bitmap.Config localConfig = paramDrawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
    Bitmap localBitmap = Bitmap.createBitmap(i, j, localConfig);
    Canvas localCanvas = new Canvas(localBitmap);
    // The bounds must match the new bitmap before draw(); otherwise the drawable paints at
    // whatever bounds it had before.
    paramDrawable.setBounds(0, 0, i, j);
    paramDrawable.draw(localCanvas);
    return localBitmap;
  }
  
  /**
   * Class-locked lazy singleton. The constructor's init() reads all three lists from storage
   * inside the lock, and fileService is looked up only here, on first creation and again after
   * each destroy().
   */
  public static CustomEmotionDataManager getInstence()
  {
    synchronized (CustomEmotionDataManager.class)
    {
      if (instence == null) {
        instence = new CustomEmotionDataManager();
        fileService = ((MultimediaFileService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName()));
      }
      return instence;
    }
  }

  /**
   * May return null between runs and is read without the class lock, so callers check the result.
   */
  public static CustomEmotionDataManager.CustomEmotionSyncTask getSyncTask()
  {
    return mSyncTask;
  }

  /**
   * A failing listener is logged and does not stop the rest. The list is copy-on-write, so
   * listeners may register or unregister while it is being iterated.
   */
  private void handleCustomEmotionListListener(EmotionConstants.ChangeType paramChangeType, int paramInt)
  {
    Iterator<CustomEmotionDataManager.OnChangeCustomEmotionListListener> localIterator = mOnChangeCustomEmotionListListeners.iterator();
    while (localIterator.hasNext()) {
      CustomEmotionDataManager.OnChangeCustomEmotionListListener localOnChangeCustomEmotionListListener = localIterator.next();
      try {
        // Listeners receive the change type and an index; for ADD it is the appended position, and
        // for REFRESH it is -1.
        localOnChangeCustomEmotionListListener.OnChange(paramChangeType, paramInt);
      } catch (Exception localException) {
        LogCatLog.w(TAG, localException);
      }
    }
  }
  
  /**
   * Each persisted list is copied into a CopyOnWriteArrayList, so iteration on one thread
   * tolerates changes from another, such as the background save, RPC callbacks and the sync
   * handler thread. loadFromCache never returns null, so addAll never receives null.
   */
  private void init() {
    this.buildInEmotionList = new CopyOnWriteArrayList();
    this.buildInEmotionList.addAll(loadFromCache("custom_emo_build"));
    this.addEmotionList = new CopyOnWriteArrayList();
    this.addEmotionList.addAll(loadFromCache("custom_emo_add"));
    this.delEmotionList = new CopyOnWriteArrayList();
    this.delEmotionList.addAll(loadFromCache("custom_emo_del"));
    this.tempDelEmotionList = new ArrayList();
    mOnChangeCustomEmotionListListeners = new CopyOnWriteArrayList();
    this.imageService = ((MultimediaImageService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName()));
  }
  
  /**
   * True only for the favorite package id that createCustomEmotionVO assigns; null gives false.
   */
  public static boolean isCustomEmotion(String paramString) {
    return "FavoriteEmotion".equals(paramString);
  }

  /**
   * Persisted flag. doInBackground clears it at each sync start, and downloadFiles will not mark
   * sync ended if it became true during the run, so the next run is free to sync again.
   */
  public static synchronized boolean isGetSyncCmd()
  {
    return StorageHelper.getBoolean("GET_SYNC_CMD");
  }

  /**
   * Persisted flag; once true, doInBackground ends at once without any RPC until something sets it
   * back to false.
   */
  public static synchronized boolean isSyncCusemotionEnd()
  {
    return StorageHelper.getBoolean("SYNC_CUSEMOTION_END");
  }

  static void resetSyncTask()
  {
    mSyncTask = null;
  }

  /**
   * Starts a task if none exists. Otherwise, unless EmotionCustomListActivity.isForceStop is set,
   * it hands the new force flag to the existing task, which resumes only if it was cancelled with
   * a non-empty list. Checking and creating under the class lock keeps two tasks from starting at
   * once.
   */
  public static void runSyncTask(boolean paramBoolean)
  {
    synchronized (CustomEmotionDataManager.class)
    {
      if (mSyncTask == null) {
        CustomEmotionDataManager.CustomEmotionSyncTask localCustomEmotionSyncTask = new CustomEmotionDataManager.CustomEmotionSyncTask(paramBoolean);
        mSyncTask = localCustomEmotionSyncTask;
        localCustomEmotionSyncTask.execute(new Void[0]);
      } else if (!EmotionCustomListActivity.isForceStop) {
        CustomEmotionDataManager.CustomEmotionSyncTask localCustomEmotionSyncTask = getSyncTask();
        if (localCustomEmotionSyncTask != null) localCustomEmotionSyncTask.continueTask(paramBoolean);
      }
    }
  }
  
  /**
   * Still-image variant: the cloud id argument is not used on this branch.
   */
  public static boolean saveBitmapFile(Bitmap paramBitmap, String paramString)
  {
    return saveBitmapOrGifFile(paramBitmap, paramString, "", false); 
  }
  
  /**
   * Writes a still image as a lossless PNG, where the quality value 100 has no effect, or for a
   * GIF downloads the file by cloud id synchronously into the same path. It returns false on any
   * exception. For the download, success is judged by whether the file exists afterwards.
   */
  public static boolean saveBitmapOrGifFile(Bitmap paramBitmap, String paramString1, String paramString2, boolean paramBoolean)
  {
    boolean bool = true;
    File localFile = new File(paramString1);
    if (!paramBoolean) {
      BufferedOutputStream localBufferedOutputStream = null;
      try {
        localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(localFile));
        paramBitmap.compress(
        		Bitmap.CompressFormat.PNG, 100, localBufferedOutputStream);
        localBufferedOutputStream.flush();
        localBufferedOutputStream.close();
      } catch (Exception localException) {
        bool = false;
        // A failure after the stream opened leaves a partial file, so it is deleted; a null bitmap
        // fails this way too, since compress throws inside the try. If opening the stream failed
        // there is nothing to delete.
        if (localBufferedOutputStream != null) {
          try {
            localBufferedOutputStream.close();
          } catch (Exception localException2) {
          }
          localFile.delete();
        }
      }
    }
    else {
      try {
        APFileReq localAPFileReq = new APFileReq();
        localAPFileReq.setCloudId(paramString2);
        localAPFileReq.setSavePath(paramString1);
        fileService.downLoadSync(localAPFileReq, new DefaultAPFileDownCallback());
        bool = localFile.exists();
      } catch (Exception localException1) {
        bool = false;
      }
    }
    return bool;
  }
  
  /**
   * Rewrites the whole list as JSON under the key on every call. If serialization or storage
   * fails, only the failure is logged, and the in-memory list keeps the change.
   */
  private void saveToCache(String paramString, List<EmotionModelVO> paramList)
  {
    try {
      StorageHelper.setString(paramString, JSON.toJSONString(paramList));
    } catch (Exception localException) {
      LogCatLog.w(TAG, localException);
    }
  }

  public static synchronized void setGetSyncCmd(boolean paramBoolean)
  {
    StorageHelper.setBoolean("GET_SYNC_CMD", paramBoolean);
  }

  public static synchronized void setSyncCusemotionEnd(boolean paramBoolean)
  {
    StorageHelper.setBoolean("SYNC_CUSEMOTION_END", paramBoolean);
  }
  
  /**
   * Still-image add: only a BitmapDrawable with a non-empty emotion id is accepted; anything else
   * returns false without touching the lists.
   */
  public boolean addCustomEmotion(String paramString1, String paramString2, String paramString3, boolean paramBoolean, Drawable paramDrawable)
  {
    if (((paramDrawable instanceof BitmapDrawable)) && (!StringUtils.isEmpty(paramString2))) {
      return addCustomEmotion(paramString1, paramString2, paramString3, paramBoolean, paramDrawable, "");
    }

    return false;
  }
  
  /**
   * GIF add: needs a non-empty cloud id (last argument) and a non-empty emotion id. When the gif
   * flag is true, the file is fetched by that cloud id instead of being drawn.
   */
  public boolean addGifCustomEmotion(String paramString1, String paramString2, String paramString3, boolean paramBoolean, String paramString4) {
    if ((!StringUtils.isEmpty(paramString4)) && (!StringUtils.isEmpty(paramString2))) {
      return addCustomEmotion(paramString1, paramString2, paramString3, paramBoolean, null, paramString4);
    }
    return false;
  }
  
  /**
   * Does nothing at capacity; otherwise it appends and persists the whole add list. Unlike
   * addToBuildInList, it notifies no listener.
   */
  public void addToAddList(EmotionModelVO paramEmotionModelVO)
  {
    if (getInstence().getCustomEmotionTotalSize() >= MAX_SIZE) return;
    this.addEmotionList.add(paramEmotionModelVO);
    saveToCache("custom_emo_add", this.addEmotionList);
  }
  
  /**
   * Capacity-checked like addToAddList. Listeners get ADD with the new element's index (3 when the
   * list held three entries before) and are notified before the list is persisted.
   */
  public void addToBuildInList(EmotionModelVO paramEmotionModelVO) {
    if (getInstence().getCustomEmotionTotalSize() >= MAX_SIZE) return;
    this.buildInEmotionList.add(paramEmotionModelVO);
    handleCustomEmotionListListener(EmotionConstants.ChangeType.ADD, this.buildInEmotionList.size() - 1);
    saveToCache("custom_emo_build", this.buildInEmotionList);
  }
  
  /**
   * No capacity check here, since a pending deletion lowers the total rather than raising it.
   */
  public void addToDelList(EmotionModelVO paramEmotionModelVO) {
    this.delEmotionList.add(paramEmotionModelVO);
    saveToCache("custom_emo_del", this.delEmotionList);
  }
  
  /**
   * Memory-only; the same entry may be added more than once, and removeFormTempDelList removes one
   * occurrence per call.
   */
  public void addToTempDelList(EmotionModelVO paramEmotionModelVO) {
    this.tempDelEmotionList.add(paramEmotionModelVO);
  }
  
  public void clearTempDelList() {
    this.tempDelEmotionList.clear();
  }
  
  /**
   * Called from the upload callbacks once the entry has a cloud id. It copies the local file into
   * the per-user image folder named by emotion id; if the copy throws, nothing else happens. Only
   * entries still in the add list get the add RPC, called directly on this thread; on success the
   * entry moves to the confirmed list and the shown list is pushed again.
   */
  public void copyFileAndSyncToServer(EmotionModelVO paramEmotionModelVO) {
    try {
      FileUtils.copyFile(new File(paramEmotionModelVO.localPath), 
    	MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), paramEmotionModelVO.emotionId));
    } catch (Exception localException) {
      return;
    }
    if (getInstence().isAddDelModel(paramEmotionModelVO)) {
      CustomEmotionRpcService localCustomEmotionRpcService = ((RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class);
      CommonResult localCommonResult = localCustomEmotionRpcService.addCustomEmotion(paramEmotionModelVO);
      if ((localCommonResult != null) && (localCommonResult.success)) {
        getInstence().moveAddToBuild(paramEmotionModelVO);
        EmotionDataManager.getInstence().setCustomEmotionModelVOList(getInstence().getShowCustomEmotionList(false), true);
      }
    }
  }
  
  public List<EmotionModelVO> getAddEmotionList() {
    return this.addEmotionList;
  }
  
  public List<EmotionModelVO> getBulidInEmotionList() {
    return this.buildInEmotionList;
  }
  
  /**
   * Searches the confirmed list first, then pending adds, matching emotionId only. The deletion
   * list is not consulted, so an entry is found as long as it sits in either list.
   */
  public EmotionModelVO getCustomEmotion(String paramString) {
    if (StringUtils.isEmpty(paramString)) {
      return null;
    }
    Object localObject = this.buildInEmotionList.iterator();
    while (((Iterator)localObject).hasNext()) {
      EmotionModelVO localEmotionModelVO = (EmotionModelVO)((Iterator)localObject).next();
      if (paramString.equals(localEmotionModelVO.emotionId)) {
        return localEmotionModelVO;
      }
    }
    localObject = this.addEmotionList.iterator();
    while (((Iterator)localObject).hasNext()) {
      EmotionModelVO localEmotionModelVO = (EmotionModelVO)((Iterator)localObject).next();
      if (paramString.equals(localEmotionModelVO.emotionId)) {
        return localEmotionModelVO;
      }
    }
    return null;
  }
  
  /**
   * Example: 100 confirmed, 5 pending adds and 3 pending deletions give 102.
   */
  public int getCustomEmotionTotalSize() {
    return this.buildInEmotionList.size() + this.addEmotionList.size() - this.delEmotionList.size();
  }
  
  public List<EmotionModelVO> getDelEmotionList() {
    return this.delEmotionList;
  }
  
  /**
   * Concatenates confirmed then pending entries into a new list and drops each one equal to a
   * pending deletion, so callers may change the result freely. When the flag is true, a blank
   * entry with packageId "add" is appended last; five real entries then give a size of 6.
   */
  public List<EmotionModelVO> getShowCustomEmotionList(boolean paramBoolean) {
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll(this.buildInEmotionList);
    localArrayList.addAll(this.addEmotionList);
    localArrayList.removeAll(this.delEmotionList);
    if (paramBoolean) {
      EmotionModelVO localEmotionModelVO = new EmotionModelVO();
      localEmotionModelVO.packageId = "add";
      localArrayList.add(localEmotionModelVO);
    }
    return localArrayList;
  }
  
  public List<EmotionModelVO> getTempDelEmotionList() {
    return this.tempDelEmotionList;
  }
  
  /**
   * Only entries of the favorite package count, and membership in the deletion list is not
   * checked.
   */
  public boolean hasCustomEmotion(EmotionModelVO paramEmotionModelVO) {
    return ("FavoriteEmotion".equals(paramEmotionModelVO.packageId)) && ((this.buildInEmotionList.contains(paramEmotionModelVO)) || (this.addEmotionList.contains(paramEmotionModelVO)));
  }
  
  /**
   * The probe gets hasGif false and the given local path, so a match depends on how EmotionModelVO
   * equality treats those fields.
   */
  public boolean hasCustomEmotion(String paramString1, String paramString2, String paramString3, String paramString4) {
    if ("FavoriteEmotion".equals(paramString1)) {
      EmotionModelVO localEmotionModelVO = createCustomEmotionVO(paramString2, paramString3, false, paramString4);
      return (this.buildInEmotionList.contains(localEmotionModelVO)) || (this.addEmotionList.contains(localEmotionModelVO));
    }
    return false;
  }
  
  /**
   * True while the entry's add RPC has not yet succeeded.
   */
  public boolean isAddDelModel(EmotionModelVO paramEmotionModelVO) {
    return this.addEmotionList.contains(paramEmotionModelVO);
  }
  
  /**
   * The reverse of the membership test for favorite-package ids; any other package is reported as
   * not addable.
   */
  public boolean isCanAdd(String paramString1, String paramString2, String paramString3) {
    if ("FavoriteEmotion".equals(paramString1)) {
      EmotionModelVO localEmotionModelVO = createCustomEmotionVO(paramString2, paramString3, false, null);
      return (!this.buildInEmotionList.contains(localEmotionModelVO)) && (!this.addEmotionList.contains(localEmotionModelVO));
    }
    return false;
  }

  public boolean isTempDelModel(EmotionModelVO paramEmotionModelVO)
  {
    return this.tempDelEmotionList.contains(paramEmotionModelVO);
  }
  
  /**
   * Returns the stored list, or a new empty ArrayList when the key is missing, empty or not
   * parsable as a list of EmotionModelVO; a parse error is logged, never thrown. The anonymous
   * TypeReference keeps the element type, so fastjson builds EmotionModelVO objects.
   */
  protected List<EmotionModelVO> loadFromCache(String paramString) {
    String str = StorageHelper.getString(paramString);
    List localObject = null;
    if (!StringUtils.isEmpty(str)) {
      List localList2;
      try {
        localList2 = (List)JSON.parseObject(str, new TypeReference<List<EmotionModelVO>>()
        {
        }
        , new Feature[0]);
      } catch (Exception localException) {
        localList2 = null;
        LogCatLog.w(TAG, localException);
      }
      localObject = localList2;
    }
    List<EmotionModelVO> localList = localObject;
    if (localObject == null) {
      localList = new ArrayList();
    }
    return localList;
  }
  
  /**
   * Moves only an entry that was really in the add list. Example at the cap: a total of 156 with
   * the entry pending drops to 155 on removal, so addToBuildInList accepts it and the total
   * returns to 156.
   */
  public void moveAddToBuild(EmotionModelVO paramEmotionModelVO) {
    if (removeFormAddList(paramEmotionModelVO))
      addToBuildInList(paramEmotionModelVO);
  }
  
  /**
   * Takes the entry out of the confirmed list, or out of the add list if it is not confirmed, and
   * in either case then removes it from the deletion list. When it is in neither list, nothing
   * changes. Each removal persists its own list.
   */
  public void moveBuildOrAddToDel(EmotionModelVO paramEmotionModelVO) {
    if (removeFormBuildList(paramEmotionModelVO))
      removeFormDelList(paramEmotionModelVO);
    else if (removeFormAddList(paramEmotionModelVO))
      removeFormDelList(paramEmotionModelVO);
  }

  /**
   * Duplicates are kept, so registering twice yields two callbacks per change; unRegisterListener
   * removes one occurrence.
   */
  public void registerListener(CustomEmotionDataManager.OnChangeCustomEmotionListListener paramOnChangeCustomEmotionListListener)
  {
    mOnChangeCustomEmotionListListeners.add(paramOnChangeCustomEmotionListListener);
  }
  
  /**
   * Persists only when something was removed, and reports whether it was.
   */
  public boolean removeFormAddList(EmotionModelVO paramEmotionModelVO)
  {
    if (this.addEmotionList.remove(paramEmotionModelVO)) {
      saveToCache("custom_emo_add", this.addEmotionList);
      return true;
    }
    return false;
  }
  
  /**
   * Same contract as removeFormAddList, for the confirmed list.
   */
  public boolean removeFormBuildList(EmotionModelVO paramEmotionModelVO) {
    if (this.buildInEmotionList.remove(paramEmotionModelVO)) {
      saveToCache("custom_emo_build", this.buildInEmotionList);
      return true;
    }
    return false;
  }
  
  /**
   * Persists even when the entry was absent.
   */
  public void removeFormDelList(EmotionModelVO paramEmotionModelVO) {
    this.delEmotionList.remove(paramEmotionModelVO);
    saveToCache("custom_emo_del", this.delEmotionList);
  }
  
  public void removeFormTempDelList(EmotionModelVO paramEmotionModelVO) {
    this.tempDelEmotionList.remove(paramEmotionModelVO);
  }
  
  /**
   * Keeps only confirmed entries that the server still lists, by EmotionModelVO equality, so an
   * empty server list empties it. Listeners get REFRESH with -1 because positions may have shifted
   * anywhere.
   */
  public void retainAllBuildList(List<EmotionModelVO> paramList) {
    getInstence().getBulidInEmotionList().retainAll(paramList);
    handleCustomEmotionListListener(EmotionConstants.ChangeType.REFRESH, -1);
    saveToCache("custom_emo_build", this.buildInEmotionList);
  }

  /**
   * Runs the add RPC through RpcExcutor with its progress dialog and network-error view turned
   * off. Only a non-null successful result moves the entry to the confirmed list; otherwise it
   * stays in the persisted add list.
   */
  public void runAddRpc(final EmotionModelVO paramEmotionModelVO)
  {
    RpcExcutor<CommonResult> localRpcExcutor = new RpcExcutor<CommonResult>()
    {
      public CommonResult excute(Object[] paramAnonymousArrayOfObject)
      {
        CustomEmotionRpcService localCustomEmotionRpcService = ((RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class);
        return localCustomEmotionRpcService.addCustomEmotion(paramEmotionModelVO);
      }

      public void onRpcFinish(CommonResult paramAnonymousCommonResult, Object[] paramAnonymousArrayOfObject)
      {
        if ((paramAnonymousCommonResult != null) && (paramAnonymousCommonResult.success)) {
          CustomEmotionDataManager.this.moveAddToBuild(paramEmotionModelVO);
        }
      }
    };
    localRpcExcutor.setShowProgressDialog(false);
    localRpcExcutor.setShowNetworkErrorView(false);
    localRpcExcutor.start(new Object[0]);
  }
  
  public void unRegisterListener(CustomEmotionDataManager.OnChangeCustomEmotionListListener paramOnChangeCustomEmotionListListener) {
    mOnChangeCustomEmotionListListeners.remove(paramOnChangeCustomEmotionListListener);
  }
  
  /**
   * Returns the cloud id for an emotion, reusing a known confirmed or pending entry or building
   * one from the arguments; an empty emotion id gives null. An existing id is returned without an
   * upload. Otherwise the gif flag picks the file or image service, whose success callback writes
   * emotionFid and calls copyFileAndSyncToServer. The return is whatever emotionFid holds once
   * that call returns, unchanged if no callback set it.
   */
  public String upload(String paramString1, String paramString2, boolean paramBoolean, String paramString3) {
    if (StringUtils.isEmpty(paramString1)) return null;
    EmotionModelVO localEmotionModelVO = getCustomEmotion(paramString1);
    if (localEmotionModelVO == null) {
      localEmotionModelVO = createCustomEmotionVO(paramString1, paramString2, paramBoolean, paramString3);
    }
    if (!StringUtils.isEmpty(localEmotionModelVO.emotionFid)) {
      return localEmotionModelVO.emotionFid;
    }
    if (paramBoolean) {
      uploadFile(localEmotionModelVO);
    }
    else
    {
      uploadImage(localEmotionModelVO);
    }
    return localEmotionModelVO.emotionFid;
  }
  
  /**
   * Uploads the file at localPath and takes the cloud id from the response's request. Errors are
   * ignored, leaving emotionFid unchanged.
   */
  public void uploadFile(final EmotionModelVO paramEmotionModelVO) {
    APFileReq localAPFileReq = new APFileReq();
    localAPFileReq.setSavePath(paramEmotionModelVO.localPath);
    fileService.upLoadSync(localAPFileReq, new APFileUploadCallback()
    {
      public void onUploadError(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, APFileUploadRsp paramAnonymousAPFileUploadRsp)
      {
      }
      
      public void onUploadFinished(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, APFileUploadRsp paramAnonymousAPFileUploadRsp) {
        if ((null != paramAnonymousAPFileUploadRsp) && (null != paramAnonymousAPFileUploadRsp.getFileReq())) {
          paramEmotionModelVO.emotionFid = paramAnonymousAPFileUploadRsp.getFileReq().getCloudId();
          CustomEmotionDataManager.this.copyFileAndSyncToServer(paramEmotionModelVO);
        }
      }
      
      public void onUploadProgress(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, int paramAnonymousInt, long paramAnonymousLong1, long paramAnonymousLong2) {
      }
      
      public void onUploadStart(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel) {
      }
    });
  }

  /**
   * Same pattern for still images, with isSync set on the request; here the cloud id comes from
   * the response's task status.
   */
  public void uploadImage(final EmotionModelVO paramEmotionModelVO)
  {
    APImageUpRequest localAPImageUpRequest = new APImageUpRequest();
    localAPImageUpRequest.isSync = true;
    localAPImageUpRequest.path = paramEmotionModelVO.localPath;
    localAPImageUpRequest.callback = new APImageUploadCallback()
    {
      public void onCompressSucc(Drawable paramAnonymousDrawable) {
      }
      
      public void onError(APImageUploadRsp paramAnonymousAPImageUploadRsp, Exception paramAnonymousException) {
      }
      
      public void onProcess(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, int paramAnonymousInt) {
      }
      
      public void onStartUpload(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel) {
      }
      
      public void onSuccess(APImageUploadRsp paramAnonymousAPImageUploadRsp) {
        if ((null != paramAnonymousAPImageUploadRsp) && (null != paramAnonymousAPImageUploadRsp.getTaskStatus())) {
          paramEmotionModelVO.emotionFid = paramAnonymousAPImageUploadRsp.getTaskStatus().getCloudId();
          CustomEmotionDataManager.this.copyFileAndSyncToServer(paramEmotionModelVO);
        }
      }
    };
    this.imageService.uploadImage(localAPImageUpRequest);
  }

    /**
     * Fetches the server's favorite list in doInBackground, prunes local state, then downloads the
     * missing files one at a time on a shared HandlerThread, waiting 2.5 s between items. Progress
     * goes out as "sync_start", "sync_progress", "sync_cancel" and "sync_finish" messages, each
     * carrying curr_index and total_count.
     */
    public static class CustomEmotionSyncTask extends AsyncTask<Void, Integer, Boolean>
    {
      /**
       * One looper thread shared by every task instance; the first constructor creates it, and
       * nothing here ever quits it. The downloadFiles steps posted by doInBackground and next()
       * run on it.
       */
      private static Handler handler;
      /**
       * Index of the item being downloaded, kept so a cancelled run resumes at the same item.
       */
      private int cuurIndex;
      private boolean isCancel;
      /**
       * Set by any download error; it stops the run from marking sync ended.
       */
      boolean isDownLoadFail;
      /**
       * When false, downloads continue only over wifi.
       */
      private boolean isForceSyn;
      private final List<EmotionModelVO> syncList;
      /**
       * Non-null while a download is in flight. next() clears it, and continueTask restarts the
       * loop only when it is null, since otherwise the pending callback resumes the loop itself.
       */
      APMultimediaTaskModel mTaskModel;

      public CustomEmotionSyncTask(boolean paramBoolean)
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
       * Only sets the flag; the loop stops at its next downloadFiles step, and AsyncTask's own
       * cancellation is left untouched.
       */
      public void cancel()
      {
        this.isCancel = true;
      }

      /**
       * Acts only on a task that was cancelled with a non-empty list; any other call does nothing.
       * Example: a task cancelled at index 4 on mobile data, resumed with continueTask(true),
       * clears the flag and restarts at 4 if no download is in flight.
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
        // Past the last item, the end flag is set only if no item failed and no new sync command
        // arrived since doInBackground cleared it. Either way the task frees its slot and sends
        // the finish message.
        if (paramInt >= this.syncList.size()) {
          if ((!this.isDownLoadFail) && (!CustomEmotionDataManager.isGetSyncCmd())) {
            CustomEmotionDataManager.setSyncCusemotionEnd(true);
          }
          LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish isDownLoadFail: " + this.isDownLoadFail + " isGetSyncCmd:" + CustomEmotionDataManager.isGetSyncCmd());
          resetAndFinish();
          return;
        }
        // Recorded before the cancel check, so the cancel message and a later continueTask both
        // refer to this item.
        this.cuurIndex = paramInt;
        // Stops on an explicit cancel, on no network, or on a non-wifi network unless forced. The
        // task keeps its slot in mSyncTask, so runSyncTask resumes it instead of starting over.
        if ((this.isCancel) || ("none".equals(NetworkUtil.getInstance().getNetworkString())) || ((!this.isForceSyn) && (!"wifi".equals(NetworkUtil.getInstance().getNetworkString())))) {
          LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel network：" + NetworkUtil.getInstance().getNetworkString());
          sendCancelMsg();
          return;
        }
        // The first item announces the start; later items report progress with the current index.
        if (paramInt == 0) {
          sendStartMsg();
        }
        else {
          sendProgressMsg();
        }
        APFileReq localAPFileReq = new APFileReq();
        final EmotionModelVO localEmotionModelVO = this.syncList.get(paramInt);
        localAPFileReq.setCloudId(localEmotionModelVO.emotionFid);
        final String str = EmotionFileStruct.getEmotionFilePath(MagicZipFileReader.getEmoiCacheFullPath(), "custom_" + CacheHelper.getUserIdForCache(), localEmotionModelVO.emotionId, EmotionFileStruct.EmotionSuffix.img);
        // An item with no target path is skipped, still after the usual delay and without counting
        // as a failure.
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

          // The failure flag is set right after the next step is scheduled, and that step runs 2.5
          // s later.
          public void onDownloadError(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, APFileDownloadRsp paramAnonymousAPFileDownloadRsp) {
            next(paramInt);
            isDownLoadFail = true;
          }

          public void onDownloadFinished(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel1, APFileDownloadRsp paramAnonymousAPFileDownloadRsp) {
            // Adds the downloaded entry to the confirmed list unless it is already there;
            // addToBuildInList still refuses it at capacity.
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

      /**
       * Used when nothing needs downloading: it sends the finish message and marks sync ended, so
       * later runs skip the RPC.
       */
      private void finishAndsetEndTag() {
        resetAndFinish();
        CustomEmotionDataManager.setSyncCusemotionEnd(true);
      }

      final void next(final int paramInt)
      {
        // Waits 2500 ms between items. The runnable clears mTaskModel before starting the next
        // index, so continueTask sees no download in flight.
        handler.postDelayed(new Runnable()
        {
          public void run()
          {
            CustomEmotionSyncTask.this.mTaskModel = null;
            CustomEmotionSyncTask.this.downloadFiles(paramInt + 1);
          }
        }
        , 2500L);
      }

      /**
       * Frees the task slot before announcing the finish, so code reacting to the message can
       * start a new task.
       */
      private void resetAndFinish()
      {
        CustomEmotionDataManager.resetSyncTask();
        sendFinishMsg();
      }

      /**
       * Also sets the cancel flag, which continueTask needs in order to treat the task as
       * resumable.
       */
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

      /**
       * Runs on the AsyncTask worker thread. The return value is unused because onPostExecute is
       * empty; false comes back both on failure and when downloads have been handed to the handler
       * thread.
       */
      protected Boolean doInBackground(Void[] paramArrayOfVoid)
      {
        // Once an earlier run has marked sync ended, the task finishes without any network call.
        if (CustomEmotionDataManager.isSyncCusemotionEnd()) {
          LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel");
          resetAndFinish();
          return Boolean.valueOf(false);
        }
        // Cleared at the start so downloadFiles can tell whether a new sync command arrived during
        // this run.
        CustomEmotionDataManager.setGetSyncCmd(false);
        LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask start");
        CustomEmotionResp localObject = null;
        try {
          localObject = ((RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class).queryCustomEmotionByUser();
        } catch (Throwable localException) {
          LogCatLog.e(CustomEmotionDataManager.TAG, localException.getMessage());
        }

        // A missing response ends the run without the end flag, so the next runSyncTask tries
        // again.
        if ((localObject == null) || (localObject.customEmotionVOs == null)) {
          resetAndFinish();
          LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel resp is null");
          return Boolean.valueOf(false);
        }
        // Pruning happens before the empty check, so an empty server list clears every confirmed
        // entry.
        CustomEmotionDataManager.getInstence().retainAllBuildList(localObject.customEmotionVOs);
        if (localObject.customEmotionVOs.size() == 0) {
          finishAndsetEndTag();
          LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish(no remote data)");
          return Boolean.valueOf(true);
        }
        // Example: the server lists A, B, C and D, with A a pending add, B a pending deletion and
        // C confirmed; only D is downloaded.
        this.syncList.addAll(localObject.customEmotionVOs);
        this.syncList.removeAll(CustomEmotionDataManager.getInstence().getAddEmotionList());
        this.syncList.removeAll(CustomEmotionDataManager.getInstence().getDelEmotionList());
        this.syncList.removeAll(CustomEmotionDataManager.getInstence().getBulidInEmotionList());
        if (this.syncList.isEmpty()) {
          finishAndsetEndTag();
          LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish(no data need sync)");
          return Boolean.valueOf(true);
        }
        // Downloads start on the handler thread, so the worker thread returns right away.
        handler.post(new Runnable()
        {
          public void run() {
            downloadFiles(0);
          }
        });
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

      /**
       * Returns the live list, not a copy.
       */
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

    /**
     * Receives ADD with the appended index, or REFRESH with -1, when the confirmed list changes.
     */
    public abstract interface OnChangeCustomEmotionListListener
    {
      public abstract void OnChange(EmotionConstants.ChangeType paramChangeType, int paramInt);
    }
}
