/*
 * Extends PublicResult with a raw resourceList that starts empty, so it is not null unless
 * reassigned.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfficialResourceListResult extends PublicResult
  implements Serializable
{
  public List resourceList = new ArrayList();
}
