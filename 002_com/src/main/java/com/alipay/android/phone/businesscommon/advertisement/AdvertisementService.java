/*
 * Declares the advertisement service contract as an abstract ExternalService. Callers register
 * change callbacks keyed by space code, and they fetch SpaceInfo records singly, in batches,
 * through the cache or by page. They also show and remove announcements and ad views for an
 * Activity, and report feedback events. Results of asynchronous lookups come back through the
 * nested callback interfaces, while IAdDataChangeCallBack receives SpaceInfo updates for
 * registered keys. A pluggable ActionExecutor is held through a setter and getter pair, and
 * Behavior keeps three event-name strings.
 */
package com.alipay.android.phone.businesscommon.advertisement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdvertisementService extends ExternalService {

    /**
     * Callbacks are keyed by the space code string; they can later be dropped by that code or by
     * the Activity they belong to.
     */
    public abstract void registerAdvertisementViewCallBack(String dataSpaceCodeId,
                                                           AdvertisementService.IAdDataChangeCallBack callBack);

    public abstract void unregisterAdvertisementViewCallBack(String dataSpaceCodeId);

    public abstract void unregisterAdvertisementViewCallBackByActivity(Activity activity);

    /**
     * Both map getters return raw Map, so callers must cast the keys and values themselves.
     */
    public abstract Map getAdvertisementViewCallBackMap();

    public abstract Map getSyncDataChangeCallBackMap();

    public abstract String queryCacheImgPath(String br);

    public abstract void userFeedbackForLocalBadge(String objectCode, String event, String spaceCode);

    /**
     * The addAnnouncement overloads accept explicit text with a close-button flag and action, a
     * bare tag, a SpaceInfo, or a space code with a close-button flag. Removal works by tag, which
     * reports success as a boolean, or by Activity.
     */
    public abstract void addAnnouncement(Activity activity, String tag, String text,
                                         boolean showCloseButton, String action);

    public abstract void addAnnouncement(Activity activity, String tag);

    public abstract void addAnnouncement(Activity activity, SpaceInfo spaceInfo);

    public abstract void addAnnouncement(Activity activity, String spaceCode, boolean showCloseButton);

    public abstract boolean removeAnnouncement(String tag);

    public abstract void removeAnnouncement(Activity activity);

    public abstract void userFeedback(String objectCode, String event, String spaceCode);

    /**
     * This overload adds an IAdFeedbackCallBack whose onFinished receives the success flag of the
     * report.
     */
    public abstract void userFeedback(String objectCode, String event, String spaceCode, AdvertisementService.IAdFeedbackCallBack feedbackCallBack);

    public abstract void updateAdviewBySpaceCode(String spaceCode);

    public abstract void removeAdviewBySpaceCode(String spaceCode);

    public abstract void removeAdviewByView(View view);

    public abstract void removeAdvertisement(String tag, Activity activity, String spaceCode);

    public abstract void refreshCache();

    public abstract String getUseId();

    public abstract void checkAndShowAd(Activity activity);

    public abstract void checkAndShowAd();

    public abstract void showSpaceInfoAd(Activity activity, SpaceInfo spaceInfo);

    public abstract List checkValidSpaceInfo(List spaceInfoList);

    public abstract boolean isMatchSpaceInfo(SpaceInfo spaceInfo, String spaceCode, String objectCode);

    public abstract boolean isSameSpaceInfo(SpaceInfo origin, SpaceInfo compare);

    public abstract SpaceInfo getCacheSpaceInfoBySpaceCodeNoCountLimit(String spaceCode);

    public abstract SpaceInfo getCacheSpaceInfoBySpaceCode(String spaceCode);

    /**
     * The four getSpaceInfoByCode overloads differ only in whether customExtMap and isSyn are
     * supplied; the single result arrives through IAdGetSingleSpaceInfoCallBack.onSuccess or
     * onFail.
     */
    public abstract void getSpaceInfoByCode(String spaceCode, Map customExtMap, boolean isSyn, AdvertisementService.IAdGetSingleSpaceInfoCallBack getSpaceInfoCallBack);

    public abstract void getSpaceInfoByCode(String spaceCode, Map customExtMap, AdvertisementService.IAdGetSingleSpaceInfoCallBack getSpaceInfoCallBack);

    public abstract void getSpaceInfoByCode(String spaceCode, boolean isSyn, AdvertisementService.IAdGetSingleSpaceInfoCallBack getSpaceInfoCallBack);

    public abstract void getSpaceInfoByCode(String spaceCode, AdvertisementService.IAdGetSingleSpaceInfoCallBack getSpaceInfoCallBack);

    /**
     * Batch lookups take a raw List and report through IAdGetSpaceInfoCallBack, which splits the
     * outcome into a list of failed strings and a list of SpaceInfo successes.
     */
    public abstract void batchGetSpaceInfoByCode(List list, Map customExtMap, boolean isSyn, AdvertisementService.IAdGetSpaceInfoCallBack getSpaceInfoCallBack);

    public abstract void batchGetSpaceInfoByCode(List list, Map customExtMap, AdvertisementService.IAdGetSpaceInfoCallBack getSpaceInfoCallBack);

    /**
     * Unlike the other lookups, this one both returns a SpaceInfo directly and takes a callback.
     */
    public abstract SpaceInfo getSpaceInfoByCodeWithCache(String spaceCode, Map customExtMap, AdvertisementService.IAdGetSingleSpaceInfoCallBack getSpaceInfoCallBack);

    public abstract void getSpaceInfoByPage(String pageName, String spaceCode, AdvertisementService.IAdGetSpaceInfoCallBack getSpaceInfosCallBack);

    public abstract String getAppId(Activity activity);

    /**
     * Whether ad spaces may be asked for again while a page stays open (the title advertisement
     * refresh waits on it).
     */
    public abstract boolean isEnablePolling();

    /**
     * This setter and getAdvertisementViewCallBack's neighbour getActionExecutor hold the
     * ActionExecutor used to run ad action strings.
     */
    public abstract void setActionExecutor(ActionExecutor executor);

    public abstract ActionExecutor getActionExecutor();

    public abstract void registerDataChangeListener(String key, AdvertisementService.IAdDataChangeCallBack iAdDataChangeCallBack);

    public abstract void unregisterDataChangeListener(String key);

    public abstract void feedback(SpaceFeedbackReq spaceFeedbackReq);

    public abstract void feedbackForGT(Map param, AdvertisementService.IAdFeedbackCallBack feedbackCallBack);

    /**
     * The result is a raw WeakReference, so its referent may already be collected and get() can
     * return null.
     */
    public abstract WeakReference getH5PageByWebView(Integer viewId);

    public abstract void userFeedbackForServer(SpaceInfo spaceInfo, String objectCode, String pageCode);

    public abstract void userFeedbackForServer(SpaceInfo spaceInfo, String objectCode, String pageCode, AdvertisementService.IAdFeedbackCallBack feedbackCallBack);

    public abstract void registerSyncCallback();

    public abstract void checkAndShowAdInH5(Activity activity, ViewGroup parent, String pageCode, String objectCode);

    public abstract void UpdateAdSync(HashMap record);

    public static class Behavior
    {
      public static String SHOW;
      public static String CLICK;
      public static String CLOSE;

      static
      {
        SHOW = "AdShow";
        CLICK = "AdClick";
        CLOSE = "AdClose";
      }
    }

    /**
     * The same callback type serves registerAdvertisementViewCallBack and
     * registerDataChangeListener, receiving the SpaceInfo on each change.
     */
    public abstract interface IAdDataChangeCallBack
    {
      public abstract void onChange(SpaceInfo spaceInfo);
    }

    public interface IAdFeedbackCallBack {
        public void onFinished(boolean isSuccess);
    }

    public interface IAdGetSingleSpaceInfoCallBack
    {
      public abstract void onFail();

      public abstract void onSuccess(SpaceInfo info);
    }

    public abstract interface IAdGetSpaceInfoCallBack
    {
      public abstract void onFail(List<String> fail);

      public abstract void onSuccess(List<SpaceInfo> success);
    }
}
