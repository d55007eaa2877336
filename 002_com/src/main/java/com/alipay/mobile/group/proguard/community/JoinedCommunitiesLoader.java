/*
 * Loads the list of communities the user has joined, either from a local cache under the key
 * "cache_key_Joinedlist" or over RPC. The two static methods read and replace that cache
 * synchronously. fetchJoined builds one RpcRunner on first use, joining
 * QueryMyCommunitiesRunnable, QueryMyCommunitiesSubscriber and MyCommunitiesResultProcessor, and
 * starts it with each request.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryMyCommunitiesReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

/**
 * 已加入的社区的查询，包含网络请求，rpc回调结果解析，数据缓存
 * 
 */
public final class JoinedCommunitiesLoader {
    /**
     * Created once by the first fetchJoined call and then reused, so the activity, callback and
     * flow-tip choice of that first call stay in force for later calls.
     */
    private RpcRunner runner;

    /**
     * 加载缓存的已加入的社区的列表的数据
     * <p>总是同步执行，调用就会回调通知结果，请自行启动工作现成防止阻塞主线程
     * @param callback RPC回调
     */
    public static void loadCachedJoined(RpcCallback2 callback) {
        // Runs on the calling thread; with nothing cached the callback gets onFail(null), so
        // callers must accept a null response.
        QueryMyCommunitiesResp cachedCommunities = GroupUtil.getCachedCommunities("cache_key_Joinedlist");
        if (cachedCommunities != null) {
            callback.onSuccess(cachedCommunities);
        } else {
            callback.onFail(null);
        }
    }

    /**
     * 缓存已加入的社区的列表的数据
     * @param resp 已加入的社区的列表的数据
     * @return true
     */
    public static boolean cacheJoined(QueryMyCommunitiesResp resp) {
        // Removing before storing leaves the key holding only the new response.
        GroupUtil.removeCachedCommunities("cache_key_Joinedlist");
        GroupUtil.cacheCommunities(resp, "cache_key_Joinedlist");
        return true;
    }

    /**
     * 加载已加入的社区的列表的数据
     * @param activity 当前页面
     * @param request 请求参数
     * @param callback RPC回调
     */
    public final void fetchJoined(ActivityResponsable activity, QueryMyCommunitiesReq request, RpcCallback2 callback) {
        if (runner == null) {
            RpcRunConfig runConfig = new RpcRunConfig();
            runConfig.loadingMode = LoadingMode.CANCELABLE_LOADING;
            boolean showFlowTipOnEmpty = false;
            // The cache is checked only when the runner is first built, so a cache filled later
            // does not change this setting.
            if (GroupUtil.getCachedCommunities("cache_key_Joinedlist") == null) {
                // 没有缓存时才展示流量提示
                showFlowTipOnEmpty = true;
            }
            runConfig.showFlowTipOnEmpty = showFlowTipOnEmpty;

            RpcSubscriber subscriber = new QueryMyCommunitiesSubscriber(this, activity, callback);
            BaseRpcResultProcessor resultProcessor = new MyCommunitiesResultProcessor(this);
            QueryMyCommunitiesRunnable runnable = new QueryMyCommunitiesRunnable(this, (byte) 0);
            runner = new RpcRunner(runConfig, runnable, subscriber, resultProcessor);
        }
        runner.start(request);
    }

}
