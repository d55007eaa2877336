/*
 * Request for one page of auths, selected by page number.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class PageAuthReq extends ToString implements Serializable {
    /**
     * Defaults to 0 if never set. AuthListResult reports the page it served as currentPageNum.
     */
    public int pageNum;

    public PageAuthReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
