package com.alipay.mobilewealth.core.model.models.bank;

import java.io.Serializable;

/**
 * The fields every bank card of the wealth models has: number, last four digits, card type, bank
 * id, name and logo, and the channel the card came from.
 */
public class BaseBankCard implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cardNo;
    public String cardNoLast4;
    public String cardType;
    public String instId;
    public String instName;
    public String instLogUrl;
    public String sourceChannel;
}
