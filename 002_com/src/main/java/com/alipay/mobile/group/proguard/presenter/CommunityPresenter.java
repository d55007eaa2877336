/*
 * Drives a community page: it queries community info through CommunityFeedModel, applies cached or
 * fresh responses to the GroupView, and re-publishes pending feeds. Query results arrive in
 * CommunityCallback, which caches them through CacheWriteTask. RefreshHandler turns refresh
 * messages into new queries on the handler's thread. The static helpers turn link, image and video
 * share content into JSON array strings, uploading media first where needed. cacheValid, set by a
 * cache load, is passed along with each query that publishFeed sends.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.namecertify.service.NameCertifyService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.group.proguard.community.ExitCommunityModel;
import com.alipay.mobile.group.proguard.community.PendingFeed;
import com.alipay.mobile.group.proguard.community.PendingFeeds;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.personalbase.model.feed.MediaListInfo;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobilecommunity.common.service.rpc.req.ExitCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.PublishFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommunityPresenter extends BasePresenter2 {
    /**
     * Message code 1000 is the one RefreshHandler handles; the three key strings below name the
     * version, cache-flag and community entries it reads from the message bundle.
     */
    private final int refreshMessage = 1000;
    /**
     * Static, so every multiImageToJson call shares it; it is raised before each cloud-image
     * download and checked after it.
     */
    static boolean firstLoad = true;
    /**
     * Holds the URL of the image multiImageToJson is processing, overwritten for each item.
     */
    static String currentImageUrl;
    private final String versionKey = "version_key";
    private final String cacheKey = "hasCache_key";
    private final String communityKey = "community_key";
    public final ConfigService configService;
    NameCertifyService certifyService;
    public CommunityFeedModel requestManager;
    /**
     * Copied from the latest applied response, whether cached or fresh.
     */
    public boolean hasMore = false;
    /**
     * CommunityCallback resets this to 1 when a successful response carries feeds.
     */
    public int feedPage = 1;
    public String lastFeedId;
    /**
     * Starts empty and is passed to handleResultStatus when a query fails.
     */
    public String lastSourceId = "";
    Handler handler;
    /**
     * Each CommunityCallback outcome sets this back to false.
     */
    boolean refreshing = false;
    /**
     * True only after applyQueryResult found a cached response with baseInfo.
     */
    public boolean cacheValid = false;
    /** The community this presenter loads, set by the home page before the first load. */
    public String communityId;

    /**
     * Looks up the certify and config services from the micro application context. RefreshHandler
     * uses Handler's no-argument constructor, so it binds to the looper of the thread that builds
     * this presenter, and posted view updates run there.
     */
    public CommunityPresenter(GroupView mvpView, ActivityResponsable responsable, GroupApp app) {
        super(mvpView, responsable, app);
        requestManager = new CommunityFeedModel(getCacheService());
        AlipayApplication alipayApplication = AlipayApplication.getInstance();
        MicroApplicationContext microApplicationContext = alipayApplication.getMicroApplicationContext();
        certifyService = (NameCertifyService) microApplicationContext.findServiceByInterface(NameCertifyService.class.getName());
        configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
        handler = new RefreshHandler(this);
    }

    /**
     * Builds a one-element array such as
     * [{"type":"link","src":thumbUrl,"ext":{"linkDesc":…,"linkUrl":…,"linkTitle":…}}], leaving out
     * empty fields; the thumbnail sits at top level as src. On a JSONException it reports and logs
     * the failure and returns null.
     */
    public static String linkToJson(LinkObject linkObject) {
        GroupUtil.requireParams(linkObject);

        JSONObject link = new JSONObject();
        JSONArray linksArray = new JSONArray();
        String result = null;
        try {
            link.put("type", "link");
            JSONObject ext = new JSONObject();
            if (!TextUtils.isEmpty(linkObject.linkDesc)) {
                ext.put("linkDesc", linkObject.linkDesc);
            }
            if (!TextUtils.isEmpty(linkObject.linkUrl)) {
                ext.put("linkUrl", linkObject.linkUrl);
            }
            if (!TextUtils.isEmpty(linkObject.linkTitle)) {
                ext.put("linkTitle", linkObject.linkTitle);
            }
            if (!TextUtils.isEmpty(linkObject.linkThumbUrl)) {
                link.put("src", linkObject.linkThumbUrl);
            }
            link.put("ext", ext);
            linksArray.put(link);
            result = linksArray.toString();
        } catch (JSONException jsonEx) {
            GroupUtil.reportFailure("OP_GROUP_PROCESS_LINK_FAILED", "1", jsonEx.getMessage());
            LogCatLog.e("HomePresenter", jsonEx);
        }
        return result;
    }

    /**
     * Each image becomes {"type":"image","src":…,"ext":{"w":…,"h":…}}, with ext only when both
     * sides are positive. Returns "" for a null object or a JSON error. Returns null for an empty
     * list or for any image that fails to download or upload, so one bad image drops the whole
     * result.
     */
    public static String multiImageToJson(MultiImageObject multiImage, MultimediaImageService multimediaImageService) {
        JSONArray linksArray = new JSONArray();
        if (multiImage == null) {
            return "";
        }
        if (multiImage.multiImages != null && multiImage.multiImages.size() > 0) {
            for (ImageObject item : (Iterable<ImageObject>) multiImage.multiImages) {
                currentImageUrl = item.imageUrl;
                int width = item.imageWidth;
                int height = item.imageHeight;

                // Paths starting with "/", "file:" or "local" go straight to the upload step
                // below.
                boolean localImg = !TextUtils.isEmpty(currentImageUrl) && (currentImageUrl.startsWith("/")
                        || currentImageUrl.startsWith("file:") || currentImageUrl.startsWith("local"));
                if (!localImg) {
                    boolean cloudImg = !TextUtils.isEmpty(currentImageUrl)
                            && (currentImageUrl.startsWith("http:") || currentImageUrl.startsWith("https:"));
                    //网络图片
                    if (cloudImg) {
                        try {
                            // Raised before the synchronous download so the check below can see
                            // whether the download cleared it; a cleared flag lets control fall
                            // through to the upload step with currentImageUrl.
                            firstLoad = true;
                            MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
                            MultimediaFileService multimediaFileService = (MultimediaFileService) microContext
                                    .findServiceByInterface(MultimediaFileService.class.getName());
                            // With no file service the flag stays raised, and the method returns
                            // null.
                            if (multimediaFileService != null) {
                                APFileReq req = new APFileReq();
                                req.setCloudId(currentImageUrl);
                                req.setSync(true);
                                req.setBusinessId("mm-file");
                                multimediaFileService.downLoadSync(req, new MediaDownloadListener(), "mm-file");
                            }
                            // flag not cleared during the download: give up
                            if (firstLoad) {
                                return null;
                            }
                        } catch (Throwable e) {
                            LogCatLog.e("HomePresenter", e);
                            GroupUtil.reportImageUploadFailed("1", "发布图片,拼接参数错误, url: " + item.imageUrl);
                            return "";
                        }
                    } else {
                        // Neither local nor http(s), for example an empty string or an id already
                        // in the cloud: the URL is written as src with no upload.
                        try {
                            JSONObject linkObject = new JSONObject();
                            linkObject.put("type", "image");
                            linkObject.put("src", currentImageUrl);
                            if (width > 0 && height > 0) {
                                JSONObject extObject = new JSONObject();
                                extObject.put("w", String.valueOf(width));
                                extObject.put("h", String.valueOf(height));
                                linkObject.put("ext", extObject);
                            }
                            linksArray.put(linkObject);
                            continue;
                        } catch (JSONException jsonEx) {
                            LogCatLog.e("HomePresenter", jsonEx);
                            GroupUtil.reportImageUploadFailed("1", "发布图片,拼接参数错误, url: " + item.imageUrl);
                            return "";
                        }
                    }
                }

                //是否是长图
                boolean isLongImg = false;
                // Width over height: 300x1000 gives 0.3 and 3000x1000 gives 3.0, both long, so
                // they are uploaded as originals. 800x600 gives 1.33 and takes the normal
                // synchronous upload, as do images with unknown size.
                if (height > 0 && width > 0) {
                    float ratio = (float) width / height;
                    isLongImg = ratio < 0.5f || ratio > 2f;
                }

                //上传图片
                APMultimediaTaskModel taskModel;
                if (isLongImg) {
                    taskModel = multimediaImageService.uploadOriginalImage(currentImageUrl, true, null, "quanzi");
                } else {
                    APImageUpRequest apImageUpRequest = new APImageUpRequest();
                    apImageUpRequest.isSync = true;
                    apImageUpRequest.path = currentImageUrl;
                    taskModel = multimediaImageService.uploadImage(apImageUpRequest, "quanzi");
                }
                // A null task or an empty cloud id falls through to the failure report and a null
                // result.
                if (taskModel != null) {
                    String cloudId = taskModel.getCloudId();
                    if (!TextUtils.isEmpty(cloudId)) {
                        try {
                            JSONObject linkObject = new JSONObject();
                            linkObject.put("type", "image");
                            linkObject.put("src", cloudId);
                            if (width > 0 && height > 0) {
                                JSONObject extObject = new JSONObject();
                                extObject.put("w", String.valueOf(width));
                                extObject.put("h", String.valueOf(height));
                                linkObject.put("ext", extObject);
                            }
                            LogCatLog.d("HomePresenter", "动态图片上传成功 " + currentImageUrl);
                            // Rewrites the caller's item in place, so its MultiImageObject now
                            // holds the cloud id.
                            item.imageUrl = cloudId;
                            linksArray.put(linkObject);
                            continue;
                        } catch (JSONException jsonEx) {
                            LogCatLog.e("HomePresenter", jsonEx);
                            GroupUtil.reportImageUploadFailed("3", "发布图片,拼接参数错误, exception: " + jsonEx.getMessage());
                            return "";
                        }
                    }
                }
                GroupUtil.reportImageUploadFailed("2", "上传图片不成功,略过, model: " + (taskModel == null ? "" : taskModel.toString()));
                return null;
            }
            // Reached only when every image produced an entry; any failure returned earlier.
            return linksArray.toString();
        }
        return null;
    }

    /**
     * Serializes, with fastjson, a one-element list whose src is the video id and whose type is
     * "video" or "crossVideo". An id that is empty or contains "|" is reported and used without
     * any upload; any other id is uploaded through uploadShortVideoSync. Returns "" when no id
     * results, which includes a null video service.
     */
    public static String videoToJson(VideoObject videoObject, MultimediaVideoService multimediaVideoService) {
        String result = null;
        GroupUtil.requireParams(videoObject);
        APVideoUploadRsp apVideoUploadRsp = null;
        String cloudId = videoObject.videoClouId;
        boolean cloudVideo = !TextUtils.isEmpty(cloudId) && !cloudId.contains("|");
        if (!cloudVideo) {
            GroupUtil.reportVideoUploadFailed("1", "reason: video thumb is local video resource");
            apVideoUploadRsp = new APVideoUploadRsp();
            apVideoUploadRsp.mId = videoObject.videoClouId;
        } else {
            if (multimediaVideoService != null) {
                apVideoUploadRsp = multimediaVideoService.uploadShortVideoSync(videoObject.videoClouId, null, "quanzi");
            }
        }
        if (apVideoUploadRsp == null || TextUtils.isEmpty(apVideoUploadRsp.mId)) {
            GroupUtil.reportVideoUploadFailed("2", "动态上传视频失败, videoLocalPath: " + videoObject.videoLocalPath + ", cloudId: " + videoObject.videoClouId);
            return "";
        }
        if (!TextUtils.isEmpty(apVideoUploadRsp.mId)) {
            List<MediaListInfo> list = new ArrayList<>();
            MediaListInfo mediaListInfo = new MediaListInfo();
            mediaListInfo.setSrc(apVideoUploadRsp.mId);
            mediaListInfo.setType("video");
            Map<String, String> map = new HashMap<>();
            // Without two positive dimensions ext stays an empty map and the type stays "video".
            if (videoObject.videoWidth > 0 && videoObject.videoHeight > 0) {
                int videoWidth = videoObject.videoWidth;
                int videoHeight = videoObject.videoHeight;
                // A shot video rotated by 90 or 270 degrees swaps sides: 1920x1080 at rotation 90
                // becomes 1080x1920, which is not wider than tall, so its type is "video".
                if ("videoShoot".equals(videoObject.videoType) && videoObject.videoRotation % 180 != 0) {
                    videoWidth = videoObject.videoHeight;
                    videoHeight = videoObject.videoWidth;
                }
                boolean isCrossVideo = videoWidth > videoHeight;
                mediaListInfo.setType(isCrossVideo ? "crossVideo" : "video");
                try {
                    map.put("w", String.valueOf(videoWidth));
                    map.put("h", String.valueOf(videoHeight));
                    map.put("duration", videoObject.videoDuration + "");
                } catch (Throwable throwable) {
                    LogCatLog.e("HomePresenter", throwable);
                    GroupUtil.reportVideoUploadFailed("3", "发布视频,拼接参数错误, id: " + apVideoUploadRsp.mId);
                    return "";
                }
            }
            mediaListInfo.setExt(map);
            list.add(mediaListInfo);
            result = com.alibaba.fastjson.JSONObject.toJSONString(list);
        } else {
            GroupUtil.reportVideoUploadFailed("4", "动态上传视频失败, mId为空: " + videoObject.videoLocalPath + ", cloudId: " + videoObject.videoClouId);
        }
        return result;
    }

    /**
     * Wraps the id in an ExitCommunityReq and hands it, with the callback, to ExitCommunityModel.
     */
    public static void exitCommunity(ActivityResponsable activityResponsable, String communityId, RpcCallback2 callback) {
        ExitCommunityReq exitCommunityReq = new ExitCommunityReq();
        exitCommunityReq.communityId = communityId;
        ExitCommunityModel.exitCommunity(activityResponsable, exitCommunityReq, callback);
    }

    /**
     * Acts only when showTip is set and the response's retry flag is explicitly false; the memo
     * goes to the view's setCommunityName.
     */
    void showPublishRefuseTip(PublishFeedResp resp, boolean showTip) {
        if (resp != null && (GroupView) this.view != null && showTip && resp.retry != null && !resp.retry) {
            ((GroupView) this.view).setCommunityName(resp.memo);
        }
    }

    public static void shareMessage(FeedPublishParams params) {
        // params.feed is read before any work is queued, so a null feed throws a
        // NullPointerException on the calling thread; the message itself is sent from a
        // ShareMessageTask on params.executor.
        GroupUtil.requireParams(params.feed, params.feed.message);
        SocialMediaMessage message = params.feed.message;
        params.executor.execute(new ShareMessageTask(message, params));
    }

    /**
     * Removes the cached community info entry for this id; it does nothing for an empty id or a
     * null cache.
     */
    public static void cacheCommunityId(DiskLruCacheService cache, String communityId) {
        if (!TextUtils.isEmpty(communityId) && cache != null) {
            cache.removeForUser(communityId, "disk_lru_cache_key_community_info");
        }
    }

    public static void shareCommunity(ShareCommunityReq request, RpcCallback2 callback) {
        CommunityFeedModel.shareCommunity(request, callback);
    }

    /**
     * Status "381" hides loading and then shows the community if hasJoined is true; otherwise it
     * opens redirectUrl, or toasts memo when there is no URL, and returns true. Any status other
     * than "381" and "1024" toasts memo and returns false. A null response or a detached view
     * changes nothing and returns false.
     */
    boolean handleResultStatus(QueryCommunityResp resp, String sourceId) {
        final GroupView mvpView = (GroupView)this.view;
        if (resp != null && mvpView != null) {
            if ("381".equals(resp.resultStatus)) {
                mvpView.hideLoading();
                if (resp.hasJoined != null && resp.hasJoined) {
                    mvpView.showCommunity(resp, sourceId);
                } else {
                    try {
                        if (!TextUtils.isEmpty(resp.redirectUrl)) {
                            JumpUtil.startH5OrActivty(resp.redirectUrl);
                        } else {
                            mvpView.toast(resp.memo, Toast.LENGTH_SHORT);
                        }
                    } catch (Throwable e) {
                        GroupTracker.trackException(e, "start actionUrl for 381 case failed!");
                    } finally {
                        // finally closes the page for a non-member even when the jump throws.
                        mvpView.finish();
                    }
                }
                return true;
            } else if (!"1024".equals(resp.resultStatus)) {
                mvpView.toast(resp.memo, Toast.LENGTH_SHORT);
            }
        }
        return false;
    }

    /**
     * Re-publishes one pending feed by bundling it with the presenter's executor, media services,
     * cache and view; PublishFeedCallback receives isResend and bizKey.
     */
    public final void loadFeeds(PendingFeed feed, String feedKey, String bizKey, boolean isResend) {
        GroupView bind = (GroupView) view;
        shareMessage(new FeedPublishParams(feed, feedKey, bizKey, getExecutor(), videoService, getImageService(), responsable, new PublishFeedCallback(this, isResend, bizKey), timelinePublishService, CommunityFeedModel.getHybridRpc(), getCacheService(), bind));
    }

    /**
     * Starts a community query: sourceId comes from the view's arguments when both exist,
     * cacheValid is passed through, and CommunityCallback handles the result.
     */
    public final void publishFeed(ShareMenuItem shareMenuItem) {
        final GroupView mvpView = (GroupView)this.view;
        String sourceId = null;
        if (mvpView != null) {
            final Bundle argumentsBundle = mvpView.getArguments();
            if (argumentsBundle != null)
                sourceId = argumentsBundle.getString("sourceId");
        }
        requestManager.queryCommunity(shareMenuItem, cacheValid, sourceId, new CommunityCallback(this, shareMenuItem));
    }

    public final PendingFeeds getFeedCache(String bizKey) {
        return PendingFeeds.load(bizKey, requestManager.cache);
    }

    /**
     * Returns -1 for an empty id or an unusable cache entry; otherwise it returns the cached
     * baseInfo.version and applies the cached data to the view as a side effect.
     */
    public final int loadFromCache(String communityId) {
        return TextUtils.isEmpty(communityId) ? -1 : applyQueryResult((QueryCommunityResp) getCacheService().getMessage(communityId, "disk_lru_cache_key_community_info", QueryCommunityResp.class));
    }

    int applyQueryResult(QueryCommunityResp resp) {
        int intValue;
        if (resp == null || resp.baseInfo == null) {
            cacheValid = false;
            intValue = -1;
        } else {
            cacheValid = true;
            this.hasMore = resp.hasMore;
            final GroupView bind = (GroupView) this.view;
            if (bind != null) {
                // Posted rather than run directly, so the view update runs on the handler's
                // looper; detachView drops it if it is still queued.
                handler.post(new CommunityViewUpdater(this, bind, resp));
            }
            intValue = resp.baseInfo.version;
        }
        return intValue;
    }

    /**
     * Re-publishes every pending feed stored for bizKey, one loadFeeds call per non-null entry; it
     * does nothing when none are stored, the map is empty or ids is null.
     */
    public final void loadCommunityInfo(final String bizKey) {
        PendingFeeds localFeeds = PendingFeeds.load(bizKey, getCacheService());
        if (localFeeds != null) {
            localFeeds.getFeeds();
            if (!localFeeds.getFeeds().isEmpty() && localFeeds.ids != null) {
                Map<String, PendingFeed> feeds = localFeeds.getFeeds();
                Set<String> keys = feeds.keySet();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    PendingFeed feed = feeds.get(key);
                    if (feed != null) {
                        loadFeeds(feed, key, bizKey, true);
                    }
                }
            }
        }
    }

    /**
     * Only a canPublish flag that is explicitly false blocks publishing and shows
     * refusePublishTip; a null response or a null flag allows it.
     */
    public final boolean checkCanPublish(QueryCommunityResp resp) {
        if (resp != null && resp.canPublish != null && !resp.canPublish) {
            ((GroupView) this.view).setCommunityName(resp.refusePublishTip);
            return false;
        }
        return true;
    }

    @Override
    public final void detachView() {
        super.detachView();
        if (handler != null) {
            // Clears every queued message and posted update, so no refresh query or
            // CommunityViewUpdater runs after the view is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
