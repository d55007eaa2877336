/*
 * Plain data holder with three public string fields and no logic.
 */
package com.alipay.mobile.android.security.smarttest.model;

public class DynamicContent {
    public String type;
    public String text;
    public String isDisplayHint;
}
