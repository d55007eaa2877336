/*
 * Plain holder for a tag's id and description strings.
 */
package com.alipay.mobilebill.common.service.model.resp.tag;

import com.alipay.mobilebill.common.service.model.ToString;

public class BillTagInfoModel extends ToString
{
  public String desc;
  public String id;
}
