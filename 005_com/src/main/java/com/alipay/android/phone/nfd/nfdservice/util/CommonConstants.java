/*
 * Declares a final class with no members.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

public final class CommonConstants {
}
