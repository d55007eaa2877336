/*
 * Implements the feed detail actions. Deleting a feed and muting a publisher run as tasks on
 * BackgroundExecutor, while reporting content builds a complaint page URL and opens it through
 * SchemeService. Both reportIllegal variants build the same URL shape. The Bundle variant lets the
 * extras set the flow, scene, sub scene, target and source, and falls back to fixed defaults for
 * any that are missing.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public class FeedDetailControlRpcServiceImpl extends FeedDetailControlRpcService {
    /**
     * Looked up once, when the service is created, from the framework's micro application context.
     */
    RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(RpcService.class.getName());

    @Override // com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService
    public void deleteFeed(String newsfeedId, String clientFeedId) {
        // The task receives this service and both ids and runs off the caller's thread, so the
        // call returns before the delete finishes.
        BackgroundExecutor.execute(new FeedDeleteTask(this, newsfeedId, clientFeedId));
    }

    @Override // com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService
    public void neverFollowFeedPublisher(String followedAlipayAccount, String aliasLevel) {
        // Like deleteFeed, this returns at once; the account and the alias level are handed to a
        // background task.
        BackgroundExecutor.execute(new SetFriendConfigTask(this, followedAlipayAccount, aliasLevel));
    }

    @Override // com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService
    public void reportIllegal(List illegalIds, String userId, String oppositeUserId) {
        String baseUrl = "https://securityassistant.example/flow/enterFlow.htm?";
        String query = "&flowId=complain_lfcFriend&complainScene=complain&complainSubScene=lfcFriend&userId=" + userId + "&oppositeUserId=" + oppositeUserId + "&complainContentIdList=";
        // Append the reported content ids as a comma separated list
        for (int i = 0; illegalIds != null && i < illegalIds.size(); i++) {
            query = query + (String) illegalIds.get(i);
            // No comma follows the last id, so ["a","b"] yields "a,b"; a null or empty list leaves
            // the parameter empty.
            if (i != illegalIds.size() - 1) {
                query = query + ",";
            }
        }
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        // The whole H5 address is percent-encoded with Uri.encode so that it travels as the single
        // url parameter of the scheme URI.
        schemeService.process(Uri.parse("example://platformapi/startapp?appId=YOUR_APP_ID&showTitleBar=YES&showToolBar=NO&url=" + Uri.encode(baseUrl + query)));
    }

    @Override // com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService
    public void reportIllegal(List illegalIds, String userId, String oppositeUserId, Bundle extras) {
        String flowId = "";
        String complainScene = "";
        String complainSubScene = "";
        String complainTargetId = "";
        String complainSource = "";
        if (extras != null) {
            flowId = extras.getString("flowId", "");
            complainScene = extras.getString("complainScene", "");
            complainSubScene = extras.getString("complainSubScene", "");
            complainTargetId = extras.getString("complainTargetId", "");
            complainSource = extras.getString("complainSource", "");
        }
        // flowId is derived before the scene defaults below are applied. Scene "report" with sub
        // scene "chat" gives "report_chat", but if either one is empty the flowId becomes
        // complain_lfcFriend.
        if (TextUtils.isEmpty(flowId)) {
            if (TextUtils.isEmpty(complainScene) || TextUtils.isEmpty(complainSubScene)) {
                flowId = "complain_lfcFriend";
            } else {
                flowId = complainScene + "_" + complainSubScene;
            }
        }
        // Empty scene values fall back to defaults only after flowId is set. So scene "x" with no
        // sub scene yields flowId complain_lfcFriend, complainScene x and complainSubScene
        // lfcFriend.
        if (TextUtils.isEmpty(complainScene)) {
            complainScene = "complain";
        }
        if (TextUtils.isEmpty(complainSubScene)) {
            complainSubScene = "lfcFriend";
        }
        String baseUrl = "https://securityassistant.example/flow/enterFlow.htm?";
        StringBuilder sb = new StringBuilder();
        // complainSource appears only when it is non-empty, while complainTargetId is always
        // written, possibly as an empty value.
        if (!TextUtils.isEmpty(complainSource)) {
            sb.append("&complainSource=").append(complainSource);
        }
        sb.append("&flowId=").append(flowId).append("&complainScene=").append(complainScene).append("&complainSubScene=").append(complainSubScene).append("&complainTargetId=").append(complainTargetId).append("&userId=").append(userId).append("&oppositeUserId=").append(oppositeUserId).append("&complainContentIdList=");
        for (int i = 0; illegalIds != null && i < illegalIds.size(); i++) {
            sb.append((String) illegalIds.get(i));
            if (i != illegalIds.size() - 1) {
                sb.append(",");
            }
        }
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        schemeService.process(Uri.parse("example://platformapi/startapp?appId=YOUR_APP_ID&showTitleBar=YES&showToolBar=NO&url=" + Uri.encode(baseUrl + sb.toString())));
    }
}
