/*
 * Request to turn login notification on or off: open set to true asks to enable it, false to
 * disable it. It is a boolean, unlike the int status in LoginNotifyStatRes.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class SetLoginNotifyStatReq extends ToString implements Serializable {

    /**
     * 是否开启登录通知
     */
    public boolean open;

    public SetLoginNotifyStatReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
