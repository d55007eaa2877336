/*
 * Declares an empty message type with no fields or methods.
 */
package com.alipay.android.phone.o2o.common.msg;

public class BaseMsg {
}
