/*
 * Declaration result: button text, message URL, a self-open flag with its scheme, and a raw
 * agreement list.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import java.io.Serializable;
import java.util.List;

/**
 * YebAuthDeclareResult.java
 *
 */
public class YebAuthDeclareResult extends CommonFamilyAcResult implements Serializable {
    public String  btnViewText;

    public String  declareMsgUrl;

    /**
     * False when unset; openYebSelfScheme pairs with it.
     */
    public boolean needOpenYebSelf;

    public String  openYebSelfScheme;

    public List    agreements;
}
