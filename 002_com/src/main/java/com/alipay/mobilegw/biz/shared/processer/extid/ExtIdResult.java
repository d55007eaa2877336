/*
 * Serializable holder for the token and tokenTs strings that generateId returns.
 */
package com.alipay.mobilegw.biz.shared.processer.extid;

import java.io.Serializable;

public class ExtIdResult implements Serializable {
    public String token;
    public String tokenTs;
}
