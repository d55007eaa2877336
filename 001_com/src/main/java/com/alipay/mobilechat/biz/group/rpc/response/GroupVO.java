/*
 * Serializable holder of one group's details as plain public fields. Both lists start as empty
 * ArrayLists, so callers can add members or permissions straight away, and threshold starts at 500
 * unless reassigned.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupVO extends ToStringObj
  implements Serializable
{
  public String bizType;
  public PersonalGroupConfig config;
  public Date gmtCreate;
  public int groupCount;
  public String groupId;
  public String groupImg;
  public String groupName;
  public String masterUserId;
  public List<MemberInfoVO> memberInfos = new ArrayList<>();
  public String notice;
  public List<String> permissions = new ArrayList<>();
  public int threshold = 500;
  public long version;
}
