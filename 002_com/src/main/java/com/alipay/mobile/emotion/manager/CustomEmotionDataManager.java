/*
 * Keeps the current user's favorite emotions as three lists saved as JSON through StorageHelper:
 * entries the server has confirmed, entries added locally but not yet confirmed, and entries
 * marked for deletion. A fourth, temporary delete list lives only in memory. Adding an emotion
 * saves its image under the user's custom folder, puts it on the pending list and sends an add
 * RPC; a successful reply moves it to the confirmed list. CustomEmotionSyncTask fetches the
 * server's list, trims the confirmed list to match it, then downloads each missing image one at a
 * time on a shared background thread, reporting start, progress, cancel and finish through
 * MessageUtil. Listeners registered on the singleton hear about additions to the confirmed list
 * and refreshes of it.
 */
package com.alipay.mobile.emotion.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.FileUtils;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.activity.EmotionCustomListActivity;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.model.EmotionFileStruct.EmotionFolder;
import com.alipay.mobile.emotion.model.EmotionFileStruct.EmotionSuffix;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.DefaultAPFileDownCallback;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.api.CustomEmotionRpcService;
import com.alipay.mobilechat.biz.emotion.rpc.response.CustomEmotionResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide singleton reached through getInstence. Its constructor loads the saved lists, so
 * the instance reflects storage as it stood when the instance was created.
 */
public class CustomEmotionDataManager {
    static final String TAG = CustomEmotionDataManager.class.getSimpleName();

    /**
     * Upper bound checked against getCustomEmotionTotalSize before any add. It is public and
     * non-final, so other code may change it at run time.
     */
    public static int MAX_SIZE = 156;

    /**
     * Set by getInstence and cleared by destroy. Go through getInstence, which creates the
     * instance under the class lock.
     */
    public static CustomEmotionDataManager instence = null;
    /**
     * Entries the server has confirmed, saved under "custom_emo_build". The sync task trims this
     * list to the server's list and fills it with downloaded entries.
     */
    private List buildInEmotionList;

    /**
     * Entries added on this device whose add RPC has not yet succeeded, saved under
     * "custom_emo_add". moveAddToBuild takes them out once the server accepts them.
     */
    private List addEmotionList;

    /**
     * Entries marked for deletion, saved under "custom_emo_del". They are subtracted from both the
     * count and the shown list.
     */
    private List delEmotionList;
    /**
     * Plain ArrayList kept only in memory, unlike the other three lists, so it is lost with the
     * instance.
     */
    private List tempDelEmotionList;
    /**
     * Static, yet init replaces it with an empty list, so listeners registered before destroy are
     * dropped once a new instance is built.
     */
    private static List<OnChangeCustomEmotionListListener> mOnChangeCustomEmotionListListeners;
    /**
     * The single running sync task, or null when none exists. It is volatile because the task
     * clears it from its own threads through resetSyncTask.
     */
    private static volatile CustomEmotionSyncTask mSyncTask;
    /**
     * Assigned only in getInstence, so static helpers that download by cloud id need an instance
     * to have been created first.
     */
    static MultimediaFileService fileService;

    private MultimediaImageService imageService;

    private CustomEmotionDataManager() {
        init();
    }

