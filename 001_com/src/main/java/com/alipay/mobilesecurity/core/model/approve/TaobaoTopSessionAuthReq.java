/*
 * Request data for a session auth call. It carries a pid, a target id, a target type ext and a
 * nick as public strings.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class TaobaoTopSessionAuthReq extends ToString implements Serializable{
	
	public String pid;

	public String targetId;

	public String targetTypeExt;

    public String taobaoNick;

    public TaobaoTopSessionAuthReq() {
        // Boolean.FALSE is false once unboxed, so the print is never reached.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
