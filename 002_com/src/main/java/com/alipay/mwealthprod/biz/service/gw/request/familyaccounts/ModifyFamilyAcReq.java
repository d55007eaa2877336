package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import java.io.Serializable;

/**
 * 修改家人账户
 */
public class ModifyFamilyAcReq extends BaseSingleRecordReq implements Serializable {

    /**
     * 标题
     */
    public String title;
}
