/*
 * Serializable holder for the two strings rsaPK and rsaTS that getRsaKey returns.
 */
package com.alipay.mobilegw.biz.shared.processer.getRsaKey;

import java.io.Serializable;

public class RSAPKeyResult implements Serializable {
    public String rsaPK;
    public String rsaTS;
}
