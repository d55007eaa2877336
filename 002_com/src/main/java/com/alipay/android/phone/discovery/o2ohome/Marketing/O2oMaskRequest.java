/*
 * Loads the marketing mask advert for the O2O home page from the advertisement service, picks one
 * space from a batch result, optionally preloads its image, and hands the result to a registered
 * callback on the main thread. queryO2OTabAdvert resolves an area code from its argument, the home
 * district, a cached location or a fresh location fix, then calls requestAdvert. requestAdvert
 * runs the batch query on a background executor; its success callback chooses a space and either
 * notifies at once or leaves notification to DownloadCallback after the image loads.
 * notifyMaskReceived stores the chosen space, which checkCurMaskSpaceInfo later revalidates.
 * lastAdCode and lastRequestTime are shared by these paths and feed both the area-change test and
 * isNeedRpcRequest's interval check.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OAdvertMaskService;
import com.alipay.android.phone.o2o.o2ocommon.ui.CityHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class O2oMaskRequest {

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static O2oMaskRequest instance = null;
    /**
     * Single listener for mask results; while it is null, notifyMaskReceived still stores the
     * space but nothing else is told.
     */
    O2oMarketingPresenter.IReceiveCdpCallBack cdpCallBack;
    /**
     * Area code of the last successful batch query. It is compared case-insensitively both to skip
     * repeated queries for the same area and to decide whether the advertisement service should
     * query immediately.
     */
    String lastAdCode = "";
    /**
     * Milliseconds on the elapsedRealtime clock. Stamped when a space object arrives, back-dated
     * by queryO2OTabAdvert and reset to 0 by clearSpaceInfo.
     */
    long lastRequestTime = 0;
    /**
     * Counts queries that reach the location step with no area code, and only while location is
     * enabled; together with the interval of 5, a fresh location fix is started on counts 0, 5, 10
     * and so on.
     */
    private int locationRequestCount = 0;
    private int locationRequestInterval = 5;
    public boolean mIsMaskOpened = false;
    public boolean mLimitShowMask = false;
    /**
     * Space last delivered through notifyMaskReceived; written on the main thread and set to null
     * when the delivered space had no object.
     */
    private SpaceInfo curMaskSpaceInfo;

    private O2oMaskRequest() {
    }

    /**
     * The class lock makes concurrent first calls share one instance.
     */
    public static O2oMaskRequest getInstance() {
        synchronized (O2oMaskRequest.class) {
            if (instance == null) {
                instance = new O2oMaskRequest();
            }
            return instance;
        }
    }

    /**
     * 获取蒙层刷新时间
     */
    private static long getRefreshIntervalMillis(){
        // Default is 180 * 1000 = 180000 ms. A config value is read in seconds, so "60" gives
        // 60000 ms, and multiplying in long keeps large values from overflowing int; a non-numeric
        // value is logged and the default kept.
        long refreshTime = 180 * (long) 1000;
        String refreshTime_str = GlobalConfigHelper.getConfigValue("O2O_MASK_REFRESH_INTERVAL_SECONDS");
        if (StringUtils.isNotEmpty(refreshTime_str)) {
            try {
                refreshTime = Long.parseLong(refreshTime_str) * (long) 1000;
            } catch (NumberFormatException e) {
                O2OLog.getInstance().error("StackTrace", e);
            }
        }
        return refreshTime;
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setCdpCallBack(O2oMarketingPresenter.IReceiveCdpCallBack cdpCallBack) {
        this.cdpCallBack = cdpCallBack;
    }

    /**
     * 通知蒙层加载完毕
     */
    final void notifyMaskReceived(final SpaceInfo spaceInfo, final SpaceObjectInfo spaceObjectInfo, final MayaContent mayaContent) {
        // Posting to the main looper means the stored space and the callback are touched on the UI
        // thread whether the caller is the executor task or the image download callback.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The space is stored only when it came with an object; a result without one
                // clears the stored mask.
                setCurMaskSpaceInfo(spaceObjectInfo != null ? spaceInfo : null);
                if (cdpCallBack != null) {
                    cdpCallBack.onReceiveO2OMask(spaceObjectInfo, mayaContent);
                }
            }
        };
        new Handler(Looper.getMainLooper()).post(r);
    }


    /**
     * 请求cdp蒙层
     */
    final void requestAdvert(final String adCode) {
        // Without the scheduling service the request is silently dropped.
        TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        if (taskScheduleService != null) {
            taskScheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisementService advertisementService = getAdvertisementService();
                        if (advertisementService != null) {
                            // Stays null when no area code is known, so the query is sent without
                            // area parameters.
                            Map<String, Object> extParam = null;
                            if (StringUtils.isNotEmpty(adCode)) {
                                extParam = new HashMap<>();
                                extParam.put("adCode", adCode);
                            }
                            // Both space codes are fetched in one batch and at most one of them is
                            // shown.
                            List<String> spaceCodeList = new ArrayList<String>();
                            spaceCodeList.add("O2O_TAB_SYNC");
                            spaceCodeList.add("LORREZO_HOMEPAGE_SCREEN");
                            boolean isDirectRequest = false;
                            // An immediate query is requested only when the area changed since the
                            // last success; for example lastAdCode "a" and adCode "A" give false,
                            // while a different code gives true.
                            if (!StringUtils.equalsIgnoreCase(adCode, lastAdCode)) {
                                isDirectRequest = true;
                            }
                            O2OLog.getInstance().info("o2omask", "cdp广告 开始批量查询, adCode=" + adCode + ",immediately=" + isDirectRequest);
                            advertisementService.batchGetSpaceInfoByCode(spaceCodeList, extParam, isDirectRequest, new AdvertisementService.IAdGetSpaceInfoCallBack() {
                                @Override
                                public void onFail(List<String> spaceCodeList) {
                                    O2OLog.getInstance().info("o2omask", "cdp广告 批量查询失败");
                                }

                                @Override
                                public void onSuccess(List<SpaceInfo> spaceInfoList) {
                                    // Recorded on every success, even an empty result, so a later
                                    // query for the same area is skipped by queryO2OTabAdvert.
                                    lastAdCode = adCode;
                                    int spaceSize = spaceInfoList != null ? spaceInfoList.size() : 0;
                                    O2OLog.getInstance().info("o2omask", "cdp广告 批量查询成功 size:" + spaceSize);
                                    SpaceInfo spaceInfo = null;
                                    if (spaceSize > 0) {
                                        // A single space is taken without asking for its priority.
                                        if (spaceSize == 1) {
                                            spaceInfo = spaceInfoList.get(0);
                                        } else {
                                            // 比较优先级，走extservice
                                            int highPriority = Integer.MIN_VALUE;
                                            // When this service is unavailable no space is chosen
                                            // and nothing is notified. Because the comparison is
                                            // strict, ties keep the earlier space: priorities 3,
                                            // 7, 7 pick the second.
                                            O2OAdvertMaskService service2 = AlipayUtils.getExtServiceByInterface(O2OAdvertMaskService.class);
                                            if (service2 != null) {
                                                for (SpaceInfo maxPrioritySpaceInfo : spaceInfoList) {
                                                    int priority = service2.getSpacePriority(maxPrioritySpaceInfo);
                                                    O2OLog.getInstance().info("o2omask", maxPrioritySpaceInfo.spaceCode + " priority: " + priority);
                                                    if (priority > highPriority) {
                                                        highPriority = priority;
                                                        spaceInfo = maxPrioritySpaceInfo;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A null space, from an empty result or a missing priority
                                    // service, ends the callback without notifying anyone.
                                    if (spaceInfo != null) {
                                        boolean needDownloadImage = false;
                                        SpaceObjectInfo spaceObjectInfo = null;
                                        MayaContent mayaContent = null;
                                        if (spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
                                            // Only the first object of the space is used.
                                            spaceObjectInfo = (spaceInfo.spaceObjectList.get(0)) != null ? spaceInfo.spaceObjectList.get(0) : null;
                                            if (spaceObjectInfo != null) {
                                                O2OLog.getInstance().info("o2omask", spaceObjectInfo.objectId + "=objectId, " + spaceObjectInfo.content);
                                                // 非常规蒙层广告
                                                mayaContent = O2oMaskUtils.checkMayaMask(spaceObjectInfo);
                                                // Stamped as soon as an object arrives, before any
                                                // image download finishes, so isNeedRpcRequest waits
                                                // a full interval from here.
                                                lastRequestTime = SystemClock.elapsedRealtime();// 当次请求时间
                                                // Maya content is delivered straight away with no
                                                // image preload.
                                                if (mayaContent == null) {
                                                    // 常规蒙层广告
                                                    SpaceObjectInfo objectInfo = spaceInfo.spaceObjectList.get(0);
                                                    if (objectInfo != null) {
                                                        if (StringUtils.isNotEmpty(objectInfo.hrefUrl)) {
                                                            MultimediaImageService multiMediaService = AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
                                                            if (multiMediaService != null) {
                                                                // No cropping, no placeholder image, and GIF
                                                                // detection on.
                                                                DisplayImageOptions build = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).showImageOnLoading(null).detectedGif(true).build();
                                                                multiMediaService.loadImage(objectInfo.hrefUrl, null, build, new DownloadCallback(spaceInfo), "O2O_HomePage");
                                                                needDownloadImage = true;
                                                            }
                                                        }
                                                    }
                                                    // Returning here leaves notification to
                                                    // DownloadCallback; without a URL or a multimedia
                                                    // service the object is delivered at once with no
                                                    // preloaded image.
                                                    if (needDownloadImage) {
                                                        return;
                                                    }
                                                }
                                            }
                                        } else {
                                            // The null object passed below then clears the stored
                                            // mask in notifyMaskReceived.
                                            O2OLog.getInstance().info("o2omask", spaceInfo.spaceCode + " 拉取广告内容为空");
                                        }
                                        notifyMaskReceived(spaceInfo, spaceObjectInfo, mayaContent);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Failures inside the executor task are logged rather than thrown.
                        O2OLog.getInstance().error("o2omask", "无法获取cdp广告投放信息，出现异常", e);
                    } catch (Throwable e) {
                        // Non-Exception throwables such as linkage errors are caught and logged
                        // too, so none escapes the executor task.
                        O2OLog.getInstance().error("o2omask", "java.lang.NoClassDefFoundError: AdvertisementService.IAdGetSingleSpaceInfoCallBack", e);
                    }
                }
            });
        }
    }

    static AdvertisementService getAdvertisementService() {
        // Returns null when the service cannot be found; every caller checks for that.
        return (AdvertisementService) AlipayUtils.getExtServiceByInterface(AdvertisementService.class);
    }

    /**
     * 检查当前的cdp广告是否有效，无效时返回null
     */
    public static SpaceInfo checkSpaceInfo(SpaceInfo curSpaceInfo) {
        // Returns the service's validated copy of the space only when its first object survives
        // validation; a null space, an empty object list, a missing service or an empty validation
        // result all give null.
        SpaceInfo checkSci = null;
        if (curSpaceInfo == null || curSpaceInfo.spaceObjectList == null || curSpaceInfo.spaceObjectList.isEmpty()) {
            return checkSci;
        }
        SpaceObjectInfo spaceObjectInfo = curSpaceInfo.spaceObjectList.get(0);
        AdvertisementService advertisementService = O2oMaskRequest.getInstance().getAdvertisementService();
        if (advertisementService != null && spaceObjectInfo != null) {
            List<SpaceInfo> spaceInfoList = new ArrayList<SpaceInfo>();
            spaceInfoList.add(curSpaceInfo);
            List<SpaceInfo> checkList = advertisementService.checkValidSpaceInfo(spaceInfoList);
            if (checkList != null && checkList.size() > 0) {
                List<SpaceObjectInfo> checkSpaceObjectList = checkList.get(0).spaceObjectList;
                if (checkSpaceObjectList != null && checkSpaceObjectList.size() > 0) {
                    SpaceObjectInfo checkSpaceObjectInfo = checkSpaceObjectList.get(0);
                    if (checkSpaceObjectInfo != null) {
                        return checkList.get(0);
                    }
                }
            }
            O2OLog.getInstance().info("o2omask", "cdp广告 checkSpaceInfo为空");
        }
        return checkSci;
    }

    public static String getObjectId(SpaceInfo curSpaceInfo) {
        // First object's id, or null when the space, its list or the first element is missing.
        if (curSpaceInfo != null && curSpaceInfo.spaceObjectList != null && curSpaceInfo.spaceObjectList.size() > 0) {
            SpaceObjectInfo spaceObjectInfo = curSpaceInfo.spaceObjectList.get(0);
            if (spaceObjectInfo != null){
                return spaceObjectInfo.objectId;
            }
        }
        return null;
    }

    /**
     * 获取当前有效蒙层，无效时清空
     */
    public SpaceObjectInfo checkCurMaskSpaceInfo() {
        // Returns the first object of the revalidated current mask. When validation yields nothing
        // or the service is missing, the stored mask is cleared; when nothing is stored, it
        // returns null without clearing.
        SpaceObjectInfo checkSOI = null;
        if(getCurMaskSpaceObjectInfo() == null){
            return checkSOI;
        }
        AdvertisementService advertisementService = O2oMaskRequest.getInstance().getAdvertisementService();
        if (advertisementService != null) {
            List<SpaceInfo> spaceInfoList = new ArrayList<SpaceInfo>();
            spaceInfoList.add(curMaskSpaceInfo);
            List<SpaceInfo> checkList = advertisementService.checkValidSpaceInfo(spaceInfoList);
            if (checkList != null && checkList.size() > 0) {
                List<SpaceObjectInfo> objectList = checkList.get(0).spaceObjectList;
                if (objectList != null && objectList.size() > 0) {
                    return objectList.get(0);
                }
            }
            O2OLog.getInstance().info("o2omask", "cdp广告 checkValidSpaceInfo为空");
        }
        // Clearing also resets lastRequestTime, so the next isNeedRpcRequest check asks for a
        // fresh query.
        clearSpaceInfo();
        return checkSOI;
    }

    public void clearSpaceInfo(){
        // With lastRequestTime at 0, isNeedRpcRequest is true once device uptime exceeds the
        // refresh interval.
        curMaskSpaceInfo = null;
        lastRequestTime = 0;
    }

    public void feedbackO2OTabAdvert(String spaceCode, String objectId) {
        // A blank objectId or a missing service skips reporting entirely.
        AdvertisementService advertisementService = O2oMaskRequest.getInstance().getAdvertisementService();
        if(StringUtils.isNotBlank(objectId) && advertisementService != null){
            O2OLog.getInstance().info("o2omask", spaceCode + " feedback, objectId="+objectId);
            // Both a CLICK and a SHOW are reported for the same object, in that order.
            advertisementService.userFeedback(spaceCode, objectId, AdvertisementService.Behavior.CLICK);
            advertisementService.userFeedback(spaceCode, objectId, AdvertisementService.Behavior.SHOW);
        }
    }

    public SpaceInfo getCurMaskSpaceInfo() {
        return curMaskSpaceInfo;
    }

    public SpaceObjectInfo getCurMaskSpaceObjectInfo(){
        // First object of the stored mask, or null when nothing usable is stored.
        SpaceObjectInfo spaceObjectInfo = null;
        if(curMaskSpaceInfo !=null && curMaskSpaceInfo.spaceObjectList !=null &&!curMaskSpaceInfo.spaceObjectList.isEmpty()){
            spaceObjectInfo = curMaskSpaceInfo.spaceObjectList.get(0);
        }
        return spaceObjectInfo;
    }

    public void setCurMaskSpaceInfo(SpaceInfo curMaskSpaceInfo) {
        this.curMaskSpaceInfo = curMaskSpaceInfo;
    }

    public boolean isNeedRpcRequest(){
        // For example, with an interval of 180000 and lastRequestTime 1000000, this turns true
        // once elapsedRealtime passes 1180000.
        return (SystemClock.elapsedRealtime() - lastRequestTime) > getRefreshIntervalMillis();
    }

    public void queryO2OTabAdvert(String adCode) {
        // Proceeds when the code is empty or differs from the last successful one; repeating the
        // same non-empty code does nothing.
        if (!StringUtils.isNotEmpty(adCode) || !adCode.equalsIgnoreCase(lastAdCode)) {
            // Back-dates the stamp so isNeedRpcRequest turns true 12 seconds from now unless a
            // response stamps it again: with interval 180000 and now 500000 the stamp becomes
            // 332000, and the check passes once now exceeds 512000.
            lastRequestTime = SystemClock.elapsedRealtime() - getRefreshIntervalMillis() + 12000;// 重新请求刷新时间
            // adCode为空时取常驻城市或最近定位
            if (StringUtils.isEmpty(adCode)) {
                // Fallback order is the home district first, then the last location allowed by the
                // task's cache time.
                adCode = CityHelper.getHomeDistrictCode();
                if (StringUtils.isEmpty(adCode)) {
                    LBSLocationWrap.LocationTask task = new LBSLocationWrap.LocationTask();
                    task.logSource = "o2oMaskGetLocation";
                    task.cacheTime = 6 * 60;
                    task.useAlipayReverse = true;
                    LBSLocation lastLocation = LBSLocationWrap.getInstance().getLastLocation(task);
                    if (lastLocation != null) {
                        adCode = lastLocation.getAdCode();
                    }
                }
            }

            if (!StringUtils.isNotEmpty(adCode)) {
                // Short-circuiting means the counter only advances when location is enabled;
                // post-increment makes the first such call locate, then calls 2 to 5 fall through
                // and the 6th locates again.
                if (LBSLocationWrap.isEnableLocation() && locationRequestCount++ % locationRequestInterval == 0) {
                    // 每隔5次重新定位
                    LBSLocationWrap.LocationTask task = new LBSLocationWrap.LocationTask();
                    task.logSource = "o2oMaskGetLocation";
                    task.cacheTime = 6 * 60;
                    task.useAlipayTimeout = true;
                    task.useAlipayReverse = true;
                    task.callbackNew = new LBSWrapListenerFullBack() {
                        @Override
                        public void onLocationResult(int i, LBSLocation lbsLocation) {
                            // The home district is read again when the fix arrives and wins over
                            // the fix's code; requestAdvert is called even if the code is still
                            // empty.
                            String adCode = CityHelper.getHomeDistrictCode();
                            if (StringUtils.isEmpty(adCode) && lbsLocation != null) {
                                adCode = lbsLocation.getAdCode();
                            }
                            requestAdvert(adCode);
                        }
                    };
                    LBSLocationWrap.getInstance().startLocationTaskLazy(task);
                    // The query is sent only from the location callback on this path.
                    return;
                }
                O2OLog.getInstance().info("o2omask", "reject request Location: " + locationRequestCount);
                // Between fresh fixes the last known location is used, and the code may stay null,
                // which leads to a query without area parameters.
                LBSLocation lastLocation = LBSLocationWrap.getInstance().getLastLocation(null, true);
                adCode = lastLocation != null ? lastLocation.getAdCode() : null;
            }
            requestAdvert(adCode);
        }
    }

    /**
     * Holds the chosen space and the download start time; delivers the mask only after the image
     * loads.
     */
    class DownloadCallback implements APImageDownLoadCallback {

        private long startTime;
        private SpaceInfo spaceInfo;

        public DownloadCallback(SpaceInfo spaceInfo) {
            this.spaceInfo = spaceInfo;
            // Taken at construction, right before loadImage, so it times the download.
            startTime = SystemClock.elapsedRealtime();
        }

        private String getObjectId(){
            // requestAdvert creates this callback only after finding a first object, so the list
            // lookup has an element.
            return spaceInfo!=null? spaceInfo.spaceObjectList.get(0).objectId:"";
        }

        private String getHrefUrl(){
            return spaceInfo!=null? spaceInfo.spaceObjectList.get(0).hrefUrl:"";
        }

        @Override
        public void onSucc(APImageDownloadRsp rsp) {
            // Success counts only when the response carries a return code; otherwise the load is
            // reported as failed and no mask is delivered.
            if (rsp != null && rsp.getRetmsg() != null && rsp.getRetmsg().getCode() != null) {

                long downloadTime = SystemClock.elapsedRealtime() - startTime;
                // Only slow loads are reported: 3200 ms is sent with "Y", 2999 ms is not.
                if (downloadTime >= 3000) {
                    O2oMaskUtils.monitorMaskImgDownload(getObjectId(), "Y", String.valueOf(downloadTime), "1");
                }
                O2OLog.getInstance().info("o2omask", downloadTime + " time, cdp广告 image url " + getHrefUrl());
                // Image-backed masks are delivered with no Maya content.
                notifyMaskReceived(spaceInfo, spaceInfo.spaceObjectList.get(0), null);
            } else {
                O2OLog.getInstance().info("o2omask", "cdp广告蒙层下载图片 object is null");
                O2oMaskUtils.monitorMaskImgDownload(getObjectId(), "N", "", "1");
            }
        }

        @Override
        public void onError(APImageDownloadRsp rsp, Exception e) {
            // An error delivers nothing, so the mask is neither stored nor passed to the callback.
            O2oMaskUtils.monitorMaskImgDownload(getObjectId(), "N", "", "1");
            O2OLog.getInstance().info("o2omask", getHrefUrl() + " , cdp广告蒙层下载图片error: " + (rsp != null && rsp.getRetmsg() != null ? rsp.getRetmsg().getMsg() : null));
        }

        @Override
        public void onProcess(String url, int current) {

        }
    }
}
