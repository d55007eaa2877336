/*
 * Bridges web pages to the advertisement service for six actions: fetching one or several spaces,
 * sending user feedback, and refreshing or removing an ad view. handleEvent dispatches by action
 * name, and each branch checks the event parameters, answering INVALID_PARAM when a required one
 * is missing and otherwise forwarding the request. Fetches and feedback look up
 * AdvertisementService on each call and reply through bridge callback objects built from this
 * plugin and the bridge context. View updates and removals become tasks on the executor's normal
 * queue. Each registered action reports itself as handled, even when the service lookup fails and
 * only an error is logged.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdH5Plugin implements H5Plugin {
    private boolean handleGetSpaceInfo(H5Event event, H5BridgeContext bridgeContext) {
        boolean cachePriorityFetching = false;
        Map<String, String> extInfo = null;
        JSONObject jsonObject = event.getParam();
        String spaceCode = jsonObject.getString("spaceCode");

        if (StringUtils.isEmpty(spaceCode)) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return true;
        }

        boolean multiCallback;
        try {
            // immediately is optional and defaults to false. A value that cannot be read as a
            // boolean, or a null value that fails unboxing, is caught and also gives false.
            if (jsonObject.containsKey("immediately")) {
                cachePriorityFetching = jsonObject.getBoolean("immediately");
            }
        } catch (Exception e) {
            cachePriorityFetching = false;
        }

        // Only the presence of the key matters: multiCallback:false still turns it on.
        multiCallback = jsonObject.containsKey("multiCallback");

        try {
            // extInfo is copied into a string map with each value turned into text by
            // String.valueOf, so 1 becomes "1" and a null value becomes "null"; entries with a
            // null key are skipped. If the read throws, for example because extInfo is not an
            // object, the whole map becomes null rather than being left partly filled.
            if (jsonObject.getJSONObject("extInfo") != null && jsonObject.getJSONObject("extInfo").entrySet() != null) {
                extInfo = new HashMap<String, String>();
                for (Map.Entry entry : jsonObject.getJSONObject("extInfo").entrySet()) {
                    if (entry != null && entry.getKey() != null) {
                        extInfo.put((String) entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        } catch (Exception e) {
            extInfo = null;
        }

        AdLogger.info("AdH5Plugin.handleEvent extInfo:  " + extInfo);

        AdvertisementService mAdservice = ServiceLocator.getExtService(AdvertisementService.class);
        if (mAdservice != null) {
            // The page gets its answer through the callback, not through the return value;
            // returning true only marks the event as consumed.
            mAdservice.getSpaceInfoByCode(spaceCode, extInfo, cachePriorityFetching, new SingleSpaceInfoBridgeCallback(this, multiCallback, bridgeContext));
        } else {
            AdLogger.error("advertisementService == null");
        }
        return true;
    }

    private boolean handleGetSpaceInfos(H5Event event, H5BridgeContext bridgeContext) {
        boolean cachePriorityFetching = false;
        Map<String, String> extInfo = null;
        JSONObject jsonObject = event.getParam();
        List<String> spaceCodes;
        try {
            // spaceCodes is expected as a JSON array string. If it cannot be parsed, or the list is
            // missing or empty, the page gets INVALID_PARAM.
            spaceCodes = JSONArray.parseArray(jsonObject.getString("spaceCodes"), String.class);
        } catch (Exception e) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return true;
        }
        if (spaceCodes == null || spaceCodes.size() == 0) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return true;
        }
        // The immediately, multiCallback and extInfo parsing below follows the same rules as the
        // single-space fetch.
        boolean multiCallback;
        try {
            if (jsonObject.containsKey("immediately")) {
                cachePriorityFetching = jsonObject.getBoolean("immediately");
            }
        } catch (Exception e) {
            cachePriorityFetching = false;
        }
        multiCallback = jsonObject.containsKey("multiCallback");

        try {
            if (jsonObject.getJSONObject("extInfo") != null && jsonObject.getJSONObject("extInfo").entrySet() != null) {
                extInfo = new HashMap<String, String>();
                for (Map.Entry entry : jsonObject.getJSONObject("extInfo").entrySet()) {
                    if (entry != null && entry.getKey() != null) {
                        extInfo.put((String) entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        } catch (Exception e) {
            extInfo = null;
        }

        AdLogger.info("AdH5Plugin.handleEvent getCdpSpaceInfos" + jsonObject.getString("spaceCodes") + " extInfo:  " + extInfo);

        AdvertisementService mAdservice = ServiceLocator.getExtService(AdvertisementService.class);
        if (mAdservice != null) {
            // All codes go to the service in one batch call with one list callback, rather than
            // one call per code.
            mAdservice.batchGetSpaceInfoByCode(spaceCodes, extInfo, cachePriorityFetching, new SpaceInfoListBridgeCallback(this, multiCallback, bridgeContext));
        } else {
            AdLogger.error("advertisementService == null");
        }
        return true;
    }

    /**
     * handleEvent has a branch for each of these six names.
     */
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("getCdpSpaceInfo");
        filter.addAction("getCdpSpaceInfos");
        filter.addAction("cdpFeedback");
        filter.addAction("cdpFeedbackForServer");
        filter.addAction("cdpUpdateView");
        filter.addAction("cdpRemoveView");
    }

    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        AdLogger.info("AdH5Plugin handle action: " + action);
        if ("getCdpSpaceInfo".equals(action)) {
            return handleGetSpaceInfo(event, bridgeContext);
        } else if ("cdpFeedback".equals(action) || "cdpFeedbackForServer".equals(action)) {
            // Both feedback actions share one path, and the route depends on whether spaceInfo is
            // present, not on the action name. With a spaceInfo, its spaceCode is used and the
            // server variant is called; otherwise spaceCode must be given as a plain parameter.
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
            // spaceCode, objectId and behavior are all required.
            if (StringUtils.isEmpty(spaceCode) || StringUtils.isEmpty(objectId)
                    || StringUtils.isEmpty(behavior)) {
                bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
                return true;
            }

            AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
            if (advertisementService == null) {
                AdLogger.error("advertisementService == null");
            } else if (spaceInfo != null) {
                advertisementService.userFeedbackForServer(spaceInfo, objectId,
                        behavior, new FeedbackBridgeCallback(this, bridgeContext));
            } else {
                advertisementService.userFeedback(spaceCode, objectId, behavior,
                        new FeedbackBridgeCallbackAlt(this, bridgeContext));
            }
            return true;
        } else if ("getCdpSpaceInfos".equals(action)) {
            return handleGetSpaceInfos(event, bridgeContext);
        } else if ("cdpUpdateView".equals(action)) {
            JSONObject param = event.getParam();
            String spaceCode = param.getString("spaceCode");
            // Only spaceCode is required; the refresh runs later as a task on the normal queue.
            if (StringUtils.isEmpty(spaceCode)) {
                bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
                return true;
            }
            AdExecutor executor = AdExecutor.getInstance();
            CdpUpdateViewTask updateViewTask = new CdpUpdateViewTask(this, spaceCode);
            executor.submitNormal(updateViewTask);

            return true;
        } else if ("cdpRemoveView".equals(action)) {
            JSONObject param = event.getParam();
            String spaceCode = param.getString("spaceCode");
            // objectId is optional here and may reach the task as null; only an empty spaceCode is
            // rejected.
            String objectId = param.getString("objectId");
            if (StringUtils.isEmpty(spaceCode)) {
                bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
                return true;
            }
            AdExecutor executor = AdExecutor.getInstance();
            CdpRemoveViewTask removeViewTask = new CdpRemoveViewTask(this, spaceCode, objectId);
            executor.submitNormal(removeViewTask);
            return true;
        }
        // Actions not handled here return false, leaving the event to other handlers.
        return false;
    }

    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Never intercepts, so events go on to handleEvent.
        return false;
    }

    public void onInitialize(H5CoreNode node) {
    }

    public void onRelease() {
    }
}
