/*
 * Response to the session auth request that adds one nickName string to MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class TaobaoTopSessionAuthRes extends MobileSecurityResult implements Serializable {
	
	/**
	 * This field is named nickName, while the request's field is taobaoNick.
	 */
	public String nickName;

    public TaobaoTopSessionAuthRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
