/*
 * Carries a native store result: a value string and an integer status code.
 */
package com.alipay.apmobilesecuritysdk.secstore.bridge;

/** Security存储结果类 */
public class SecStoreResult {

    public String value = null;
    public int errCode = 0;
}
