/*
 * Holds a language flag and its display name for one row.
 */
package com.alipay.android.phone.businesscommon.language;

public class LocaleInfo {
    int flag;
    String name;
}
