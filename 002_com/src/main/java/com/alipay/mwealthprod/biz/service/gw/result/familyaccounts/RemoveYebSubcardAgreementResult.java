/*
 * Result with a follow-up message and a button text and scheme pair.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import java.io.Serializable;

/**
 * RemoveYebSubcardAgreementResult.java
 *
 */
public class RemoveYebSubcardAgreementResult extends CommonFamilyAcResult implements Serializable {
    public String fundFollowMsg;

    /**
     * Pairs with btnViewScheme below.
     */
    public String btnViewText;

    public String btnViewScheme;
}
