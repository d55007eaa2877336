/*
 * Declares two RPC calls. setIgnoreSceCodeList sends a SetIgnoreSceCodeListReqPB and returns a
 * BaseRespPB. fetchIgonreSceCodeList takes a BaseReqPB and returns a FetchIgnoreSceCodeListRespPB.
 */
package com.alipay.mobiledataprod.biz.zhome.rpc;

import com.alipay.mobiledataprod.biz.zhome.rpc.vo.req.BaseReqPB;
import com.alipay.mobiledataprod.biz.zhome.rpc.vo.req.SetIgnoreSceCodeListReqPB;
import com.alipay.mobiledataprod.biz.zhome.rpc.vo.resp.BaseRespPB;
import com.alipay.mobiledataprod.biz.zhome.rpc.vo.resp.FetchIgnoreSceCodeListRespPB;

public interface ZHomeSettingRPCService {
    BaseRespPB setIgnoreSceCodeList(SetIgnoreSceCodeListReqPB setIgnoreSceCodeListReqPB);

    FetchIgnoreSceCodeListRespPB fetchIgonreSceCodeList(BaseReqPB baseReqPB);
}
