/*
 * Declares three location-sharing calls, open, upload and close, that each take the same
 * ShareLBSReq and return the BaseResp type from the lotpay response package. Every call carries
 * its own operation type string and the CheckLogin tag.
 */
package com.alipay.mobileprod.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.group.location.ShareLBSReq;
import com.alipay.mobileprod.biz.group.lotpay.res.BaseResp;

public abstract interface ShareLBSRpcService
{
  @OperationType("alipay.mobile.group.close")
  @CheckLogin
  public abstract BaseResp close(ShareLBSReq paramShareLBSReq);

  @OperationType("alipay.mobile.group.open")
  @CheckLogin
  public abstract BaseResp open(ShareLBSReq paramShareLBSReq);

  @OperationType("alipay.mobile.group.upload")
  @CheckLogin
  public abstract BaseResp upload(ShareLBSReq paramShareLBSReq);
}
