package com.alipay.mobileprod.biz.group.rpc;

import com.alipay.mobileprod.biz.group.location.ShareLBSReq;
import com.alipay.mobileprod.biz.group.lotpay.res.BaseResp;

public abstract interface ShareLBSRpcService
{
  /**
   * open, close and upload all take ShareLBSReq and return the lotpay BaseResp.
   */
  public abstract BaseResp close(ShareLBSReq paramShareLBSReq);

  public abstract BaseResp open(ShareLBSReq paramShareLBSReq);

  public abstract BaseResp upload(ShareLBSReq paramShareLBSReq);
}
