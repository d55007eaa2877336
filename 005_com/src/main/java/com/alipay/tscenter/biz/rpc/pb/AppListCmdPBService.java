/*
 * Declares the client contract for fetching an app-list command: getAppListCmd and reGetAppListCmd
 * both take an AppListCmdRequest and return an AppListCmdResult, differ only in their remote
 * operation string, and both carry @SignCheck.
 */
package com.alipay.tscenter.biz.rpc.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.tscenter.biz.rpc.pb.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.pb.result.AppListCmdResult;

public abstract interface AppListCmdPBService
{
  @OperationType("alipay.security.deviceFingerPrint.appListCmd.get.pb")
  @SignCheck
  public abstract AppListCmdResult getAppListCmd(AppListCmdRequest request);

  @OperationType("alipay.security.deviceFingerPrint.appListCmd.reGet.pb")
  @SignCheck
  public abstract AppListCmdResult reGetAppListCmd(AppListCmdRequest request);
}
