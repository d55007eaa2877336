/*
 * Base of the dynamic page responses: an untyped block list and a map of block templates, which
 * DynamicDetailReponse extends.
 */
package com.alipay.mobilecsa.common.service.rpc.response.dynamic;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DynamicBlockReponse extends BaseRpcResponse
  implements Serializable
{

public List blocks;
  public Map blockTemplates;
}
