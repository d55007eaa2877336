/*
 * Group-creation result: the inherited status fields plus the new group's id.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import java.io.Serializable;

/**
 * CreateGroupResult.java
 *
 */
public class CreateGroupResult extends CommonFamilyAcResult implements Serializable {
    /**
     * Stays null unless the producer assigns it.
     */
    public String groupId;          // 家庭号id
}
