/*
 * Result with succ, code, desc and a tag list; succ starts false and code starts at 0.
 */
package com.alipay.mobilebill.common.service.model.resp.tag;

import java.util.List;

public class QueryUserTagInfoRes
{
  public int code = 0;
  public String desc;
  public boolean succ = false;
  public List<BillTagInfoModel> userBillTagInfoList;
}
