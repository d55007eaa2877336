/*
 * Consultation result that adds one flag to the inherited status and failure fields.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import java.io.Serializable;

/**
 * ConsultQmfResult.java
 *
 */
public class ConsultQmfResult extends CommonFamilyAcResult implements Serializable {
    /**
     * Primitive, so it is false when unset.
     */
    public boolean hiddenQmf;           // 是否需要隐藏安全面板
}
