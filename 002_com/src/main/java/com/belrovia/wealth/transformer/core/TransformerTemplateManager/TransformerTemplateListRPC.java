/*
 * Fetches a template list from the remote LegoTemplateManager service without showing a loading
 * indicator. startTemplateListRPC forwards to doQueryRequest. That method packs the id and
 * last-modified time into a LegoTemplateRequest and hands it, with a run config and
 * TransformerInRunnable, to RpcRunner. The runnable later unpacks that request and calls
 * getTemplateList, and the caller's subscriber is passed along for the outcome.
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
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateListResult;

/**
 * 从模版接口中获取数据
 */
public class TransformerTemplateListRPC {

    private void doQueryRequest(String id, long lastModifiedTime, RpcSubscriber subscriber) {
        LegoTemplateRequest request = new LegoTemplateRequest();
        request.requestType = id;
        request.lastModified = lastModifiedTime;
        RpcRunConfig config = new RpcRunConfig();
        // The template id is used as the cache key, paired with LegoTemplateListResult as the
        // cache type.
        config.cacheKey = id;
        config.cacheType = LegoTemplateListResult.class;
        config.loadingMode = LoadingMode.UNAWARE;//不显示菊花

        RpcRunner.run(config, new TransformerInRunnable(), subscriber, request);
    }

    public void startTemplateListRPC(String id, long lastModifiedTime, RpcSubscriber subscriber) {
        doQueryRequest(id, lastModifiedTime, subscriber);
    }

    private static class TransformerInRunnable implements RpcRunnable {

        public LegoTemplateListResult execute(Object... objects) {

            // The request must be the first trailing argument, matching the order passed to
            // RpcRunner.run in doQueryRequest; anything else fails this cast.
            LegoTemplateRequest request = (LegoTemplateRequest) objects[0];

            LegoTemplateManager manager = RpcUtil.getRpcProxy(LegoTemplateManager.class);
            return manager.getTemplateList(request);
        }
    }
}
