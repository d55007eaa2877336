/*
 * Declares, as an abstract external service, the operations callers use for advertising spaces.
 * These cover fetching SpaceInfo by one space code, by a list of codes, or by app id and page URL,
 * and showing or removing announcements and ads in an Activity or an H5 container. They also cover
 * sending user and server feedback and keeping callbacks per space code. Every method is abstract,
 * so all behaviour, threading and caching belong to the concrete subclass. The space code string
 * is the common key: the same value that fetches a SpaceInfo also registers, unregisters, updates
 * and removes what is tied to it.
 */
package com.alipay.android.phone.businesscommon.advertisement;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.h5container.api.H5Page;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdvertisementService extends ExternalService {
    /**
     * Accepts a whole map of SpaceInfo values in one call, and the parameter type is HashMap
     * rather than Map, so callers must pass that concrete class.
     */
    public abstract void UpdateAdSync(HashMap<String, SpaceInfo> spaceInfoMap);

    public abstract void addAnnouncement(Activity activity, SpaceInfo spaceInfo);

    public abstract void addAnnouncement(Activity activity, String spaceCode);

    public abstract void addAnnouncement(Activity activity, String spaceCode, String extInfo, boolean immediately, String tag);

    public abstract void addAnnouncement(Activity activity, String spaceCode, boolean immediately);

    /**
     * The batch lookup reports through IAdGetSpaceInfoCallBack, while the single-code lookups
     * below use IAdGetSingleSpaceInfoCallBack; both forms take an extInfo map and an immediately
     * flag.
     */
    public abstract void batchGetSpaceInfoByCode(List<String> spaceCodes, Map<String, String> extInfo, boolean immediately,
            IAdGetSpaceInfoCallBack callBack);

    public abstract void checkAndShowAd();

    public abstract void checkAndShowAd(Activity activity);

    public abstract void checkAndShowAdInH5(Activity activity, ViewGroup container, String url);

    public abstract List<SpaceInfo> checkValidSpaceInfo(List<SpaceInfo> spaceInfos);

    /**
     * Deprecated; feedbackForGT and the userFeedback and userFeedbackForServer overloads are the
     * other feedback entry points declared here.
     */
    @Deprecated
    public abstract void feedback(SpaceFeedbackReq req);

    public abstract void feedbackForGT(Map<String, String> params, IAdFeedbackCallBack callBack);

    public abstract ActionExecutor getActionExecutor();

    public abstract Map<String, IAdDataChangeCallBack> getAdvertisementViewCallBackMap();

    public abstract String getAppId(Activity activity);

    public abstract SpaceInfo getCacheSpaceInfoBySpaceCode(String spaceCode);

    /**
     * The result is a WeakReference, so get() may return null once the page is no longer strongly
     * held, and callers must check it on every use.
     */
    public abstract WeakReference<H5Page> getH5PageByWebView(Integer webViewId);

    public abstract void getSpaceInfoByCode(String spaceCode, IAdGetSingleSpaceInfoCallBack callBack);

    public abstract void getSpaceInfoByCode(String spaceCode, Map<String, String> extInfo, boolean immediately, IAdGetSingleSpaceInfoCallBack callBack);

    /**
     * Deprecated overload; the four-argument getSpaceInfoByCode takes the same arguments plus an
     * extInfo map.
     */
    @Deprecated
    public abstract void getSpaceInfoByCode(String spaceCode, boolean immediately,
            IAdGetSingleSpaceInfoCallBack callBack);

    public abstract void getSpaceInfoByPage(String appId, String pageUrl, IAdGetSpaceInfoCallBack callBack);

    public abstract Map<String, IAdDataChangeCallBack> getSyncDataChangeCallBackMap();

    public abstract String getUseId();

    public abstract boolean isMatchSpaceInfo(SpaceInfo spaceInfo, String appId, String url);

    /**
     * Each register method here has an unregister counterpart keyed by the same space code, and
     * view callbacks can also be dropped for a whole Activity.
     */
    public abstract void registerAdvertisementViewCallBack(String spaceCode, IAdDataChangeCallBack callBack);

    public abstract void registerDataChangeListener(String spaceCode, IAdDataChangeCallBack callBack);

    public abstract void registerSyncCallback();

    public abstract void removeAdvertisement(String spaceCode, Activity activity, String tag);

    public abstract void removeAdviewBySpaceCode(String spaceCode);

    public abstract void removeAnnouncement(Activity activity);

    public abstract boolean removeAnnouncement(String spaceCode);

    public abstract void setActionExecutor(ActionExecutor executor);

    public abstract void showSpaceInfoAd(Activity activity, SpaceInfo spaceInfo);

    public abstract void unregisterAdvertisementViewCallBack(String spaceCode);

    public abstract void unregisterAdvertisementViewCallBackByActivity(Activity activity);

    public abstract void unregisterDataChangeListener(String spaceCode);

    public abstract void updateAdviewBySpaceCode(String spaceCode);

    public abstract void userFeedback(String spaceCode, String objectId, String behavior);

    public abstract void userFeedback(String spaceCode, String objectId, String behavior, IAdFeedbackCallBack callBack);

    public abstract void userFeedbackForServer(SpaceInfo spaceInfo, String objectId, String behavior);

    public abstract void userFeedbackForServer(SpaceInfo spaceInfo, String objectId, String behavior,
            IAdFeedbackCallBack callBack);
}
