/*
 * Finds ad space definitions (SpaceInfo) in a local DB cache or through batched queries, decides
 * which of them may show on the current activity, and adds, hides or removes ad views under that
 * activity's content root. Most public entry points only wrap their arguments in a task and hand
 * it to AdExecutorService.submitOrdered. Any change to views goes to the UI thread through
 * runOnUiThread or View.post. The constructor registers a login receiver and queues
 * LoadLastLoginUserTask. onLoginUserLoaded then fills the list of pages that get no ads, follows
 * launcher and login broadcasts, and queues the deferred init. The instance keeps shared state in
 * two callback maps (one keyed by exact space code, one by a "spaceCode+" prefix), the
 * ignored-page list, the H5 page map and the login user id in useId.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.ActionExecutor;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdDataChangeCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.cache.LbsInfo;
import com.alipay.android.phone.businesscommon.advertisement.cache.LbsHelper2;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.ActivityUtil;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.BirdNestUtil;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.android.phone.businesscommon.advertisement.log.ServerTimeUtil;
import com.alipay.android.phone.businesscommon.advertisement.trigger.AdvertisementPipeTask;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceRuleInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdvertisementServiceImpl extends AdvertisementService {
    /**
     * Key under which putExtLogInfo stores the caller's extInfo in SpaceInfo.extInfo as a JSON
     * string. putExtLogInfo writes the same text as a literal, so both must change together.
     */
    public static final String BUSSINESS_EXTINFO_KEY = "extLogInfo";

    /**
     * Despite its name, this is the preferences store in the
     * "com.alipay.android.phone.businesscommon" namespace. The login user is saved in it under
     * "AdLoginUser".
     */
    APSharedPreferences ignoredPages;
    // 不检查广告的页面，每项为 {viewId, appId}
    List<String[]> ignoredPages2;
    /**
     * Data-change callbacks keyed by the exact space code. UpdateAdSync looks them up with that
     * code as it is.
     */
    Map syncDataChangeCallBackMap;
    /**
     * View callbacks whose keys begin with a space code followed by "+".
     * getAdvertisementViewCallBackBySpaceCode finds them by that prefix, not by an exact key.
     */
    Map advertisementViewCallBackMap;
    /**
     * Maps an Integer web view key to a WeakReference of its H5 page. getH5PageByWebView reads it.
     */
    public Map h5PageMap;
    /**
     * Set to this instance by the constructor. getInstance reads it before it falls back to the
     * service lookup.
     */
    public static WeakReference myself;
    private ActionExecutor actionExecutor;
    AtomicBoolean loadingFlag;
    /**
     * Login user id. It is null until loadLoginUserFromDB runs, and then the empty string when
     * nothing was saved.
     */
    String useId;
    volatile long timestamp;

    /**
     * The fields are set before anything is queued, so tasks that reach this object through
     * getInstance find a complete instance. The login receiver is registered before the last user
     * is loaded, and the load is queued instead of read here, so the constructor does no
     * preference read itself.
     */
    public AdvertisementServiceImpl() {
        this.h5PageMap = new HashMap();
        this.ignoredPages = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "com.alipay.android.phone.businesscommon");
        this.ignoredPages2 = new ArrayList();
        this.syncDataChangeCallBackMap = new ConcurrentHashMap();
        this.advertisementViewCallBackMap = new ConcurrentHashMap();
        this.useId = null;
        this.loadingFlag = new AtomicBoolean(true);
        this.timestamp = 0;
        myself = new WeakReference(this);
        long startTime = System.currentTimeMillis();
        AdLog.logDebug("registerLoginMsgService");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        filter.addAction("LOGIN_MESSAGE_ACTION_KEY");
        broadcastManager.registerReceiver(new LoginBroadcastReceiver(this), filter);
        AdExecutorService.getInstance().submitOrdered(new LoadLastLoginUserTask(this));
        AdLog.logDebug("AdvertisementService Construct cost " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * 选择用于展现的spaceinfo
     */
    private static SpaceInfo selectWinner(SpaceInfo candidate, SpaceInfo current) {
        // Resolves two competing spaces through candidate.compareTo(current). A result above 1
        // keeps current, and a result of 0 or below picks candidate. A result of exactly 1 is a
        // tie that the first valid object of each side decides. A null candidate returns current,
        // which may itself be null.
        if (candidate != null) {
            if (current == null) {
                return candidate;
            } else {
                int compareResult = candidate.compareTo(current);
                // Only a compareTo result of exactly 1 reaches the priority tie-break below.
                if (compareResult <= 1) {
                    if (compareResult <= 0) {
                        return candidate;
                    } else {
                        // Both lists are filtered against current, not against their own space, so
                        // the same validity rules judge both sides.
                        List candidateObjects = AdvertisementUtils.filterValidObjects(current, candidate.spaceObjectList);
                        List currentObjects = AdvertisementUtils.filterValidObjects(current, current.spaceObjectList);
                        if (candidateObjects != null && !candidateObjects.isEmpty()) {
                            if (currentObjects != null && !currentObjects.isEmpty()) {
                                SpaceObjectInfo candidateObject = (SpaceObjectInfo) candidateObjects.get(0);
                                SpaceObjectInfo currentObject = (SpaceObjectInfo) currentObjects.get(0);
                                if (candidateObject != null) {
                                    if (currentObject == null) {
                                        return candidate;
                                    }

                                    // Ties keep current. Example: candidate's first object has
                                    // priority 300 and current's has 300, so current is returned.
                                    // With 301 against 300, candidate is returned.
                                    if (candidateObject.priority <= currentObject.priority) {
                                        return current;
                                    }

                                    return candidate;
                                }
                            } else {
                                return candidate;
                            }
                        }

                        // Reached when candidate has no valid objects, or when its first valid
                        // entry is null.
                        return current;
                    }
                } else {
                    return current;
                }
            }
        } else {
            return current;
        }
    }

    /**
     * Stores the table as the page announcement, reads the page's announcement back, and lets the
     * new one compete with it through selectWinner. It is shown only if it wins. A finishing or
     * null activity makes this do nothing.
     */
    private void addAnnouncementFromTable(Activity activity, SpaceInfoTable table) {
        if (activity != null && !activity.isFinishing()) {
            AdDBCacheSingleton.getInstance().setAnnoucementSpaceInfo(table);
            SpaceInfoTable annoucementByPage = AdDBCacheSingleton.getInstance().getAnnoucementByPage(table.appId, table.viewId);
            SpaceInfo spaceInfo = AdvertisementUtils.toSpaceInfo(table);
            SpaceInfo winner = selectWinner(spaceInfo, AdvertisementUtils.toSpaceInfo(annoucementByPage));
            // selectWinner returns one of its two arguments, so a hashCode that differs from the
            // new space's means the stored announcement won. In that case the new one is logged
            // and not shown.
            if (winner.hashCode() != spaceInfo.hashCode()) {
                AdLog.logErrorMessage("addAnnouncement failed!winner spaceinfo is : " + winner);
                return;
            }

            this.showSpaceInfoAd(activity, winner);
        }
    }

    /**
     * Always goes through the cached query path (no extInfo, not immediate).
     * ActivitySpaceInfoCallback then shows whatever comes back, tagged with source.
     */
    void requestAndShowAd(Activity activity, SpaceInfo spaceInfo, int source) {
        this.getSpaceInfoByCode(spaceInfo.spaceCode, new ActivitySpaceInfoCallback(this, activity, source));
    }

    /**
     * Each entry is {viewId, appId}, and checkAndShowAdByPage compares both with exact,
     * case-sensitive equality. The trailing underscore in the first two view ids is therefore part
     * of the name that has to match. Each call appends the three entries again.
     */
    static void addIgnoredPages(AdvertisementServiceImpl impl) {
        String[] gestureVerifyPage = new String[2];
        gestureVerifyPage[0] = "GestureVerifyActivity_";
        gestureVerifyPage[1] = "20000181";
        String[] userLoginPage = new String[2];
        userLoginPage[0] = "UserLoginActivity_";
        userLoginPage[1] = "20000008";
        String[] gestureSettingPage = new String[2];
        gestureSettingPage[0] = "GestureSettingActivity";
        gestureSettingPage[1] = "20000183";
        impl.ignoredPages2.add(gestureVerifyPage);
        impl.ignoredPages2.add(userLoginPage);
        impl.ignoredPages2.add(gestureSettingPage);
    }

    /**
     * Static bridge to requestAndShowAd for the helper task and callback classes.
     */
    static void requestAndShow(AdvertisementServiceImpl impl, Activity activity, SpaceInfo spaceInfo, int source) {
        impl.requestAndShowAd(activity, spaceInfo, source);
    }

    /**
     * Returns cached results at once, then asks the executor only for the codes that need fresh
     * data. A null callback only logs and nothing is queried. A null or empty code list calls
     * onFail with that same list.
     */
    static void doQuerySpaceInfosByCode(AdvertisementServiceImpl impl, List spaceCodes, Map extInfo, boolean immediately,
            IAdGetSpaceInfoCallBack callBack) {
        AdLog.logDebug("querySpaceInfosByCode:" + spaceCodes + " immediately:" + immediately + " extInfo:" + extInfo);
        if (callBack == null) {
            AdLog.logWarn("querySpaceInfosByCode callback null");
        } else if (spaceCodes != null && !spaceCodes.isEmpty()) {
            // Every result, cached or fetched, goes through this wrapper, which is given the
            // caller's extInfo.
            IAdGetSpaceInfoCallBack wrappedCallBack = new SpaceInfoCallbackWrapper(impl, callBack, extInfo);
            List cachedInfos = new ArrayList();
            List updateCodes = new ArrayList();
            // Immediate mode skips the cache completely. All codes are queried, the flag passed is
            // true, and location parameters are always added.
            if (immediately) {
                // The null LbsInfo means fillAdCodeParams is not given a location here.
                Map requestExtInfo = LbsHelper2.fillAdCodeParams(extInfo, (LbsInfo) null);
                AdExecutorService.getInstance().batchQueryBySpaceCode(spaceCodes, requestExtInfo, true, wrappedCallBack);
            } else {
                // 缓存缺失或带LBS规则时，请求前需要补充位置信息
                boolean needLbsInfo = false;
                // requestExtInfo starts as the caller's map and may be replaced by copies with
                // location data added as the loop runs.
                Iterator iterator = spaceCodes.iterator();
                Map requestExtInfo = extInfo;
                while (iterator.hasNext()) {
                    String spaceCode = (String) iterator.next();
                    // Cached entries come from the DB cache and are turned back into SpaceInfo. A
                    // miss falls through to the request path below.
                    SpaceInfo cachedInfo = AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceCode));
                    if (cachedInfo != null) {
                        // Objects are filtered with no options before the cached copy is offered
                        // or judged.
                        SpaceInfo spaceInfo = AdvertisementUtils.filterSpaceObjects(cachedInfo, (Map) null);
                        boolean requested = false;
                        // Spaces with an RPC_WITHOUT_CACHE rule are never returned from cache.
                        // Their update policy still decides whether they are requested.
                        if (isCacheable(spaceInfo)) {
                            cachedInfos.add(spaceInfo);
                        }
                        boolean needUpdate;
                        // The four policies are compared without regard to case. Example: "timer"
                        // with reqRpcTime 1000 and server time 1001 is past the mark, so the code
                        // is requested.
                        if ("TIMER".equalsIgnoreCase(spaceInfo.updatePolicy)) {
                            // reqRpcTime acts as the moment after which the cached copy counts as
                            // stale. Equal times do not trigger a request.
                            if (ServerTimeUtil.getServerTime() > spaceInfo.reqRpcTime) {
                                AdLog.logDebug("isNeedUpdate timeOut SpaceCode:" + spaceInfo.spaceCode);
                                needUpdate = true;
                            } else {
                                needUpdate = false;
                            }
                        } else if ("ALWAYS".equalsIgnoreCase(spaceInfo.updatePolicy)) {
                            needUpdate = true;
                        } else if ("NEVER".equalsIgnoreCase(spaceInfo.updatePolicy)) {
                            needUpdate = false;
                        } else if ("ONCE".equalsIgnoreCase(spaceInfo.updatePolicy)) {
                            // ONCE asks again only while the cached space has no objects. Once it
                            // has some, it is not requested again.
                            if (spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() != 0) {
                                needUpdate = false;
                            } else {
                                needUpdate = true;
                            }
                        } else {
                            // Unknown or null policies are logged and treated like NEVER.
                            AdLog.logErrorMessage("illeage spaceInfo.updatePolicy is:" + spaceInfo.updatePolicy);
                            needUpdate = false;
                        }
                        // requested makes sure the LBS check below cannot add the same code a
                        // second time.
                        if (needUpdate) {
                            updateCodes.add(spaceInfo.spaceCode);
                            requested = true;
                        }
                        // Any LBS rule in the local rules makes the request carry location
                        // parameters, whether or not this code is requested.
                        if (LbsHelper2.hasRuleType(spaceInfo.localRuleList, "LBS")) {
                            needLbsInfo = true;
                            // A space that is otherwise fresh is still requested when the location
                            // for its code has changed. The current location is then merged into
                            // the request map.
                            if (!requested) {
                                LbsInfo lbsInfo = LbsHelper2.getLbsInfo(requestExtInfo);
                                if (LbsHelper2.isLocationChanged(spaceInfo.spaceCode, lbsInfo)) {
                                    updateCodes.add(spaceCode);
                                    requestExtInfo = LbsHelper2.fillAdCodeParams(requestExtInfo, lbsInfo);
                                }
                            }
                        }
                        continue;
                    }
                    // A cache miss is always requested and needs location parameters, since its
                    // rules are not known yet.
                    updateCodes.add(spaceCode);
                    needLbsInfo = true;
                }
                // Cached data reaches the caller before any network result. The wrapped callback
                // can therefore fire twice: once here and once when the batch returns. Example:
                // codes [A, B], with A cached under a TIMER not yet due and B missing:
                // onSuccess([A]) runs now and only [B] is queried.
                if (!cachedInfos.isEmpty()) {
                    wrappedCallBack.onSuccess(cachedInfos);
                }
                // The location fill applies to the whole batch, so codes without LBS rules also
                // carry the parameters whenever any code needs them.
                if (needLbsInfo) {
                    requestExtInfo = LbsHelper2.fillAdCodeParams(requestExtInfo, (LbsInfo) null);
                }
                // Nothing is queried when every code was fresh. The flag is false here, in
                // contrast to immediate mode.
                if (!updateCodes.isEmpty()) {
                    AdExecutorService.getInstance().batchQueryBySpaceCode(updateCodes, requestExtInfo, false, wrappedCallBack);
                }
            }
        } else {
            // The caller's list is passed back, which may be null.
            AdLog.logWarn("querySpaceInfosByCode param null");
            callBack.onFail(spaceCodes);
        }
    }

    private static void sendFeedback(SpaceInfo spaceInfo, String spaceCode, String objectId, String behavior, IAdFeedbackCallBack callBack) {
        // Each behavior is accepted in either spelling, "SHOW" or "AdShow" and so on, in any case,
        // and reported under the Ad… form. Anything else, null included, is only logged. It is not
        // reported, and the callback is never called.
        if (!"SHOW".equalsIgnoreCase(behavior) && !"AdShow".equalsIgnoreCase(behavior)) {
            if (!"CLICK".equalsIgnoreCase(behavior) && !"AdClick".equalsIgnoreCase(behavior)) {
                if (!"CLOSE".equalsIgnoreCase(behavior) && !"AdClose".equalsIgnoreCase(behavior)) {
                    AdLog.logWarn("userFeedback not illeagle behaivor!" + behavior);
                } else {
                    AdReporter.getInstance().reportBehavior("AdClose", spaceInfo, spaceCode, objectId, callBack);
                }
            } else {
                AdReporter.getInstance().reportBehavior("AdClick", spaceInfo, spaceCode, objectId, callBack);
            }
        } else {
            AdReporter.getInstance().reportBehavior("AdShow", spaceInfo, spaceCode, objectId, callBack);
        }

    }

    static void putExtLogInfo(SpaceInfo spaceInfo, Map extInfo) {
        // Does nothing for a null space or a null or empty extInfo. Otherwise it creates the
        // extInfo map if missing and overwrites any earlier "extLogInfo" entry.
        if (spaceInfo != null && extInfo != null && !extInfo.isEmpty()) {
            Map spaceExtInfo;
            if (spaceInfo.extInfo == null) {
                spaceExtInfo = new HashMap();
            } else {
                spaceExtInfo = spaceInfo.extInfo;
            }
            // The whole caller map is stored as one JSON string value, not merged key by key.
            spaceExtInfo.put("extLogInfo", JSONObject.toJSONString(extInfo));
            spaceInfo.extInfo = spaceExtInfo;
        }
    }

    static boolean isCacheable(SpaceInfo spaceInfo) {
        // A null space, or one without local rules, counts as cacheable.
        if (spaceInfo != null && spaceInfo.localRuleList != null) {
            for (int index = 0; index < spaceInfo.localRuleList.size(); ++index) {
                // This rule type is matched case-sensitively, unlike the update policies above.
                if ("RPC_WITHOUT_CACHE".equals(spaceInfo.localRuleList.get(index).ruleType)) {
                    return false;
                }
            }
        }

        return true;
    }

    private void showAdByUrl(Activity activity, String url, String h5Param) {
        AdLog.logDebug("checkAndShowAdByUrl url:" + url + " h5param:" + h5Param);
        // The DB lookup uses both the URL and the H5 parameter. Each space found is re-queried and
        // shown with the BY_URL source, and a null list shows nothing.
        List spaceInfos = AdDBCacheSingleton.getInstance().getSpaceInfoByUrl(url, h5Param);
        if (spaceInfos != null) {
            Iterator iterator = spaceInfos.iterator();

            while (iterator.hasNext()) {
                this.requestAndShowAd(activity, (SpaceInfo) iterator.next(), AdShowSource.BY_URL);
            }

        }
    }

    static void registerStatusReceiver(AdvertisementServiceImpl impl) {
        // Follows launcher tab and status changes plus logout and login through the same
        // LauncherStatusReceiver.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
        filter.addAction("com.alipay.mobile.LAUNCHER_STATUS_CHANGED");
        filter.addAction("com.alipay.security.logout");
        filter.addAction("com.alipay.security.login");
        broadcastManager.registerReceiver(new LauncherStatusReceiver(impl), filter);
    }

    static void submitInitTask(AdvertisementServiceImpl impl) {
        // Deferred init runs through submitOrdered, the same call that carries the other tasks
        // here.
        AdExecutorService.getInstance().submitOrdered(new DeferredInitTask(impl));
    }

    /**
     * Reads the user id saved by the last login into useId; empty when none was saved.
     */
    void loadLoginUserFromDB() {
        // The same "AdLoginUser" key is written by saveLoginUserToDB.
        this.useId = this.ignoredPages.getString("AdLoginUser", "");
        AdLog.logDebug("loadLoginUserFromDB:" + this.useId);
    }

    /**
     * Saves useId so the next start knows the user before any login broadcast.
     */
    void saveLoginUserToDB() {
        this.ignoredPages.putString("AdLoginUser", this.useId);
        this.ignoredPages.commit();
    }

    /**
     * Once the user is known, the pages without ads are set, launcher and login changes are
     * followed, and the init is queued.
     */
    void onLoginUserLoaded() {
        // Each call appends the ignored pages again and registers another status receiver.
        addIgnoredPages(this);
        registerStatusReceiver(this);
        submitInitTask(this);
    }

    public static AdvertisementServiceImpl getInstance() {
        AdvertisementServiceImpl impl;
        // Once an instance has been constructed, its referent is returned as is. That is null
        // after collection, and the service lookup is not tried in that case.
        if (myself != null) {
            impl = (AdvertisementServiceImpl) myself.get();
        } else {
            // Only an AdvertisementService that is this implementation is accepted. Anything else
            // gives null.
            AdvertisementService service = (AdvertisementService) ServiceUtil2.getExtService(AdvertisementService.class);
            if (service instanceof AdvertisementServiceImpl) {
                impl = (AdvertisementServiceImpl) service;
            } else {
                AdLog.logWarn("advertisementService == null");
                impl = null;
            }
        }
        return impl;
    }

    @Override
    public void UpdateAdSync(HashMap map) {
        // The map's values are SpaceInfo, and its keys are not used. A null map does nothing.
        if (map != null) {
            Activity activity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (activity == null) {
                AdLog.logWarn("UpdateAdSync:activity==null");
            } else {
                String appId = this.getAppId(activity);
                String viewId = activity.getClass().getSimpleName();
                ViewGroup rootView;
                // 16908290 is android.R.id.content, the content root under which ad views are
                // found by their space code tag.
                if ((rootView = (ViewGroup) activity.findViewById(16908290)) == null) {
                    AdLog.logWarn("UpdateAdSync:rootView==null");
                } else {
                    Iterator iterator = map.entrySet().iterator();
                    List matchedCodes = new ArrayList();
                    boolean matched = false;
                    boolean notifyShowing = false;

                    // For each space: filter its objects, and if it targets this page, remove its
                    // current view. Then pass it to the callbacks registered for its code.
                    while (iterator.hasNext()) {
                        Map.Entry entry;
                        if ((entry = (Map.Entry) iterator.next()) != null) {
                            SpaceInfo spaceInfo;
                            // Entries whose filtered result is null are skipped without callbacks.
                            if ((spaceInfo = AdvertisementUtils.filterSpaceObjects((SpaceInfo) entry.getValue(), null)) != null) {
                                // Matching uses isMatchSpaceInfo, so wildcard spaces count too.
                                if (this.isMatchSpaceInfo(spaceInfo, appId, viewId)) {
                                    matched = true;
                                    matchedCodes.add(spaceInfo.spaceCode);
                                    View adView;
                                    // The view is found by a tag equal to the space code, the same
                                    // tag removeADbySpaceCode uses.
                                    if ((adView = rootView.findViewWithTag(spaceInfo.spaceCode)) != null) {
                                        // A hidden NOTIFY view is removed like any other matched
                                        // view.
                                        if ("NOTIFY".equalsIgnoreCase(spaceInfo.multiStyle) && adView.getVisibility() == View.VISIBLE) {
                                            // A visible NOTIFY view stays on screen. The continue
                                            // also skips both callbacks for this entry, and the
                                            // flag blocks the re-show at the end.
                                            notifyShowing = true;
                                            continue;
                                        } else {
                                            ViewGroup parent;
                                            if ((parent = (ViewGroup) adView.getParent()) != null) {
                                                // Removal is posted to the UI thread, so the view
                                                // may still be attached when the loop ends.
                                                activity.runOnUiThread(new RemoveViewTask(this, parent, adView));
                                            }
                                        }
                                    }
                                }

                                IAdDataChangeCallBack callBack;
                                // View callbacks are found by the "spaceCode+" key prefix. Sync
                                // callbacks below use the exact code, and both may fire for one
                                // space.
                                if ((callBack = this.getAdvertisementViewCallBackBySpaceCode(spaceInfo.spaceCode)) != null) {
                                    callBack.onChange(spaceInfo);
                                }

                                if ((callBack = (IAdDataChangeCallBack) this.syncDataChangeCallBackMap.get(spaceInfo.spaceCode)) != null) {
                                    callBack.onChange(spaceInfo);
                                }
                            }
                        }
                    }

                    // Re-runs the page check on this thread after stale views are removed, so
                    // fresh data can be shown. Example: one matched space whose view is gone
                    // triggers it, while a visible NOTIFY view among the matches prevents it.
                    if (matched && !notifyShowing && matchedCodes.size() != 0) {
                        this.checkAndShowAd(activity);
                    }

                    AdLog.logDebug("sync更新UI完毕！");
                }
            }
        }
    }

    protected final void checkAndShowAdByPage(Activity activity, String appId, String viewId) {
        AdLog.logDebug("appid:" + appId + " viewid:" + viewId);
        // A null activity is only logged.
        if (activity != null) {
            // The do-while walks the ignored pages. An exact {viewId, appId} match returns at the
            // jump below without showing anything, and only when the list runs out are the page's
            // spaces loaded.
            Iterator iterator = this.ignoredPages2.iterator();

            String[] page;
            do {
                if (!iterator.hasNext()) {
                    // Each space stored for this page is re-queried and shown with the BY_PAGE
                    // source. A null or empty result shows nothing.
                    List tables = AdDBCacheSingleton.getInstance().getSpaceInfoOnPage(appId, viewId);
                    if (tables != null && !tables.isEmpty()) {
                        Iterator tableIterator = tables.iterator();

                        while (tableIterator.hasNext()) {
                            this.requestAndShowAd(activity, AdvertisementUtils.toSpaceInfo((SpaceInfoTable) tableIterator.next()), AdShowSource.BY_PAGE);
                        }
                    }

                    return;
                }
                page = (String[]) iterator.next();
            } while (!TextUtils.equals(page[0], viewId) || !TextUtils.equals(page[1], appId));

            // Reached only when the page is in ignoredPages2. Example: viewId "UserLoginActivity_"
            // with appId "20000008".
            return;
        } else {
            AdLog.logInfo("addAnnuouncement: activity==null");
        }
    }

    @Override
    public void addAnnouncement(Activity activity, SpaceInfo spaceInfo) {
        // A null activity or space does nothing.
        if (activity != null && spaceInfo != null) {
            SpaceInfoTable table;
            // The space must convert to a table with style, objects, appId and viewId all set, and
            // its own style must be ANNOUNCEMENT in any case. The conversion then runs again for
            // the call.
            if ((table = AdvertisementUtils.toSpaceInfoTable(spaceInfo)).multiStyle != null && table.spaceObjectList != null && table.appId != null && table.viewId != null && "ANNOUNCEMENT".equalsIgnoreCase(spaceInfo.multiStyle)) {
                this.addAnnouncementFromTable(activity, AdvertisementUtils.toSpaceInfoTable(spaceInfo));
            }

        }
    }

    @Override
    public void addAnnouncement(Activity activity, String content) {
        // Shorthand for a page announcement that closes after shut, with no action URL.
        this.addAnnouncement(activity, content, true);
    }

    /**
     * 动态添加公告
     */
    @Override
    public void addAnnouncement(Activity activity, String content, String actionUrl, boolean closeAfterShut, String broadcastAction) {
        // Two modes. With an empty broadcastAction, the announcement belongs to the activity's
        // page. Otherwise it is stored under the action name and its listeners are told.
        String appId = null;
        String viewId = null;
        // Returns only when both the activity and the action are null.
        if (activity == null && broadcastAction == null) {
            return;
        }

        // Page mode takes appId and viewId from the activity, and both must be non-null.
        if (StringUtils.isEmpty(broadcastAction)) {
            appId = this.getAppId(activity);
            viewId = activity.getClass().getSimpleName();
            if (appId == null || viewId == null) {
                AdLog.logErrorMessage("addAnnouncement appId == null || viewId == null " + activity);
                return;
            }
        }

        SpaceInfo spaceInfo = new SpaceInfo();
        String spaceCode;
        // In page mode the space code is the activity's simple name. removeAnnouncement(Activity)
        // looks for a view with that same tag.
        if (StringUtils.isEmpty(broadcastAction)) {
            spaceCode = activity.getClass().getSimpleName();
        } else {
            spaceCode = broadcastAction;
        }
        spaceInfo.spaceCode = spaceCode;
        // Fixed layout, a 36-unit strip at the top. The NEVER policy means a later cached query
        // does not request this code again.
        spaceInfo.height = 36;
        spaceInfo.location = "TOP";
        spaceInfo.appId = appId;
        spaceInfo.androidViewId = viewId;
        spaceInfo.multiStyle = "ANNOUNCEMENT";
        spaceInfo.type = "ADVERTISE";
        spaceInfo.updatePolicy = "NEVER";
        SpaceObjectInfo objectInfo = new SpaceObjectInfo();
        objectInfo.objectId = "local";
        objectInfo.content = content;
        // priority 300 is what selectWinner compares when this announcement ties with a stored
        // one.
        objectInfo.priority = 300;
        objectInfo.actionUrl = actionUrl;
        objectInfo.behaviors = new ArrayList();
        SpaceObjectBehavior behavior = new SpaceObjectBehavior();
        // The behavior chosen here is the only one the announcement carries.
        if (true == closeAfterShut) {
            behavior.behavior = "CLOSE_AFTER_SHUT";
        } else {
            behavior.behavior = "ALWAYS";
        }

        objectInfo.behaviors.add(behavior);
        spaceInfo.spaceObjectList = new ArrayList<SpaceObjectInfo>();
        spaceInfo.spaceObjectList.add(objectInfo);
        // Page mode competes with and may replace the page's stored announcement. Broadcast mode
        // keeps the space out of that competition and leaves appId and viewId null.
        if (StringUtils.isEmpty(broadcastAction)) {
            this.addAnnouncementFromTable(activity, AdvertisementUtils.toSpaceInfoTable(spaceInfo));
        } else {
            // removeAnnouncement(String) deletes this entry by the same key.
            AdDBCacheSingleton.getInstance().viewAnnouncementSpaceInfoMap.put(broadcastAction, spaceInfo);
            AdLog.logDebug("addViewAnnouncement " + spaceInfo);
            // Change listeners are told through the ordered queue, after the map entry is in
            // place.
            AdExecutorService.getInstance().submitOrdered(new NotifyDataChangeTask(this, spaceInfo));
        }
    }

    @Override
    public void addAnnouncement(Activity activity, String content, boolean closeAfterShut) {
        this.addAnnouncement(activity, content, (String) null, closeAfterShut, (String) null);
    }

    @Override
    public void batchGetSpaceInfoByCode(List spaceCodes, Map extInfo, IAdGetSpaceInfoCallBack callBack) {
        // Defaults to the cache-first path.
        this.querySpaceInfosByCode(spaceCodes, extInfo, false, callBack);
    }

    @Override
    public void batchGetSpaceInfoByCode(List spaceCodes, Map extInfo, boolean immediately, IAdGetSpaceInfoCallBack callBack) {
        this.querySpaceInfosByCode(spaceCodes, extInfo, immediately, callBack);
    }

    @Override
    public void checkAndShowAd() {
        Activity activity;
        // Needs a current top activity, otherwise nothing happens. The check itself runs later on
        // the executor.
        if ((activity = this.getMicroApplicationContext().getTopActivity().get()) != null) {
            AdExecutorService.getInstance().submitOrdered(new CheckAndShowAdTask(this, activity));
        }

    }

    @Override
    public void checkAndShowAd(Activity activity) {
        // Both the appId and the simple class name must be non-empty, or it only logs.
        String appId = this.getAppId(activity);
        String viewId = activity.getClass().getSimpleName();
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(viewId)) {
            String activityName = activity.getClass().getSimpleName();
            // Bird nest pages first look up spaces by their current bird nest URL. The page lookup
            // below still runs, so both paths may show ads.
            if (ActivityUtil.isBirdNestActivity(activity)) {
                String url;
                if (!TextUtils.isEmpty(url = BirdNestUtil.getBirdNestUrl())) {
                    AdLog.logDebug("checkAndShowAdInBirdNest:" + activityName + " " + url);
                    this.showAdByUrl(activity, url, null);
                }
            }

            this.checkAndShowAdByPage(activity, appId, viewId);
        } else {
            AdLog.logWarn("appId is:" + appId + "viewId is:" + viewId + " null");
        }
    }

    public void checkAndShowAd(String spaceCode) {
        Activity activity;
        if ((activity = this.getMicroApplicationContext().getTopActivity().get()) != null) {
            // Same as checkAndShowAd() but limited to one space code for the top activity.
            AdExecutorService.getInstance().submitOrdered(new ShowAdForActivityTask(this, activity, spaceCode));
        }

    }

    @Override
    public void checkAndShowAdInH5(Activity activity, ViewGroup parent, String url, String h5Param) {
        // All three arguments must be non-null. The lookup itself uses only the URL and the H5
        // parameter.
        if (activity != null && parent != null && url != null) {
            this.showAdByUrl(activity, url, h5Param);
        }

    }

    @Override
    public List checkValidSpaceInfo(List spaceInfos) {
        // Returns the same list object it was given, not a copy, and null for null.
        if (spaceInfos == null) {
            return null;
        }
        for (Iterator iterator = spaceInfos.iterator(); iterator.hasNext(); ) {
            SpaceInfo spaceInfo = (SpaceInfo) iterator.next();
            // The value filterSpaceObjects returns is discarded here.
            AdvertisementUtils.filterSpaceObjects(spaceInfo, null);
            AdvertisementUtils.removeUncachedObjects(spaceInfo);
        }

        return spaceInfos;
    }

    @Override
    public void feedback(SpaceFeedbackReq feedbackReq) {
        // Sent without a callback.
        AdExecutorService.getInstance().sendFeedback(feedbackReq, null);
    }

    @Override
    public void feedbackForGT(Map params, IAdFeedbackCallBack callBack) {
        AdReporter reporter = AdReporter.getInstance();
        // Queued, so the report is made later on the executor.
        AdExecutorService.getInstance().submitOrdered(new GtFeedbackTask(reporter, params, callBack));
    }

    @Override
    public ActionExecutor getActionExecutor() {
        return this.actionExecutor;
    }

    public IAdDataChangeCallBack getAdvertisementViewCallBackBySpaceCode(String spaceCode) {
        String matchedKey = null;
        // A key matches when it starts with the code plus "+". Example: "A" matches "A+1" but not
        // "AB+1". When several keys match, the last one in the map's iteration order is used.
        for (String key : (Set<String>) this.advertisementViewCallBackMap.keySet()) {
            if (key.startsWith(spaceCode + "+")) {
                matchedKey = key;
            }
        }

        return matchedKey != null ? (IAdDataChangeCallBack) this.advertisementViewCallBackMap.get(matchedKey) : null;
    }

    @Override
    public Map getAdvertisementViewCallBackMap() {
        return this.advertisementViewCallBackMap;
    }

    @Override
    public String getAppId(Activity activity) {
        return AdvertisementUtils.getActivityAppId(activity);
    }

    @Override
    public SpaceInfo getCacheSpaceInfoBySpaceCode(String spaceCode) {
        SpaceInfo spaceInfo = null;
        // An empty code returns null without reading the cache.
        if (!StringUtils.isEmpty(spaceCode)) {
            // Reads through getSpaceInfoByCodeFromCache, while the query path uses
            // getSpaceInfoByCode. The result is filtered without options, then
            // removeUncachedObjects is applied.
            SpaceInfo cachedInfo = AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCodeFromCache(spaceCode));
            spaceInfo = AdvertisementUtils.filterSpaceObjects(cachedInfo, null);
            AdLog.logDebug("getCacheSpaceInfoBySpaceCode " + spaceInfo);
            AdvertisementUtils.removeUncachedObjects(spaceInfo);
        }

        return spaceInfo;
    }

    @Override
    public SpaceInfo getCacheSpaceInfoBySpaceCodeNoCountLimit(String spaceCode) {
        SpaceInfo spaceInfo = null;
        if (StringUtils.isEmpty(spaceCode)) {
            return spaceInfo;
        } else {
            // The one difference from getCacheSpaceInfoBySpaceCode is this option map passed to
            // filterSpaceObjects.
            HashMap options = new HashMap();
            options.put("OPTION_DISABLE_DISPLAYMAXCOUNT", "true");
            spaceInfo = AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCodeFromCache(spaceCode));
            spaceInfo = AdvertisementUtils.filterSpaceObjects(spaceInfo, options);
            AdLog.logDebug("getCacheSpaceInfoBySpaceCodeNoCountLimit " + spaceInfo);
            AdvertisementUtils.removeUncachedObjects(spaceInfo);
            return spaceInfo;
        }
    }

    @Override
    public WeakReference getH5PageByWebView(Integer webViewKey) {
        // A null key gives null.
        return webViewKey != null ? (WeakReference) this.h5PageMap.get(webViewKey) : null;
    }

    @Override
    public void getSpaceInfoByCode(String spaceCode, IAdGetSingleSpaceInfoCallBack callBack) {
        // No extInfo, cache-first.
        this.getSpaceInfoByCode(spaceCode, (Map) null, false, callBack);
    }

    @Override
    public void getSpaceInfoByCode(String spaceCode, Map extInfo, IAdGetSingleSpaceInfoCallBack callBack) {
        this.getSpaceInfoByCode(spaceCode, extInfo, false, callBack);
    }

    @Override
    public void getSpaceInfoByCode(String spaceCode, Map extInfo, boolean immediately, IAdGetSingleSpaceInfoCallBack callBack) {
        List spaceCodes;
        (spaceCodes = new ArrayList()).add(spaceCode);
        // The single code is wrapped in a list, and SingleSpaceInfoCallbackWrapper adapts the list
        // callback to the single-space callback.
        this.querySpaceInfosByCode(spaceCodes, extInfo, immediately, new SingleSpaceInfoCallbackWrapper(this, callBack));
    }

    @Override
    public void getSpaceInfoByCode(String spaceCode, boolean useCache, IAdGetSingleSpaceInfoCallBack callBack) {
        boolean immediately = false;
        // useCache false selects immediate mode, which skips the cache in doQuerySpaceInfosByCode.
        if (!useCache) {
            immediately = true;
        }

        this.getSpaceInfoByCode(spaceCode, (Map) null, immediately, callBack);
    }

    /**
     * 获取SpaceInfo
     */
    @Override
    public SpaceInfo getSpaceInfoByCodeWithCache(String spaceCode, Map extInfo, IAdGetSingleSpaceInfoCallBack callBack) {
        // The cached copy is returned at once. A fresh cache-first query is started only when a
        // callback is given.
        SpaceInfo cachedInfo = null;
        cachedInfo = this.getCacheSpaceInfoBySpaceCode(spaceCode);
        if (callBack != null) {
            // DuplicateCheckCallback is given the cached copy that was already returned, along
            // with the code and the caller's callback.
            this.getSpaceInfoByCode(spaceCode, extInfo, false, new DuplicateCheckCallback(this, cachedInfo, spaceCode, callBack));
        }

        return cachedInfo;
    }

    @Override
    public void getSpaceInfoByPage(String appId, String viewId, IAdGetSpaceInfoCallBack callBack) {
        // Queued, so the callback is answered later on the executor.
        AdExecutorService.getInstance().submitOrdered(new QuerySpaceInfoOnPageTask(this, appId, viewId, callBack));
    }

    @Override
    public Map getSyncDataChangeCallBackMap() {
        return this.syncDataChangeCallBackMap;
    }

    @Override
    public String getUseId() {
        return this.useId;
    }

    @Override
    public boolean isMatchSpaceInfo(SpaceInfo spaceInfo, String appId, String viewId) {
        // All four strings must be non-empty. Three cases match, with case ignored: exact appId
        // and viewId, both set to "*", or an exact appId with view "*". Example: appId "*" with
        // view "HomeActivity" never matches.
        return spaceInfo != null && !StringUtils.isEmpty(spaceInfo.appId) && !StringUtils.isEmpty(spaceInfo.androidViewId) && !StringUtils.isEmpty(appId) && !StringUtils.isEmpty(viewId) ? (appId.equalsIgnoreCase(spaceInfo.appId) && viewId.equalsIgnoreCase(spaceInfo.androidViewId) ? true : ("*".equalsIgnoreCase(spaceInfo.appId) && "*".equalsIgnoreCase(spaceInfo.androidViewId) ? true : (appId.equalsIgnoreCase(spaceInfo.appId) && "*".equalsIgnoreCase(spaceInfo.androidViewId) ? true : false))) : false;
    }

    @Override
    public boolean isSameSpaceInfo(SpaceInfo first, SpaceInfo second) {
        // Identical references, including two nulls, are the same.
        if (first == second) {
            return true;
        } else {

            // Exactly one null gives false. Otherwise SpaceInfo.equals decides.
            return first == null ^ second == null ? false : first.equals(second);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public String queryCacheImgPath(String url) {
        // Looks the URL up in the local path map. An empty or null URL gives null.
        return !TextUtils.isEmpty(url) ? (String) AdvertisementUtils.localPaths.get(url) : null;
    }

    /**
     * Advertisement广告信息同步
     */
    public void querySpaceInfosByCode(List spaceCodes, Map extInfo, boolean immediately, IAdGetSpaceInfoCallBack callBack) {
        // The list is copied before queuing, so later changes by the caller do not reach the task.
        List spaceCodesCopy = new ArrayList(spaceCodes);
        AdExecutorService.getInstance().submitOrdered(new ReloadSpaceInfoTask(this, spaceCodesCopy, extInfo, immediately, callBack));
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshCache() {
        AdLog.logDebug("refreshCache");
        // Hands the refresh to the DB cache's checkSpaceData.
        AdDBCacheSingleton.getInstance().checkSpaceData();
    }

    @Override
    public void registerAdvertisementViewCallBack(String key, IAdDataChangeCallBack callBack) {
        // An empty key or a null callback is ignored. Registration happens later on the executor.
        if (!StringUtils.isEmpty(key) && callBack != null) {
            AdExecutorService.getInstance().submitOrdered(new RegisterViewCallbackTask(this, key, callBack));
        }
    }

    @Override
    public void registerDataChangeListener(String spaceCode, IAdDataChangeCallBack callBack) {
        // No argument check here. The task gets the code and callback as given.
        AdExecutorService.getInstance().submitOrdered(new PutDataChangeCallbackTask(this, spaceCode, callBack));
    }

    @Override
    public void registerSyncCallback() {
        // Queues a new AdvertisementPipeTask on each call.
        AdExecutorService.getInstance().submitOrdered(new AdvertisementPipeTask());
    }

    public void removeADbySpaceCode(Activity activity, String spaceCode) {
        // Finds the view tagged with the space code on the calling thread, then posts the change
        // to the UI thread.
        View adView = null;
        //從頁面根布局移除

        try {
            // Any failure in the lookup, such as a null activity or root, is logged and ends the
            // call.
            ViewGroup rootView = (ViewGroup) activity.findViewById(16908290);
            adView = rootView.findViewWithTag(spaceCode);
        } catch (Exception e) {
            AdLog.logError("removeADbySpaceCode:", e);
            return;
        }

        if (adView != null) {
            try {
                // An APAdvertisementView is handled by ClearPitViewTask and is not detached. Any
                // other tagged view is removed from its parent.
                if (adView instanceof APAdvertisementView) {
                    APAdvertisementView advertisementView = (APAdvertisementView) adView;
                    activity.runOnUiThread(new ClearPitViewTask(this, advertisementView, spaceCode));
                } else {
                    ViewGroup parent;
                    // A view without a parent is left alone.
                    if ((parent = (ViewGroup) adView.getParent()) != null) {
                        activity.runOnUiThread(new RemoveDynamicViewTask(this, parent, adView, spaceCode));
                    }
                }
            } catch (Exception e) {
                AdLog.logError("removeADbySpaceCode:", e);
            }

        }
    }

    @Override
    public void removeAdvertisement(String appId, Activity activity, String spaceCode) {
        if (activity != null) {
            // On the main thread it acts at once. Otherwise the whole lookup is posted to the UI
            // thread. The appId argument is not used.
            if (Looper.getMainLooper().equals(Looper.myLooper())) {
                this.removeADbySpaceCode(activity, spaceCode);
            } else {
                activity.runOnUiThread(new RemoveAdBySpaceCodeTask(this, activity, spaceCode));
            }

        }
    }

    @Override
    public void removeAdviewBySpaceCode(String spaceCode) {
        Activity activity;
        // Uses the top activity and skips one that is finishing.
        if ((activity = this.getMicroApplicationContext().getTopActivity().get()) != null && !activity.isFinishing()) {
            activity.runOnUiThread(new RemoveAdBySpaceCodeTask2(this, activity, spaceCode));
        } else {
            AdLog.logWarn("removeAdviewBySpaceCode:activity not available");
        }

    }

    @Override
    public void removeAdviewByView(View view) {
        // Only acts when the parent is a ViewGroup. The parent is read now, and the removal is
        // posted to the view's own queue.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            view.post(new RemoveAdViewTask2(this, parent, view));
        }
    }

    @Override
    public void removeAnnouncement(Activity activity) {
        if (activity != null) {
            String appId;
            String viewId;
            // Both the appId and the class name must be non-null, or it only logs.
            if ((appId = this.getAppId(activity)) != null && (viewId = activity.getClass().getSimpleName()) != null) {
                SpaceInfoTable announcement = AdDBCacheSingleton.getInstance().getAnnoucementSpaceInfo(this.getAppId(activity), activity.getClass().getSimpleName());
                // The stored announcement must belong to this page, ignoring case, before it is
                // cleared.
                if (announcement != null && appId.equalsIgnoreCase(announcement.appId) && viewId.equalsIgnoreCase(announcement.viewId)) {
                    // Setting null clears the stored announcement slot for the page.
                    AdDBCacheSingleton.getInstance().setAnnoucementSpaceInfo((SpaceInfoTable) null);
                    ViewGroup rootView = (ViewGroup) activity.findViewById(16908290);
                    View announcementView;
                    // The view tag is the activity's simple name, the space code used by the page
                    // mode of addAnnouncement.
                    if ((announcementView = rootView.findViewWithTag(activity.getClass().getSimpleName())) != null) {
                        // Hidden with GONE, not removed, so the view stays in the hierarchy.
                        announcementView.setVisibility(View.GONE);
                    }
                }

            } else {
                AdLog.logErrorMessage("removeAnnouncement appId == null || viewId == null " + activity);
            }
        }
    }

    @Override
    public boolean isEnablePolling() {
        // Without a ConfigService, polling is off.
        ConfigService configService = (ConfigService) ServiceUtil2.getExtService(ConfigService.class);
        // Off unless the config switch is exactly "true".
        return configService != null && TextUtils.equals(configService.getConfig("CDP_ENABLE_POLLING"), "true");
    }

    @Override
    public boolean removeAnnouncement(String key) {
        boolean removed = false;
        if (StringUtils.isNotEmpty(key)) {
            // Returns true only when a broadcast announcement was stored under the key. Views are
            // not touched.
            if (AdDBCacheSingleton.getInstance().viewAnnouncementSpaceInfoMap.remove(key) != null) {
                removed = true;
            }

            AdLog.logDebug("removeAnnouncement " + key);
        }

        return removed;
    }

    @Override
    public void setActionExecutor(ActionExecutor actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    @Override
    public void showSpaceInfoAd(Activity activity, SpaceInfo spaceInfo) {
        // Source 0 skips the BY_PAGE restriction in the full method.
        this.showSpaceInfoAd(activity, spaceInfo, 0);
    }

    /**
     * 广告展示入口函数
     */
    public void showSpaceInfoAd(Activity activity, SpaceInfo spaceInfo, int source) {

        // Does nothing unless the activity is alive and the space has a non-empty location.
        if (activity != null && !activity.isFinishing() && spaceInfo != null && !StringUtils.isEmpty(spaceInfo.location)) {
            // 是否为h5页面
            boolean isH5Page;
            checkH5:
            {
                if (activity != null) {
                    String activityName = activity.getClass().getSimpleName();
                    if ("H5Activity".equals(activityName) || "H5TransActivity".equals(activityName)) {
                        isH5Page = true;
                        break checkH5;
                    }
                }
                isH5Page = false;
            }
            // Native means neither an H5 activity, judged by class simple name, nor a bird nest
            // activity.
            boolean isNativePage = !isH5Page && !ActivityUtil.isBirdNestActivity(activity);
            boolean canShow = true;
            // On H5 and bird nest pages, spaces that arrive by page lookup are blocked unless
            // their location is AdHost.float_top. Source 0 is never blocked here.
            if (!isNativePage && !AdHost.float_top.equals(spaceInfo.location) && source != 0 && source == AdShowSource.BY_PAGE) {
                AdLog.logDebug("非native页面不允许通过viewid切入");
                canShow = false;
            }

            if (canShow) {
                // The promotion filter runs on the incoming space before the announcement
                // competition and object filtering.
                AdvertisementUtils.filterByPromotionBizInfo(activity, spaceInfo);
                SpaceInfo selectedInfo;
                // For announcements, the stored page announcement is the candidate and the
                // incoming space is current. The incoming one therefore keeps ties at compareTo 1
                // with equal priority, and the stored one wins when compareTo is 0 or below.
                if ("ANNOUNCEMENT".equalsIgnoreCase(spaceInfo.multiStyle)) {
                    selectedInfo = selectWinner(AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getAnnoucementSpaceInfo(this.getAppId(activity), activity.getClass().getSimpleName())), spaceInfo);
                } else {
                    selectedInfo = spaceInfo;
                }

                // The decision below rests on the object list left after filterSpaceObjects runs
                // with no options.
                SpaceInfo filteredInfo;
                //判断是否为空
                if ((filteredInfo = AdvertisementUtils.filterSpaceObjects(selectedInfo, (Map) null)).spaceObjectList != null && !filteredInfo.spaceObjectList.isEmpty()) {
                    // Only NOTIFY, matched case-sensitively here, is checked against the
                    // blacklist.
                    if ("NOTIFY".equals(filteredInfo.multiStyle)) {
                        String appId = this.getAppId(activity);
                        String viewId = activity.getClass().getSimpleName();
                        // The blacklist maps an appId to view ids. "*" blocks every page of that
                        // app, and other ids must equal the viewId exactly. Example: a list ["*"]
                        // for the current app returns before anything is shown.
                        Map blackList = AdDBCacheSingleton.getInstance().getBlackList();
                        boolean inBlackList = false;
                        if (blackList.containsKey(appId)) {
                            Iterator iterator = ((List) blackList.get(appId)).iterator();

                            search:
                            while (true) {
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }

                                    String blackViewId;
                                    if ("*".equals(blackViewId = (String) iterator.next()) || !StringUtils.isEmpty(viewId) && viewId.equals(blackViewId)) {
                                        inBlackList = true;
                                        break;
                                    }
                                }
                            }
                        }

                        if (inBlackList) {
                            //通报类广告可以屏蔽
                            AdLog.logWarn("showSpaceInfoAd:NOTIFY spaceInfo in black");
                            return;
                        }
                    }

                    // Images are prepared on the calling thread, and the map is handed to the UI
                    // task together with the filtered space.
                    Map decodedImages = AdHelper.preDecodeImages(filteredInfo);
                    // The view itself is built and attached on the UI thread.
                    activity.runOnUiThread(new ShowDynamicViewTask(this, activity, filteredInfo, decodedImages));
                } else {
                    // With no objects left, any existing view for the original space code is
                    // removed.
                    this.removeADbySpaceCode(activity, spaceInfo.spaceCode);
                    // FULL spaces also get a close task on the UI thread, which receives the
                    // filtered space.
                    if ("FULL".equals(filteredInfo.location)) {
                        activity.runOnUiThread(new CloseSpaceAdTask(this, filteredInfo));
                    }

                }
            }
        }
    }

    @Override
    public void unregisterAdvertisementViewCallBack(String key) {
        // An empty key is ignored.
        if (!StringUtils.isEmpty(key)) {
            AdExecutorService.getInstance().submitOrdered(new UnregisterViewCallbackTask(this, key));
        }
    }

    @Override
    public void unregisterAdvertisementViewCallBackByActivity(Activity activity) {
        // Queued, so all callbacks tied to the activity are dropped later on the executor.
        AdExecutorService.getInstance().submitOrdered(new UnregisterActivityCallbacksTask(this, activity));
    }

    @Override
    public void unregisterDataChangeListener(String spaceCode) {
        // Queued like registration, so it runs after any earlier queued registration.
        AdExecutorService.getInstance().submitOrdered(new RemoveDataChangeCallbackTask(this, spaceCode));
    }

    @Override
    public void updateAdviewBySpaceCode(String spaceCode) {
        Activity activity;
        // Uses the top activity, skipping one that is finishing, and looks the view up on the
        // calling thread.
        if ((activity = this.getMicroApplicationContext().getTopActivity().get()) != null && !activity.isFinishing()) {
            ViewGroup rootView = (ViewGroup) activity.findViewById(16908290);
            View adView;
            if ((adView = rootView.findViewWithTag(spaceCode)) != null) {
                // An APAdvertisementView refreshes itself in place with its last shown data
                // cleared. Other tagged views are shown again through a queued task. When no view
                // carries the tag, nothing happens.
                if (adView instanceof APAdvertisementView) {
                    APAdvertisementView advertisementView = (APAdvertisementView) adView;
                    advertisementView.lastShowSpaceInfo = null;
                    advertisementView.updateSpaceCode(spaceCode);
                } else {
                    AdExecutorService.getInstance().submitOrdered(new ShowAdBySpaceCodeTask(this, spaceCode, activity));
                }
            }
        } else {
            AdLog.logWarn("updateAdviewBySpaceCode:activity not available");
        }
    }

    @Override
    public void userFeedback(String spaceCode, String objectId, String behavior) {
        // Without a SpaceInfo the report carries only the code and object id.
        sendFeedback(null, spaceCode, objectId, behavior, null);
    }

    @Override
    public void userFeedback(String spaceCode, String objectId, String behavior, IAdFeedbackCallBack callBack) {
        // The callback gets no answer when the behavior is not recognised.
        sendFeedback(null, spaceCode, objectId, behavior, callBack);
    }

    @Override
    public void userFeedbackForLocalBadge(String spaceCode, String objectId, String behavior) {
        AdReporter reporter = AdReporter.getInstance();
        // Queued on the executor, and the behavior text is passed on unchanged.
        AdExecutorService.getInstance().submitOrdered(new LocalBadgeFeedbackTask(reporter, spaceCode, objectId, behavior));
    }

    @Override
    public void userFeedbackForServer(SpaceInfo spaceInfo, String objectId, String behavior) {
        // Same report with no callback.
        this.userFeedbackForServer(spaceInfo, objectId, behavior, null);
    }

    @Override
    public void userFeedbackForServer(SpaceInfo spaceInfo, String objectId, String behavior, IAdFeedbackCallBack callBack) {
        // A null space or an empty code does nothing, and the callback is not called.
        if (spaceInfo != null && !TextUtils.isEmpty(spaceInfo.spaceCode)) {
            if (spaceInfo.spaceObjectList != null) {
                Iterator iterator = spaceInfo.spaceObjectList.iterator();

                while (iterator.hasNext()) {
                    SpaceObjectInfo objectInfo;
                    // Objects with no log info get bizExtInfo copied into logExtInfo. This changes
                    // the caller's objects before the report is sent.
                    if ((objectInfo = (SpaceObjectInfo) iterator.next()) != null && (objectInfo.logExtInfo == null || objectInfo.logExtInfo.isEmpty())) {
                        objectInfo.logExtInfo = objectInfo.bizExtInfo;
                        AdLog.logDebug("userFeedbackForServer soi.logExtInfo = soi.bizExtInfo " + objectInfo.objectId);
                    }
                }
            }

            AdLog.logDebug("userFeedbackForServer spaceInfo:" + spaceInfo);
            // The space itself goes into the report, in contrast to the userFeedback overloads.
            sendFeedback(spaceInfo, spaceInfo.spaceCode, objectId, behavior, callBack);
        }
    }
}
