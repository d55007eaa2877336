/*
 * Adds a sub-block id list to the inherited blocks and template map.
 */
package com.alipay.mobilecsa.common.service.rpc.response.dynamic;

import java.io.Serializable;
import java.util.List;

public class DynamicDetailReponse extends DynamicBlockReponse
  implements Serializable
{

  public List subBlockIds;
}
