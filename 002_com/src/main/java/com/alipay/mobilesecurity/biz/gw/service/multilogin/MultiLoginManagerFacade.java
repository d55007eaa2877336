package com.alipay.mobilesecurity.biz.gw.service.multilogin;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResultPB;
import com.alipay.mobilesecurity.core.model.multilogin.MultiLoginUpdatePbReqPB;

/**
 * 多设备登录: the gateway call that opens or closes one-key login on a device.
 */
public abstract interface MultiLoginManagerFacade
{
  public abstract MobileSecurityResultPB updateMultiLogin(MultiLoginUpdatePbReqPB multiLoginUpdatePbReqPB);
}
