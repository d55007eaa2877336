/*
 * Mutable holder of four public text fields, each null until assigned.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.model2;

public final class ChatRecord {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
}
