/*
 * Template list response that adds updateSize, which starts at 0, and a list that starts null.
 */
package com.alipay.mobiletms.common.service.facade.rpc;

import com.alipay.mobiletms.common.service.facade.model.MobiletmsResult;

import java.io.Serializable;
import java.util.List;

public class LoadTemplateListRes extends MobiletmsResult
  implements Serializable
{
  public int updateSize = 0;
  public List<Template> templateJsonList;
}
