/*
 * Plain data holder pairing a package name with a reason.
 */
package com.alipay.mobile.healthcommon.constants;

public class BlackList {

    public String packageName;
    public String reason;
}
