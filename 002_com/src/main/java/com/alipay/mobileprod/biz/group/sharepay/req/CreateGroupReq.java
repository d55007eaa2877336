/*
 * Request for SharepayService.createGroup, adding a serial, a token and invited user strings to
 * BaseReqVO.
 */
package com.alipay.mobileprod.biz.group.sharepay.req;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

public class CreateGroupReq extends BaseReqVO
  implements Serializable
{
  public String serial;
  public List<String> inviteUsers;
  public String token;
}
