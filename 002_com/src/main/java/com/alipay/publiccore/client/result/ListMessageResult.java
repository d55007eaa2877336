/*
 * Extends PublicResult with userId and publicId strings, a boxed total that may be null, and a raw
 * messages list.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

public class ListMessageResult extends PublicResult
  implements Serializable
{
  public String userId;
  public String publicId;
  public Integer total;
  public List messages;
}
