/*
 * Implements the advertisement service. It keeps registries of data-change callbacks keyed by
 * space code and works out which ad spaces apply to the top activity, matching by appId and
 * viewId, or by URL for embedded web and bird-nest pages. It then shows, hides or removes the
 * tagged views on the UI thread. Most public entry points do not work inline; they hand a task to
 * AdExecutor through submitOrdered, and view changes are posted back with runOnUiThread. Sync
 * pushes enter through UpdateAdSync, and helper tasks reach the service through the weak static
 * reference that getInstance reads.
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
import android.widget.TabHost;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.ActionExecutor;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdCodeManager;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.trigger.AdvertisementPipeTask;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.BirdNestHelper;
import com.alipay.android.phone.businesscommon.advertisement.util.BirdNestUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.TimeUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5Page;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告服务实现类
 */
public class AdvertisementServiceImpl extends AdvertisementService {

    /** 业务定制数据key名称 */
    public  static final String BUSSINESS_EXTINFO_KEY = "extLogInfo";
    /** 当前服务引用 */
    public static WeakReference<AdvertisementServiceImpl> myself;
    /** 页面黑名单 viewId appId */
    private List<String[]> excludedViews = new ArrayList<>();
    /** Sync数据变化回调 */
    Map<String, IAdDataChangeCallBack> syncDataChangeCallBacks = new HashMap<String, IAdDataChangeCallBack>();
    /** 应用自定义操作执行器 */
    private ActionExecutor actionExecutor;
    /** 存储SpaceCode与View对应的回调 */
    Map<String, IAdDataChangeCallBack> advertisementViewCallBacks = new HashMap<String, IAdDataChangeCallBack>();
    /** 用户id记录 */
    String useId = null;
    AtomicBoolean ready = new AtomicBoolean(true);
    volatile long lastSyncTime = 0;
    /** 存储webview与H5Page的对应关系 */
    public Map<Integer, WeakReference<H5Page>> h5PageMap = new HashMap<Integer, WeakReference<H5Page>>();

    /**
     * 构造函数
     */
    public AdvertisementServiceImpl() {

        // 保存引用为单例
        myself = new WeakReference<AdvertisementServiceImpl>(this);

        // Both timestamps come from the server clock, so the logged usedTime covers only the
        // blacklist setup and the task hand-off below. InitTask itself runs later on the executor.
        long startTime = TimeUtil.currentServerTime();
        AdLogger.info("AdvertisementService.Construction: startTime:"
                + startTime);

        // 初始化页面黑名单
        excludedViews.add(new String[] { "GestureVerifyActivity_", "20000181" });
        // Each blacklist entry is {viewId, appId}, in that order. addAnnouncementForPage compares
        // index 0 with the view and index 1 with the app, using exact, case-sensitive equality.
        excludedViews.add(new String[] { "UserLoginActivity_", "20000008" });
        excludedViews.add(new String[] { "GestureSettingActivity", "20000183" });

        // Initialization is handed to the executor rather than run here, so the constructor
        // returns without waiting for it.
        AdExecutor.getInstance().submitOrdered(new InitTask(this));

        long endTime = TimeUtil.currentServerTime();
        AdLogger.info("AdvertisementService.Construction: completeTime:"
                + endTime + " usedTime:" + (endTime - startTime) + "ms");
    }

    /**
     * 生命周期钩子
     *
     * @param bundle
     */
    protected void onCreate(Bundle bundle) {
    }

    /**
     * 生命周期钩子
     *
     * @param bundle
     */
    protected void onDestroy(Bundle bundle) {
    }

    /**
     * 包装单个广告位查询回调
     */
    static IAdGetSingleSpaceInfoCallBack wrapSingleSpaceInfoCallBack(AdvertisementServiceImpl service,
                                                                     IAdGetSingleSpaceInfoCallBack callBack, Map extInfos) {
        // Builds a new wrapper on every call and does not invoke the caller's callback here. The
        // service and extInfos travel with the wrapper for use when a result arrives.
        return new SingleSpaceInfoCallBackWrapper(service, callBack, extInfos);
    }

    /**
     * 包装批量广告位查询回调
     */
    static IAdGetSpaceInfoCallBack wrapSpaceInfoCallBack(AdvertisementServiceImpl service,
                                                         IAdGetSpaceInfoCallBack callBack, Map extInfos) {
        return new SpaceInfoCallBackWrapper(service, callBack, extInfos);
    }

    /**
     * 业务选优后决定展现哪些广告
     * 
     * @param lastAdInfo
     * @param newAdInfo
     * @return
     */
    private static SpaceInfo chooseWinner(SpaceInfo lastAdInfo,
                                          SpaceInfo newAdInfo) {
        // A null side loses to the other side. If both are null, the result is null.
        if (lastAdInfo == null) {
            return newAdInfo;
        }
        if (null == newAdInfo) {
            return lastAdInfo;
        }
        // Outcome by compareTo result: 0 or below keeps lastAdInfo, 2 or above picks newAdInfo,
        // and exactly 1 falls through to a priority comparison. Note that objectInfoList holds
        // lastAdInfo's valid objects and lastObjectInfoList holds newAdInfo's.
        int result = lastAdInfo.compareTo(newAdInfo);
        if (result <= 1) {
            if (result <= 0) {
                return lastAdInfo;
            } else {
                List<SpaceObjectInfo> objectInfoList = AdUtils
                        .filterValidObjects(lastAdInfo.spaceObjectList);
                List<SpaceObjectInfo> lastObjectInfoList = AdUtils
                        .filterValidObjects(newAdInfo.spaceObjectList);
                if (objectInfoList == null || objectInfoList.isEmpty()) {
                    return newAdInfo;
                }

                if (lastObjectInfoList == null || lastObjectInfoList.isEmpty()) {
                    return lastAdInfo;
                }
                SpaceObjectInfo objectInfo = objectInfoList.get(0);
                SpaceObjectInfo lastObjectInfo = lastObjectInfoList.get(0);

                if (objectInfo == null) {
                    return newAdInfo;
                }

                if (lastObjectInfo == null) {
                    return lastAdInfo;
                }

                // Only the first valid object of each side is compared. Example: compareTo returns
                // 1, last's first priority is 300 and new's is 200, so last wins. With equal
                // priorities of 300, control falls to the final return and new wins.
                if (objectInfo.priority > lastObjectInfo.priority) {
                    return lastAdInfo;
                }
            }
        }
        return newAdInfo;
    }

