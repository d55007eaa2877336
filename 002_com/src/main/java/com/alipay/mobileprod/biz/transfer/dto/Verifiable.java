/*
 * Contract for objects that expose a security id and a verify id.
 */
package com.alipay.mobileprod.biz.transfer.dto;

public interface Verifiable {
    public abstract String getSecurityId();
    public abstract String getVerifyId();
}
