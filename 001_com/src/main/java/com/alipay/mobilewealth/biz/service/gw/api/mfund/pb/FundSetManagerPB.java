/*
 * Declares one gateway operation, marked SignCheck and CheckLogin, that takes no arguments and
 * returns the automatic transfer-in settings as a protobuf result.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundAutoTransferInSetQueryResultPB;

public interface FundSetManagerPB {
    /**
     * 查询自动转入设置(PB)
     */
    @OperationType("alipay.wealth.mfund.query.queryAntoTransferInSet")
    @SignCheck
    @CheckLogin
    public FundAutoTransferInSetQueryResultPB queryFundAutoTransferInSet();
}
