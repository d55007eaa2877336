package com.alipay.mobilebill.biz.rpc.bill.v9.pb;

import com.alipay.mobilebill.common.service.model.req.BillListStatisReq;
import com.alipay.mobilebill.common.service.model.req.EntranceDataReq;
import com.alipay.mobilebill.common.service.model.req.tag.BatchTagPBReq;
import com.alipay.mobilebill.common.service.model.resp.BillListStatisRes;
import com.alipay.mobilebill.common.service.model.resp.EntranceDataRes;
import com.alipay.mobilebill.common.service.model.resp.tag.BatchTagPBRes;

/**
 * 获取钉住分类数据
 */
public interface BillListPB2RPCService {
    /**
     * 获取钉住分类数据
     *
     * @param request entrance data req
     * @return entrance data res
     */
    EntranceDataRes entranceData(EntranceDataReq request);

    /**
     * 列表查询接口
     *
     * @param baseRequest 查询列表统计请求
     * @return 列表查询结果
     */
    BillListStatisRes queryStatistics(BillListStatisReq baseRequest);

    /**
     * 批量打标接口
     *
     * @param baseRequest 批量打标请求
     * @return 批量打标
     */
    BatchTagPBRes modifyTagForBillList(BatchTagPBReq baseRequest);
}
