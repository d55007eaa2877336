/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.alipay.phone.scancode.config2;

public final class AttrRes {
}
