/*
 * Detail view of one agreement: the current MdeductItem, its text lines, a description, and cancel
 * and button label strings, on top of MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.auth.res;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;

public class MdeductDetailRes extends MobileSecurityResult implements Serializable {

    public MdeductItem mdeductItem;//返回的当前的协议

    /**
     * Not initialized, unlike the list in MdeductListRes, so it may be null.
     */
    public List<String> list;//协议的文案

    public String mdeDucteDescription;

    public String cancel;

    public String btnText;

    public MdeductDetailRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