    /**
     * 转换成扩展信息
     * 
     * @param spaceCodes
     * @param extinfos
     * @return
     */
    private Map<String, Map<String, String>> convertToComplexExtInfo(
            List<String> spaceCodes, Map<String, String> extinfos) {
        // A null list or null map gives null, not an empty map.
        if (spaceCodes == null || extinfos == null) {
            return null;
        }
        Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();
        // Decides the map's shape. If any requested code appears as a key, extinfos is read as
        // per-code JSON strings; otherwise it is treated as one flat map shared by all codes.
        boolean singleEx = false;
        for (String spaceCode : spaceCodes) {
            if (extinfos.get(spaceCode) != null) {
                singleEx = true;
                break;
            }
        }
        // Example: codes [A, B] with extinfos {A: "{\"k\":\"v\"}"} gives A→{k:v} and B→{}. A value
        // that fails to parse is logged, and that code is left out of the result entirely.
        if (singleEx) {
            for (String spaceCode : spaceCodes) {
                String extinfoJson = extinfos.get(spaceCode);
                if (extinfoJson != null) {
                    try {
                        Map<String, String> ext = JSON.parseObject(extinfoJson,
                                new ExtInfoTypeReference(this));
                        result.put(spaceCode, ext);
                    } catch (Exception e) {
                        AdLogger.warn("convert2complexExtInfo parse json error "
                                + extinfoJson);
                    }
                } else {
                    result.put(spaceCode, new HashMap<String, String>());
                }
            }
        } else {
            // Example: codes [A, B] with {city: x} gives A→{city: x} and B→{city: x}. Each code
            // gets its own copy, so later edits to one code's map do not reach the others.
            for (String spaceCode : spaceCodes) {
                result.put(spaceCode, new HashMap<String, String>(extinfos));
            }
        }
        return result;
    }

