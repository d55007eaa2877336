/*
 * Request carrying only a page number; as an int it is 0 when unset, and nothing checks its range.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class PageAuthReq extends ToString implements Serializable {
    public int pageNum;

    public PageAuthReq() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
