/*
 * Declares two group calls that both return the shared BaseRespVO result, and only
 * createGroupPreCheck is tagged with an operation type string.
 */
package com.alipay.mobileprod.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

public abstract interface MobileGroupService
{
  @OperationType("alipay.mobile.group.createGroupPreCheck")
  public abstract BaseRespVO createGroupPreCheck(String paramString);

  public abstract BaseRespVO inviteFriends(List<String> paramList, String paramString1, String paramString2);
}
