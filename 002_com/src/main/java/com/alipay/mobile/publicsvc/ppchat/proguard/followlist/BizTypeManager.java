/*
 * Singleton that sends the biz-type RPC. requestBizType builds a run config and hands RpcRunner a
 * LifeBizTypeRunnable, the request as its argument and an RpcCallbackSubscriber that wraps the
 * activity and callback, so results reach the caller's ResponseCallback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.BizTypeApi;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.RpcCallbackSubscriber;
import com.alipay.publiccore.client.pb.BizTypeRequest;

public class BizTypeManager implements BizTypeApi {
    private static BizTypeManager instance;

    private BizTypeManager() {
    }

    /**
     * Creates the single instance on first call; the outer synchronized block already serializes
     * every caller, so the nested check on the same lock always sees the same value.
     */
    public static BizTypeManager getInstance() {
        BizTypeManager bizTypeManager;
        synchronized (BizTypeManager.class) {
            if (instance == null) {
                synchronized (BizTypeManager.class) {
                    if (instance == null) {
                        instance = new BizTypeManager();
                    }
                }
            }
            bizTypeManager = instance;
        }
        return bizTypeManager;
    }

    public final void requestBizType(BizTypeRequest bizTypeRequest, ActivityResponsable activityResponsable, ResponseCallback responseCallback) {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        // This request shows warnings and network errors, unlike requestDynamicMsg and
        // requestFollow in LifeHomeManager, which run UNAWARE with neither flag set.
        rpcRunConfig.showWarn = true;
        rpcRunConfig.showNetError = true;
        rpcRunConfig.loadingMode = LoadingMode.CANCELABLE_EXIT_LOADING;
        RpcRunner.run(rpcRunConfig, new LifeBizTypeRunnable(), new RpcCallbackSubscriber(activityResponsable, responseCallback), bizTypeRequest);
    }
}
