/*
 * Connects four H5 page actions (follow, unfollow, recommendation list and follow status) to the
 * public platform service and the local follow database. onPrepare registers the action names from
 * the static list with the event filter, and handleEvent dispatches on the same names. Each action
 * reads its parameters on the calling thread. The service call or database query then runs on a
 * background executor and answers through the bridge context. Most replies go through
 * sentResultByBridge, which builds a common {"success": ..., optional "recommendList"} object; the
 * follow-status reply is the exception.
 */
package com.alipay.android.phone.publicplatform.common.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.publiccore.client.pb.PublicAccountInfo;
import com.alipay.publiccore.client.pb.RecommendRequest;
import com.alipay.publiccore.client.pb.RecommendResult;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class H5PublicPlatformPlugin extends H5SimplePlugin {

    private static final String EVENT_ADD_FOLLOW = "addFollow";
    private static final String EVENT_GET_FOLLOW_STATUS = "getPPFollowStatus";
    private static final String EVENT_GET_RECOMMEND = "getRecommendList";
    private static final String EVENT_REMOVE_FOLLOW = "removeFollow";
    private static final String TAG = "H5PublicPlatformPlugin";
    /**
     * The names registered in onPrepare; each must match a string compared in handleEvent, or the
     * event is either never delivered here or delivered and left unhandled.
     */
    private static List list = new ArrayList();
    /**
     * Stays null until getThreadPoolExecutor first runs for an add, remove or recommend action; it
     * is reused after that.
     */
    private ThreadPoolExecutor executor;

    static {
        list.add("addFollow");
        list.add("removeFollow");
        list.add("getRecommendList");
        list.add("getPPFollowStatus");
    }

    /**
     * Parameters are read before the hand-off so the runnable captures final values. The reply
     * carries only the success flag, which is false when the service returns null, reports failure
     * or throws.
     */
    private void addFollow(JSONObject params, H5BridgeContext h5BridgeContext) {
        final String publicId = params.getString("publicId");
        final String sourceId = params.getString("sourceId");
        final JSONObject extArgs = params.getJSONObject("extArgs");
        getThreadPoolExecutor().execute(new Runnable() {
            public final void run() {
                FollowReq followReq = new FollowReq();
                followReq.followObjectId = publicId;
                followReq.sourceId = sourceId;
                // A missing or empty sourceId is replaced with "H5", so the request always carries
                // a source.
                if (TextUtils.isEmpty(sourceId)) {
                    followReq.sourceId = "H5";
                }
                try {
                    if (extArgs != null) {
                        Map hashMap = new HashMap();
                        // Each extArgs value is flattened with toString, so a nested object is
                        // sent as text. A null value makes toString throw, and the catch below
                        // turns that into a false reply.
                        for (Map.Entry<String, Object> entry : extArgs.entrySet()) {
                            hashMap.put(entry.getKey(), entry.getValue().toString());
                        }
                        followReq.extArgs = hashMap;
                    }
                    MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                    // The service is looked up by interface name on every call; any exception from
                    // the lookup or the call lands in the catch and is reported as failure.
                    AddFollowResult result = ((PublicPlatformService) microApplicationContext.findServiceByInterface(PublicPlatformService.class.getName())).addFollow(followReq);
                    H5PublicPlatformPlugin h5PublicPlatformPlugin = H5PublicPlatformPlugin.this;
                    boolean isSuccess = result != null && result.success;
                    h5PublicPlatformPlugin.sentResultByBridge(isSuccess, h5BridgeContext);
                } catch (Exception e) {
                    LogCatUtil.error("H5PublicPlatformPlugin", e);
                    H5PublicPlatformPlugin.this.sentResultByBridge(false, h5BridgeContext);
                }
            }
        });
    }

    /**
     * Runs on BackgroundExecutor rather than the cached pool. It loads the current user's follow
     * records (passing 2 as given), collects the ids marked followed, and replies with the per-id
     * map from parseJSON. Only SQLException is caught here.
     */
    private void checkFollowStatus(final List list, final H5BridgeContext h5BridgeContext) {
        BackgroundExecutor.execute(new Runnable() {
            public final void run() {
                try {
                    List<FollowAccountBaseInfo> followAccountBaseInfos = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(PublicServiceUtil.getUserId(), 2);
                    List followedIds = new ArrayList();
                    if (followAccountBaseInfos != null) {
                        for (FollowAccountBaseInfo followAccountBaseInfo : followAccountBaseInfos) {
                            // Only an isFollow of exactly "1" counts as followed; any other value,
                            // including null, leaves the id reported as "unfollowed".
                            if ("1".equals(followAccountBaseInfo.isFollow)) {
                                followedIds.add(followAccountBaseInfo.followObjectId);
                            }
                        }
                    }
                    // This reply is the bare status map with no "success" key, unlike the replies
                    // of the other actions.
                    h5BridgeContext.sendBridgeResult(H5PublicPlatformPlugin.this.parseJSON(list, followedIds));
                } catch (SQLException e) {
                    LogCatUtil.error("H5PublicPlatformPlugin", "checkFollowStatus", e);
                    H5PublicPlatformPlugin.this.sentResultByBridge(false, h5BridgeContext);
                }
            }
        });
    }

    /**
     * Sends sourceId and extArgs, with extArgs serialized to one JSON string, and replies with the
     * success flag plus the accounts under "recommendList".
     */
    private void getRecommendList(JSONObject params, H5BridgeContext h5BridgeContext) {
        final String sourceId = params.getString("sourceId");
        final JSONObject extArgs = params.getJSONObject("extArgs");
        getThreadPoolExecutor().execute(new Runnable() {
            public final void run() {
                RecommendRequest recommendRequest = new RecommendRequest();
                recommendRequest.sourceId = sourceId;
                recommendRequest.extArgs = JSON.toJSONString(extArgs);
                try {
                    MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                    RecommendResult result = ((PublicPlatformService) microApplicationContext.findServiceByInterface(PublicPlatformService.class.getName())).queryRecommend(recommendRequest);
                    // A null result or a null account list gives a false reply without
                    // "recommendList".
                    if (result == null || result.publicAccountInfos == null) {
                        H5PublicPlatformPlugin.this.sentResultByBridge(false, h5BridgeContext);
                        return;
                    }
                    JSONArray recommendArray = new JSONArray(result.publicAccountInfos.size());
                    for (PublicAccountInfo publicAccountInfo : result.publicAccountInfos) {
                        JSONObject accountObject = new JSONObject();
                        accountObject.put("publicId", publicAccountInfo.publicId);
                        accountObject.put("publicName", publicAccountInfo.publicName);
                        accountObject.put("publicDesc", publicAccountInfo.publicDesc);
                        accountObject.put("descUrl", publicAccountInfo.descUrl);
                        accountObject.put("alipaysUrl", publicAccountInfo.alipaysUrl);
                        accountObject.put("logoUrl", publicAccountInfo.logoUrl);
                        accountObject.put("followed", publicAccountInfo.followed);
                        recommendArray.add(accountObject);
                    }
                    // The flag comes from result.success even though the list was built. For
                    // example, two accounts give {"success":"true","recommendList":[{...},{...}]}.
                    H5PublicPlatformPlugin.this.sentResultByBridge(result.success, h5BridgeContext, recommendArray);
                } catch (Exception e) {
                    LogCatUtil.error("H5PublicPlatformPlugin", e);
                    H5PublicPlatformPlugin.this.sentResultByBridge(false, h5BridgeContext);
                }
            }
        });
    }

    /**
     * Fetches the NORMAL executor from TaskScheduleService on first use and caches it in the
     * field.
     */
    private ThreadPoolExecutor getThreadPoolExecutor() {
        if (this.executor == null) {
            this.executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        }
        return this.executor;
    }

    /**
     * Keeps only the String entries of "publicIds", so numbers or objects in the array are
     * dropped. If the param is null, the array is absent, or no strings remain, no reply is sent
     * at all.
     */
    private void parseFollowStatusArgs(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        JSONObject param = h5Event.getParam();
        if (param != null) {
            JSONArray publicIdArray = param.getJSONArray("publicIds");
            List publicIds = new ArrayList();
            if (publicIdArray != null) {
                for (int i = 0; i < publicIdArray.size(); i++) {
                    Object obj = publicIdArray.get(i);
                    if (obj instanceof String) {
                        publicIds.add((String) obj);
                    }
                }
            }
            if (publicIds.size() > 0) {
                checkFollowStatus(publicIds, h5BridgeContext);
            }
        }
    }

    /**
     * Maps each requested id to "followed" or "unfollowed". For example, publicIds ["a","b"] with
     * followedIds ["b"] give {"a":"unfollowed","b":"followed"}. A duplicate request id collapses
     * to one key, and each lookup is a linear List.contains.
     */
    final JSONObject parseJSON(List publicIds, List followedIds) {
        JSONObject statusObject = new JSONObject();
        try {
            for (String publicId : (List<String>) publicIds) {
                if (followedIds.contains(publicId)) {
                    statusObject.put(publicId, "followed");
                } else {
                    statusObject.put(publicId, "unfollowed");
                }
            }
            LogCatUtil.debug("H5PublicPlatformPlugin", new StringBuilder("parseJSON success, publicIds size: ").append(publicIds.size()).toString());
        } catch (JSONException e) {
            LogCatUtil.error("H5PublicPlatformPlugin", "parseJSON", e);
        }
        return statusObject;
    }

    /**
     * Unlike addFollow, this passes the current user id alongside the request and sends no source
     * or extra arguments. The reply is the success flag only.
     */
    private void removeFollow(JSONObject params, H5BridgeContext h5BridgeContext) {
        final String publicId = params.getString("publicId");
        getThreadPoolExecutor().execute(new Runnable() {
            public final void run() {
                FollowReq followReq = new FollowReq();
                followReq.followObjectId = publicId;
                try {
                    MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                    PublicResult result = ((PublicPlatformService) microApplicationContext.findServiceByInterface(PublicPlatformService.class.getName())).removeFollow(PublicServiceUtil.getUserId(), followReq);
                    H5PublicPlatformPlugin h5PublicPlatformPlugin = H5PublicPlatformPlugin.this;
                    boolean isSuccess = result != null && result.success;
                    h5PublicPlatformPlugin.sentResultByBridge(isSuccess, h5BridgeContext);
                } catch (Exception e) {
                    LogCatUtil.error("H5PublicPlatformPlugin", e);
                    H5PublicPlatformPlugin.this.sentResultByBridge(false, h5BridgeContext);
                }
            }
        });
    }

    /**
     * "success" holds the string "true" or "false", not a boolean. Only extras[0] is used, under
     * "recommendList"; any further extras are ignored.
     */
    final void sentResultByBridge(boolean isSuccess, H5BridgeContext h5BridgeContext, Object... extras) {
        LogCatUtil.debug("H5PublicPlatformPlugin", "sentResultByBridge, isSuccess + " + isSuccess);
        JSONObject resultObject = new JSONObject();
        String successKey = "success";
        String successValue = isSuccess ? "true" : "false";
        resultObject.put(successKey, successValue);
        if (extras != null && extras.length > 0) {
            LogCatUtil.debug("H5PublicPlatformPlugin", new StringBuilder("has extra params, size: ").append(extras.length).toString());
            resultObject.put("recommendList", extras[0]);
        }
        LogCatUtil.debug("H5PublicPlatformPlugin", JSON.toJSONString(resultObject));
        h5BridgeContext.sendBridgeResult(resultObject);
    }

    /**
     * Returns false for unknown actions and when the event has no activity; in the second case an
     * INVALID_PARAM error is sent first.
     */
    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        boolean handled = false;
        String action = h5Event.getAction();
        if (h5Event.getActivity() == null) {
            h5BridgeContext.sendError(h5Event, H5Event.Error.INVALID_PARAM);
        } else {
            LogCatUtil.debug("H5PublicPlatformPlugin", new StringBuilder("handleEvent: ").append(action).toString());
            if ("addFollow".equals(action)) {
                JSONObject param = h5Event.getParam();
                // With a null param, no reply is sent, but the action is still reported as
                // handled. The same holds for the next two actions.
                if (param != null) {
                    addFollow(param, h5BridgeContext);
                }
                handled = true;
            } else if ("removeFollow".equals(action)) {
                JSONObject param = h5Event.getParam();
                if (param != null) {
                    removeFollow(param, h5BridgeContext);
                }
                handled = true;
            } else if ("getRecommendList".equals(action)) {
                JSONObject param = h5Event.getParam();
                if (param != null) {
                    getRecommendList(param, h5BridgeContext);
                }
                handled = true;
            } else if ("getPPFollowStatus".equals(action)) {
                parseFollowStatusArgs(h5Event, h5BridgeContext);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.setEventsList(list);
    }

    @Override
    public void onRelease() {
    }
}
