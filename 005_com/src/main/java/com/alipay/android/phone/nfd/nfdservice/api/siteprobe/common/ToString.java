/*
 * Empty base class, with no fields or methods, that many request and result types here extend.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common;

public class ToString {
}
