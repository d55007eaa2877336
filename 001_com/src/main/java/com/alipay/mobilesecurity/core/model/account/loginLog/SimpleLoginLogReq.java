/*
 * Request for the latest login record of one logonId; the reply type is SimpleLoginLogRes.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class SimpleLoginLogReq extends ToString implements Serializable {

    /**
     * 登录id
     */
    public String logonId;

    public SimpleLoginLogReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
