package com.alipay.mobilewealth.core.model.models.bank;

import java.io.Serializable;

/**
 * The holder of a bank card.
 */
public class BankCardHolderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
