/*
 * Request for generateCodeIndex giving a group id and a sharers list whose element type is
 * undeclared.
 */
package com.alipay.mobileprod.biz.group.sharepay.req;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

public class GenerateCodeIndexReq extends BaseReqVO
  implements Serializable
{
  public List sharers;

  public String groupId;
}
