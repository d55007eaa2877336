/*
 * Serves page-side bridge calls for marketing spaces: onPrepare subscribes to eight action names,
 * and handleEvent routes each one to the advertisement service looked up through ServiceUtil2.
 * Lookups of one or many spaces and feedback calls reply later through callback objects that hold
 * the bridge context. View updates, and view removals by space code, run as tasks on the urgent
 * executor queue. addH5Notice builds a local announcement space from page parameters, and
 * removeH5Notice removes it again by the returned id. Every recognised action returns true,
 * including ones rejected for bad parameters.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdReporter;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Event.Error;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: cdp H5接口调用类
 */
public class AdH5Plugin implements H5Plugin {

    @Override
    public void onInitialize(H5CoreNode node) {
        // do nothing
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // The two feedback actions share one branch in handleEvent, and the two lookup actions
        // differ only in single versus batch handling.
        filter.addAction("getCdpSpaceInfo");
        filter.addAction("getCdpSpaceInfos");

        filter.addAction("cdpFeedback");
        filter.addAction("cdpFeedbackForServer");

        filter.addAction("cdpUpdateView");
        filter.addAction("cdpRemoveView");
        //H5页中添加本地营销位
        filter.addAction("addH5Notice");
        //H5页中移除本地营销位
        filter.addAction("removeH5Notice");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        // Intercepts nothing; every subscribed action is processed in handleEvent instead.
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        final String action = event.getAction();
        AdLog.logDebug("AdH5Plugin handle action: " + action);
        // Each branch below returns true once it recognises the action, even when it replies with
        // INVALID_PARAM or stops because the service is missing; only an unknown action falls
        // through to false.
        if ("getCdpSpaceInfo".equals(action)) {
            return handleGetSpaceInfo(event, context);
        } else if ("cdpFeedback".equals(action) || "cdpFeedbackForServer".equals(action)) {
            // A spaceInfo object in the params wins over a bare spaceCode: it supplies the code
            // used for validation and routes the call to userFeedbackForServer, otherwise
            // userFeedback is called with spaceCode. The action name does not pick the route, so
            // cdpFeedback with a spaceInfo also takes the server variant.
            JSONObject param = event.getParam();
            SpaceInfo spaceInfo = param.getObject("spaceInfo", SpaceInfo.class);
            String spaceCode = null;
            if (spaceInfo != null) {
                spaceCode = spaceInfo.spaceCode;
            } else {
                spaceCode = param.getString("spaceCode");
            }
            String objectId = param.getString("objectId");
            String behavior = param.getString("behavior");
            // All three values must be non-empty; for example an empty objectId with a valid
            // spaceCode and behavior still yields INVALID_PARAM and no service call.
            if (StringUtils.isEmpty(spaceCode) || StringUtils.isEmpty(objectId)
                || StringUtils.isEmpty(behavior)) {
                context.sendError(event, Error.INVALID_PARAM);
            } else {
                AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2
                    .getExtService(AdvertisementService.class);
                // When the service lookup yields null, a warning is logged and nothing is sent
                // back to the page.
                if (advertisementService == null) {
                    AdLog.logWarn("advertisementService == null");
                } else if (spaceInfo != null) {
                    advertisementService.userFeedbackForServer(spaceInfo, objectId, behavior,
                        new ServerFeedbackCallback(this, context));
                } else {
                    advertisementService.userFeedback(spaceCode, objectId, behavior,
                        new UserFeedbackCallback(this, context));
                }
            }
            return true;
        } else if ("getCdpSpaceInfos".equals(action)) {
            return handleGetSpaceInfos(event, context);
        } else if ("cdpUpdateView".equals(action)) {
            // Only spaceCode is checked here; the update itself runs later on the urgent executor
            // via UpdateViewTask, and this action sends no bridge result.
            String spaceCode = event.getParam().getString("spaceCode");
            if (StringUtils.isEmpty(spaceCode)) {
                context.sendError(event, Error.INVALID_PARAM);
            } else {
                AdExecutorService.getInstance().submitUrgent(new UpdateViewTask(this, spaceCode));
            }
            return true;
        } else if ("cdpRemoveView".equals(action)) {
            return handleRemoveView(event, context);
        } else if ("addH5Notice".equals(action)) {
            // These checks log and return true, so a missing activity, context or param sends
            // nothing back to the page.
            Activity activity = event.getActivity();
            if (activity == null || event == null || context == null
                || event.getParam() == null) {
                AdLog.logWarn("addH5Notice param null");
                return true;
            }
            JSONObject param = event.getParam();
            String content = param.getString("content");
            String h5ViewId = param.getString("h5ViewId");
            String actionUrl = param.getString("actionUrl");
            // getBooleanValue turns an absent canClose into false, which selects the ALWAYS
            // behavior below.
            boolean canClose = param.getBooleanValue("canClose");
            // The space code is derived from the view id, so the same h5ViewId always produces the
            // same LOCAL_ code across calls.
            String spaceCode = "LOCAL_" + MD5Util.encrypt(h5ViewId);
            AdLog.logDebug("addH5Notice spaceCode:" + spaceCode + " content:" + content
                + " h5ViewId:" + h5ViewId + " actionUrl:" + actionUrl + " canClose:" + canClose);
            // The space is filled with fixed local values: a 36-high announcement at the top with
            // update policy NEVER, holding a single content object.
            SpaceInfo spaceInfo = new SpaceInfo();
            spaceInfo.spaceCode = spaceCode;
            spaceInfo.height = 36;//营销位高度
            spaceInfo.location = "TOP";//营销位置位于顶部
            spaceInfo.appId = "local";
            spaceInfo.androidViewId = "local";
            spaceInfo.multiStyle = "ANNOUNCEMENT";
            spaceInfo.type = "ADVERTISE";
            spaceInfo.updatePolicy = "NEVER";

            SpaceObjectInfo info = new SpaceObjectInfo();
            // The object id reuses the space code, so the id sent back to the page is also the
            // space code; removeH5Notice later passes that id to removeADbySpaceCode.
            info.objectId = spaceInfo.spaceCode;//内容id
            info.content = content;//内容文本
            info.priority = 300;//优先级
            info.actionUrl = actionUrl;//跳转链接

            info.behaviors = new ArrayList<SpaceObjectBehavior>();
            // Exactly one behavior is attached: CLOSE_AFTER_SHUT when canClose is true, ALWAYS
            // otherwise.
            SpaceObjectBehavior spaceObjectBehavior = new SpaceObjectBehavior();
            //是否允许关闭
            if (canClose == true) {
                spaceObjectBehavior.behavior = "CLOSE_AFTER_SHUT";
            } else {
                spaceObjectBehavior.behavior = "ALWAYS";
            }
            info.behaviors.add(spaceObjectBehavior);

            spaceInfo.spaceObjectList = new ArrayList<SpaceObjectInfo>();
            spaceInfo.spaceObjectList.add(info);

            AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2
                .getExtService(AdvertisementService.class);
            if (advertisementService == null) {
                AdLog.logWarn("advertisementService == null");
            } else {
                advertisementService.addAnnouncement(activity, spaceInfo);
                // The page receives the generated code under objectId and needs it to call
                // removeH5Notice.
                context.sendBridgeResult("objectId", spaceInfo.spaceCode);
            }
            return true;
        } else if ("removeH5Notice".equals(action)) {
            Activity activity = event.getActivity();
            if (activity == null || event == null || context == null
                || event.getParam() == null) {
                AdLog.logWarn("removeH5Notice param null");
                return true;
            }
            JSONObject param = event.getParam();
            String objectId = param.getString("objectId");
            AdLog.logDebug("removeH5Notice objectId:" + objectId);
            // This branch uses the AdvertisementServiceImpl singleton directly instead of the
            // ServiceUtil2 lookup used elsewhere, and sends no bridge result in either case.
            if (null == AdvertisementServiceImpl.getInstance()) {
                AdLog.logWarn("advertisementService == null");
                return true;
            } else {
                AdvertisementServiceImpl.getInstance().removeADbySpaceCode(activity, objectId);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRelease() {
        // do nothing
    }

    /**
     * Removes an ad view for cdpRemoveView in one of two ways. If the event target is an H5Page
     * with a content view, that view is removed at once and an AdClose behavior is reported with
     * whatever spaceCode and objectId were passed, even empty ones. Otherwise a non-empty
     * spaceCode is required and the removal is queued as an AdViewRemoveTask. The service is
     * looked up first, so a missing service returns before any parameter check.
     */
    private boolean handleRemoveView(H5Event event, H5BridgeContext context) {
        AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2
            .getExtService(AdvertisementService.class);
        if (advertisementService == null) {
            AdLog.logWarn("advertisementService == null");
            return true;
        }

        JSONObject param = event.getParam();
        String spaceCode = param.getString("spaceCode");
        String objectId = param.getString("objectId");
        View targetView = null;
        try {
            // A target that is not an H5Page throws ClassCastException here, which is logged and
            // leaves targetView null, so the spaceCode path is taken.
            H5Page h5Page = (H5Page) event.getTarget();
            targetView = h5Page.getContentView();
        } catch (Exception e) {
            AdLog.logError("cdpRemoveView", e);
        }
        if (null != targetView) {
            AdLog.logDebug("AdH5Plugin.cdpRemoveView " + spaceCode + " " + objectId);
            advertisementService.removeAdviewByView(targetView);
            AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", spaceCode, objectId);
        } else {
            if (StringUtils.isEmpty(spaceCode)) {
                context.sendError(event, Error.INVALID_PARAM);
            } else {
                AdExecutorService.getInstance().submitUrgent(
                    new AdViewRemoveTask(this, spaceCode, objectId, advertisementService));
            }
        }
        return true;
    }

    /**
     * Answers getCdpSpaceInfo. A non-empty spaceCode is required, while immediately, multiCallback
     * and extInfo are optional and go with it to getSpaceInfoByCode. The mere presence of the
     * multiCallback key turns that flag on, whatever its value, and that flag is what
     * SingleSpaceInfoCallback receives as its immediately argument.
     */
    private boolean handleGetSpaceInfo(H5Event event, H5BridgeContext context) {
        JSONObject param = event.getParam();
        String spaceCode = param.getString("spaceCode");
        if (StringUtils.isEmpty(spaceCode)) {
            context.sendError(event, Error.INVALID_PARAM);
            return true;
        }
        boolean immediately = false;
        try {
            //立刻执行标记
            if (param.containsKey("immediately")) {
                // Any exception while reading or unboxing the value leaves immediately false.
                immediately = param.getBoolean("immediately");
            }
        } catch (Exception e) {
        }

        //多次回调标记
        boolean multiCallback = param.containsKey("multiCallback");

        // extInfo stays null when the key is absent. Otherwise each entry with a non-null key is
        // copied as a string via String.valueOf, e.g. {"a":1,"b":null} becomes
        // {"a":"1","b":"null"}. An exception, such as extInfo not being an object, is swallowed
        // and leaves extInfo null.
        Map<String, String> extInfo = null;
        try {
            if (param.getJSONObject("extInfo") != null
                && param.getJSONObject("extInfo").entrySet() != null) {
                extInfo = new HashMap<String, String>();
                for (Map.Entry<String, Object> entry : param.getJSONObject("extInfo").entrySet()) {
                    if (entry != null && entry.getKey() != null) {
                        extInfo.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        AdLog.logDebug("AdH5Plugin.handleEvent extInfo:  " + extInfo);

        AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2
            .getExtService(AdvertisementService.class);
        if (advertisementService == null) {
            AdLog.logWarn("advertisementService == null");
            return true;
        }
        advertisementService.getSpaceInfoByCode(spaceCode, extInfo, immediately,
            new SingleSpaceInfoCallback(this, multiCallback, context));

        return true;
    }

    /**
     * Answers getCdpSpaceInfos. It works like handleGetSpaceInfo, except that spaceCodes is a JSON
     * array string parsed into a list, and the reply is one object keyed by space code, built by
     * SpaceInfosCallback.
     */
    private boolean handleGetSpaceInfos(H5Event event, H5BridgeContext context) {
        JSONObject param = event.getParam();
        String spaceCodesJsonStr = null;
        try {
            // Expects a JSON array of codes, e.g. "[\"A\",\"B\"]". A parse failure gets
            // INVALID_PARAM.
            spaceCodesJsonStr = param.getString("spaceCodes");
        } catch (Exception e) {
            context.sendError(event, Error.INVALID_PARAM);
            return true;
        }
        List<String> spaceCodes = null;
        try {
            spaceCodes = JSONArray.parseArray(spaceCodesJsonStr, String.class);
        } catch (Exception e) {
            context.sendError(event, Error.INVALID_PARAM);
            return true;
        }
        // An empty or null list gets INVALID_PARAM too.
        if (spaceCodes == null || spaceCodes.size() == 0) {
            context.sendError(event, Error.INVALID_PARAM);
            return true;
        }

        // The immediately, multiCallback and extInfo handling below matches handleGetSpaceInfo.
        boolean immediately = false;
        try {
            //立刻执行标记
            if (param.containsKey("immediately")) {
                immediately = param.getBoolean("immediately");
            }
        } catch (Exception e) {
        }

        //多次回调标记
        boolean multiCallback = param.containsKey("multiCallback");

        Map<String, String> extInfo = null;
        try {
            if (param.getJSONObject("extInfo") != null
                && param.getJSONObject("extInfo").entrySet() != null) {
                extInfo = new HashMap<String, String>();
                for (Map.Entry<String, Object> entry : param.getJSONObject("extInfo").entrySet()) {
                    if (entry != null && entry.getKey() != null) {
                        extInfo.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        AdLog.logDebug("AdH5Plugin.handleEvent getCdpSpaceInfos" + param.getString("spaceCodes")
            + " extInfo:  " + extInfo);

        AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2
            .getExtService(AdvertisementService.class);
        if (advertisementService == null) {
            AdLog.logWarn("advertisementService == null");
            return true;
        }

        // The parsed list goes to batchGetSpaceInfoByCode as given, including any repeated codes.
        advertisementService.batchGetSpaceInfoByCode(spaceCodes, extInfo, immediately,
            new SpaceInfosCallback(this, multiCallback, context));

        return true;
    }
}
