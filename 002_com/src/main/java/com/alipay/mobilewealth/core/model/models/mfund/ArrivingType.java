package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * One arrival time picked for a transfer out, sent in BankCardForTransferOut.arrivingTypes:
 * typeValue is the chosen ArrivingTypeInfo's typeValue ("" when none is chosen).
 */
public class ArrivingType extends ToString implements Serializable {
    public String typeValue;
}
