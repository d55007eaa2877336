/*
 * Request for the login logs of one logonId. Per its field comment, maxId is left unset on the
 * first query; on later queries it is set to the maxId that the previous LoginLogRes returned.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class LoginLogReq extends ToString implements Serializable {

    /**
     * 登录Id
     */
    public String logonId;

    /**
     * 请求的最大id,除了首次查询外，上次请求返回的
     */
    public String maxId;

    /**
     * 请求的日期
     */
    public String actionDt;

    public LoginLogReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
