/*
 * Empty final class with no members; it carries no parameters.
 */
package com.alipay.phone.scancode.behavior;

public final class EmptyParameters {
}
