package com.alipay.ap.apshopcenter.common.service.rpc.response;

import java.util.List;

public class VoucherBatchPublishResponse {
    /**
     * 是否成功
     */
    public Boolean success;
    /**
     * 错误码
     */
    public String   resultCode;
    /**
     * 错误描述
     */
    public String   desc;
    /**
     * actionDesc and both lists are untyped, with no element type given here.
     */
    public String   actionDesc;

    public List     publishInfoList;

    public List     promotions;

}
