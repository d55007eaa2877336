/*
 * Request passed to queryTemplate: one tplVersion plus a list of per-template entries, both null
 * until set.
 */
package com.alipay.mobiletms.common.service.facade.rpc;

import com.alipay.mobiletms.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class TemplateReq extends ToString
  implements Serializable
{
  public String tplVersion;
  public List<TemplateReqModel> templateReqModelList;
}
