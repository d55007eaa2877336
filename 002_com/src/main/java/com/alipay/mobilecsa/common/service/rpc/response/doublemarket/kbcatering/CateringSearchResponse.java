/*
 * Returns a catering search result as an untyped block list, with an int theme flag and a
 * throughToTop boolean.
 */
package com.alipay.mobilecsa.common.service.rpc.response.doublemarket.kbcatering;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class CateringSearchResponse extends BaseRpcResponse
  implements Serializable
{

/**
   * 0暗，1亮
   */
  public int themeColor;
  
  public boolean throughToTop;
  
  public List blockList;
  
}
