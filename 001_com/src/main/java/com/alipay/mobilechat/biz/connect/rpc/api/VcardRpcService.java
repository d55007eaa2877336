/*
 * RPC contract for vcard backup, recovery and relationship calls: each of the four abstract
 * methods is bound to an operation name string by @OperationType and also carries @SignCheck and
 * @CheckLogin. Three of them take a Wire request message from the pb package, and each returns its
 * matching result message, for example recoverVcards returns RecoverVcardsResult.
 */
package com.alipay.mobilechat.biz.connect.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.connect.rpc.pb.BackupVcardsReq;
import com.alipay.mobilechat.biz.connect.rpc.pb.BackupVcardsResult;
import com.alipay.mobilechat.biz.connect.rpc.pb.NotifyRelationShipReq;
import com.alipay.mobilechat.biz.connect.rpc.pb.NotifyRelationShipResult;
import com.alipay.mobilechat.biz.connect.rpc.pb.RecoverVcardsReq;
import com.alipay.mobilechat.biz.connect.rpc.pb.RecoverVcardsResult;
import com.alipay.mobilechat.biz.connect.rpc.pb.UserVcardInfoResult;

public abstract interface VcardRpcService
{
  @OperationType("alipay.mobilechat.connect.backupVcards")
  @SignCheck
  @CheckLogin
  public abstract BackupVcardsResult backupVcards(BackupVcardsReq req);

  /**
   * The one operation here without a request argument.
   */
  @OperationType("alipay.mobilechat.connect.getUserVcardInfo")
  @SignCheck
  @CheckLogin
  public abstract UserVcardInfoResult getUserVcardInfo();

  @OperationType("alipay.mobilechat.connect.notifyVcardRelationShip")
  @SignCheck
  @CheckLogin
  public abstract NotifyRelationShipResult notifyVcardRelationShip(NotifyRelationShipReq req);

  @OperationType("alipay.mobilechat.connect.recoverVcards")
  @SignCheck
  @CheckLogin
  public abstract RecoverVcardsResult recoverVcards(RecoverVcardsReq req);
}
