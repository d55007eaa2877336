/*
 * Empty final class with no constants, fields or methods declared.
 */
package com.alipay.mobile.homefeeds;

public final class AttrRes {
}
