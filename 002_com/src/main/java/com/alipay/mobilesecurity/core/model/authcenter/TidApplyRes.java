/*
 * Result that adds a Tid object to MobileSecurityResult, exposed as a public field and through a
 * getter and setter.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.core.model.Tid;

public class TidApplyRes extends MobileSecurityResult {

    public Tid tid;


    public Tid getTid() {
        return tid;
    }

    public void setTid(Tid tid) {
        this.tid = tid;
    }
}