    /**
     * Checks the cap and duplicates on the caller's thread, then writes the file and sends the RPC
     * on a BackgroundExecutor thread. A true result therefore means only that the work was
     * scheduled, not that the image was saved. hasCustomEmotion returns false for any packageId
     * other than "FavoriteEmotion", so the duplicate check only matches for that package. The new
     * entry always gets that packageId, whatever was passed in. When nothing is added, the page
     * list is still pushed to EmotionDataManager.
     */
    private boolean addCustomEmotion(String packageId, String emotionId, String emotionFid, boolean hasGif, final Drawable drawable, final String gifCloudId) {
        //check is full
        if (getCustomEmotionTotalSize() < MAX_SIZE) {
            //check is repeat
            if (!hasCustomEmotion(packageId, emotionId, emotionFid, null)) {
                //compress have a little consume time,make it async
                final String finalEmotionId = emotionId;
                final String finalEmotionFid = emotionFid;
                final boolean finaHasGif = hasGif;
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //save file to the custom emotion resource path
                        String storagePath = "custom_" + CacheHelper.getUserIdForCache();
                        String dstFilePath = MagicZipFileReader.getEmoiResourceFolderPath(storagePath, EmotionFolder.unzip);
                        File dstFile = new File(dstFilePath);
                        // Makes sure the user's unzip resource folder exists before anything is
                        // written.
                        if (!dstFile.exists()) {
                            dstFile.mkdirs();
                        }
                        String dstPicPath = EmotionFileStruct.getEmotionFilePath(MagicZipFileReader.getEmoiCacheFullPath(),
                                "custom_" + CacheHelper.getUserIdForCache(), finalEmotionId, EmotionSuffix.img);


                        if (!StringUtils.isEmpty(dstPicPath)) {
                            // For a non-gif entry the drawable becomes a bitmap and is written as
                            // PNG. For a gif entry the bitmap is ignored and the file is fetched
                            // by gifCloudId. The entry is recorded and sent only when the file was
                            // written.
                            if (saveBitmapOrGifFile(drawableToBitmap(drawable), dstPicPath, gifCloudId, finaHasGif)) {
                                EmotionModelVO vo = createCustomEmotionVO(finalEmotionId, finalEmotionFid, finaHasGif, null);
                                // The entry joins the pending list before the RPC. If the RPC
                                // fails, it stays saved, counted and shown.
                                addToAddList(vo);
                                runAddRpc(vo);
                                //refresh page data
                                EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
                            }
                        }
                    }
                });
                return true;
            }
        }
        //has no data change,still refresh page data
        EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
        return false;
    }

    /**
     * Builds an entry in the favorite package. hasCustomEmotion and isCanAdd use such entries as
     * probes for contains, so matching follows EmotionModelVO's equality.
     */
    public static EmotionModelVO createCustomEmotionVO(String emotionId, String emotionFid, boolean hasGif, String localPath) {
        EmotionModelVO vo = new EmotionModelVO();
        vo.packageId = "FavoriteEmotion";
        vo.emotionId = emotionId;
        vo.emotionFid = emotionFid;
        vo.localPath = localPath;
        vo.hasGif = hasGif;
        return vo;
    }

    /**
     * Clears the singleton and asks any running sync task to stop. cancel only sets a flag: a
     * download already under way finishes, and the next step of the chain sees the flag and sends
     * a cancel message instead of continuing. mSyncTask is then cleared, so the next runSyncTask
     * starts a fresh task.
     */
    public static void destroy() {
        instence = null;
        if (null != mSyncTask) {
            try {
                mSyncTask.cancel();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
        resetSyncTask();
    }

    /**
     * Draws the drawable at its intrinsic size onto a new bitmap. A drawable that reports itself
     * opaque gets RGB_565; anything else gets ARGB_8888 so transparency survives. A null drawable
     * returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (null == drawable) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap
                .createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * Creates the instance and looks up the file service in one locked block. Concurrent callers
     * see one instance, and fileService is set before the instance is returned.
     */
    public static CustomEmotionDataManager getInstence() {
        synchronized (CustomEmotionDataManager.class) {
            if (null == instence) {
                instence = new CustomEmotionDataManager();
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                fileService = (MultimediaFileService) microApplicationContext.getExtServiceByInterface(MultimediaFileService.class.getName());
            }
            return instence;
        }
    }

    public static CustomEmotionSyncTask getSyncTask() {
        return mSyncTask;
    }

    /**
     * Each listener is called in its own try, so an exception from one is logged and does not stop
     * the rest from hearing the change.
     */
    private void handleCustomEmotionListListener(ChangeType changeType, int position) {
        for (OnChangeCustomEmotionListListener listener : mOnChangeCustomEmotionListListeners) {
            try {
                listener.OnChange(changeType, position);
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
    }

    /**
     * Each saved list is read back from storage. loadFromCache never returns null, so addAll
     * always gets a list, even on first run. The three saved lists are CopyOnWriteArrayList
     * because background threads change them while other code iterates, and such iterators work on
     * a snapshot.
     */
    private void init() {
        String listFromCache;
        buildInEmotionList = new CopyOnWriteArrayList();
        listFromCache = "custom_emo_build";
        buildInEmotionList.addAll(loadFromCache(listFromCache));

        addEmotionList = new CopyOnWriteArrayList();
        listFromCache = "custom_emo_add";
        addEmotionList.addAll(loadFromCache(listFromCache));

        delEmotionList = new CopyOnWriteArrayList();
        listFromCache = "custom_emo_del";
        delEmotionList.addAll(loadFromCache(listFromCache));
        tempDelEmotionList = new ArrayList();
        mOnChangeCustomEmotionListListeners = new CopyOnWriteArrayList();
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        imageService = (MultimediaImageService) microApplicationContext.getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * Only the exact id "FavoriteEmotion" counts; null gives false.
     */
    public static boolean isCustomEmotion(String packageId) {
        if ("FavoriteEmotion".equals(packageId)) {
            return true;
        }
        return false;
    }

    /**
     * Both flags are read and written under the class lock. GET_SYNC_CMD is cleared at the start
     * of each sync and checked at the end to decide whether the end flag may be set.
     */
    public static boolean isGetSyncCmd() {
        synchronized (CustomEmotionDataManager.class) {
            return StorageHelper.getBoolean("GET_SYNC_CMD");
        }
    }

    /**
     * When true, doInBackground returns at once without querying the server.
     */
    public static boolean isSyncCusemotionEnd() {
        synchronized (CustomEmotionDataManager.class) {
            return StorageHelper.getBoolean("SYNC_CUSEMOTION_END");
        }
    }

    static void resetSyncTask() {
        mSyncTask = null;
    }

    /**
     * The first call creates and starts a task. While a task exists, a call only resumes it, and
     * only if EmotionCustomListActivity.isForceStop is false; continueTask in turn acts only when
     * the task was cancelled. isForceSync lets downloads run on any connected network instead of
     * Wi-Fi only.
     */
    public static void runSyncTask(boolean isForceSync) {
        synchronized (CustomEmotionDataManager.class) {
            if (null == mSyncTask) {
                mSyncTask = new CustomEmotionSyncTask(isForceSync);
                mSyncTask.execute();
                return;
            }
            if (!EmotionCustomListActivity.isForceStop) {
                CustomEmotionSyncTask syncTask = getSyncTask();
                if (null != syncTask) {
                    syncTask.continueTask(isForceSync);
                }
            }
        }
    }

    /**
     * PNG-only shortcut: hasGif is false, so the bitmap is always compressed and the empty cloud
     * id is never used.
     */
    public static boolean saveBitmapFile(Bitmap bitmap, String filepath) {
        return saveBitmapOrGifFile(bitmap, filepath, "", false);
    }

    /**
     * For a gif, the file is downloaded synchronously by cloudId to filepath, and success is
     * judged by whether the file exists afterwards; any exception, including a null fileService,
     * gives false. Otherwise the bitmap is written as PNG. On failure the stream is closed and the
     * partial file deleted, which also covers a null bitmap throwing inside the try.
     */
    public static boolean saveBitmapOrGifFile(Bitmap bitmap, String filepath, String cloudId, boolean hasGif) {
        boolean b = false;
        File file;
        file = new File(filepath);
        if (hasGif) {
            try {

                APFileReq apReq = new APFileReq();
                apReq.setCloudId(cloudId);
                apReq.setSavePath(filepath);

                fileService.downLoadSync(apReq, new DefaultAPFileDownCallback());
                b = file.exists();

            } catch (Exception e) {
                b = false;
            }
        } else {
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
                b = true;
            } catch (Exception e) {
                b = false;
                if (bos != null) {
                    IOUtil.closeStream(bos);
                    file.delete();
                }
            }
        }
        return b;
    }

    /**
     * Writes the whole list as JSON on every change. If serializing throws, the error is only
     * logged, nothing is stored and the previous value stays.
     */
    private void saveToCache(String key, List list) {
        try {
            StorageHelper.setString(key, JSON.toJSONString(list));
        } catch (Exception e) {
            LogCatLog.w(TAG, e);
        }
    }

    public static void setGetSyncCmd(boolean flag) {
        synchronized (CustomEmotionDataManager.class) {
            StorageHelper.setBoolean("GET_SYNC_CMD", flag);
        }
    }

    public static void setSyncCusemotionEnd(boolean flag) {
        synchronized (CustomEmotionDataManager.class) {
            StorageHelper.setBoolean("SYNC_CUSEMOTION_END", flag);
        }
    }

    /**
     * Accepts only a BitmapDrawable with a non-empty emotionId. It passes an empty gifCloudId,
     * which is used only when hasGif is true.
     */
    public boolean addCustomEmotion(String packageId, String emotionId, String emotionFid, boolean hasGif, Drawable drawable) {
        if ((drawable instanceof BitmapDrawable) && !StringUtils.isEmpty(emotionId)) {
            return addCustomEmotion(packageId, emotionId, emotionFid, hasGif, drawable, "");
        }
        return false;
    }

    /**
     * Needs both a cloud id and an emotionId. No drawable is passed, so the file is fetched by
     * gifCloudId when hasGif is true.
     */
    public boolean addGifCustomEmotion(String packageId, String emotionId, String emotionFid, boolean hasGif, String gifCloudId) {
        if (!StringUtils.isEmpty(gifCloudId) && !StringUtils.isEmpty(emotionId)) {
            return addCustomEmotion(packageId, emotionId, emotionFid, hasGif, null, gifCloudId);
        }
        return false;
    }


    /**
     * Drops the entry without notice when the cap is reached. Example: 150 confirmed, 6 pending
     * and 0 marked give 156, so nothing is added.
     */
    public void addToAddList(EmotionModelVO vo) {
        if (getInstence().getCustomEmotionTotalSize() < MAX_SIZE) {
            addEmotionList.add(vo);
            saveToCache("custom_emo_add", addEmotionList);
        }
    }

    /**
     * Same cap rule as addToAddList. Listeners get ADD with the index of the new last entry before
     * the list is saved.
     */
    public void addToBuildInList(EmotionModelVO vo) {
        if (getInstence().getCustomEmotionTotalSize() < MAX_SIZE) {
            buildInEmotionList.add(vo);
            handleCustomEmotionListListener(ChangeType.ADD, buildInEmotionList.size() - 1);
            saveToCache("custom_emo_build", buildInEmotionList);
        }
    }

    /**
     * Has no cap check. Each marked entry lowers getCustomEmotionTotalSize by one, which frees
     * room for another add.
     */
    public void addToDelList(EmotionModelVO vo) {
        delEmotionList.add(vo);
        saveToCache("custom_emo_del", delEmotionList);
    }

    /**
     * The temp list is neither saved nor counted in any size or shown list.
     */
    public void addToTempDelList(EmotionModelVO vo) {
        tempDelEmotionList.add(vo);
    }

    public void clearTempDelList() {
        tempDelEmotionList.clear();
    }

    /**
     * Copies the uploaded local file into the user's image path; if the copy throws, the method
     * returns without sending any RPC. The add RPC is sent on the calling thread, without
     * RpcExcutor, and only while vo is still pending, so an entry that is already confirmed or was
     * never added is not sent. Success moves the entry to the confirmed list and pushes the new
     * list to EmotionDataManager.
     */
    public void copyFileAndSyncToServer(EmotionModelVO vo) {
        try {
            FileUtils.copyFile(new File(vo.localPath), MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), vo.emotionId));
        } catch (Exception e) {
            return;
        }
        if (getInstence().isAddDelModel(vo)) {
            //sync add operation to server
            CustomEmotionRpcService customEmotionRpcService = (CustomEmotionRpcService) ((RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class);
            CommonResult commonResult = customEmotionRpcService.addCustomEmotion(vo);
            if (null != commonResult && commonResult.success) {
                getInstence().moveAddToBuild(vo);
                EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
            }
        }
    }

    public List getAddEmotionList() {
        return addEmotionList;
    }

    public List getBulidInEmotionList() {
        return buildInEmotionList;
    }

    /**
     * Looks up by emotionId alone, confirmed entries first, then pending ones. Entries marked for
     * deletion can still be returned. An empty key returns null.
     */
    public EmotionModelVO getCustomEmotion(String key) {
        EmotionModelVO model = null;
        if (!StringUtils.isEmpty(key)) {
            Iterator it = buildInEmotionList.iterator();
            while (it.hasNext()) {
                model = (EmotionModelVO) it.next();
                String id = model.emotionId;
                if (key.equals(id)) {
                    return model;
                }
            }
            it = addEmotionList.iterator();
            while (it.hasNext()) {
                model = (EmotionModelVO) it.next();
                String id2 = model.emotionId;
                if (key.equals(id2)) {
                    return model;
                }
            }
            return null;
        }
        return model;
    }

    /**
     * Marked entries are subtracted rather than looked up in the other lists. Example: 10
     * confirmed, 3 pending and 2 marked give 11.
     */
    public int getCustomEmotionTotalSize() {
        return (buildInEmotionList.size() + addEmotionList.size()) - delEmotionList.size();
    }

    public List getDelEmotionList() {
        return delEmotionList;
    }

    /**
     * Builds a fresh list: confirmed entries, then pending ones, minus every entry equal to a
     * marked one. Example: confirmed [A,B], pending [C] and marked [B] give [A,C]. With
     * haveOpertionBtn, an extra entry whose packageId is "add" and whose other fields are unset is
     * appended last.
     */
    public List getShowCustomEmotionList(boolean haveOpertionBtn) {
        List<EmotionModelVO> list = new ArrayList();
        list.addAll(buildInEmotionList);
        list.addAll(addEmotionList);
        list.removeAll(delEmotionList);
        if (haveOpertionBtn) {
            EmotionModelVO vo = new EmotionModelVO();
            vo.packageId = "add";
            list.add(vo);
        }
        return list;
    }

    public List getTempDelEmotionList() {
        return tempDelEmotionList;
    }

    /**
     * Only favorite-package entries count. The deletion list is not consulted, so a marked entry
     * still counts as present.
     */
    public boolean hasCustomEmotion(EmotionModelVO vo) {
        if (!"FavoriteEmotion".equals(vo.packageId)) {
            return false;
        }
        if (!buildInEmotionList.contains(vo)) {
            return addEmotionList.contains(vo);
        }
        return true;
    }

    /**
     * Same test as the other overload, using an entry built from the given fields with hasGif
     * false.
     */
    public boolean hasCustomEmotion(String packageId, String emotionId, String emotionFid, String localPath) {
        if (!"FavoriteEmotion".equals(packageId)) {
            return false;
        }
        EmotionModelVO vo = createCustomEmotionVO(emotionId, emotionFid, false, localPath);
        if (!buildInEmotionList.contains(vo)) {
            return addEmotionList.contains(vo);
        }
        return true;
    }

    /**
     * True while vo waits for server confirmation. copyFileAndSyncToServer uses this to decide
     * whether to send the add RPC.
     */
    public boolean isAddDelModel(EmotionModelVO vo) {
        return addEmotionList.contains(vo);
    }

    /**
     * For favorite entries, this is hasCustomEmotion's result inverted. Any other packageId gives
     * false here, just as it does there.
     */
    public boolean isCanAdd(String packageId, String emotionId, String emotionFid) {
        if (!"FavoriteEmotion".equals(packageId)) {
            return false;
        }
        EmotionModelVO vo = createCustomEmotionVO(emotionId, emotionFid, false, null);
        if (buildInEmotionList.contains(vo) || addEmotionList.contains(vo)) {
            return false;
        }
        return true;
    }

    public boolean isTempDelModel(EmotionModelVO vo) {
        return tempDelEmotionList.contains(vo);
    }

    /**
     * Missing, empty or unparsable JSON all yield a new empty list, so callers never get null. A
     * parse failure is only logged.
     */
    protected List loadFromCache(String key) {
        String json = StorageHelper.getString(key);
        List result = null;
        if (!StringUtils.isEmpty(json)) {
            try {
                result = (List) JSON.parseObject(json, new TypeReference<List<EmotionModelVO>>() {
                });
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
        if (null == result) {
            result = new ArrayList();
        }
        return result;
    }

    /**
     * The entry goes to the confirmed list only if it was actually pending, so a repeated success
     * callback cannot add it twice. Removing it first frees a slot, so the cap check passes: a
     * total of 156 drops to 155, under a cap of 156.
     */
    public void moveAddToBuild(EmotionModelVO vo) {
        if (removeFormAddList(vo)) {
            addToBuildInList(vo);
        }
    }

    /**
     * Takes vo out of the confirmed list, or failing that the pending list. Only when one of them
     * held it is it also taken out of the deletion list, and each list is saved as it changes.
     */
    public void moveBuildOrAddToDel(EmotionModelVO vo) {
        if (removeFormBuildList(vo)) {
            removeFormDelList(vo);
        } else if (removeFormAddList(vo)) {
            removeFormDelList(vo);
        }
    }

    public void registerListener(OnChangeCustomEmotionListListener onChangeCustomEmotionListListener) {
        mOnChangeCustomEmotionListListeners.add(onChangeCustomEmotionListListener);
    }

    /**
     * Saves only when something was removed. The result tells moveAddToBuild and
     * moveBuildOrAddToDel whether vo was there.
     */
    public boolean removeFormAddList(EmotionModelVO vo) {
        if (addEmotionList.remove(vo)) {
            saveToCache("custom_emo_add", addEmotionList);
            return true;
        }
        return false;
    }

    public boolean removeFormBuildList(EmotionModelVO vo) {
        if (buildInEmotionList.remove(vo)) {
            saveToCache("custom_emo_build", buildInEmotionList);
            return true;
        }
        return false;
    }

    /**
     * Saves even when vo was not in the list.
     */
    public void removeFormDelList(EmotionModelVO vo) {
        delEmotionList.remove(vo);
        saveToCache("custom_emo_del", delEmotionList);
    }

    public void removeFormTempDelList(EmotionModelVO vo) {
        tempDelEmotionList.remove(vo);
    }

    /**
     * Keeps only confirmed entries equal to one in list, sends REFRESH with index -1 because no
     * single position describes the change, and saves the trimmed list.
     */
    public void retainAllBuildList(List list) {
        getInstence().getBulidInEmotionList().retainAll(list);
        handleCustomEmotionListListener(ChangeType.REFRESH, -1);
        saveToCache("custom_emo_build", buildInEmotionList);
    }

    /**
     * Sends the add RPC through RpcExcutor with no progress dialog or network error view. excute
     * makes the call, and onRpcFinish moves vo to the confirmed list on success. On failure or a
     * null result, vo stays pending.
     */
    public void runAddRpc(final EmotionModelVO vo) {
        RpcExcutor excutor = new RpcExcutor<CommonResult>() {
            @Override
            public CommonResult excute(Object... objects) {
                CustomEmotionRpcService customEmotionRpcService = (CustomEmotionRpcService) ((RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class);
                return customEmotionRpcService.addCustomEmotion(vo);
            }

            @Override
            public void onRpcFinish(CommonResult commonResult, Object... objects) {
                if (null != commonResult && commonResult.success) {
                    moveAddToBuild(vo);
                }
            }
        };
        excutor.setShowProgressDialog(false);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }

    public void unRegisterListener(OnChangeCustomEmotionListListener onChangeCustomEmotionListListener) {
        mOnChangeCustomEmotionListListeners.remove(onChangeCustomEmotionListListener);
    }

    /**
     * An empty emotionId returns null. Otherwise, if the entry found by emotionId (or one built
     * from the arguments) already has a cloud id, that id is returned at once. If not, the entry
     * is uploaded as a file when hasGif is true, else as an image. hasGif comes from the argument
     * even for an existing entry, and the upload reads that entry's localPath. The success
     * callbacks store the cloud id in vo, so the method returns whatever they have set by the time
     * the upload call returns.
     */
    public String upload(String emotionId, String emotionFid, boolean hasGif, String localPath) {

        if (StringUtils.isEmpty(emotionId)) {
            return null;
        }
        EmotionModelVO vo = getCustomEmotion(emotionId);
        if (vo == null) {
            vo = createCustomEmotionVO(emotionId, emotionFid, hasGif, localPath);
        }

        if (!StringUtils.isEmpty(vo.emotionFid)) {
            return vo.emotionFid;
        }

        if (hasGif) {
            uploadFile(vo);
        } else {
            uploadImage(vo);
        }
        return vo.emotionFid;

    }

    /**
     * Uploads vo.localPath through upLoadSync. Only onUploadFinished with a request in its
     * response acts: it sets emotionFid to the returned cloud id and hands vo to
     * copyFileAndSyncToServer. Errors are ignored and leave emotionFid unchanged.
     */
    public void uploadFile(final EmotionModelVO vo) {

        APFileReq apReq = new APFileReq();

        apReq.setSavePath(vo.localPath);

        fileService.upLoadSync(apReq, new APFileUploadCallback() {

            @Override
            public void onUploadStart(APMultimediaTaskModel apMultimediaTaskModel) {
            }

            @Override
            public void onUploadError(APMultimediaTaskModel apMultimediaTaskModel, APFileUploadRsp apFileUploadRsp) {

            }

            @Override
            public void onUploadFinished(APMultimediaTaskModel apMultimediaTaskModel, APFileUploadRsp rsp) {

                if (rsp != null && rsp.getFileReq() != null) {
                    vo.emotionFid = rsp.getFileReq().getCloudId();
                    copyFileAndSyncToServer(vo);
                }

            }

            @Override
            public void onUploadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, long l, long l1) {

            }
        });
    }

    /**
     * Same flow for a still image, through the image service with isSync set. onSuccess reads the
     * cloud id from the task status.
     */
    public void uploadImage(final EmotionModelVO vo) {
        final APImageUpRequest request = new APImageUpRequest();
        request.isSync = true;
        request.path = vo.localPath;
        request.callback = new APImageUploadCallback() {

            @Override
            public void onCompressSucc(Drawable drawable) {

            }

            @Override
            public void onError(APImageUploadRsp rsp, Exception arg1) {

            }

            @Override
            public void onStartUpload(APMultimediaTaskModel task) {
            }

            @Override
            public void onProcess(APMultimediaTaskModel task, int total) {

            }

            @Override
            public void onSuccess(APImageUploadRsp rsp) {
                if (rsp != null && rsp.getTaskStatus() != null) {
                    vo.emotionFid = rsp.getTaskStatus().getCloudId();
                    copyFileAndSyncToServer(vo);
                }
            }
        };

        imageService.uploadImage(request, "social_emotion");

    }

    /**
     * doInBackground fetches the server list and works out what to download. The downloads then
     * run as a chain on a static HandlerThread, each step posting the next once its callback
     * fires. Cancelling only sets isCancel, which the next step checks; continueTask clears the
     * flag and resumes from cuurIndex.
     */
    public static class CustomEmotionSyncTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Handle of the download in flight. next sets it back to null before the following step,
         * and continueTask restarts the chain only when it is null, so a pending step never gets a
         * second chain alongside it.
         */
        APMultimediaTaskModel mTaskModel;
        /**
         * Set by any download error. A run with an error does not set the end flag, so a later run
         * tries again.
         */
        boolean isDownLoadFail;
        private boolean isCancel;
        private boolean isForceSyn;
        /**
         * One HandlerThread shared by every task instance, created by the first constructor.
         */
        private static Handler handler;
        private final List<EmotionModelVO> syncList;
        /**
         * Index of the entry being downloaded, reported in every message as curr_index;
         * continueTask restarts from it.
         */
        private int cuurIndex;

        public CustomEmotionSyncTask(boolean forceSync) {
            isForceSyn = forceSync;
            if (handler == null) {
                HandlerThread thread = new HandlerThread("CustomEmotionSyncTask");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            syncList = new ArrayList<EmotionModelVO>();
        }


        /**
         * An index past the end finishes the run and sets the end flag only if no download failed
         * and GET_SYNC_CMD is still false. Otherwise a step runs only when the task is not
         * cancelled, the network is not "none", and the sync is forced or the network is Wi-Fi. If
         * not, a cancel message is sent and cuurIndex stays at this entry so continueTask resumes
         * there. Example: a non-forced run on mobile data stops at its first entry with curr_index
         * 0.
         */
        final void downloadFiles(final int currentIndex) {

            if (currentIndex >= syncList.size()) {
                if (!isDownLoadFail && !isGetSyncCmd()) {
                    setSyncCusemotionEnd(true);
                }
                LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish" + " isDownLoadFail: " + isDownLoadFail + " isGetSyncCmd:" + isGetSyncCmd());
                resetAndFinish();
                return;
            } else {
                cuurIndex = currentIndex;
            }
            if (!isCancel && !"none".equals(NetworkUtil.getInstance().getNetworkString())
                    && (isForceSyn || "wifi".equals(NetworkUtil.getInstance().getNetworkString()))) {
                if (currentIndex == 0) {
                    //first time then send startMsg not progressMsg
                    sendStartMsg();
                } else {
                    sendProgressMsg();
                }


                APFileReq apReq;
                apReq = new APFileReq();
                final EmotionModelVO vo = syncList.get(currentIndex);
                apReq.setCloudId(vo.emotionFid);
                String dstPicPath = EmotionFileStruct.getEmotionFilePath(MagicZipFileReader.getEmoiCacheFullPath(),
                        "custom_" + CacheHelper.getUserIdForCache(), vo.emotionId, EmotionSuffix.img);

                // An entry with no target path is skipped, still through next, so the delay
                // applies.
                if (StringUtils.isEmpty(dstPicPath)) {
                    next(currentIndex);
                    return;
                }

                apReq.setSavePath(dstPicPath);
                apReq.setType("image");

                mTaskModel = fileService.downLoad(apReq, new APFileDownCallback() {

                    @Override
                    public void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {

                    }

                    @Override
                    public void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, long l, long l1) {

                    }

                    @Override
                    public void onDownloadError(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp apFileDownloadRsp) {
                        // next only posts with a delay, so the flag is set before the following
                        // step runs.
                        next(currentIndex);
                        isDownLoadFail = true;
                    }

                    @Override
                    public void onDownloadFinished(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp apFileDownloadRsp) {
                        // Entries already present are not added again. addToBuildInList also
                        // applies the cap, so entries beyond it are downloaded but not listed.
                        if (!CustomEmotionDataManager.getInstence().hasCustomEmotion(vo)) {
                            CustomEmotionDataManager.getInstence().addToBuildInList(vo);
                        }
                        next(currentIndex);
                    }

                    @Override
                    public void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, int i1, long l, long l1) {

                    }
                }, "social_emotion");

            } else {
                LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel network\uff1a" + NetworkUtil.getInstance().getNetworkString());
                sendCancelMsg();
            }
        }

        /**
         * Clears mSyncTask, sends the finish message and marks the sync done, so later runs skip
         * the server query.
         */
        private void finishAndsetEndTag() {
            resetAndFinish();
            setSyncCusemotionEnd(true);
        }

        /**
         * Runs the next step on the shared handler thread, whatever thread the callback came from.
         * Clearing mTaskModel there marks that no download is in flight.
         */
        final void next(final int currentIndex) {
            /**
             * 每下完一个表情，延迟2.5秒
             */
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mTaskModel = null;
                    downloadFiles(currentIndex + 1);
                }

            }, 2500);
        }

        /**
         * Clears the manager's task reference before sending sync_finish, so a runSyncTask after
         * the finish creates a new task rather than resuming this one.
         */
        private void resetAndFinish() {
            resetSyncTask();
            sendFinishMsg();
        }

        /**
         * Sets isCancel as well as reporting, which is what lets continueTask pick the run up
         * again.
         */
        private void sendCancelMsg() {
            isCancel = true;
            Map map = new HashMap();
            map.put("curr_index", cuurIndex);
            map.put("total_count", syncList.size());
            HandlerMessage handlerMessage = new HandlerMessage("sync_cancel", map);
            MessageUtil.sendMessage(handlerMessage);
        }

        /**
         * All four messages carry curr_index and total_count, the size of syncList.
         */
        private void sendFinishMsg() {
            Map map = new HashMap();
            map.put("curr_index", cuurIndex);
            map.put("total_count", syncList.size());
            HandlerMessage handlerMessage = new HandlerMessage("sync_finish", map);
            MessageUtil.sendMessage(handlerMessage);
        }

        private void sendProgressMsg() {
            Map map = new HashMap();
            map.put("curr_index", cuurIndex);
            map.put("total_count", syncList.size());
            HandlerMessage handlerMessage = new HandlerMessage("sync_progress", map);
            MessageUtil.sendMessage(handlerMessage);
        }

        private void sendStartMsg() {
            Map map = new HashMap();
            map.put("curr_index", cuurIndex);
            map.put("total_count", syncList.size());
            HandlerMessage handlerMessage = new HandlerMessage("sync_start", map);
            MessageUtil.sendMessage(handlerMessage);
        }

        /**
         * Only raises the flag; any download already in flight is not stopped.
         */
        public void cancel() {
            isCancel = true;
        }

        /**
         * Does nothing when the list is empty or the task is not cancelled. The new force setting
         * replaces the old one. The chain restarts from cuurIndex only when no download is
         * pending; otherwise the pending step's call to next carries it on.
         */
        public void continueTask(boolean isForceSyn) {
            if (syncList == null || syncList.isEmpty()) {
                return;
            }
            if (isCancel) {
                this.isForceSyn = isForceSyn;
                isCancel = false;
                if (mTaskModel == null) {
                    downloadFiles(cuurIndex);
                }
            }
        }

        /**
         * Runs on the AsyncTask worker thread and skips everything when the end flag is set. A
         * failed query or null list finishes without the end flag, so a later run asks again; an
         * empty server list sets the flag. Otherwise the confirmed list is trimmed to the server
         * list, and syncList becomes the server list minus pending, marked and confirmed entries.
         * Example: server [A,B,C], confirmed [A,X] and pending [B] give confirmed [A] and syncList
         * [C].
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            if (isSyncCusemotionEnd()) {
                LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel");
                resetAndFinish();
                /**
                 * when finish set result false for doing nothing on page
                 */
                return false;
            }
            // Clearing GET_SYNC_CMD here lets downloadFiles tell at the end whether it was set to
            // true during this run.
            setGetSyncCmd(false);
            LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask start");
            CustomEmotionResp response = null;
            try {
                CustomEmotionRpcService customEmotionRpcService = (CustomEmotionRpcService) ((RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class);
                response = customEmotionRpcService.queryCustomEmotionByUser();

            } catch (Throwable e) {
                LogCatLog.e(TAG, e.getMessage());
            }
            if (response == null || response.customEmotionVOs == null) {
                resetAndFinish();
                LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask cancel resp is null");
                return false;
            }
            CustomEmotionDataManager.getInstence().retainAllBuildList(response.customEmotionVOs);
            if (response.customEmotionVOs.size() == 0) {
                finishAndsetEndTag();
                LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish(no remote data)");
                return true;
            }

            syncList.addAll(response.customEmotionVOs);

            syncList.removeAll(CustomEmotionDataManager.getInstence().getAddEmotionList());
            syncList.removeAll(CustomEmotionDataManager.getInstence().getDelEmotionList());
            syncList.removeAll(CustomEmotionDataManager.getInstence().getBulidInEmotionList());

            if (syncList.isEmpty()) {
                finishAndsetEndTag();
                LoggerFactory.getTraceLogger().info("EMOTION_LOG", "CustomEmotionSyncTask finish(no data need sync)");
                return true;
            }

            // Hands the download chain to the shared handler thread, so doInBackground returns and
            // the chain carries on after it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    downloadFiles(0);
                }

            });

            /**
             * when continue set result false for doing nothing on page
             */
            return false;
        }

        public int getCuurIndex() {
            return cuurIndex;
        }

        public int getListSize() {
            return syncList == null ? 0 : syncList.size();
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<EmotionModelVO> getSyncList() {
            return syncList;
        }

        public boolean isCancel() {
            return isCancel;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        public void onPostExecute(Boolean result) {
            /**
             * do nothing
             */
        }
    }

    /**
     *
     * 主动刷新的CustomEmotion listener回调接口
     */
    public interface OnChangeCustomEmotionListListener {
        /**
         * Called with ADD and the new index, or with REFRESH and -1, on whichever thread changed
         * the confirmed list.
         */
        void OnChange(ChangeType changeType, int index);
    }

}
