/*
 * Serializable pair of a memo text and the URL of a logo shown with it for automatic transfers.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundAutoTransferMemoInfo extends ToString implements Serializable {

    public String memo;

    public String memoLogoUrl;

}
