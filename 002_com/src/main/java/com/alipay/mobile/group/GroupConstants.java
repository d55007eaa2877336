/*
 * Declares an empty final class with no constants or other members.
 */
package com.alipay.mobile.group;

public final class GroupConstants {
}
