/*
 * Singleton that fetches two ad spaces from the advertisement service for a city adCode, a tab
 * hot-point ad ("O2O_TAB_SYNC") and a VIP discount red point ("LORREZO_YOUHUI_REDPOINT"), and
 * passes the results to one registered callback. queryO2OTabAdvert finds an adCode from its
 * argument, the current city, the last location or a new location request. batchQuerySpaceInfoWarp
 * then sends one batch query, whose success callback routes each SpaceInfo by spaceCode to
 * handleAdvertData or handleVipData. The data-change listeners added by registerO2OTabAdvertData
 * feed the same handlers, and results reach the caller only after that registration has stored the
 * callback. mLastRpcTime, isNeedRpcRequest and onHomePageResume together decide when a new query
 * is due.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.discovery.o2ohome.model.AdvertisementData;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * O2O广告数据处理器、控制数据的请求时机，处理广告业务的逻辑
 * 
 * 
 */
public class O2OAdvertDataProcessor {
    /**Log tag*/
    private static final String   TAG                                               = "O2OAdvertDataProcessor";

    /**用户行为：点击*/
    private static final String   USER_BEHAVIOUR                                    = "CLICK";
    /**用户行为：展示*/
    private static final String   USER_BEHAVIOUR_SHOW                               = "SHOW";
    /**最近一次去rpc请求的本地的时间，由SystemClock.elapsedRealtime 提供*/
    private long                  mLastRpcTime                                      = 0;

    /**O2O热点类实例，用于处理广告中的文字、链接等数据*/
    private AdvertisementData advertisementData;
    /**
     * Holds the VIP red-point entry. Only objectId and content are ever set, and the same instance
     * is reused for every update.
     */
    private AdvertisementData vipAdvertisementData;
    /** 回调 */
    private O2OTabHotPoint.IReceiveHotPointSyncCallBack        syncCallBack;

    /**
     * Set just before each batch query that actually starts, and read by handleVipData as the
     * fallback city when the current city cannot be resolved.
     */
    private String                lastAdcode                                      = "";
    /**
     * 单列
     */
    private static O2OAdvertDataProcessor o2OAdvertDataProcessor;

