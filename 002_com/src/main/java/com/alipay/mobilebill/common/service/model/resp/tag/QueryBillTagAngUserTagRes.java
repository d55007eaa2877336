/*
 * OperateRes result carrying two BillTagInfoModel lists, for bill and user, plus a list of
 * recommended tag-name strings.
 */
package com.alipay.mobilebill.common.service.model.resp.tag;

import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.util.List;

public class QueryBillTagAngUserTagRes extends OperateRes
{
  public List<BillTagInfoModel> billBillTagInfoList;
  public List<String> recommendTagNameList;
  public List<BillTagInfoModel> userBillTagInfoList;
}
