/*
 * Request for one mdeduct item, identified solely by an AgreementKey. MdeductItem carries the same
 * key type.
 */
package com.alipay.mobilesecurity.core.model.auth.req;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.auth.res.AgreementKey;

import java.io.Serializable;

public class MdeductItemReq extends ToString implements Serializable {
    /**
     * Null unless the caller sets it.
     */
    public AgreementKey agreementKey;

    public MdeductItemReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
