/*
 * Common result fields: a numeric code, a message and a list of trace log strings.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;

public class BaseResult extends ToString
  implements Serializable
{
  public int resultCode;
  public String resultMsg;
  public List<String> traceLogs;
}
