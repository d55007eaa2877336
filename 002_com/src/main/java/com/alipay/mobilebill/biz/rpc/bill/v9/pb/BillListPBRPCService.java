package com.alipay.mobilebill.biz.rpc.bill.v9.pb;

import com.alipay.mobilebill.common.service.model.pb.QueryListReq;
import com.alipay.mobilebill.common.service.model.pb.QueryListRes;
import com.alipay.mobilebill.common.service.model.pb.QueryRelatedRecordReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListBasicComReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListBasicReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListBasicRes;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListRes;

/**
 * 账单V9版本pb列表rpc接口
 */
public interface BillListPBRPCService {

    /**
     * v9列表查询接口
     *
     * @param queryListReq 入参
     * @return 出参
     */
    QueryListRes query(QueryListReq queryListReq);

    /**
     * 相关记录查询接口
     *
     * @param queryListReq 入参
     * @return 出参
     */
    QueryListRes queryRelatedRecord(QueryRelatedRecordReq queryListReq);

    /**
     * 子列表查询
     */
    QuerySubListRes querySubList(QuerySubListReq querySubListReq);

    /**
     * 子列表基础信息查询
     */
    QuerySubListBasicRes querySubListBasicInfo(QuerySubListBasicReq querySubListReq);


    /**
     * 子列表基础信息查询, v96版本
     */
    QuerySubListBasicRes querySubListBasicInfoV96(QuerySubListBasicComReq querySubListBasicComReq);
}
