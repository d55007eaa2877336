/*
 * Detail query result built on OperateRes: display fields and buttons, logistics and refund
 * sections, an action parameter, area tips, extra field text and a string-to-string extension map.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.service.facade.model.ActionParam;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QueryDetailRes extends OperateRes
  implements Serializable
{
  public ActionParam actionParam;
  public String additionFields;
  public String areaTips;
  public List<SingleButton> buttons;
  public Map<String, String> extension;
  public List<SingleField> fields;
  public LogisticsModel logisticsModel;
  public RefundModel refundModel;
}
