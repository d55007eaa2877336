/*
 * Serializable holder for two text fields about an automatic transfer's last execution and its
 * apply day.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class AutoTransferResultInfo extends ToString implements Serializable {

    public String lastExecuteView;

    public String applyDay;
}