    /**
     * 构造函数
     */
    private O2OAdvertDataProcessor(){
        // Both holders are created once and changed in place, so the callback gets the same object
        // on every update and should not cache it expecting it to stay unchanged.
        advertisementData = new AdvertisementData();
        vipAdvertisementData = new AdvertisementData();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 开启batch 批量获取广告信息
     * 
     * @param adCode 城市adCode
     * @param bNetAble 业务数据RPC是否可以发起
     */
    final void batchQuerySpaceInfoWarp(String adCode, boolean bNetAble) {
        // The second catch takes any Throwable, not only Exception, so failures such as linkage
        // errors from the advertisement service classes are logged and never reach the caller.
        try{
            batchQuerySpaceInfos(adCode, bNetAble);
        }catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "cdp广告 cdp专享优惠 无法获取cdp广告投放信息，出现异常", ex);
            LogCatLog.printStackTraceAndMore(ex);
        }catch (Throwable ex){
            LoggerFactory.getTraceLogger().error(TAG, "cdp广告 cdp专享优惠 java.lang.NoClassDefFoundError: AdvertisementService.IAdGetSingleSpaceInfoCallBack", ex);
            LogCatLog.printStackTraceAndMore(ex);
        }

    }

    /**
     * batch获取投放信息
     * 
     * @param adCode 场景的城市adCode(必须完整)
     * @param bNetAble 数据是否可以通过RPC请求，true：可以 ; false:不可以
     */
    private void batchQuerySpaceInfos(String adCode, boolean bNetAble) {
        // With no service or an empty adCode the method returns silently, leaving mLastRpcTime and
        // lastAdcode as they were and sending no callback.
        AdvertisementService advertisementService = getAdvertisementService();
        if (advertisementService == null) {
            return;
        }
        if(StringUtils.isEmpty(adCode)){
            return;
        }
        // Recorded before the request is sent, so it changes even if the query later fails.
        lastAdcode = adCode;

        Map<String, String> bizExtMap = new HashMap<String, String>();
        bizExtMap.put("adCode", adCode);
        // Both space codes go in one request, and the success callback gets a list that may hold
        // either or both.
        final List<String> codeList = new ArrayList<String>();
        codeList.add("O2O_TAB_SYNC");
        codeList.add("LORREZO_YOUHUI_REDPOINT");
        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 cdp专享优惠 开始批量查询");
        }
        // Stamped when the request starts, not when it succeeds, so a failed query still counts
        // toward the refresh interval in isNeedRpcRequest.
        mLastRpcTime = SystemClock.elapsedRealtime();
        advertisementService.batchGetSpaceInfoByCode(codeList, bizExtMap, bNetAble, new AdvertisementService.IAdGetSpaceInfoCallBack() {

            @Override
            public void onSuccess(List<SpaceInfo> spaceInfoList) {

                if (CommonUtils.isDebug) {
                    LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 cdp专享优惠 批量查询成功");
                }
                // A null or empty result is only logged, and the data last delivered stays in
                // effect.
                if (spaceInfoList != null && spaceInfoList.size() > 0) {
                    for (SpaceInfo spaceInfo : spaceInfoList) {

                        if (spaceInfo == null) {
                            continue;
                        }
                        // Codes are matched case-insensitively. A tab space with an empty object
                        // list is still handled, which clears the ad, but an empty VIP space is
                        // skipped here because handleVipData reads element 0 without checking.
                        if (StringUtils.equalsIgnoreCase(spaceInfo.spaceCode, "O2O_TAB_SYNC")) {
                            if (CommonUtils.isDebug) {
                                LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 开始处理");
                            }
                            handleAdvertData(spaceInfo);
                        } else if (StringUtils.equalsIgnoreCase(spaceInfo.spaceCode, "LORREZO_YOUHUI_REDPOINT")) {
                            if (spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.size() <= 0){
                                continue;
                            }
                            if (CommonUtils.isDebug) {
                                LoggerFactory.getTraceLogger().debug(TAG, "cdp专享优惠 开始处理");
                            }

                            handleVipData(spaceInfo);
                        }

                    }
                } else {
                    LoggerFactory.getTraceLogger().warn(TAG, "cdp广告 cdp专享优惠 返回的数据为空");
                }
            }

            @Override
            public void onFail(List<String> spaceCodeList) {
                LoggerFactory.getTraceLogger().warn(TAG, "cdp广告 cdp专享优惠 批量查询失败");
            }
        });

    }

    /**
     * 获取服务
     * @return
     */
    public AdvertisementService getAdvertisementService() {
        // May return null when the service is unavailable, and each caller checks for that before
        // use.
        return (AdvertisementService) AlipayUtils.getExtServiceByInterface(AdvertisementService.class);
    }

    /**
     * 获取当前城市adCode
     * 
     * @return
     */
    final String getCurAreaCode() {
        // Returns null when either the city service or its current city is missing, so callers
        // must treat null as "unknown city".
        O2oLorrezoService lorrezoService = (O2oLorrezoService) AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
        if (lorrezoService != null) {
            CityVO cityVo = lorrezoService.getCurrentCity(true);
            if (cityVo != null) {
                return cityVo.adCode;
            }
        }
        return null;
    }

    /**
     * 单例模式实现
     * @return
     */
    public static O2OAdvertDataProcessor getInstance() {
        // Creation happens under the class lock, so concurrent first calls still produce one
        // instance.
        synchronized (O2OAdvertDataProcessor.class) {
            if (o2OAdvertDataProcessor == null) {
                o2OAdvertDataProcessor = new O2OAdvertDataProcessor();
            }
            return o2OAdvertDataProcessor;
        }
    }

    /**
     *多少分钟轮询一次
     */
    private long getRefreshInterval() {
        // The default is 300000 ms, which is five minutes. The config value is read as seconds, so
        // "120" gives 120000 ms, and a non-numeric value falls back to the default.
        long duration = 5 * 60 * 1000;
        String configStr = GlobalConfigHelper.getConfigValue("O2O_MASK_REFRESH_INTERVAL_SECONDS");
        if (StringUtils.isNotEmpty(configStr)) {
            try {
                duration = Long.parseLong(configStr) * 1000;
            } catch (NumberFormatException ex) {
                LogCatLog.printStackTraceAndMore(ex);
                duration = 5 * 60 * 1000;
            }
        }
        return duration;
    }

    /**
     * 处理广告模块的数据，可以用于投放变化时的回调或初始化时的投放数据的获取
     * 
     * @param spaceInfo
     */
    final void handleAdvertData(SpaceInfo spaceInfo) {
        // Only the first object in the list is used. With three objects, indexes 1 and 2 are
        // ignored.
        if (spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {

            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 推送广告内容为：" + spaceInfo.spaceObjectList.get(0).toString());
            }

            SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(0);
            // A null first object returns before onSync, so the callback is not told about this
            // update at all.
            if(spaceObjectInfo == null) return;

            advertisementData.setObjectId(spaceObjectInfo.objectId);
            advertisementData.setWidgetId(spaceObjectInfo.widgetId);
            advertisementData.setContent(spaceObjectInfo.content);
            advertisementData.setHrefUrl(spaceObjectInfo.hrefUrl);
            advertisementData.setShortImgUrl(spaceObjectInfo.shortImgUrl);
            advertisementData.setActionUrl(spaceObjectInfo.actionUrl);
        } else {

            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 推送广告内容为空");
            }

            // An empty space resets every field to "" and still notifies the callback, so the
            // listener can hide the ad it showed before.
            advertisementData.setObjectId("");
            advertisementData.setWidgetId("");
            advertisementData.setContent("");
            advertisementData.setHrefUrl("");
            advertisementData.setShortImgUrl("");
            advertisementData.setActionUrl("");
        }
        // Passes the shared holder together with the raw SpaceInfo, so the listener can read
        // fields the holder does not copy.
        onSync(advertisementData, spaceInfo);
    }

    final void handleVipData(SpaceInfo spaceInfo) {

        // Precondition: the object list is non-empty. Both callers check this before calling, and
        // an empty list here would throw.
        SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(0);
        if (spaceObjectInfo == null) {
            return;
        }
        // An entry without an adCode is fed back as clicked and shown and then dropped, never
        // delivered to the callback.
        if (spaceObjectInfo.bizExtInfo == null || TextUtils.isEmpty((CharSequence) spaceObjectInfo.bizExtInfo.get("adCode"))) {
            feedbackVip(spaceObjectInfo.objectId);
            return;
        }
        //比较投放得到的adCode与当前城市的ccode

        String curAdCode = lastAdcode;
        // The resolved current city takes priority over lastAdcode. A blank result keeps
        // lastAdcode, and an exception clears the comparison value instead.
        try {

             String curCode = getCurAreaCode();
            if (!StringUtils.isBlank(curCode)) {
                curAdCode = curCode;
            }
        } catch (Exception ex) {
            curAdCode = "";
            LoggerFactory.getTraceLogger().error(TAG, "cdp广告 cdp专享优惠 无法获取当前城市，出现异常", ex);
            LogCatLog.printStackTraceAndMore(ex);
        }
        // The match is exact and case-sensitive. For example, an object adCode "A" against a
        // current city "B" is dropped silently, with no feedback, unlike the missing-adCode case
        // above.
        if (spaceObjectInfo.bizExtInfo == null || !TextUtils.equals((CharSequence) spaceObjectInfo.bizExtInfo.get("adCode"), curAdCode)) {
            return;
        }
        vipAdvertisementData.setObjectId(spaceObjectInfo.objectId);
        vipAdvertisementData.setContent(spaceObjectInfo.content);

        // The holder is overwritten even when no callback is registered, so a callback registered
        // later sees these values only on the next update.
        if (syncCallBack != null) {
            syncCallBack.onReceiveVipPoint(vipAdvertisementData);
        }
    }

    private void onSync(AdvertisementData advertisementData, SpaceInfo spaceInfo) {
        if (syncCallBack != null) {
            syncCallBack.onReceiveHotPointSync(advertisementData, spaceInfo);
        }
    }

    /**
     * 上报队列
     * @param objectId
     */
    public void feedbackO2OTabAdvert(String objectId) {
        AdvertisementService advertisementService = getAdvertisementService();
        if (objectId == null || advertisementService == null) {
            return;
        }
        // The same object is reported as both CLICK and SHOW, in that order, through one call of
        // this method.
        advertisementService.userFeedback("O2O_TAB_SYNC", objectId, USER_BEHAVIOUR);

        advertisementService.userFeedback("O2O_TAB_SYNC", objectId, USER_BEHAVIOUR_SHOW);
    }

    /**
     * 上报队列
     * @param objectId
     */
    public void feedbackVip(String objectId) {
        AdvertisementService advertisementService = getAdvertisementService();
        if (objectId == null || advertisementService == null) {
            return;
        }
        advertisementService.userFeedback("LORREZO_YOUHUI_REDPOINT", objectId, USER_BEHAVIOUR);
        advertisementService.userFeedback("LORREZO_YOUHUI_REDPOINT", objectId, USER_BEHAVIOUR_SHOW);
    }

    /**
     *最近一次查询的adCode
     * @return
     */
    public String getLastAdcode() {
        return lastAdcode;
    }

    /**
     * Example with a 300000 ms interval and mLastRpcTime 1000000: at 1250000 the gap is 250000,
     * which gives false, and at 1300001 it gives true. The gap must strictly exceed the interval.
     */
    public boolean isNeedRpcRequest() {

        long curTime = SystemClock.elapsedRealtime();
        if (curTime - mLastRpcTime > getRefreshInterval()) {// 到达刷新周期则重新请求一次
            return true;
        }
        return false;
    }

    /**
     * 首页恢复时重置请求时间，使下次检查时重新请求
     */
    public void onHomePageResume() {
        // Zero makes the next isNeedRpcRequest return true whenever the time since boot exceeds
        // the refresh interval.
        mLastRpcTime = 0l;
    }

    /**
     * 获取公共热点点的广告
     * 
     * @param adCode
     * 默认为null，如果拿到的为空为定位失败
     * @param bNetAble
     * 业务数据是RPC是否可以发起
     */
    public void queryO2OTabAdvert(final String adCode, final boolean bNetAble) {

        //优先取传入参数
        if (StringUtils.isNotEmpty(adCode)) {
            // A caller-supplied adCode is used as is, with no city or location lookup.
            batchQuerySpaceInfoWarp(adCode, bNetAble);
            return;
        }

        //取当前城市
        String cityCode = getCurAreaCode();
        //取定位
        if (StringUtils.isEmpty(cityCode)) {
            // Uses the last known location, with 360 and the tag passed through unchanged, only
            // when the current city gives no code.
            LBSLocation loc = LBSLocationWrap.getInstance().getLastLocation(360,
                "o2oMaskGetLocation");
            if (loc != null) {
                cityCode = loc.getAdCode();
            }
        }
        if (StringUtils.isNotEmpty(cityCode)) {
            batchQuerySpaceInfoWarp(cityCode, bNetAble);
            return;
        }

        //是否允许定位
        if (!LBSLocationWrap.isEnableLocation()) return;

        //记录请求时间
        mLastRpcTime = SystemClock.elapsedRealtime();

        // The time was stamped before locating, so isNeedRpcRequest reports false while the
        // location request is still pending.
        LBSLocationWrap.LocationTask locationTask = new LBSLocationWrap.LocationTask();
        locationTask.logSource = "o2oMaskGetLocation";
        locationTask.cacheTime = 360L;
        locationTask.useAlipayTimeout = true;
        locationTask.callbackNew = new LBSWrapListenerFullBack() {

            @Override
            public void onLocationResult(int code, LBSLocation location) {

                // The current city is read again because it may have been resolved while locating.
                // If neither it nor the location gives a code, batchQuerySpaceInfos returns on the
                // empty adCode.
                String cityCode = getCurAreaCode();
                if (StringUtils.isEmpty(cityCode)) {
                    if (location != null) {
                        cityCode = location.getAdCode();
                    }
                }
                batchQuerySpaceInfoWarp(cityCode, bNetAble);
            }
        };
        // Starts the location task built above. Its result arrives later through onLocationResult,
        // which is where the query is issued.
        LBSLocationWrap.getInstance().startLocationTaskLazy(locationTask);
    }

    /**
     * 注册监听
     * 
     * @param callBack
     */
    public void registerO2OTabAdvertData(O2OTabHotPoint.IReceiveHotPointSyncCallBack callBack) {
        // Only one callback is kept, and each call replaces the last. It is stored even when the
        // service is missing, so a later batch query can still deliver.
        syncCallBack = callBack;
        AdvertisementService advertisementService = getAdvertisementService();
        if (advertisementService == null) {
            return;
        }
        try{
            advertisementService.registerDataChangeListener("O2O_TAB_SYNC", new AdvertisementService.IAdDataChangeCallBack() {

                @Override
                public void onChange(SpaceInfo spaceInfo) {
                    // Changes for any other space code are ignored here, even though the listener
                    // is registered under this code.
                    if (spaceInfo != null && StringUtils.equalsIgnoreCase(spaceInfo.spaceCode, "O2O_TAB_SYNC")) {
                        handleAdvertData(spaceInfo);
                    } else {
                        if (CommonUtils.isDebug) {
                            LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 spaceInfo为空或者spaceCode不是O2O_TAB_SYNC");
                        }
                        return;
                    }
                }
            });

            advertisementService.registerDataChangeListener("LORREZO_YOUHUI_REDPOINT", new AdvertisementService.IAdDataChangeCallBack() {

                @Override
                public void onChange(SpaceInfo spaceInfo) {

                    // The empty-list check here protects handleVipData, which reads element 0
                    // directly.
                    if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0
                        && StringUtils.equalsIgnoreCase(spaceInfo.spaceCode, "LORREZO_YOUHUI_REDPOINT")) {
                        if (CommonUtils.isDebug) {
                            LoggerFactory.getTraceLogger().debug(TAG, "cdp专享优惠 获取专享优惠内容为：" + spaceInfo.spaceObjectList.get(0).toString());
                        }

                        handleVipData(spaceInfo);
                    } else {
                        if (CommonUtils.isDebug) {
                            LoggerFactory.getTraceLogger().debug(TAG, "cdp专享优惠 投放平台返回的数据为空");
                        }

                    }
                }
            });
        }
        catch (Exception ex){
            LoggerFactory.getTraceLogger().error(TAG, "cdp广告或者cdp专享优惠 无法获取cdp广告投放信息，出现异常", ex);
            LogCatLog.printStackTraceAndMore(ex);
        }catch (Throwable ex){
            // As in batchQuerySpaceInfoWarp, any Throwable raised while registering is only
            // logged. Whatever listener was registered before the error stays registered.
            LoggerFactory.getTraceLogger().error(TAG, "cdp广告或者cdp专享优惠 java.lang.NoClassDefFoundError: AdvertisementService.IAdDataChangeCallBack", ex);
            LogCatLog.printStackTraceAndMore(ex);
        }
    }

    /**
     * 不在监听模块投放数据的变化
     */
    public void unregisterAdvertData() {
        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG, "unregisterAdvertData");
        }
        AdvertisementService advertisementService = getAdvertisementService();
        if (advertisementService != null) {
            // syncCallBack is not cleared, so a batch query still in flight can deliver to the old
            // callback after this call.
            advertisementService.unregisterDataChangeListener("O2O_TAB_SYNC");
            advertisementService.unregisterDataChangeListener("LORREZO_YOUHUI_REDPOINT");
        }
    }
}
