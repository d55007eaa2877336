/*
 * Result that carries one scheme string beyond the inherited status fields.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import java.io.Serializable;

/**
 * YebAuthResult.java
 *
 */
public class YebAuthResult extends CommonFamilyAcResult implements Serializable {
    public String scheme;
}
