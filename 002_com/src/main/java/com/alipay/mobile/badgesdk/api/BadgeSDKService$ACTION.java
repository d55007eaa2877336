/*
 * Badge actions a caller can report; click is the only one.
 */
package com.alipay.mobile.badgesdk.api;

public enum BadgeSDKService$ACTION {
    CLICK
}
