/*
 * List of agreement items returned on top of MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.auth.res;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MdeductListRes extends MobileSecurityResult implements Serializable {

	/**
	 * Starts as an empty ArrayList, so it is non-null after construction unless reassigned, and
	 * items can be added directly.
	 */
	public List<MdeductItem> list = new ArrayList<MdeductItem>();

    public MdeductListRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
