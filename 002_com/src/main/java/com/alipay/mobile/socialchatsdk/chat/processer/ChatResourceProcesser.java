/*
 * Prepares and starts background downloads of the media carried by synced chat messages for one
 * user: image thumbnails and originals, voice clips, and collected or store emotions.
 * signPreDownLoad first tags each message with a download type and resource id and applies a
 * time-windowed rate limit. loadResourceMsg then files the message in preDownCache under its
 * resource id and starts one download per new id through the multimedia image, audio or file
 * service, passing listener objects built around this processor. A static Wi-Fi flag, refreshed by
 * a connectivity receiver registered in the constructor and unregistered in release, decides how
 * much image data is fetched. Delete and revert calls edit both the cached message buckets and the
 * resource DAO.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaAudioService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioInfo;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageCacheQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.chat.receiver.ResourceNetChangeReceiver;
import com.alipay.mobile.socialchatsdk.chat.util.SmallImageLruCache;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.SyncChatResourceDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.EmotionMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ImageMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncChatMsgModel;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VoiceMediaInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ChatResourceProcesser {
    /**
     * Values stored in SyncChatMsgModel.preDownType by signPreDownLoad. NULL means nothing to
     * preload, and loadPreDownResource drops such messages. DELETE marks a message whose resource
     * id came out empty; loadResourceMsg has no case for it, so the message is bucketed but
     * nothing is downloaded.
     */
    public static final int TAG_DOWNLOAD_NULL = 0;
    public static final int TAG_DOWNLOAD_IMAGE = 1;
    public static final int TAG_DOWNLOAD_VOICE = 2;
    public static final int TAG_DOWNLOAD_EMOTION_COLLECT = 3;
    public static final int TAG_DOWNLOAD_SHOP_GIF = 4;
    public static final int TAG_DOWNLOAD_SHOP_IMAGE = 5;
    public static final int TAG_DOWNLOAD_DELETE = 6;
    final TraceLogger traceLogger = LoggerFactory.getTraceLogger();
    /**
     * Thumbnail size snapped by the image service to a size it serves; stays null when the image
     * service could not be found.
     */
    protected Size nearestImageSize;
    /**
     * Maps a resource id to a MessageBucket holding every message that shares that resource, so a
     * single download serves them all. Updates that check and then write lock on the map itself.
     */
    protected final ConcurrentHashMap preDownCache = new ConcurrentHashMap<>();
    final String userId;
    protected SyncChatResourceDaoOp resourceDao;
    /**
     * Static, so one value is shared by every instance; netChange rewrites it for all of them.
     */
    private static boolean wifiConnected = false;
    private final MultimediaImageService imageService;
    private final MultimediaAudioService audioService;
    private final MultimediaFileService fileService;
    /**
     * 125 dp and 120 dp converted to pixels for the current screen density.
     */
    private final int thumbnailSize = DensityUtil.dip2px(AlipayApplication.getInstance().getApplicationContext(), 125.0F);
    private final int emotionSize = DensityUtil.dip2px(AlipayApplication.getInstance().getApplicationContext(), 120.0F);

    /**
     * Start of the current rate-limit window and the number of messages bucketed since then;
     * signPreDownLoad resets both once 15 minutes have passed.
     */
    private long lastResetTime = 0;
    private int preDownCount;
    /**
     * Default cap on preloads per window, used when the SOCIAL_PRELOAD_FUSING_COUNT config key is
     * absent.
     */
    private final static int DEFAULT_FUSING_COUNT = 300;
    /**
     * Only a value above zero takes effect, and it then replaces the configured cap; -1 means
     * unset.
     */
    private static int fusingCountOverride = -1;

    private ResourceNetChangeReceiver netChangeReceiver;


    /**
     * Looks up the audio, image and file services from the micro-application context. The nearest
     * thumbnail size is asked for only when the image service exists. Then it reads the current
     * Wi-Fi state, registers the connectivity receiver and opens a fresh rate-limit window with a
     * zero count.
     */
    public ChatResourceProcesser(String userId){
        resourceDao = UserIndependentCache.getCacheObj(userId, SyncChatResourceDaoOp.class);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        audioService = (MultimediaAudioService) microApplicationContext.findServiceByInterface(MultimediaAudioService.class.getName());
        imageService = (MultimediaImageService) microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
        if (imageService != null) {
            nearestImageSize = imageService.getDjangoNearestImageSize(new Size(thumbnailSize , thumbnailSize));
        }
        fileService = (MultimediaFileService) microApplicationContext.findServiceByInterface(MultimediaFileService.class.getName());
        this.userId = userId;
        wifiConnected = isWifiConnected();
        initReceiver();
        lastResetTime = System.currentTimeMillis();
        this.preDownCount = 0;
    }

    /**
     * Returns true only when an active network exists and its type is TYPE_WIFI. No active
     * network, or any exception, such as a missing connectivity service, gives false.
     */
    private static boolean isWifiConnected(){
        try{
            ConnectivityManager cm = (ConnectivityManager) AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if(activeNetInfo!=null){
                if(activeNetInfo.getType()==ConnectivityManager.TYPE_WIFI){
                    return true;
                }
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().verbose("SocialSdk_Sdk", "预加载判断网络变化失败"+e);
            return false;
        }
        return false;
    }

    /**
     * The receiver object is created once and reused, but each call registers it again with a new
     * filter for CONNECTIVITY_ACTION.
     */
    public void initReceiver(){
        if(netChangeReceiver == null){
            netChangeReceiver = new ResourceNetChangeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        AlipayApplication.getInstance().getApplicationContext().registerReceiver(netChangeReceiver, filter);
    }

    /**
     * Static hook that re-reads the connection type, so the next loadResourceMsg call sees the new
     * Wi-Fi state.
     */
    public static void netChange(){
        wifiConnected = isWifiConnected();
    }

    /**
     * 根据消息中携带的图片数据生成小图并缓存
     */
    public boolean createSmallImage(SyncChatMsgModel msg) {
        // Returns false only when msg is null, or when the image is not yet in the small-image
        // cache and the message carries no resource bytes. An exception during cropping is logged
        // and still returns true. loadResourceMsg reads a false here as "no local preview" and
        // then downloads the thumbnail even off Wi-Fi.
        boolean ret = false;
        if (msg != null) {
            ImageMediaInfo imageMediaInfo = JSONObject.parseObject(msg.templateData, ImageMediaInfo.class);
            String imageId = imageMediaInfo.getI();
            SmallImageLruCache smallImageLruCache = SmallImageLruCache.getInstance();
            if (smallImageLruCache.containsKey(imageId)) {
                ret = true;
            } else {
                if (msg.resources != null && msg.resources.length > 0) {
                    try {
                        Size preViewSize = new Size(imageMediaInfo.getW(), imageMediaInfo.getH());
                        // The image service computes the crop rectangle from the original width
                        // and height and the thumbnail size; the bytes are then decoded through
                        // that rectangle, re-encoded and stored under the image id.
                        int cutRectArray[] = imageService.calculateCutImageRect(preViewSize.getWidth(),
                                preViewSize.getHeight(), thumbnailSize, imageMediaInfo.getI());
                        Bitmap bitmap = smallImageLruCache.Bytes2BimapFor(msg.resources, cutRectArray);
                        byte[] bytes = smallImageLruCache.Bitmap2Bytes(bitmap);
                        smallImageLruCache.save(imageId, bytes);
                        ret = true;
                    } catch (Exception e) {
                        traceLogger.error("SocialSdk_Sdk", e);
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * For each bucket, removes at most one message whose clientMsgId is in the list, because of
     * the break. Buckets are kept even when they become empty. The DAO then deletes every listed
     * id.
     */
    public void deleteBatchPreDownload(List clientMsgIds){
        for(Object cloudId : preDownCache.keySet()){
            MessageBucket bucket = (MessageBucket) preDownCache.get(cloudId);
            Iterator iterator = bucket.messages.iterator();
            while(iterator.hasNext()){
                SyncChatMsgModel msg = (SyncChatMsgModel) iterator.next();
                if (clientMsgIds.contains(msg.clientMsgId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        resourceDao.deleteBatchMessage(clientMsgIds);
    }

    /**
     * Removes every cached message whose toUId equals targetId. chatType is used only for the DAO
     * delete that follows.
     */
    public void deletePreDownloadByTarget(String chatType, String targetId){
        for(Object cloudId : preDownCache.keySet()){
            MessageBucket bucket = (MessageBucket) preDownCache.get(cloudId);
            Iterator iterator = bucket.messages.iterator();
            while(iterator.hasNext()){
                SyncChatMsgModel msg = (SyncChatMsgModel) iterator.next();
                if (targetId.equals(msg.toUId)) {
                    iterator.remove();
                }
            }
        }
        resourceDao.deleteMessageByTarget(chatType, targetId);
    }

    /**
     * A present key means a preload for that resource id has been bucketed and its bucket not yet
     * removed.
     */
    public boolean isInPreDownCache(String cloudId){
        return !TextUtils.isEmpty(cloudId) && preDownCache != null && preDownCache.containsKey(cloudId);
    }

    /**
     * The cloudId argument is compared with clientMsgId. The search stops at the first match
     * across all buckets; that message is rewritten with the revert text and persisted. All of
     * this runs under the map lock, so loadResourceMsg cannot add messages in between.
     */
    public void replaceRevertMessage(String cloudId, String revertText){
        SyncChatMsgModel revertMsg = null;
        synchronized (preDownCache) {
            for (Object msgCloudId : preDownCache.keySet()) {
                MessageBucket bucket = (MessageBucket) preDownCache.get(msgCloudId);
                for (Object object : bucket.messages) {
                    SyncChatMsgModel syncChatMsgModel = (SyncChatMsgModel) object;
                    if (cloudId.equals(syncChatMsgModel.clientMsgId)) {
                        syncChatMsgModel.replaceWithRevertMsg(revertText);
                        revertMsg = syncChatMsgModel;
                        break;
                    }
                }
                if (revertMsg != null) {
                    break;
                }
            }

            if(revertMsg != null){
                resourceDao.updateWithRevertMessage(revertMsg);
            }
        }
    }


    /**
     * Drops the whole bucket, and with it every message waiting on that resource id; the parameter
     * holds a resource id.
     */
    void removeFromCache(String targetId){
        synchronized (preDownCache) {
            preDownCache.remove(targetId);
        }
    }
    /**
     * Private chats (toType "1") are tagged by sender and groups ("2") by recipient id. Any other
     * type gets ID_OTHERS. The tag is passed to every multimedia download request.
     */
    private static String buildCleanTag(SyncChatMsgModel model) {
        String cleanTag = null;
        if (TextUtils.equals(model.toType, "1")) {
            cleanTag = MultiCleanTag.generateId(model.toType, model.fromUId);
        } else if (TextUtils.equals(model.toType, "2")) {
            cleanTag = MultiCleanTag.generateId(model.toType, model.toUId);
        } else {
            cleanTag = MultiCleanTag.ID_OTHERS;
        }
        return cleanTag;
    }


    /**
     * Reloads unfinished preloads from the DAO, for example after a restart. Messages tagged NULL
     * are removed from the returned list and their buckets dropped, and the rest are re-queued.
     * The loop removes through the iterator, so the DAO must return a modifiable list.
     */
    public void loadPreDownResource(){
        if(resourceDao != null){
            List<SyncChatMsgModel> messages = resourceDao.loadAllUndoneResources();
            for(Iterator<SyncChatMsgModel> iterator=messages.iterator();iterator.hasNext();){
                SyncChatMsgModel chatMsgModel = iterator.next();
                if(chatMsgModel.preDownType == TAG_DOWNLOAD_NULL){
                    iterator.remove();
                    removeFromCache(chatMsgModel.preDownId);
                }
            }
            loadResourceMsg(messages);
        }
    }

    /**
     * An empty list returns before logging. Every message, duplicates included, is added to its
     * bucket and counted toward the rate limit. Only the first message for a resource id goes on
     * to start a download.
     */
    public void loadResourceMsg(List<SyncChatMsgModel> messageList){
        if(messageList.isEmpty()){
            return;
        }
        traceLogger.verbose("SocialSdk_Sdk", "网络环境 wifi "+wifiConnected+" 新加预加载"+messageList.size());
        for (final SyncChatMsgModel chatMsgModel : messageList) {
            boolean newCloudId;
            synchronized (preDownCache) {
                MessageBucket bucket;
                if (preDownCache.containsKey(chatMsgModel.preDownId)) {
                    bucket = (MessageBucket) preDownCache.get(chatMsgModel.preDownId);
                    newCloudId = false;
                } else {
                    bucket = new MessageBucket(chatMsgModel.preDownId);
                    newCloudId = true;
                }
                bucket.messages.add(chatMsgModel);
                preDownCache.put(chatMsgModel.preDownId, bucket);
                ++this.preDownCount;
            }

            if(!newCloudId){
                continue;
            }
            // Image, voice and the three emotion tags are handled; other values leave the bucket
            // in place with no download started.
            switch (chatMsgModel.preDownType){
                case TAG_DOWNLOAD_IMAGE:
                    ImageMediaInfo imageMediaInfo = JSONObject.parseObject(chatMsgModel.templateData, ImageMediaInfo.class);
                    String imageId = imageMediaInfo.getI();
                    final Size preViewSize = new Size(imageMediaInfo.getW(), imageMediaInfo.getH());
                    boolean smallImageCreated = SmallImageLruCache.getInstance().containsKey(imageId);
                    // Builds a preview from the message's own bytes when none is cached, so a
                    // later decision can rely on it.
                    if (!smallImageCreated) {
                        smallImageCreated = createSmallImage(chatMsgModel);
                    }

                    if(!isImageCached(imageId, thumbnailSize)){
                        // Example: off Wi-Fi with a preview built, download is false and the
                        // bucket is dropped; on Wi-Fi, or with no preview, the thumbnail is
                        // fetched. The bucket key is imageId because signPreDownLoad uses the same
                        // getI value as preDownId.
                        boolean download = (wifiConnected || !smallImageCreated);
                        if(download){
                            // Width is passed for both dimensions, together with the preview size
                            // and the clean tag.
                            imageService.loadImage(imageMediaInfo.getI(), null, null, new ChatImageDownloadListener(ChatResourceProcesser.this), nearestImageSize.getWidth(), nearestImageSize.getWidth(), null, preViewSize, buildCleanTag(chatMsgModel));
                        } else {
                            removeFromCache(imageId);
                        }
                    } else {
                        removeFromCache(imageId);
                    }

                    // wifi 下同时预加载原图
                    if(wifiConnected && !isImageCached(imageId, 0)){
                        imageService.loadImage(imageMediaInfo.getI(), null, null, null, 0, 0, null, buildCleanTag(chatMsgModel));
                    }
                    break;
                case TAG_DOWNLOAD_VOICE:
                    VoiceMediaInfo voiceMediaInfo = JSONObject.parseObject(chatMsgModel.templateData, VoiceMediaInfo.class);
                    String voiceId = voiceMediaInfo.getV();
                    // If the audio service reports the clip as ready, the bucket is dropped at
                    // once. Otherwise a download task is submitted with a listener bound to this
                    // processor.
                    APAudioInfo apAudioInfo = APAudioInfo.fromCloudId(voiceId);
                    if(audioService.checkAudioReady(apAudioInfo)){
                        removeFromCache(voiceId);
                    } else {
                        audioService.submitAudioDownloadTask(voiceId, new ChatAudioDownloadListener(this), buildCleanTag(chatMsgModel));
                    }
                    break;
                case TAG_DOWNLOAD_EMOTION_COLLECT:
                case TAG_DOWNLOAD_SHOP_GIF:
                case TAG_DOWNLOAD_SHOP_IMAGE:
                    loadEmotionMedia(chatMsgModel);
                    break;
            }
        }
    }

    /**
     * Same effect as removeFromCache, reachable from subclasses and same-package code.
     */
    protected void removeKey(String id){
        synchronized (preDownCache) {
            preDownCache.remove(id);
        }
    }

    /**
     * 更新缓存中该资源对应的所有消息的语音状态
     */
    protected void updateVoiceStatus(String cloudId, int status){
        // Reads the bucket without the map lock and returns quietly when the resource id is
        // unknown. Private ("1") and type "5" messages are updated through the DAO of the other
        // party: the recipient if this user sent it, otherwise the sender. Group ("2") and
        // discussion ("3") messages use toUId. Other types are skipped.
        MessageBucket bucket = (MessageBucket) preDownCache.get(cloudId);
        if (bucket == null) {
            return;
        }
        for (Object object : bucket.messages) {
            SyncChatMsgModel msg = (SyncChatMsgModel) object;
            if ("1".equals(msg.toType)) {
                String targetId = userId.equals(msg.fromUId) ? msg.toUId : msg.fromUId;
                UserIndependentCache.getCacheObj(userId, ChatMsgDaoOp.class, targetId)
                        .updateVoiceStatus(msg.clientMsgId, status);
            } else if ("2".equals(msg.toType)) {
                UserIndependentCache.getCacheObj(userId, GroupChatMsgDaoOp.class, msg.toUId)
                        .updateVoiceStatus(msg.clientMsgId, status);
            } else if ("3".equals(msg.toType)) {
                UserIndependentCache.getCacheObj(userId, DiscussionChatMsgDaoOp.class, msg.toUId)
                        .updateVoiceStatus(msg.clientMsgId, status);
            } else if ("5".equals(msg.toType)) {
                String targetId = userId.equals(msg.fromUId) ? msg.toUId : msg.fromUId;
                UserIndependentCache.getCacheObj(userId, PrivateMessagesDaoOp.class, targetId)
                        .updateVoiceStatus(msg.clientMsgId, status);
            }
        }
    }

    private boolean isImageCached(String imageId, int size){
        // Queries the image service's cache for a square size. loadResourceMsg passes
        // thumbnailSize for the thumbnail and 0 for the full image.
        APImageCacheQuery q = new APImageCacheQuery(imageId, size, size);
        return imageService.queryImageFor(q).success;
    }

    /**
     * 加载表情媒体
     */
    public void loadEmotionMedia(final SyncChatMsgModel chatMsgModel){
        // Collected emotions and store images load only the first frame at emotionSize square, and
        // the source type is used when the emotion has a GIF. Store GIFs are downloaded whole
        // through the file service.
        switch (chatMsgModel.preDownType){
            case TAG_DOWNLOAD_EMOTION_COLLECT :
            case TAG_DOWNLOAD_SHOP_IMAGE :
                traceLogger.debug("SocialSdk_Sdk","收到sync预加载表情，cloudId:"+chatMsgModel.preDownId+" 下载首帧");
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().width(emotionSize).height(emotionSize);
                EmotionMediaInfo mediaInfo = JSONObject.parseObject(chatMsgModel.templateData, EmotionMediaInfo.class);
                if (mediaInfo.hasGif) {
                    builder.usingSourceType(true);
                }
                DisplayImageOptions options = builder.build();
                imageService.loadImage(chatMsgModel.preDownId, null, options, new ChatEmojiPreloadListener(this), buildCleanTag(chatMsgModel));
                break;
            case TAG_DOWNLOAD_SHOP_GIF :
                APFileReq apFileReq = new APFileReq();
                apFileReq.setCloudId(chatMsgModel.preDownId);
                traceLogger.debug("SocialSdk_Sdk", "收到sync预加载gif图，cloudId:" + chatMsgModel.preDownId + "mFileService.downLoad 下载图片");
                fileService.downLoad(apFileReq, new ChatFileDownloadListener(this), buildCleanTag(chatMsgModel));
                break;
        }
    }

    /**
     * 标记消息的预加载类型和资源 id
     */
    public void signPreDownLoad(SyncChatMsgModel chatMsgModel) {
        // Reset first so that every early return below leaves the message marked as not preloaded.
        chatMsgModel.preDownType = TAG_DOWNLOAD_NULL;
        // 讨论组消息只预加载语音
        if("3".equals(chatMsgModel.toType) && !"12".equals(chatMsgModel.templateCode)){
            return;
        }
        try {
            String preDownId = null;
            // "14"/"814" are images keyed by getI and "12"/"812"/"712" are voice keyed by getV.
            // "13" is an emotion, and every other code returns with NULL.
            if ("14".equals(chatMsgModel.templateCode) || "814".equals(chatMsgModel.templateCode)) {
                chatMsgModel.preDownType = TAG_DOWNLOAD_IMAGE;
                preDownId = JSONObject.parseObject(chatMsgModel.templateData, ImageMediaInfo.class).getI();
            } else if ("12".equals(chatMsgModel.templateCode) || "812".equals(chatMsgModel.templateCode) || "712".equals(chatMsgModel.templateCode)) {
                chatMsgModel.preDownType = TAG_DOWNLOAD_VOICE;
                preDownId = JSONObject.parseObject(chatMsgModel.templateData, VoiceMediaInfo.class).getV();
            } else if ("13".equals(chatMsgModel.templateCode)) {

                EmotionMediaInfo emotionMediaInfo = JSONObject.parseObject(chatMsgModel.templateData, EmotionMediaInfo.class);
                if (CustomEmotionDataManager.isCustomEmotion(emotionMediaInfo.packageId)) {
                    // A custom emotion is preloaded only when it is not stored locally and its GIF
                    // is at most 1048576 bytes; for example, gifSize 2000000 keeps the tag NULL.
                    boolean bigGif = emotionMediaInfo.gifSize > 1048576L;
                    boolean hasNoCustomEmotion = !CustomEmotionDataManager.getInstence().hasCustomEmotion(emotionMediaInfo.packageId, emotionMediaInfo.emotionId, emotionMediaInfo.emotionFid, emotionMediaInfo.localPath);
                    if (hasNoCustomEmotion && !bigGif) {
                        chatMsgModel.preDownType = TAG_DOWNLOAD_EMOTION_COLLECT;
                    }
                } else {
                    EmotionDataManager manager = EmotionDataManager.getInstence();
                    // A store emotion already known to the local emotion manager needs no preload;
                    // otherwise the tag depends on whether it has a GIF.
                    if(manager.getEmotionModelVO(emotionMediaInfo.packageId,emotionMediaInfo.emotionId) != null){
                        chatMsgModel.preDownType = TAG_DOWNLOAD_NULL;
                    } else if(emotionMediaInfo.hasGif){
                        chatMsgModel.preDownType = TAG_DOWNLOAD_SHOP_GIF;
                    } else {
                        chatMsgModel.preDownType = TAG_DOWNLOAD_SHOP_IMAGE;
                    }
                }
                // The emotion file id becomes preDownId even when the tag stayed NULL.
                preDownId = emotionMediaInfo.getEmotionFid();
            } else {
                return;
            }
            chatMsgModel.preDownId = preDownId;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            chatMsgModel.preDownType = TAG_DOWNLOAD_NULL;
            return;
        }

        // A missing resource id turns any tag, NULL included, into DELETE.
        if(TextUtils.isEmpty(chatMsgModel.preDownId)){
            chatMsgModel.preDownType = TAG_DOWNLOAD_DELETE;
        }

        // Config value "Y" turns the limit off. Otherwise, once more than 900000 ms have passed
        // since lastResetTime, the window restarts with a zero count. The message passes only
        // while the count is below the cap. Example: with a cap of 300 and 300 messages bucketed
        // in this window, every later message is set to NULL until the window expires. The count
        // itself rises in loadResourceMsg.
        boolean unlock = "Y".equals(SocialConfigManager.getInstance().getString("CLOSE_PRELOAD_TIME_CONTROL", ""));
        if(!unlock){
            unlock = ((System.currentTimeMillis() - lastResetTime > 15*60*1000));
            if(unlock){
                lastResetTime = System.currentTimeMillis();
                preDownCount = 0;
            }
            unlock = preDownCount < (fusingCountOverride > 0 ? fusingCountOverride :
                    SocialConfigManager.getInstance().getInt("SOCIAL_PRELOAD_FUSING_COUNT", DEFAULT_FUSING_COUNT) );
        }
        if(!unlock){
            chatMsgModel.preDownType = TAG_DOWNLOAD_NULL;
            traceLogger.warn("SocialSdk_Sdk", "触发本地预加载资源熔断机制");
        }
    }

    /**
     * Unregisters the receiver when one was created and releases the shared small-image cache. The
     * receiver field is not cleared.
     */
    public void release(){
        if (netChangeReceiver != null) {
            AlipayApplication.getInstance().getApplicationContext().unregisterReceiver(netChangeReceiver);
        }
        SmallImageLruCache.release();
    }
}
