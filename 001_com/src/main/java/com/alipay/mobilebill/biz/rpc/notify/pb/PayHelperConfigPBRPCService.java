/*
 * Declares the two remote pay-helper calls, one that reads the configuration and one that sets a
 * profile, each with its own request and response models. Both carry @CheckLogin as well as
 * @SignCheck and an operation name.
 */
package com.alipay.mobilebill.biz.rpc.notify.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilebill.core.model.payhelper.PayHelperConfigReqPB;
import com.alipay.mobilebill.core.model.payhelper.PayHelperConfigResPB;
import com.alipay.mobilebill.core.model.payhelper.PayHelperProfileReqPB;
import com.alipay.mobilebill.core.model.payhelper.PayHelperProfileResPB;

public abstract interface PayHelperConfigPBRPCService
{
  @CheckLogin
  @OperationType("alipay.mobile.bill.getPayHelperConfigPB")
  @SignCheck
  public abstract PayHelperConfigResPB getPayHelperConfig(PayHelperConfigReqPB paramPayHelperConfigReqPB);

  /**
   * Same three annotations as getPayHelperConfig, only in another order, which does not change
   * their meaning in Java.
   */
  @CheckLogin
  @SignCheck
  @OperationType("alipay.mobile.bill.setPayHelperProfilePB")
  public abstract PayHelperProfileResPB setPayHelperProfile(PayHelperProfileReqPB paramPayHelperProfileReqPB);
}
