/*
 * Response from queryTemplate: the inherited success, code and message, plus a template list that
 * starts null.
 */
package com.alipay.mobiletms.common.service.facade.rpc;

import com.alipay.mobiletms.common.service.facade.model.MobiletmsResult;

import java.io.Serializable;
import java.util.List;

public class TemplateRes extends MobiletmsResult
  implements Serializable
{
  public List<Template> templateJsonList;
}
