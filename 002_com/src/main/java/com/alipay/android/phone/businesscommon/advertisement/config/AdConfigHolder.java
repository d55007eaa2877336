/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.alipay.android.phone.businesscommon.advertisement.config;

public final class AdConfigHolder {
}
