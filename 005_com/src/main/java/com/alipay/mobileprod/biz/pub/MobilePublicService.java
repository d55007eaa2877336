/*
 * Declares one service call that takes an AddMobileAccountReq and returns an AddMobileAccountRes,
 * bound to its @OperationType key.
 */
package com.alipay.mobileprod.biz.pub;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.biz.pub.dto.AddMobileAccountReq;
import com.alipay.mobileprod.biz.pub.dto.AddMobileAccountRes;

public interface MobilePublicService {

	@OperationType("alipay.public.support.addMobileAccount")
    public AddMobileAccountRes addMobileAccount(AddMobileAccountReq req);
}
