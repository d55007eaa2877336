/*
 * Serializable request of six public string fields describing a user complaint. None has a
 * default, so each stays null until the caller sets it.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class ComplainReq extends ToString
  implements Serializable
{

  /**
   * 用户的alipay账号
   */
	public String logonId;
  
  /**
   * 公共账号id
   */
	public String publicId;
  
  /**
   * 用户的openId
   */
	public String userId;

  
  /**
   * 用户投诉信息
   */
	public String userComplainInfo;

  
  /**
   * 用户投诉类型
   */
	public String complainType;

  
  /**
   * 用户投诉的相关消息的信息，Json格式
   */
	public String msgInfo;

}