    /**
     * 单个结果时取第一个非空扩展信息，否则将各扩展信息转为JSON字符串
     */
    @SuppressWarnings("unchecked")
    static Map convertExtInfoResult(Map extInfoMap, boolean single) {
        // A null input gives null in both modes.
        if (extInfoMap == null) {
            return null;
        }
        // Single mode returns the first non-null value in the map's iteration order, which for a
        // HashMap is not insertion order. It returns null when every value is null or the map is
        // empty.
        if (single) {
            Iterator iterator = extInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getValue() != null) {
                    return (Map) entry.getValue();
                }
            }
            return null;
        }
        // Batch mode keeps every key and replaces each value with its JSON text.
        Map result = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) extInfoMap.entrySet()) {
            String json = JSON.toJSONString(entry.getValue());
            result.put(entry.getKey(), json);
        }
        return result;
    }

    /**
     * 添加公告广告
     * 
     * @param activity
     * @param spaceInfoTable
     */
    private void setAnnouncement(Activity activity, SpaceInfoTable spaceInfoTable) {
        // A finishing or null activity stops everything before the cache is touched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The new table is stored as the current announcement before the page's previous one is
        // read and compared.
        AdDBCacheSingleton.getInstance().setAnnoucementSpaceInfo(
                spaceInfoTable);
        SpaceInfoTable lastAnnoucement = AdDBCacheSingleton.getInstance()
                .getAnnoucementByPage(spaceInfoTable.appId,
                        spaceInfoTable.viewId);

        SpaceInfo newAdInfo = AdUtils.toSpaceInfo(spaceInfoTable);
        // Here the new announcement is passed as chooseWinner's first argument, so compareTo is
        // called on the new info.
        SpaceInfo winSpaceInfo = chooseWinner(newAdInfo, AdUtils.toSpaceInfo(lastAnnoucement));
        int winnerHashcode = winSpaceInfo.hashCode();
        // The winner is compared by hashCode. The new announcement is shown only when the winner
        // hashes the same as it; otherwise the call only logs.
        if (winnerHashcode != newAdInfo.hashCode()) {
            AdLogger.warn("addAnnouncement failed!winner spaceinfo is : "
                    + winSpaceInfo);
            return;
        }
        showSpaceInfoAd(activity, winSpaceInfo);
    }

    /**
     * 通过code展示广告
     * 
     * @param activity
     * @param spaceInfo
     * @param addMode
     */
    private void showSpaceInfoByCode(final Activity activity,
                                     final SpaceInfo spaceInfo, final int addMode) {
        // Only spaceCode is read from spaceInfo. The space is queried again by code, and the
        // callback carries the activity and addMode so the fresh result can be shown with the
        // right mode.
        getSpaceInfoByCode(spaceInfo.spaceCode,
                new SingleSpaceInfoShowCallBack(this, activity, addMode));
    }

    /**
     * 根据url查询并展示广告
     * 
     * @param activity
     * @param url
     */
    private void checkAndShowAdByUrl(final Activity activity, String url) {
        List<SpaceInfo> spaceInfoList = null;
        spaceInfoList = AdDBCacheSingleton.getInstance()
                .getSpaceInfoByUrl(url);
        // An empty list is turned into null, so the loop below runs only for a non-empty result
        // and the count is logged only in that case.
        if (spaceInfoList != null && spaceInfoList.size() != 0) {
            AdLogger.info("getSpaceInfoByUrl:show spaceInfoList.size:"
                    + spaceInfoList.size() + " url:" + url);
        } else {
            spaceInfoList = null;
        }
        AdLogger.info("checkAndShowAdByUrl: " + spaceInfoList);
        if (spaceInfoList != null) {
            for (SpaceInfo spaceInfo : spaceInfoList) {
                // URL-matched spaces use SECOND mode. showSpaceInfoAdByMode blocks only FIRST on
                // non-native pages, so these can still appear on H5 and bird-nest screens.
                showSpaceInfoByCode(activity, spaceInfo,
                        AdDisplayMode.SECOND);
            }
        }
    }

    /**
     * 展示页面对应的广告
     * 
     * @param activity
     * @param appId
     * @param viewId
     */
    private void addAnnouncementForPage(final Activity activity,
                                        String appId, String viewId) {
        AdLogger.info("appid:" + appId + " viewid:" + viewId);
        if (activity == null) {
            AdLogger.debug("addAnnuouncement: activity==null");
            return;
        }
        // A blacklisted page returns before the cache is read, so none of its page ads is shown.
        for (String[] exclude : excludedViews) {
            if (TextUtils.equals(exclude[0], viewId)
                    && TextUtils.equals(exclude[1], appId)) {
                return;
            }
        }
        List<SpaceInfoTable> list = AdDBCacheSingleton.getInstance()
                .getSpaceInfoOnPage(appId, viewId);
        if (list != null && !list.isEmpty()) {
            for (SpaceInfoTable si : list) {
                SpaceInfo spaceInfo = AdUtils.toSpaceInfo(si);
                // Each space is filtered by the activity's business info and then shown with FIRST
                // mode. On non-native pages, FIRST is refused unless the location is float_top.
                AdUtils.filterByBizInfo(activity, spaceInfo);
                showSpaceInfoByCode(activity, spaceInfo,
                        AdDisplayMode.FIRST);
            }
        }
    }

    /**
     * 发送反馈
     * 
     * @param spaceInfo
     * @param spaceCode
     * @param objectId
     * @param behaviour
     * @param callBack
     */
    private static void sendFeedback(SpaceInfo spaceInfo, String spaceCode,
                                     String objectId, String behaviour, IAdFeedbackCallBack callBack) {
        // Matching ignores case and maps the behaviour to the AdShow, AdClick or AdClose event. A
        // null or unknown behaviour is only logged, and the callback is not invoked in that case.
        if ("SHOW".equalsIgnoreCase(behaviour)) {
            AdBehaviorTracker.getInstance().reportFeedback(
                    "AdShow", spaceInfo, spaceCode, objectId,
                    callBack);
        } else if ("CLICK".equalsIgnoreCase(behaviour)) {
            AdBehaviorTracker.getInstance().reportFeedback(
                    "AdClick", spaceInfo, spaceCode, objectId,
                    callBack);
        } else if ("CLOSE".equalsIgnoreCase(behaviour)) {
            AdBehaviorTracker.getInstance().reportFeedback(
                    "AdClose", spaceInfo, spaceCode, objectId,
                    callBack);
        } else {
            AdLogger.error("userFeedback not illeagle behaivor!" + behaviour);
        }
    }

    /**
     * 将业务定制数据写入广告扩展信息
     */
    @SuppressWarnings("unchecked")
    static void putExtLogInfo(SpaceInfo spaceInfo, Map extLogInfo) {
        // A null spaceInfo or null extLogInfo leaves everything unchanged.
        if (spaceInfo == null || extLogInfo == null) {
            return;
        }
        Map extInfo;
        // Existing extInfo entries are kept. Only the extLogInfo key is overwritten, holding the
        // caller's map as a JSON string.
        if (spaceInfo.extInfo == null) {
            extInfo = new HashMap();
        } else {
            extInfo = spaceInfo.extInfo;
        }
        extInfo.put(BUSSINESS_EXTINFO_KEY, JSONObject.toJSONString(extLogInfo));
        spaceInfo.extInfo = extInfo;
    }

    /**
     * 强制或需要更新时重新请求广告位数据
     */
    static void requestIfNeeded(SpaceInfo spaceInfo, Map extInfo, boolean isImmediate,
                                boolean force, IAdGetSingleSpaceInfoCallBack callBack) {
        // force skips the update-policy check. spaceInfo must be non-null because its spaceCode
        // and policy are read.
        if (force || isNeedUpdate(spaceInfo)) {
            AdExecutor.getInstance().requestSpaceInfo(spaceInfo.spaceCode, extInfo, isImmediate, callBack);
        }
    }

    /**
     * 本地规则中含RPC_WITHOUT_CACHE时不使用缓存
     */
    static boolean isCacheEnabled(SpaceInfo spaceInfo) {
        // A single RPC_WITHOUT_CACHE rule anywhere in the list disables the cache. A null
        // spaceInfo or null rule list counts as cache enabled.
        if (spaceInfo != null && spaceInfo.localRuleList != null) {
            for (int i = 0; i < spaceInfo.localRuleList.size(); i++) {
                if ("RPC_WITHOUT_CACHE".equals(spaceInfo.localRuleList.get(i).ruleType)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 根据SpaceCode移除广告
     * 
     * @param activity
     * @param spaceCode
     */
    final void removeAdBySpaceCode(Activity activity, String spaceCode) {
        // The view is found by a tag equal to spaceCode under the content root, on the calling
        // thread; only the detach is posted to the UI thread. Any exception, such as a missing
        // content view, is caught and logged.
        try {
            ViewGroup pageContentView = (ViewGroup) activity
                    .findViewById(android.R.id.content);
            View targetView = pageContentView.findViewWithTag(spaceCode);
            if (targetView == null) {
                return;
            }
            // Views of type APAdvertisementView go to PitViewRemover. Any other tagged view is
            // detached from its parent, and a view without a parent is left alone.
            if (targetView instanceof APAdvertisementView) {
                APAdvertisementView pitView = (APAdvertisementView) targetView;
                activity.runOnUiThread(new PitViewRemover(this, pitView, spaceCode));
            } else {
                ViewGroup parent = (ViewGroup) targetView.getParent();
                if (parent == null) {
                    return;
                }
                activity.runOnUiThread(new DynamicViewRemover(this, parent, targetView, spaceCode));
            }

        } catch (Exception e) {
            AdLogger.error("removeADbySpaceCode:", e);
        }
    }

    /**
     * 注册登录消息广播
     */
    static void registerLoginReceiver(AdvertisementServiceImpl service) {
        AdLogger.info("注册LoginMsg消息服务");
        // Every call registers a new receiver with the in-process LocalBroadcastManager, so
        // calling it twice delivers each broadcast twice.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance()
                .getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        filter.addAction("LOGIN_MESSAGE_ACTION_KEY");
        broadcastManager.registerReceiver(new LoginMessageReceiver(service), filter);
    }

    /**
     * 注册首页切换及登录状态广播
     */
    static void registerLauncherReceiver(AdvertisementServiceImpl service) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance()
                .getApplicationContext());
        IntentFilter filter = new IntentFilter();
        // The login action is also in the login receiver's filter, so with both registered a login
        // broadcast reaches both receivers.
        filter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
        filter.addAction("com.alipay.mobile.LAUNCHER_STATUS_CHANGED");
        filter.addAction("com.alipay.security.logout");
        filter.addAction("com.alipay.security.login");
        broadcastManager.registerReceiver(new LauncherStatusReceiver(service), filter);
    }

    /**
     * 根据更新策略判断广告位是否需要更新
     */
    static boolean isNeedUpdate(SpaceInfo spaceInfo) {
        // Policies are matched ignoring case. TIMER asks for an update only after server time
        // passes reqRpcTime: with reqRpcTime 1000, a time of 1000 returns false and 1001 returns
        // true.
        if ("TIMER".equalsIgnoreCase(spaceInfo.updatePolicy)) {
            if (TimeUtil.currentServerTime() <= spaceInfo.reqRpcTime) {
                return false;
            }
            AdLogger.info("isNeedUpdate timeOut SpaceCode:" + spaceInfo.spaceCode);
        } else if (!"ALWAYS".equalsIgnoreCase(spaceInfo.updatePolicy)) {
            if ("NEVER".equalsIgnoreCase(spaceInfo.updatePolicy)) {
                return false;
            }
            if (!"ONCE".equalsIgnoreCase(spaceInfo.updatePolicy)) {
                AdLogger.warn("illeage spaceInfo.updatePolicy is:" + spaceInfo.updatePolicy);
                return false;
            }
            if (spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null if no instance was ever built or if the last one has been collected.
     */
    public static AdvertisementServiceImpl getInstance() {
        if (myself != null) {
            return myself.get();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void UpdateAdSync(HashMap<String, SpaceInfo> spaceInfoMap) {
        if (spaceInfoMap == null) {
            return;
		}
        // Updates apply only to the current top activity, read through its weak reference.
        Activity activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (activity == null) {
            AdLogger.error("UpdateAdSync:activity==null");
            return;
        }

        String appId = getAppId(activity);
        String viewId = activity.getClass().getSimpleName();
        ViewGroup rootView = (ViewGroup) activity
                .findViewById(android.R.id.content);

        if (rootView == null) {
            AdLogger.error("UpdateAdSync:rootView==null");
            return;
        }
        boolean updateView = false;
        SpaceInfo spaceInfo = null;
        boolean noRemove = false;
        List<String> deltetSpaceCodes = new ArrayList<String>();
        Set<Map.Entry<String, SpaceInfo>> entrySet = spaceInfoMap.entrySet();
        Iterator<Map.Entry<String, SpaceInfo>> lit = entrySet.iterator();
        // Spaces that are null after filtering are skipped before any matching or callback work.
        while (lit.hasNext()) {
            Map.Entry<String, SpaceInfo> entry = lit.next();
            if (entry == null) {
                continue;
            }
            spaceInfo = AdUtils.filterSpaceInfo(entry.getValue());
            if (spaceInfo == null) {
                continue;
            }

            // A space matching the page has its code recorded and its tagged view detached on the
            // UI thread. Callbacks below still fire for spaces that do not match the page.
            if (isMatchSpaceInfo(spaceInfo, appId, viewId)) {
                deltetSpaceCodes.add(spaceInfo.spaceCode);
                View targetView = rootView.findViewWithTag(spaceInfo.spaceCode);
                if (targetView != null) {
                    // A visible NOTIFY view stays in place and sets noRemove. That blocks the page
                    // refresh below for the whole batch, not only for this space.
                    if ("NOTIFY".equalsIgnoreCase(spaceInfo.multiStyle)
                            && targetView.getVisibility() == View.VISIBLE) {
                        // 正在展示的通知广告不移除，也不通知回调
                        noRemove = true;
                        updateView = true;
                        continue;
                    } else {
                        ViewGroup parent = (ViewGroup) targetView.getParent();
                        if (parent != null) {
                            activity.runOnUiThread(new ViewRemover(this,
                                    parent, targetView));
                        }
                    }
                }
                updateView = true;
            }
            IAdDataChangeCallBack viewCallBack = getAdvertisementViewCallBackBySpaceCode(spaceInfo.spaceCode);
            if (viewCallBack != null) {
                viewCallBack.onChange(spaceInfo);
            }
            IAdDataChangeCallBack syncDataCallBack = syncDataChangeCallBacks.get(spaceInfo.spaceCode);
            if (syncDataCallBack != null) {
                syncDataCallBack.onChange(spaceInfo);
            }
        }

        // updateView is set exactly when a code is recorded, so the refresh runs when at least one
        // space matched and no visible NOTIFY view was kept. It runs directly on this thread, not
        // through the executor.
        if (updateView && !noRemove && deltetSpaceCodes.size() != 0) {
            checkAndShowAd(activity);
        }
        AdLogger.info("sync更新UI完毕！");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addAnnouncement(Activity activity, SpaceInfo spaceInfo) {
        if (activity == null || spaceInfo == null) {
            return;
        }
        SpaceInfoTable spaceInfoTable = AdUtils.toTable(spaceInfo);
        // The converted table needs a style, objects, appId and viewId. Only ANNOUNCEMENT spaces
        // then go on to setAnnouncement.
        if (spaceInfoTable.multiStyle == null
                || spaceInfoTable.spaceObjectList == null
                || spaceInfoTable.appId == null
                || spaceInfoTable.viewId == null) {
            return;
        }

        if(!"ANNOUNCEMENT".equalsIgnoreCase(spaceInfo.multiStyle)){
            return;
        }

        setAnnouncement(activity, AdUtils.toTable(spaceInfo));
    }

    @Override
    public void addAnnouncement(Activity activity, String pageCode) {

        // This call resolves to the (Activity, String, boolean) overload below. The string is
        // therefore shown as announcement text on the activity's own page with close-after-shut,
        // not looked up as a page code.
        addAnnouncement(activity, pageCode, true);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void addAnnouncement(Activity activity, String announcementContent, String actionUrl,
                                boolean isCloseAfterShut, String pageCode) {
        // The call returns only when both are null. A null activity with a non-empty pageCode
        // still takes the page-code branch.
        if (activity == null && pageCode == null) {
            return;
        }
        // An empty pageCode builds a local announcement for the activity's page. Its spaceCode is
        // the activity's simple name, which is the tag removeAnnouncement(Activity) later hides.
        if (StringUtils.isEmpty(pageCode)) {
            String appId = getAppId(activity);
            String viewId = activity.getClass().getSimpleName();
            if (appId == null || viewId == null) {

                AdLogger.warn("addAnnouncement appId == null || viewId == null " + activity);
                return;
            }
            SpaceInfo spaceInfo = new SpaceInfo();
            spaceInfo.spaceCode = activity.getClass().getSimpleName();
            spaceInfo.height = 36;
            spaceInfo.location = "TOP";
            spaceInfo.appId = appId;
            spaceInfo.androidViewId = viewId;
            spaceInfo.multiStyle = "ANNOUNCEMENT";
            spaceInfo.type = "ADVERTISE";
            // NEVER makes isNeedUpdate return false, so this local space is never requested from
            // the server.
            spaceInfo.updatePolicy = "NEVER";
            SpaceObjectInfo objectInfo = new SpaceObjectInfo();
            objectInfo.objectId = "local";
            objectInfo.content = announcementContent;
            // Priority 300 is what chooseWinner compares against the first object of an
            // announcement already cached for the page.
            objectInfo.priority = 300;
            objectInfo.actionUrl = actionUrl;
            objectInfo.behaviors = new ArrayList<SpaceObjectBehavior>();
            SpaceObjectBehavior behavior = new SpaceObjectBehavior();
            // CLOSE_AFTER_SHUT or ALWAYS is stored as the object's only behaviour.
            if (true == isCloseAfterShut) {
                behavior.behavior = "CLOSE_AFTER_SHUT";
            } else {
                behavior.behavior = "ALWAYS";
            }
            objectInfo.behaviors.add(behavior);
            spaceInfo.spaceObjectList = new ArrayList<SpaceObjectInfo>();
            spaceInfo.spaceObjectList.add(objectInfo);
            setAnnouncement(activity, AdUtils.toTable(spaceInfo));
        } else {

            // With appId and viewId null, isMatchSpaceInfo never matches this space to a page. It
            // is reached only through its page code.
            SpaceInfo spaceInfo = new SpaceInfo();
            spaceInfo.spaceCode = pageCode;
            spaceInfo.height = 36;
            spaceInfo.location = "TOP";
            spaceInfo.appId = null;
            spaceInfo.androidViewId = null;
            spaceInfo.multiStyle = "ANNOUNCEMENT";
            spaceInfo.type = "ADVERTISE";
            spaceInfo.updatePolicy = "NEVER";
            SpaceObjectInfo objectInfo = new SpaceObjectInfo();
            objectInfo.objectId = "local";
            objectInfo.content = announcementContent;
            objectInfo.priority = 300;
            objectInfo.actionUrl = actionUrl;
            objectInfo.behaviors = new ArrayList<SpaceObjectBehavior>();
            SpaceObjectBehavior behavior = new SpaceObjectBehavior();
            if (true == isCloseAfterShut) {
                behavior.behavior = "CLOSE_AFTER_SHUT";
            } else {
                behavior.behavior = "ALWAYS";
            }
            objectInfo.behaviors.add(behavior);
            spaceInfo.spaceObjectList = new ArrayList<SpaceObjectInfo>();
            spaceInfo.spaceObjectList.add(objectInfo);

            // Stored by page code, replacing any earlier announcement for that code. The notifier
            // then runs on the executor; removeAnnouncement(String) undoes this.
            AdDBCacheSingleton.getInstance().viewAnnouncementSpaceInfoMap
                    .put(pageCode, spaceInfo);
            AdLogger.info("addViewAnnouncement " + spaceInfo);
            AdExecutor.getInstance().submitOrdered(new AdDataChangeNotifier(this, spaceInfo));
        }
    }

    @Override
    public void addAnnouncement(Activity activity, String announcementContent, boolean isCloseAfterShut) {
        // Passing a null pageCode always sends this through the activity-page branch above.
        addAnnouncement(activity, announcementContent, null, isCloseAfterShut, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void batchGetSpaceInfoByCode(List<String> spaceCodes, Map<String, String> authInfo, boolean isImmediate,
                                        IAdGetSpaceInfoCallBack callBack) {
        // The codes are copied on the calling thread, so edits the caller makes later do not reach
        // the queued query. A null list throws here, before anything is queued.
        AdExecutor.getInstance().submitOrdered(new BatchQueryTask(this, new ArrayList<String>(spaceCodes), callBack, authInfo, isImmediate));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkAndShowAd() {
        // Only the activity found now is captured; the check itself runs later as an AdCheckTask.
        Activity activity = (Activity) getMicroApplicationContext()
                .getTopActivity().get();
        if (activity == null) {
            return;
        }
        AdExecutor.getInstance().submitOrdered(new AdCheckTask(this, activity));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkAndShowAd(final Activity activity) {
        // The ad code is refreshed before any lookup. An empty appId, which getAppId gives for
        // activities outside the framework's base classes, ends the check.
        AdCodeManager.updateAdCode();
        final String appId = getAppId(activity);
        final String viewId = activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(viewId)) {
            AdLogger.error("appId is:" + appId + "viewId is:" + viewId
                    + "maybe this activity not start by framework!");
            return;
        }
        String topActivityName = activity.getClass().getSimpleName();

        // Bird-nest pages first get URL-matched ads in SECOND mode. Page ads by appId and viewId
        // are then added for every page that passes the appId check.
        if (BirdNestUtils.isBirdNestActivity(activity)) {
            String url = BirdNestHelper.getBirdNestUrl();
            if (!TextUtils.isEmpty(url)) {
                AdLogger.info("checkAndShowAdInBirdNest:"
                        + topActivityName + " " + url);
                checkAndShowAdByUrl(activity, url);
            }
        }

        addAnnouncementForPage(activity, appId, viewId);
    }

    @Override
    public void checkAndShowAdInH5(Activity activity, ViewGroup contentView,
                                   String url) {

        // All three arguments must be non-null. Matching uses only the URL, and ads show in SECOND
        // mode.
        if (activity == null || contentView == null || url == null) {
            return;
        }
        checkAndShowAdByUrl(activity, url);
    }

    @Override
    public List<SpaceInfo> checkValidSpaceInfo(List<SpaceInfo> list) {
        if (list == null) {
            return null;
        }
        Iterator<SpaceInfo> lit = list.iterator();
        while (lit.hasNext()) {
            SpaceInfo spaceinfo = lit.next();
            spaceinfo = AdUtils.filterSpaceInfo(spaceinfo);
        }
        return list;
    }

    @Override
    public void feedback(final SpaceFeedbackReq req) {
        // Sent without a callback, so the caller gets no result.
        AdExecutor.getInstance().sendFeedback(req, null);
    }

    @Override
    public void feedbackForGT(Map<String, String> params,
                              final IAdFeedbackCallBack callBack) {
        // The tracker is fetched on the calling thread; the report itself runs on the executor.
        final AdBehaviorTracker behaviorTracker = AdBehaviorTracker
                .getInstance();

        AdExecutor.getInstance().submitOrdered(new FeedbackTask(behaviorTracker, params, callBack));
    }

    @Override
    public ActionExecutor getActionExecutor() {
        return actionExecutor;
    }

    /**
     * 通过SpaceCode获取回调
     * 
     * @param spaceCode
     *            SpaceCode
     * @return 回调
     */
    public IAdDataChangeCallBack getAdvertisementViewCallBackBySpaceCode(
                                                                         String spaceCode) {
        // Keys are stored as spaceCode plus "+" plus a suffix. Requiring the "+" stops "A" from
        // matching "AB+1" while still matching "A+1".
        Set<String> keys = advertisementViewCallBacks.keySet();
        String key = null;
        // When several keys share the code, the last one met in HashMap iteration order wins,
        // which is not registration order.
        for (String k : keys) {
            if (k.startsWith(spaceCode + "+")) {
                key = k;
            }
        }
        if (key == null) {
            return null;
        } else {
            return advertisementViewCallBacks.get(key);
        }
    }

    @Override
    public Map<String, IAdDataChangeCallBack> getAdvertisementViewCallBackMap() {
        // Returns the live map, so changes the caller makes are seen by the service.
        return advertisementViewCallBacks;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAppId(Activity activity) {
        // A null activity gives null here, while the two-argument form gives "".
        if (activity == null) {
            return null;
        }
        MicroApplication app = getMicroAppByActivty(activity);
        return getAppId(activity, app);
    }

    /**
     * 根据Activity和对应的APP获取appid
     * 
     * @param activity
     * @param app
     * @return
     */
    public String getAppId(Activity activity, MicroApplication app) {
        String appId = "";

        // The launcher activity is matched by class name and reports its current tab tag. This
        // returns before the null-to-empty fallback, so a null tag is returned as is.
        if (activity == null) {
            appId = "";
        } else if (TextUtils.equals(
                "com.eg.android.AlipayGphone.AlipayLogin", activity.getClass()
                        .getName())) {
            TabHost tabHost = (TabHost)activity.findViewById(android.R.id.tabhost);
            return tabHost != null ? tabHost.getCurrentTabTag() : "";
        } else if (app == null) {
            appId = "";
        } else if (TextUtils.equals(LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getApplicationContext().getPackageName(), "com.belrovia.wealth")) {
            appId = "2000000";
        } else {
            appId = app.getAppId();
        }
        if (appId == null) {
            appId = "";
        }
        return appId;
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public SpaceInfo getCacheSpaceInfoBySpaceCode(String spaceCode) {
        // 参数校验
        if (StringUtils.isEmpty(spaceCode)) {
            // An empty code gives null without touching the cache. Otherwise the cached table is
            // converted and filtered, and the result may still be null.
            return null;
        }

        SpaceInfo spaceInfo = AdUtils.toSpaceInfo(
                AdDBCacheSingleton.getInstance().getSpaceInfoByCodeFromCache(spaceCode));
        spaceInfo = AdUtils.filterSpaceInfo(spaceInfo);

        AdLogger.info("getCacheSpaceInfoBySpaceCode " + spaceInfo);

        return spaceInfo;
    }

    @Override
    public WeakReference<H5Page> getH5PageByWebView(Integer webViewHashCode) {
        // The caller gets the weak reference, so it must still check get() for null.
        if (webViewHashCode != null) {
            return h5PageMap.get(webViewHashCode);
        }
        return null;
    }

    /**
     * 获取Activity对应的APP
     * 
     * @param activity
     * @return App
     */
    public MicroApplication getMicroAppByActivty(Activity activity) {
        // Only BaseActivity and BaseFragmentActivity expose their app. Any other activity gives
        // null, which makes getAppId return "".
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            return baseActivity.getActivityApplication();
        } else if (activity instanceof BaseFragmentActivity) {
            BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) activity;
            return baseFragmentActivity.getActivityApplication();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSpaceInfoByCode(String spaceCode,
                                   IAdGetSingleSpaceInfoCallBack callBack) {
        // Chains through the boolean overload to a non-immediate query with null authInfo, run as
        // a SingleSpaceInfoQueryTask.
        getSpaceInfoByCode(spaceCode,false,callBack);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSpaceInfoByCode(String spaceCode,
                                   Map<String, String> authInfo, boolean isImmediate,
                                   IAdGetSingleSpaceInfoCallBack callBack) {
        AdExecutor.getInstance().submitOrdered(
                new SingleSpaceInfoQueryTask(this, spaceCode, authInfo, isImmediate, callBack));
    }

    @Override
    public void getSpaceInfoByCode(String spaceCode, boolean isImmediate, IAdGetSingleSpaceInfoCallBack callBack) {
        getSpaceInfoByCode(spaceCode,null,isImmediate,callBack);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSpaceInfoByPage(String appId, String viewId,
            IAdGetSpaceInfoCallBack callBack) {
        // The page lookup runs on the executor, and the result arrives only through the callback.
        AdExecutor.getInstance().submitOrdered(
                new LocalSpaceInfoLoader(this, appId, viewId, callBack));
    }

    @Override
    public Map<String, IAdDataChangeCallBack> getSyncDataChangeCallBackMap() {
        return syncDataChangeCallBacks;
    }

    @Override
    public String getUseId() {
        return useId;
    }

    /**
     * 根据appId和ViewId判断广告是否匹配
     * 
     * @param spaceInfo
     * @param appId
     * @param viewId
     * @return
     */
    @Override
    public boolean isMatchSpaceInfo(SpaceInfo spaceInfo, String appId,
            String viewId) {
        // Any empty field on either side gives no match. All comparisons below ignore case.
        if (spaceInfo == null || StringUtils.isEmpty(spaceInfo.appId)
                || StringUtils.isEmpty(spaceInfo.androidViewId)
                || StringUtils.isEmpty(appId) || StringUtils.isEmpty(viewId)) {
            return false;

        }

        // Three forms match: exact app and view, "*" for both, or an exact app with "*" for the
        // view. Example: appId "*" with view "Main" matches no page.
        if (appId.equalsIgnoreCase(spaceInfo.appId)
                && viewId.equalsIgnoreCase(spaceInfo.androidViewId)) {
            return true;
        }

        if ("*".equalsIgnoreCase(spaceInfo.appId)
                && "*".equalsIgnoreCase(spaceInfo.androidViewId)) {
            return true;
        }

        if (appId.equalsIgnoreCase(spaceInfo.appId)
                && "*".equalsIgnoreCase(spaceInfo.androidViewId)) {
            return true;
        }

        return false;
    }

    @Override
    public void registerAdvertisementViewCallBack(String spaceCode,
                                                  IAdDataChangeCallBack callBack) {

        // An empty code or null callback is ignored. Registration is queued, so a lookup made
        // right after this call may not see it yet.
        if (StringUtils.isEmpty(spaceCode) || callBack == null) {
            return;
        }

        AdExecutor.getInstance().submitOrdered(new ViewCallBackRegistrar(this, spaceCode, callBack));
    }

    @Override
    public void registerDataChangeListener(String spaceCode,
            IAdDataChangeCallBack callBack) {
        // Unlike the view-callback registration, the arguments are passed on unchecked.
        AdExecutor.getInstance().submitOrdered(new CallBackRegistrar(this, spaceCode, callBack));
    }

    @Override
    public void registerSyncCallback() {
        // Every call queues a new pipe task.
        AdExecutor.getInstance().submitOrdered(new AdvertisementPipeTask());
    }

    @Override
    public void removeAdvertisement(String appId, Activity activity,
            final String spaceCode) {

        if (activity == null) {
            return;
        }
        // On the main thread the removal runs at once. From any other thread it is posted to the
        // activity's UI thread.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            removeAdBySpaceCode(activity, spaceCode);
            return;
        }
        activity.runOnUiThread(new ActivityAdShower(this, activity, spaceCode));

    }

    @Override
    public void removeAdviewBySpaceCode(final String spaceCode) {
        final Activity activity = (Activity) getMicroApplicationContext()
                .getTopActivity().get();
        // A finishing activity is treated as unavailable, just like a missing one.
        if (activity == null || activity.isFinishing()) {
            AdLogger.error("removeAdviewBySpaceCode:activity not available");
            return;
        }
        activity.runOnUiThread(new ActivityBannerShower(this, activity, spaceCode));
    }

    @Override
    public void removeAnnouncement(Activity activity) {
        if (activity == null) {
            return;
        }
        // The cached announcement is cleared only when its appId and viewId match this page,
        // ignoring case.
        String appId = getAppId(activity);
        String viewId = activity.getClass().getSimpleName();
        if (appId == null || viewId == null) {

            AdLogger.warn("removeAnnouncement appId == null || viewId == null " + activity);
            return;
        }
        SpaceInfoTable spaceinfoTable = AdDBCacheSingleton
                .getInstance()
                .getAnnoucementSpaceInfo(getAppId(activity),
                        activity.getClass().getSimpleName());
        if (spaceinfoTable == null) {
            return;
        }
        if (!appId.equalsIgnoreCase(spaceinfoTable.appId)
                || !viewId.equalsIgnoreCase(spaceinfoTable.viewId)) {
            return;
        }
        // The single cached announcement slot is cleared before the view is touched.
        AdDBCacheSingleton.getInstance().setAnnoucementSpaceInfo(null);
        ViewGroup pageContentView = (ViewGroup) activity
                .findViewById(android.R.id.content);
        // The tag is the activity's simple name, matching the spaceCode set when a local
        // announcement is built. The view is hidden with GONE, not detached, and because
        // visibility is changed directly this must run on the UI thread.
        View targetView = pageContentView.findViewWithTag(activity.getClass()
                .getSimpleName());
        if (targetView != null) {
            targetView.setVisibility(View.GONE);
        }
        return;
    }

    @Override
    public boolean removeAnnouncement(String pageCode) {
        if (StringUtils.isEmpty(pageCode)) {
            return false;
        }
        boolean result = false;
        // Returns true only if an entry for the code existed. The view callback still gets
        // onChange(null) either way, so callbacks must treat null as a cleared space.
        if (null != AdDBCacheSingleton.getInstance().viewAnnouncementSpaceInfoMap.remove(pageCode)) {
            result = true;
        }
        AdLogger.info("removeAnnouncement " + pageCode);
        IAdDataChangeCallBack viewCallBack = getAdvertisementViewCallBackBySpaceCode(pageCode);
        if (viewCallBack != null) {
            viewCallBack.onChange(null);
        }
        return result;
    }

    @Override
    public void setActionExecutor(ActionExecutor actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    @Override
    public void showSpaceInfoAd(Activity activity, SpaceInfo spaceInfo) {
        // Mode 0 never meets the FIRST restriction below, so only the argument checks and
        // filtering apply.
        showSpaceInfoAdByMode(activity, spaceInfo, 0);
    }

    /**
     * 展示广告
     * 
     * @param activity
     * @param spaceInfo
     * @param addMode
     */
    public void showSpaceInfoAdByMode(Activity activity, SpaceInfo spaceInfo,
                                      int addMode) {

        // 参数校验
        if (activity == null
                || activity.isFinishing()
                || spaceInfo == null
                || StringUtils.isEmpty(spaceInfo.location)) {
            return;
        }
        boolean allowedToShow;
        boolean inH5Page = false;
        // H5 pages are recognised by simple class name. A page counts as native only when it is
        // neither H5 nor bird-nest.
        if (activity != null) {
            String simpleName = activity.getClass().getSimpleName();
            inH5Page = "H5Activity".equals(simpleName) || "H5TransActivity".equals(simpleName);
        }
        boolean nativePage = !inH5Page && !BirdNestUtils.isBirdNestActivity(activity);

        // 特定场景禁止某些广告投放限制：非原生页面不允许通过viewid切入
        if (!nativePage && !AdLocation.float_top.equals(spaceInfo.location)
                && addMode != 0 && addMode == AdDisplayMode.FIRST) {
            AdLogger.info("非native页面不允许通过viewid切入");
            allowedToShow = false;
        } else {
            allowedToShow = true;
        }

        if (!allowedToShow) {
            return;
        }

        SpaceInfo mSpaceinfo = null;
        // Announcements compete with the page's cached announcement. Here the cached one is
        // chooseWinner's first argument, so a compareTo result of 0 or below keeps the cached one.
        if ("ANNOUNCEMENT".equalsIgnoreCase(spaceInfo.multiStyle)) {

            SpaceInfo lastspaceInfo = AdUtils
                    .toSpaceInfo(AdDBCacheSingleton.getInstance().getAnnoucementSpaceInfo(
                            getAppId(activity), activity.getClass().getSimpleName()));

            mSpaceinfo = chooseWinner(lastspaceInfo, spaceInfo);

        } else {
            mSpaceinfo = spaceInfo;
        }

        mSpaceinfo = AdUtils.filterSpaceInfo(mSpaceinfo);

        // When nothing is left after filtering, any view already tagged with the input's spaceCode
        // is removed. The input's code is used because the winner may be null.
        if (mSpaceinfo == null || mSpaceinfo.spaceObjectList == null || mSpaceinfo.spaceObjectList.isEmpty()) {
            removeAdBySpaceCode(activity, spaceInfo.spaceCode);
            return;
        }

        // NOTIFY is compared with case here. The blacklist maps appId to viewIds, where "*" blocks
        // every page of that app: {X: ["*"]} blocks all of X, and {X: ["Main"]} blocks only Main.
        if ("NOTIFY".equals(mSpaceinfo.multiStyle)) {

            final String appId = getAppId(activity);
            final String viewId = activity.getClass().getSimpleName();
            Map<String, List<String>> blacklist = AdDBCacheSingleton.getInstance().getBlackList();
            boolean inBlackList = false;
            if (blacklist.containsKey(appId)) {
                for (String blackViewId : blacklist.get(appId)) {
                    if ("*".equals(blackViewId)
                            || (!StringUtils.isEmpty(viewId) && viewId.equals(blackViewId))) {
                        inBlackList = true;
                        break;
                    }
                }
            }
            if (inBlackList) {
                return;
            }
        }

        // The task receives the filtered winner, which can differ from the spaceInfo that was
        // passed in.
        activity.runOnUiThread(new DynamicViewShowTask(this, activity, mSpaceinfo));
    }

    @Override
    public void unregisterAdvertisementViewCallBack(String spaceCode) {
        if (StringUtils.isEmpty(spaceCode)) {
            return;
        }

        // Unregistration is queued, so it takes effect after tasks already submitted to the
        // executor.
        AdExecutor.getInstance().submitOrdered(new ViewCallBackUnregistrar(this, spaceCode));
    }

    @Override
    public void unregisterAdvertisementViewCallBackByActivity(Activity activity) {

        // Cleanup for the activity runs later on the executor.
        AdExecutor.getInstance().submitOrdered(new ActivityCallBackCleaner(this, activity));
    }

    @Override
    public void unregisterDataChangeListener(String spaceCode) {

        // Removal is queued in the same way as registration.
        AdExecutor.getInstance().submitOrdered(new CallBackRemover(this, spaceCode));
    }

    @Override
    public void updateAdviewBySpaceCode(final String spaceCode) {
        final Activity activity = (Activity) getMicroApplicationContext()
                .getTopActivity().get();
        if (activity == null || activity.isFinishing()) {
            AdLogger.error("updateAdviewBySpaceCode:activity not available");
            return;
        }
        ViewGroup pageContentView = (ViewGroup) activity
                .findViewById(android.R.id.content);
        // Nothing happens when no view carries this code's tag. The lookup runs on the calling
        // thread.
        View targetView = pageContentView.findViewWithTag(spaceCode);
        if (targetView != null) {

            if (targetView instanceof APAdvertisementView) {
                APAdvertisementView pitView = (APAdvertisementView) targetView;
                // lastShowSpaceInfo is cleared before updateSpaceCode, so the refresh starts with
                // no record of a previously shown space. Views of any other type are re-queried
                // and shown by SpaceInfoByCodeShower on the executor.
                pitView.lastShowSpaceInfo = null;
                pitView.updateSpaceCode(spaceCode);
            } else {
                AdExecutor.getInstance().submitOrdered(new SpaceInfoByCodeShower(this, spaceCode, activity));

            }
        }
    }

    @Override
    public void userFeedback(final String spaceCode, final String objectId, final String behavior) {
        // Client feedback carries no spaceInfo, only the code and object id.
        sendFeedback(null, spaceCode, objectId, behavior, null);
    }

    @Override
    public void userFeedback(final String spaceCode, final String objectId, final String behavior,
                             final IAdFeedbackCallBack callBack) {
        sendFeedback(null, spaceCode, objectId, behavior, callBack);
    }

    @Override
    public void userFeedbackForServer(SpaceInfo spaceInfo, final String objectId,
                                      final String behavior) {

        // The server variants drop the report silently when spaceInfo or its code is empty.
        if (spaceInfo != null && !StringUtils.isEmpty(spaceInfo.spaceCode)) {
            sendFeedback(spaceInfo, spaceInfo.spaceCode, objectId, behavior, null);
        }

    }

    @Override
    public void userFeedbackForServer(SpaceInfo spaceInfo, final String objectId,
                                      final String behavior, final IAdFeedbackCallBack callBack) {
        // Same as the other server variant, except the callback is passed through.
        if (spaceInfo != null && !StringUtils.isEmpty(spaceInfo.spaceCode)) {
            sendFeedback(spaceInfo, spaceInfo.spaceCode, objectId, behavior,
                    callBack);
        }
    }

}
