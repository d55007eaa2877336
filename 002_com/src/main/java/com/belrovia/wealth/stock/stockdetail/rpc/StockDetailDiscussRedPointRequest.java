/*
 * Builds a forum-header RPC for a stock's discussion topic. The run config turns off warnings,
 * network-error prompts and the empty-flow tip, and uses UNAWARE loading. The runnable is a
 * ForumRedPointRunnable, and the request data carries the topic id and title given at
 * construction.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.community.request.speech.comment.ForumHeaderRequest;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 股票详情论坛红点request
 * 
 */
public class StockDetailDiscussRedPointRequest extends CellRequest {

    private String topicId;

    private String title;

    public StockDetailDiscussRedPointRequest(String topicId, String title) {
        this.topicId = topicId;
        this.title = title;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new ForumRedPointRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        ForumHeaderRequest request = new ForumHeaderRequest();
        // The topic type is fixed to STOCK, so only topicId and title vary between instances.
        request.topicType = "STOCK";
        request.topicId = topicId;
        request.title = title;
        return request;
    }
}
