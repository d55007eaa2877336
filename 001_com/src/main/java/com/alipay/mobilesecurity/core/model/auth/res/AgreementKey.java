/*
 * Key for one agreement made of seven strings: the principal's id and type, the deducting party's
 * id and type, the third-party institution's id and type, and a product code.
 */
package com.alipay.mobilesecurity.core.model.auth.res;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class AgreementKey extends ToString implements Serializable {
	/** 委托方ID */
	public String principalId;
	/** 委托方类型 */
	public String principalType;
	/** 代扣方ID */
	public String businessPrincipalId;
	/** 代扣方类型 */
	public String businessPrincipalType;
	/** 三方机构Id */
    public String thirdPartyId;
    /** 三方机构类型 */
    public String thirdPartyType;
	/** 产品码 */
	public String productCode;

    public AgreementKey() {
        // Boolean.FALSE unboxes to false, so this print is never reached.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
