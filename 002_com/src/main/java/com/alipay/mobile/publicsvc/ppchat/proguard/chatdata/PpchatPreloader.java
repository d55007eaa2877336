/*
 * Fetches account layouts for a list of public ids through a background RPC proxy and writes each
 * successful result to the local ppchat store. preloadLayouts builds one request entry per id and
 * sends them in groups through fetchAndSaveLayouts. fetchAndSaveLayouts calls the facade and
 * passes a status-200 response to saveLayoutResults. A failed save of one layout is logged and the
 * loop continues, and a failed save of the whole result is logged without reaching the caller.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatdata;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.publiccore.biz.service.impl.rpc.UserAccountLayoutFacade;
import com.alipay.publiccore.client.req.UserAccountLayoutListReq;
import com.alipay.publiccore.client.result.UserAccountLayoutListResult;
import com.alipay.publiccore.core.model.account.UserAccountLayoutReq;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;

import java.util.ArrayList;
import java.util.List;

public final class PpchatPreloader {
    /**
     * Runs one batch synchronously and logs the result's resultCode, or "null". Any code other
     * than 200 is dropped without retry. Exceptions from the RPC call itself are not caught here
     * and reach the caller.
     */
    static void fetchAndSaveLayouts(UserAccountLayoutListReq request, UserAccountLayoutFacade facade) {
        String str = "PPChatServiceImpl";
        UserAccountLayoutListResult result = facade.getUserAccountLayoutList(request);
        LoggerFactory.getTraceLogger().debug(str, "ppchat preload result " + (result == null ? "null" : Integer.valueOf(result.resultCode)));
        if (result != null && result.resultCode == 200) {
            try {
                saveLayoutResults(result);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(str, "save to db exception", e);
            }
        }
    }

    private static void saveLayoutResults(UserAccountLayoutListResult result) {
        if (result != null && result.resultCode == 200 && result.userAccountLayoutResultList != null) {
            for (UserAccountLayoutResult perLayoutResult : (List<UserAccountLayoutResult>) result.userAccountLayoutResultList) {
                try {
                    LoggerFactory.getTraceLogger().debug("PPChatServiceImpl", "start save userAccountLayoutResult");
                    // Only layouts with resultCode 200 and bizCode 0 are saved, and the rest are
                    // skipped silently. The try around each item means one bad entry does not stop
                    // the rest of the list.
                    if (perLayoutResult != null && perLayoutResult.resultCode == 200 && perLayoutResult.bizCode == 0) {
                        PubSvcAccountBean savtAccountInfo = DaoHelper.getPpchatDaoInstance().savtAccountInfo(perLayoutResult);
                        LoggerFactory.getTraceLogger().debug("PPChatServiceImpl", " save userAccountLayoutResult result " + (savtAccountInfo == null ? "faild" : savtAccountInfo.mPublicId));
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("PPChatServiceImpl", "save userAccountLayoutResult Exception", e);
                }
            }
        }
    }

    /**
     * Does nothing when the RPC service or the proxy is unavailable. Every entry carries the same
     * userId, the current product version, and "preload" as both source and scene. Example: 45 ids
     * give three calls, with 20, 20 and 5 entries.
     */
    static void preloadLayouts(List publicIds, String userId) {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        if (rpcService != null) {
            UserAccountLayoutFacade layoutFacade = rpcService.getBgRpcProxy(UserAccountLayoutFacade.class);
            if (layoutFacade != null) {
                UserAccountLayoutListReq request = new UserAccountLayoutListReq();
                List reqList = new ArrayList();
                for (String publicId : (List<String>) publicIds) {
                    UserAccountLayoutReq req = new UserAccountLayoutReq();
                    req.publicId = publicId;
                    req.userId = userId;
                    req.clientVersion = AppInfo.getInstance().getmProductVersion();
                    req.sourceId = "preload";
                    req.requestScene = "preload";
                    reqList.add(req);
                    // Requests are sent in batches of 20.
                    if (reqList.size() >= 20) {
                        request.userAccountLayoutReqList = reqList;
                        fetchAndSaveLayouts(request, layoutFacade);
                        // The request still refers to reqList, and the synchronous call has
                        // returned by now. Clearing the list lets the same list and request object
                        // carry the next batch.
                        reqList.clear();
                    }
                }
                // Sends the remainder. When the count is an exact multiple of 20, the list is
                // already empty and no extra call is made.
                if (!reqList.isEmpty()) {
                    request.userAccountLayoutReqList = reqList;
                    fetchAndSaveLayouts(request, layoutFacade);
                }
            }
        }
    }
}
