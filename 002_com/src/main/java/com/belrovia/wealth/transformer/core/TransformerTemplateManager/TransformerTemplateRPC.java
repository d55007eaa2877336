/*
 * Fetches a single template from the remote LegoTemplateManager service and logs the last-modified
 * time it sends. startTemplateRPC delegates to doQueryRequest. That method builds a
 * LegoTemplateRequest from the id and timestamp, and sets a run config keyed by the id with
 * LegoTemplateResult as the cache type and no loading indicator. It passes both to RpcRunner with
 * TransformerInRunnable, which casts its first argument back to the request and calls getTemplate;
 * the subscriber is handed over for the result.
 */
package com.belrovia.wealth.transformer.core.TransformerTemplateManager;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.market.api.LegoTemplateManager;
import com.alipay.secuprod.biz.service.gw.market.request.LegoTemplateRequest;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.log.TFLogger;

/**
 * 从模版接口中获取数据
 */
public class TransformerTemplateRPC {

    private static final String TAG = "TransformerTemplateRPC";

    private void doQueryRequest(String id, long lastModifiedTime, RpcSubscriber subscriber) {
        LegoTemplateRequest request = new LegoTemplateRequest();
        request.requestType = id;
        request.lastModified = lastModifiedTime;
        RpcRunConfig config = new RpcRunConfig();
        // Each template id gets its own cache key, so two ids never share a cache entry through
        // this config.
        config.cacheKey = id;
        config.cacheType = LegoTemplateResult.class;
        config.loadingMode = LoadingMode.UNAWARE;//不显示菊花
        TFLogger.info(TAG,id + ": " + "lastModifiedTime is " + lastModifiedTime);

        RpcRunner.run(config, new TransformerInRunnable(), subscriber, request);
    }

    public void startTemplateRPC(String id, long lastModifiedTime, RpcSubscriber subscriber) {
        doQueryRequest(id, lastModifiedTime, subscriber);
    }

    private static class TransformerInRunnable implements RpcRunnable {

        public LegoTemplateResult execute(Object... objects) {

            // RpcRunner.run receives the request as its only trailing argument, so objects[0] is
            // that request and the cast holds.
            LegoTemplateRequest request = (LegoTemplateRequest) objects[0];

            LegoTemplateManager manager = RpcUtil.getRpcProxy(LegoTemplateManager.class);
            return manager.getTemplate(request);
        }
    }
}
