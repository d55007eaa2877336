/*
 * Fetches discussion-group details over RPC on a worker thread and stores them through the owning
 * DiscussionInfoProcesser. The whole run holds the processer's lock, so it is serialized with
 * other code that locks it. The processer first filters the ids against what is already loaded,
 * and only when something remains is the prepared request sent and a successful result handed to
 * processGroupsInfo. If the query does not succeed, the request's group ids are passed to the
 * group service, and any stranger map is then queried for simple profiles.
 */
package com.alipay.mobile.socialgroupsdk.group.processer;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;
import com.alipay.mobilechat.biz.group.rpc.request.pb.QueryDisGroupsReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DisGroupBatchQueryResult;

import java.util.HashMap;
import java.util.List;

final class DiscussionQueryTask implements Runnable {
    final List ids;
    final QueryDisGroupsReq request;
    final DiscussionInfoProcesser processer;
    final HashMap strangerMap ;

    DiscussionQueryTask(DiscussionInfoProcesser discussionInfoProcesser, List list, HashMap map, QueryDisGroupsReq queryDisGroupsReq){
        processer = discussionInfoProcesser;
        ids = list;
        strangerMap = map;
        request = queryDisGroupsReq;
    }

    public final void run() {
        DisGroupBatchQueryResult result = null;
        // Stays true unless the server answers with code 100, so a null result, an error code or
        // an exception all leave it set for the finally block.
        boolean needQueryNet = true;
        synchronized (processer.lock) {
            List unloadedIds = processer.filterUnloadedGroupIds(ids, strangerMap);
            // A null list means nothing is left to load, and in that case neither the RPC nor the
            // stranger-profile query runs.
            if (unloadedIds != null) {
                try {
                    SocialLogger.info("gp", "queryThenLoadDiscussion:请求" + unloadedIds.size() + " 讨论组信息");
                    // The request goes out as the caller built it; unloadedIds only decides
                    // whether to send it and supplies the count for the log line.
                    result = processer.disGroupRpcService.queryDisGroups(request);
                    if (result == null || result.resultCode.intValue() != 100) {
                        SocialLogger.error("gp", "queryThenLoadDiscussion:请求讨论组信息返回错误： " + (result == null ? "" : result.resultCode));
                    } else {
                        needQueryNet = false;
                        if (result.groups != null && !result.groups.isEmpty()) {
                            List processGroupsInfo = processer.processGroupsInfo(result.groups);
                            SocialLogger.info("gp", "queryThenLoadDiscussion: 从网络获取：" + (processGroupsInfo == null ? "0" : Integer.valueOf(processGroupsInfo.size())));
                        }
                    }
                } catch (Exception e) {
                    SocialLogger.error("gp", e);
                } finally {
                    MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                    SocialSdkGroupService socialGroup = (SocialSdkGroupService) microApplicationContext.findServiceByInterface(SocialSdkGroupService.class.getName());
                    // Skipped when the group service cannot be found; otherwise runs only after a
                    // failed query.
                    if (socialGroup != null && needQueryNet) {
                        socialGroup.saveUnloadGroupIds(3, request.groupIds);
                    }
                    // Runs after success and failure alike, as long as the unloaded-id check let
                    // the query start.
                    if (strangerMap != null) {
                        DiscussionInfoProcesser.getContactService().queryThenLoadStrangerSimpleProfile(strangerMap);
                    }
                }
            }
        }
    }
}
