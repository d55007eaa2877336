/*
 * Declares two pay helper remote calls: getPayHelperConfig turns a config request into a config
 * response, and setPayHelperProfile turns a profile request into a profile response. Neither
 * method carries annotations.
 */
package com.alipay.mobilebill.biz.rpc.notify.pb;

import com.alipay.mobilebill.core.model.payhelper.PayHelperConfigReqPB;
import com.alipay.mobilebill.core.model.payhelper.PayHelperConfigResPB;
import com.alipay.mobilebill.core.model.payhelper.PayHelperProfileReqPB;
import com.alipay.mobilebill.core.model.payhelper.PayHelperProfileResPB;

public abstract interface PayHelperConfigPBRPCService
{
  public abstract PayHelperConfigResPB getPayHelperConfig(PayHelperConfigReqPB request);
  
  public abstract PayHelperProfileResPB setPayHelperProfile(PayHelperProfileReqPB request);
}
