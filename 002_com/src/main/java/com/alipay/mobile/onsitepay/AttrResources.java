/*
 * Declares an empty final class, with no constants or methods.
 */
package com.alipay.mobile.onsitepay;

public final class AttrResources {
}
