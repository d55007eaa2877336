/*
 * OperateRes result extended with a list of BillTagInfoModel tag entries.
 */
package com.alipay.mobilebill.common.service.model.resp.tag;

import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.util.List;

public class CreateTagInfoRes extends OperateRes
{
  public List<BillTagInfoModel> tagInfoList;
}
