/*
 * Declares the remote bill-list calls as abstract methods, each taking a request model and
 * returning a response model, with its @OperationType value naming the remote operation it maps
 * to. Every method here also carries @SignCheck. The first two methods share one response type,
 * QueryListRes, and the last two share QuerySubListBasicRes, so callers read those results the
 * same way whichever call produced them.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.common.service.model.pb.QueryListReq;
import com.alipay.mobilebill.common.service.model.pb.QueryListRes;
import com.alipay.mobilebill.common.service.model.pb.QueryRelatedRecordReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListBasicComReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListBasicReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListBasicRes;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListReq;
import com.alipay.mobilebill.common.service.model.pb.QuerySubListRes;

public abstract interface BillListPBRPCService
{
  /**
   * Main list query; its result type is the same one queryRelatedRecord returns.
   */
  @OperationType("alipay.mobile.bill.queryBillListPB")
  @SignCheck
  public abstract QueryListRes query(QueryListReq paramQueryListReq);

  @SignCheck
  @OperationType("alipay.mobile.bill.queryRelatedRecordPB")
  public abstract QueryListRes queryRelatedRecord(QueryRelatedRecordReq paramQueryRelatedRecordReq);

  /**
   * Sub-list query with its own request and response pair.
   */
  @OperationType("alipay.mobile.bill.querySubBillListPB")
  @SignCheck
  public abstract QuerySubListRes querySubList(QuerySubListReq paramQuerySubListReq);

  /**
   * This call and the next return the same type and differ only in request model and operation
   * name, so a caller picks one by the request it builds.
   */
  @SignCheck
  @OperationType("alipay.mobile.bill.querySubListBasicPB")
  public abstract QuerySubListBasicRes querySubListBasicInfo(QuerySubListBasicReq paramQuerySubListBasicReq);

  @SignCheck
  @OperationType("alipay.mobile.bill.querySubListBasicPBV96")
  public abstract QuerySubListBasicRes querySubListBasicInfoV96(QuerySubListBasicComReq paramQuerySubListBasicComReq);
}
