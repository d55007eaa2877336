/*
 * Declares four calls, each taking one request object and returning one response. The calls fetch
 * group cards, fetch latest, fetch next and query template configuration. The latest and next
 * calls use the same request types as IndexPageRpcService but return different response types.
 */
package com.alipay.contentfusion.biz.zhome.rpc;

import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req.FetchGroupCardReq;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req.FetchLatestReq;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req.FetchNextReq;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req.QueryTemplateConfigReq;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp.FetchGroupCardResp;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp.FetchLatestResp;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp.FetchNextResp;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp.QueryTemplateConfigResult;

public interface ZHomePageRPCService {
    FetchGroupCardResp fetchGroupCards(FetchGroupCardReq fetchGroupCardReq);

    FetchLatestResp fetchLatest(FetchLatestReq fetchLatestReq);

    FetchNextResp fetchNext(FetchNextReq fetchNextReq);

    /**
     * The template configuration call returns a QueryTemplateConfigResult, not a type with the
     * Resp suffix.
     */
    QueryTemplateConfigResult queryTemplateConfig(QueryTemplateConfigReq queryTemplateConfigReq);
}
