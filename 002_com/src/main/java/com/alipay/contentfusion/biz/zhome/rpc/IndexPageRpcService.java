/*
 * Declares two calls for the index page, each taking one request and returning one response. They
 * share the FetchLatestReq and FetchNextReq types with ZHomePageRPCService but return their own
 * index response types.
 */
package com.alipay.contentfusion.biz.zhome.rpc;

import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req.FetchLatestReq;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req.FetchNextReq;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp.FetchIndexLatestResp;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp.FetchIndexNextResp;

public interface IndexPageRpcService {
    FetchIndexLatestResp fetchIndexLatest(FetchLatestReq fetchLatestReq);

    FetchIndexNextResp fetchIndexNext(FetchNextReq fetchNextReq);
}
