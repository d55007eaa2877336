/*
 * Result of creating a card, adding one reqIdentiFlag string to the shared result fields.
 */
package com.alipay.kabaoprod.biz.mwallet.card.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;

public class CreateCardResult extends KabaoCommonResult implements Serializable {
    public String reqIdentiFlag;
}
